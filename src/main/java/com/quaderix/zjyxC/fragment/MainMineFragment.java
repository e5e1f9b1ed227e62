/*
 * Shows the customer's profile summary on the mine tab and routes taps on its entries to other
 * screens. The root view is inflated once and cached. Binding and initData then set up
 * pull-to-refresh, a scroll listener that toggles the title, and a first fill from the customer
 * bean kept on the application object. When the tab becomes visible, or on refresh or load more,
 * customer info is requested again if a token exists, and callBackOkCancel repaints the views
 * through initViewDate. All bound clicks arrive through onUClick. It mostly builds one Intent per
 * entry id and starts it at the end, while the service phone entry opens a dialog that dials after
 * a permission check.
 */
package com.quaderix.zjyxC.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.ClockIn.LessonClockInMainActivity;
import com.quaderix.zjyxC.activity.Course.MyCourseListActivity;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.activity.HealthAdmin.HealthAdminPersonActivity;
import com.quaderix.zjyxC.activity.Mine.Discount.MyDiscountCouponActivity;
import com.quaderix.zjyxC.activity.Mine.Integral.MyIntegralActivity;
import com.quaderix.zjyxC.activity.Mine.MineCollectActivity;
import com.quaderix.zjyxC.activity.Mine.MineReleaseActivity;
import com.quaderix.zjyxC.activity.Mine.MineSigninActivity;
import com.quaderix.zjyxC.activity.Mine.MyBalanceActivity;
import com.quaderix.zjyxC.activity.Mine.Order.MyOrderMainActivity;
import com.quaderix.zjyxC.activity.Mine.PersonalMessageActivity;
import com.quaderix.zjyxC.activity.Mine.Set.PersonalSettingActivity;
import com.quaderix.zjyxC.activity.Mine.ShareGiftActivity;
import com.quaderix.zjyxC.adapter.MyPagerAdapter;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.view.MyNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainMineFragment extends BaseFragment implements MyPagerAdapter.BannerClickListener {
    /**
     * Root view cached across onCreateView calls. Once set, later calls return it again instead of
     * inflating, so binding and initData run only for the first inflation.
     */
    private View FragmentView = null;

    CircleImageView cliv_mine_userhead;

    TextView name_text;

    LinearLayout my_orderlinear;

    LinearLayout ll_mine_collect;

    TextView yue_num;
    /**
     * Re-read from MyApplicationMain on each initViewDate call; it is null whenever that getter
     * returns null.
     */
    private CustomerInfoBean customerInfoBean;
    /**
     * Copied from the bean in initViewDate and sent as an extra to the share screen. It stays null
     * if no bean has been shown yet.
     */
    private String invitationCode;

    TextView my_integral;

    TextView my_discount;

    TextView huiyuan_chenghao;

    ImageView vip_src;

    MyNestedScrollView scrollView;

    RelativeLayout clock_in_item;

    RelativeLayout my_course_item;

    RelativeLayout health_admin_item;

    RelativeLayout putong_order;

    RelativeLayout service_order;
    RelativeLayout dingzhi_order;

    RoundTextView rdtv_round_dot02;

    RoundTextView rdtv_round_dot01;

    TextView wode_text;
    SmartRefreshLayout mainRefresh;

    RelativeLayout rl_vip_src;


    /**
     * Only becoming visible triggers work. Customer info is refetched only when a token exists,
     * while official info is requested on every visible call, with no callback here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (MyApplicationMain.getInstance().getToken() != null) {
                Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
            }
            Constants.getOfficialInfo(getActivity(), getGetApi());
        }
    }


    /**
     * The boolean result is ignored. Any invocation, success or not, repaints from whatever bean
     * the application object holds at that moment.
     */
    CallBackOkCancel callBackOkCancel = new CallBackOkCancel() {
        @Override
        public void getOkCancel(boolean b) {
            initViewDate();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached root is detached from its previous
        // container before being returned. Returning it while it is still attached would make
        // adding it again throw.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }
        } else {
            FragmentView = inflater.inflate(R.layout.main_mine_fragment, container, false);
            // Binding must come before initData, which dereferences the bound mainRefresh,
            // scrollView and wode_text.
            ButterKnife.bind(this, FragmentView);
            initData();
        }
        return FragmentView;
    }

    @Override
    public void initData() {
        // fActivity is set first because the header and footer built on the next lines are created
        // with it.
        fActivity = getActivity();
        // Any exception during setup is caught and printed. A failure part way through therefore
        // skips the later steps, such as the first data fill, without crashing the fragment.
        try {
            initApi();
            initSmartRefresh(mainRefresh, true, false, false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity),
                    R.color.line_background, R.color.line_background, R.color.tb_text_black);
            scrollView.setOnScrollListener(listener);
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);
            // Top padding is the status bar height plus 20 and bottom padding is that height minus
            // 20. With a 72 px status bar, the title gets 92 px above and 52 px below.
            wode_text.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(getActivity()) + 20, 0,
                    SystemBarUtil.INSTANCE.getStatusBarHeight(getActivity()) - 20);
            // Without a token no request is made, and the views are filled straight from any bean
            // already held. With a token, the fill waits for callBackOkCancel.
            if (MyApplicationMain.getInstance().getToken() != null) {
                Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
            } else {
                initViewDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    MyNestedScrollView.OnScrollListener listener = new MyNestedScrollView.OnScrollListener() {
        @Override
        public void onScroll(int scrollY) {
            // The threshold is strict. At scrollY 100 the title stays hidden and the light status
            // bar is used; at 101 the title appears and the status bar switches to the dark
            // variant.
            if (scrollY > 100) {
                //标题栏显示
                wode_text.setVisibility(View.VISIBLE);
                StatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
            } else {
                //隐藏标题栏
                wode_text.setVisibility(View.GONE);
                StatusBarUtil.setStatusBarDarkTheme(getActivity(), false);
            }
        }
    };

    /**
     * Repaints the avatar, name, group title, counters and badges from the application's current
     * customer bean. When the bean is null nothing is changed, so the old values stay on screen.
     */
    public void initViewDate() {
        customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
        // An exception thrown anywhere below, such as from a null customer group, is caught and
        // printed. The remaining views then keep their previous content.
        try {
            //数据处理
            if (customerInfoBean != null) {
                Constants.initImageHead(getActivity(), customerInfoBean.getImgUrl(), cliv_mine_userhead);
                // A null group name hides both the VIP block and the title text. Any non-null
                // name, even an empty one, shows both and sets the text.
                if (customerInfoBean.getCustomerGroup().getName() == null) {
                    rl_vip_src.setVisibility(View.GONE);
                    huiyuan_chenghao.setVisibility(View.GONE);
                } else {
                    rl_vip_src.setVisibility(View.VISIBLE);
                    huiyuan_chenghao.setVisibility(View.VISIBLE);
                    huiyuan_chenghao.setText(customerInfoBean.getCustomerGroup().getName());
                }
                name_text.setText(customerInfoBean.getCustomerName());
                my_integral.setText(customerInfoBean.getPoints() + "");
                my_discount.setText(customerInfoBean.getTotalCoupon() + "");
                // The balance is shown with exactly two decimals using the default locale, so 12.5
                // becomes 12.50 and 3.456 becomes 3.46.
                yue_num.setText(String.format("%.2f", customerInfoBean.getUserBalance()));
                invitationCode = customerInfoBean.getInvitationCode();

                //签到提示红点
                if (customerInfoBean.getChecktotal() > 0) {
                    rdtv_round_dot01.setVisibility(View.VISIBLE);
                } else {
                    rdtv_round_dot01.setVisibility(View.GONE);
                }

                //整合数据
                if (customerInfoBean.getPrescriptions() + customerInfoBean.getCustomerAssess() +
                        customerInfoBean.getCustomerHealths() > 0) {
                    rdtv_round_dot02.setVisibility(View.VISIBLE);
                } else {
                    rdtv_round_dot02.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lists a single service number in an action sheet and dials the chosen entry once CALL_PHONE
     * is granted. When the official info is null or empty, a fixed number is listed instead.
     */
    private void takePhoneService() {
        String[] people = new String[]{TextUtils.isEmpty(MyApplicationMain.getInstance().getOfficialInfo())
                ? "000-00000000" : MyApplicationMain.getInstance().getOfficialInfo()};
        //准备弹窗
        final ActionSheetDialog dialog = new ActionSheetDialog(getContext(), people, null);
        dialog.title("客服电话")
                .itemTextSize(20)
                .itemTextColor(0xFF3C3C3C)
                .titleTextSize_SP(13.0f)
                .titleTextColor(0xFF8F8E94)
                .cornerRadius(12)
                .show();
        // position indexes people, which has one entry, so the only value that reaches here is 0.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            //点击执行
            RxPermissions rxPermission = new RxPermissions(getActivity());
            // The permission result arrives asynchronously. A denial does nothing, and the dialog
            // is dismissed right away without waiting for the answer.
            rxPermission.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            getDialIntent(getContext(), people[position]);
                        }
                    });
            dialog.dismiss();
        });
    }

    /**
     * 调起拨号界面
     */
    public static void getDialIntent(Context context, String phoneNumber) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. The tel: prefix is joined to the raw string without any encoding.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phoneNumber));
            // NEW_TASK lets startActivity work even when context is not an Activity. Failures,
            // such as no app handling the intent, are caught and printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*全局点击事件*/
    public void onUClick(View view) {
        // Most cases only build the intent, which is started once after the switch. The phone,
        // settings and collect cases act directly and leave the intent null, as does any id
        // without a case, so nothing is started twice.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.kfdh_item://客服电话
                takePhoneService();
                break;
            case R.id.iv_sign_in: //签到
                intent = new Intent(getActivity(), MineSigninActivity.class);
                break;
            case R.id.clock_in_item://课程打卡
                intent = new Intent(getActivity(), LessonClockInMainActivity.class);
                break;
            case R.id.my_course_item://我的课程
                intent = new Intent(getActivity(), MyCourseListActivity.class);
                break;
            case R.id.share_youli_item://分享有礼
                intent = new Intent(getActivity(), ShareGiftActivity.class);
                intent.putExtra("invitationCode", invitationCode);
                break;
            case R.id.health_admin_item://健康管理
                intent = new Intent(getActivity(), HealthAdminPersonActivity.class);
                break;
            case R.id.personal_setting_item://帮助&设置
                startActivity(new Intent(getActivity(), PersonalSettingActivity.class));
                break;
            // Three order entries open the same screen and differ only in the type extra: putong,
            // service or dingzhi.
            case R.id.my_orderlinear://我的订单
                intent = new Intent(getActivity(), MyOrderMainActivity.class);
                intent.putExtra("type", "putong");
                break;
            case R.id.service_order://课程订单
                intent = new Intent(getActivity(), MyOrderMainActivity.class);
                intent.putExtra("type", "service");
                break;
            case R.id.dingzhi_order://定制订单
                intent = new Intent(getActivity(), MyOrderMainActivity.class);
                intent.putExtra("type", "dingzhi");
                break;
            case R.id.cliv_mine_userhead://个人信息
                intent = new Intent(getActivity(), PersonalMessageActivity.class);
                break;
            case R.id.my_balance_item://我的余额
                intent = new Intent(getActivity(), MyBalanceActivity.class);
                break;
            case R.id.ll_mine_release://我发布的详情
                // Without a customer bean the case exits with the intent still null, so the tap
                // does nothing.
                if (MyApplicationMain.getInstance().getCustomerInfoBean() == null) {
                    break;
                }
                System.out.println("这个数据是我想要的嘛？？ ？ -----------------" + MyApplicationMain.getInstance().getCustomerInfoBean().getCustomer_id());
                intent = new Intent(getActivity(), MineReleaseActivity.class);
                intent.putExtra("title", "我发布的内容");
                // customer_id is sent as a string by appending an empty string to it.
                intent.putExtra("customer_id", MyApplicationMain.getInstance().getCustomerInfoBean().getCustomer_id() + "");
                break;
            case R.id.my_integral_item://我的积分
                intent = new Intent(getActivity(), MyIntegralActivity.class);
                break;
            case R.id.ll_integral_mall://积分商城
                // The TITLE extra is always passed as an empty string.
                intent = new Intent(getActivity(), SelfdomCustomizationMainActivity.class).putExtra("TITLE", "");
                break;
            case R.id.ll_member_center://会员优惠
                // The member center entry and the coupon entry below open the same screen with no
                // extras.
                intent = new Intent(getActivity(), MyDiscountCouponActivity.class);
                break;
            case R.id.discount_item://优惠券
                intent = new Intent(getActivity(), MyDiscountCouponActivity.class);
                break;
            case R.id.ll_mine_collect://我的收藏
                startActivity(new Intent(getActivity(), MineCollectActivity.class));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // finishRefresh follows the fetch call directly rather than waiting for callBackOkCancel,
        // so the header closes without waiting for the repaint. Without a token, it just closes.
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        }
        mainRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load more triggers the same fetch as refresh and closes the footer right after the call,
        // in the same way.
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        }
        mainRefresh.finishLoadMore();
    }


    @Override
    public void onResume() {
        super.onResume();
        MyApplicationMain.getInstance().getToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void bannerItemClick(int position) {
    }
}
