/*
 * Main screen whose ViewPager of five fragments is driven by a bottom tab bar, with tab and pager
 * kept in step both ways. initData finds the views, styles the system bars, pads the root above a
 * visible navigation bar, then builds the tabs and the fragments in the same order, because both
 * share positions. With no token, tabs 1, 3 and 4 open LoginNewActivity for a result, and the
 * returned code picks the tab to show. Incoming intents with a "state" extra switch pages. The
 * back key needs a double press to exit.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tb.design.library.tbAdapter.PageFragmentAdapter;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.Release.HomeworkClockMainActivity;
import com.quaderix.zjyxC.activity.Release.InstagramMainActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.fragment.MainFindFragment;
import com.quaderix.zjyxC.fragment.MainGroupConversationFragment2;
import com.quaderix.zjyxC.fragment.MainMineFragment;
import com.quaderix.zjyxC.fragment.MainNewFragment01;
import com.quaderix.zjyxC.fragment.MainNullFragment;
import com.quaderix.zjyxC.fragment.MainShoppingCartFragment;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.util.BitmapUtils;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.versionupate.VersionUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainNewActivity extends MyBaseTitleActivity implements OnTabSelectListener {
    private CommonTabLayout mainBottomLayout;
    private MainNewFragment01 mainFragment01;
    private MainFindFragment mainFragment02;
    private MainNullFragment mainFragment03;
    private PageFragmentAdapter pagerAdapter;
    private MainMineFragment mainFragment05;
    private ViewPager viewPager;
    /**
     * One-entry lists handed to initMenu in initData: an empty title and a single icon resource.
     */
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();
    private MainGroupConversationFragment2 mainFragment06;
    private MainShoppingCartFragment mainFragment04;
    private RelativeLayout main_relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
    }

    /**
     * Acts only when the helper reports a visible navigation bar; API levels 12 to 18 take the
     * first branch, and 19 and up hide both bars in sticky immersive mode, where an edge swipe
     * shows them briefly before they hide again.
     */
    private void hideSystemNavigationBar() {
//       判断当前系统的具体版本号
        StatusBarUtil.isNavigationBarExist(this, new OnNavigationStateListener() {
            @Override
            public void onNavigationState(boolean isVisible, int navigationBarHeight) {
                if (isVisible) {  // 有底部下滑导航栏
//                    判断系统API
                    if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                        View v = getWindow().getDecorView();
                        v.setSystemUiVisibility(View.GONE);
                    } else if (Build.VERSION.SDK_INT >= 19) { // 写在新的API版本中
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        mainBottomLayout = findViewById(R.id.mainBottomLayout);
        viewPager = findViewById(R.id.viewPager);
        main_relative = findViewById(R.id.main_relative);
        // Transparent bars, dark status icons and a layout behind the navigation bar mean content
        // can sit under that bar, which the padding listener registered below makes up for.
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        arrayListOf.add(R.mipmap.ic_new);
        arrayList.add("");
        initMenu(arrayList, arrayListOf);
        // Runs after main_relative is found, because the listener pads that view.
        com.quaderix.zjyxC.util.StatusBarUtil.isNavigationBarExist(this, listener);
        JPushInterface.getRegistrationID(getApplicationContext());
        // The tab data must exist before the fragments attach this activity as page listener,
        // since onPageSelected moves the tab bar.
        initBottom();
        initFragment();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The store id is reset to 0 on every return to this screen.
        MyApplicationMain.getInstance().setStoreId(0);
        VersionUtils.check(false, MainNewActivity.this);
    }


    public void initRong() {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // The body is {"token": current token}, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(type, initResults2().toString());
        Applica.getApi.getRYChatList(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Builds the JSON object that initRong sends; a JSONException from put is rethrown unchecked,
     * so callers need no checked handling.
     */
    private JSONObject initResults2() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see these extras instead of the
        // launch intent.
        setIntent(intent);
        String storeid = intent.getStringExtra("state");
        System.out.println("这里传过来的数据为： -----4165+-------------------------- " + storeid);
        // The extra maps to a page as follows: "3" opens page 3, "2" opens page 1 and "0" opens
        // page 0; any other value or no extra leaves the page as it is. The tab follows through
        // onPageSelected.
        if (storeid != null) {
            if (storeid.equals("3")) {
                viewPager.setCurrentItem(3, false);
            } else if (storeid.equals("2")) {
                viewPager.setCurrentItem(1, false);
            } else if (storeid.equals("0")) {
                viewPager.setCurrentItem(0, false);
            }

        }
    }

    private void initFragment() {
        mainFragment01 = new MainNewFragment01();
        mainFragment06 = new MainGroupConversationFragment2();
        mainFragment02 = new MainFindFragment();
        mainFragment04 = new MainShoppingCartFragment();
        mainFragment05 = new MainMineFragment();
        // This order must match the tab order built in initBottom: home, group chat, find, cart,
        // mine.
        fragments.add(mainFragment01);
        fragments.add(mainFragment06);
        fragments.add(mainFragment02);
        fragments.add(mainFragment04);
        fragments.add(mainFragment05);
        pagerAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a token, a limit of 6 keeps all five fragments alive. Without one, only one
        // neighbour on each side is kept; for example, on page 0 only pages 0 and 1 stay created.
        if (MyApplicationMain.getInstance().getToken() != null) {
            viewPager.setOffscreenPageLimit(6);
        } else {
            viewPager.setOffscreenPageLimit(1);
        }
        viewPager.addOnPageChangeListener(this);
    }

    private void initStatus(int ColorCode) {
    }


    private ArrayList<Integer> bottomIocns = new ArrayList<>();
    private ArrayList<Integer> bottomUnIocns = new ArrayList<>();
    private ArrayList<String> bottomTexts = new ArrayList<>();
    private ArrayList<CustomTabEntity> bottomEntity = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Pads the root's bottom by the reported navigation bar height when the bar is visible, and
     * removes the padding otherwise.
     */
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isVisible, int navigationBarHeight) {
            if (isVisible) {
                main_relative.setPadding(0, 0, 0, navigationBarHeight);
            } else {
                main_relative.setPadding(0, 0, 0, 0);
            }
        }
    };


    private void initBottom() {
        bottomIocns.add(R.drawable.main_bottom_home_selected_icon);
        bottomIocns.add(R.drawable.main_bottom_group_conversation_selected_icon);
        bottomIocns.add(R.drawable.main_bottom_find_selected_icon);
        bottomIocns.add(R.drawable.home_bottom_cart_selected_icon);
        bottomIocns.add(R.drawable.main_bottom_mine_selected_icon);

        bottomUnIocns.add(R.drawable.main_bottom_home_unselect_icon);
        bottomUnIocns.add(R.drawable.main_bottom_group_conversation_unselect_icon);
        bottomUnIocns.add(R.drawable.main_bottom_find_unselect_icon);
        bottomUnIocns.add(R.drawable.home_bottom_cart_unselect_icon);
        bottomUnIocns.add(R.drawable.main_bottom_mine_unselect_icon);

        bottomIocns.add(0);
        bottomUnIocns.add(0);

        bottomTexts.add("首页");
        bottomTexts.add("群聊");
        bottomTexts.add("发现");
        bottomTexts.add("购物车");
        bottomTexts.add("我的");


        // Five entries are built, and each reads the three lists by its captured index only when
        // the tab bar asks, so each list needs at least five items.
        for (int i = 0; i < 5; i++) {
            final int finalI = i;
            bottomEntity.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return bottomTexts.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    return bottomIocns.get(finalI);
                }

                @Override
                public int getTabUnselectedIcon() {
                    return bottomUnIocns.get(finalI);
                }
            });
        }
        mainBottomLayout.setTabData(bottomEntity);
        mainBottomLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset is 0 when the pager is at rest, so direction is updated only mid-scroll:
        // pixels rising from 120 to 180 sets isLeft to true, and falling or equal sets it to
        // false.
        if (positionOffset != 0) {
            if (lastValue >= positionOffsetPixels) {
                isLeft = false;
            } else if (lastValue < positionOffsetPixels) {
                isLeft = true;
            }
        }
        lastValue = positionOffsetPixels;
    }

    private int lastValue = -1;
    private boolean isLeft = true;

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab bar in step when the pager changes page, including changes made from code.
        mainBottomLayout.setCurrentTab(position);
    }

    @Override
    public void onTabSelect(int position) {
        // With no token, tabs 1, 3 and 4 open the login screen, passing the tab index as
        // statuscode, and the pager stays where it was; tabs 0 and 2 switch directly.
        if (MyApplicationMain.getInstance().getToken() == null) {
            if (position == 1 || position == 3 || position == 4) {
                Intent intent1 = new Intent(this, LoginNewActivity.class);
                intent1.putExtra("statuscode", position);
                startActivityForResult(intent1, 1000);
            } else {
                viewPager.setCurrentItem(position, false);

            }
        } else {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any result routes here. 1001 selects tab 3, 1002 selects
        // tab 4, 1003 selects tab 0 and opens the publish dialog, and 1005 selects tab 1. Any
        // other code, including a cancelled login, returns to tab 0.
        if (resultCode == 1001) {
            mainBottomLayout.setCurrentTab(3);
            viewPager.setCurrentItem(3, false);
        } else if (resultCode == 1002) {
            mainBottomLayout.setCurrentTab(4);
            viewPager.setCurrentItem(4, false);
        } else if (resultCode == 1003) {
            mainBottomLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0, false);
            FindDialog();
        } else if (resultCode == 1005) {
            mainBottomLayout.setCurrentTab(1);
            viewPager.setCurrentItem(1, false);

        } else {
            mainBottomLayout.setCurrentTab(0);
            viewPager.setCurrentItem(0, false);

        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * DialogUtils keeps the shown dialog and its view in static fields, so the views can only be
     * looked up after MMDialogStytle has built them. The background is a resource image blurred
     * through BitmapUtils.rsBlur with 20.
     */
    private void FindDialog() {
        DialogUtils.MMDialogStytle(this, R.layout.dialog_main_layout);
        iv_layout_backgroud = DialogUtils.Dialogview.findViewById(R.id.iv_layout_backgroud);
        iv_main_release_clear = DialogUtils.Dialogview.findViewById(R.id.iv_main_release_clear);
        iv_release_start_typing = DialogUtils.Dialogview.findViewById(R.id.iv_release_start_typing);
        iv_release_start_takephoto = DialogUtils.Dialogview.findViewById(R.id.iv_release_start_takephoto);
        iv_main_release_clear.setOnClickListener(DialogOnClick);
        iv_release_start_typing.setOnClickListener(DialogOnClick);
        iv_release_start_takephoto.setOnClickListener(DialogOnClick);
        Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_main_find03);
        iv_layout_backgroud.setImageBitmap(BitmapUtils.rsBlur(this, img, 20));
    }


    private ImageView iv_layout_backgroud, iv_main_release_clear;
    private TextView iv_release_start_takephoto, iv_release_start_typing;

    /**
     * The clear button only closes the dialog; the typing and photo buttons start their activity
     * first and then dismiss the shared dialog.
     */
    View.OnClickListener DialogOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_main_release_clear:
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.iv_release_start_typing:
                    Intent intent = new Intent(MainNewActivity.this, HomeworkClockMainActivity.class);
                    startActivity(intent);
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.iv_release_start_takephoto:
                    Intent intent1 = new Intent(MainNewActivity.this, InstagramMainActivity.class);
                    startActivity(intent1);
                    DialogUtils.mShareDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Same two-second double-press rule as the guide screen: the first press shows a
                // toast and stores the time, and a second press within 2000 ms exits the app.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    MyApplicationMain.getInstance().AppExit();

                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
