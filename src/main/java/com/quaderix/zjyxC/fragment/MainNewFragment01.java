package com.quaderix.zjyxC.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.activity.HomePage.HomePageMessageActivity;
import com.quaderix.zjyxC.activity.KeepHealth.HealthServiceActivity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.Stores.FindFoodInfoListActivity;
import com.quaderix.zjyxC.activity.Stores.StoresListActivity;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.MyPagerAdapter;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.entity.MainIndexEntity;
import com.quaderix.zjyxC.entity.MainScrollLayoutInfo;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity;
import com.quaderix.zjyxC.interfacePack.CallBackMessageCount;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab fragment. It loads the index data and the customization banner, fills two banners and a
 * two-column product grid, and routes taps on the shortcut entries.
 */
public class MainNewFragment01 extends BaseFragment implements MyPagerAdapter.BannerClickListener {
    private ArrayList<String> urls = new ArrayList<>();
    private ArrayList<String> urls2 = new ArrayList<>();
    private ArrayList<MainScrollLayoutInfo> scrollLayoutInfos = new ArrayList<>();

    private ArrayList<MainScrollLayoutInfo> serviceList = new ArrayList<>();
    private ArrayList<MainScrollLayoutInfo> smartList = new ArrayList<>();
    private ArrayList<MainScrollLayoutInfo> goodsList = new ArrayList<>();

    private Banner bannerPager;
    private Banner bannerPager2;

    private SmartRefreshLayout mainRefresh;

    private TextView type01;
    private TextView type02;
    private TextView type03;
    private TextView type04;

    private RelativeLayout goods;

    private RecyclerView serviceRecyclerView;
    private RecyclerView goodsRecyclerView;

    private MainIndexEntity mainIndexEntity;
    private MainIndexEntity mainIndexEntity2;

    /**
     * Message codes: 0 means the index data parsed, 2 means the customization banner parsed, 1
     * means a request or parse failed. Every code, including 1, falls through to finishRefresh so
     * the pull-to-refresh header never stays stuck.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Building the UI inside try keeps a malformed entity from crashing the handler.
            // finishRefresh below still runs.
            switch (msg.what) {
                case 0:

                    try {
                        if (mainIndexEntity != null) {

                            iniBannerPager();
                            initRecycle();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only the second banner depends on mainIndexEntity2. The product grid and the
                // first banner are left as they were.
                case 2:

                    try {
                        if (mainIndexEntity2 != null) {

                            iniBannerPager2();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            mainRefresh.finishRefresh();
        }
    };




    private View FragmentView = null;

    /**
     * Static, so every instance shares the image domain from the most recent index response.
     */
    public static String BASE_IMG_URL;
    ImageView msg_iv;
    RoundTextView message_red;
    /**
     * Shows or hides the unread-message dot. message_red must already be bound before this
     * callback can fire.
     */
    CallBackMessageCount messageCount = new CallBackMessageCount() {
        @Override
        public void getOkCancel(boolean param) {
            if (param) {
                message_red.setVisibility(View.VISIBLE);
            }else {
                message_red.setVisibility(View.GONE);
            }
        }
    };
    CallBackOkCancel callBackOkCancel = new CallBackOkCancel() {
        @Override
        public void getOkCancel(boolean param) {


        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation. A View can have only one parent, so
        // it is detached from the old container before being returned again.
        if (FragmentView != null) {
            ViewGroup parent = (ViewGroup) FragmentView.getParent();
            if (parent != null) {
                parent.removeView(FragmentView);
            }
        } else {
            // Inflation and fragmentInit happen only once per fragment instance. Later calls reuse
            // the cached view and its listeners.
            FragmentView = inflater.inflate(R.layout.main_fragment_01, container, false);
            fragmentInit(FragmentView);
        }
        return FragmentView;
    }

    private void fragmentInit(View inflate) {

        // Must run before initData: message_red is bound only by the view binder, and initData may
        // hide it straight away.
        ButterKnife.bind(this, inflate);
        msg_iv = inflate.findViewById(R.id.msg_iv);
        bannerPager = inflate.findViewById(R.id.bannerPager);
        bannerPager2 = inflate.findViewById(R.id.bannerPager2);
        mainRefresh = inflate.findViewById(R.id.mainRefresh);

        type01 = inflate.findViewById(R.id.type01);
        type02 = inflate.findViewById(R.id.type02);
        type03 = inflate.findViewById(R.id.type03);
        type04 = inflate.findViewById(R.id.type04);

        serviceRecyclerView = inflate.findViewById(R.id.serviceRecyclerView);
        goodsRecyclerView = inflate.findViewById(R.id.goodsRecyclerView);

        goods = inflate.findViewById(R.id.goods);
        inflate.findViewById(R.id.service).setOnClickListener(HomeOnclik);
        inflate.findViewById(R.id.smart).setOnClickListener(HomeOnclik);
        initData();
    }


    @Override
    public void initData() {
        // fActivity must be set before the refresh header and footer are built, and before any
        // click handler uses it.
        fActivity = getActivity();

        initApi();
        initSmartRefresh(mainRefresh, true, false, false, new ClassicsHeader(fActivity), new ClassicsFooter(fActivity),
                R.color.line_background, R.color.line_background, R.color.tb_text_black);
        mainRefresh.setEnableHeaderTranslationContent(true);//内容留白
        mainRefresh.setEnableFooterTranslationContent(true);//内容留白

        myClick();

        // true shows the blocking progress dialog for the first load only. Pull-to-refresh passes
        // false because the refresh header already shows progress.
        getData(true);
        getCustomerBanner();
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getUnreadMessage(getGetApi(), messageCount, MyApplicationMain.getInstance().getToken());
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        } else {
            message_red.setVisibility(View.GONE);

        }
        // Returns early when not logged in, so the stored address is then left untouched.
        getAddressList();
    }

    /**
     * Stores the default address on the application object. An empty list clears it. A null parse
     * result leaves it unchanged.
     */
    private void getAddressList() {
        if (!MyApplicationMain.getInstance().getIsLogin()) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getAddressList(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for non-2xx responses. The resulting exception is caught
                    // below and nothing is stored.
                    String str = response.body().string();
                    AddressListEntity result = new Gson().fromJson(str, AddressListEntity.class);
                    if (result != null) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            for (AddressListEntity.Data data : result.getData()) {
                                // Every entry marked default is stored in turn, so if the server
                                // marks several, the last one wins.
                                if (data.isDef()) {
                                    AddressBean addressBean = new AddressBean();
                                    addressBean.setAddress(data.getAddress());
                                    addressBean.setAddressId(data.getAddress_id());
                                    addressBean.setCityName(data.getArea().getCity());
                                    addressBean.setZoneName(data.getArea().getProvince());
                                    addressBean.setDistrictName(data.getArea().getArea());
                                    addressBean.setTarg(data.getTarg());
                                    addressBean.setExtra(data.getExtra());
                                    addressBean.setLatitude(data.getLatitude());
                                    addressBean.setLongitude(data.getLongitude());
                                    addressBean.setName(data.getName());
                                    addressBean.setTelephone(data.getTelephone());
                                    addressBean.setDefaultAddress(data.isDef());
                                    MyApplicationMain.getInstance().setAddressBean(addressBean);
                                }
                            }
                        } else {
                            MyApplicationMain.getInstance().setAddressBean(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Request body shared by every call on this screen, e.g. {"token":"abc"}. With a null token,
     * org.json drops the key and the body is {}.
     */
    private JSONObject initResult() {

        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("token", MyApplicationMain.getInstance().getToken());

        } catch (JSONException e) {
            // put only throws for a null name or a non-finite number, neither possible here. It is
            // rethrown unchecked so callers need no handler.
            throw new RuntimeException(e);
        }
        return jo;
    }

    /**
     * Fetches the second banner. A status other than 1 sends no message, so the handler does not
     * run and the refresh is not finished by this call.
     */
    private void getCustomerBanner() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getCustomizationStaticPage(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    mainIndexEntity2 = new Gson().fromJson(str, MainIndexEntity.class);
                    if (mainIndexEntity2.getStatus() == 1) {
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * param controls only the progress dialog. Data handling is identical for first load and
     * refresh.
     */
    private void getData(boolean param) {
        if (param)
        showProgressDialog("");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getIndex(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    mainIndexEntity = new Gson().fromJson(str, MainIndexEntity.class);
                    System.out.println("首页，热门商品数据 ----------- " + str);
                    ArrayList<MainIndexEntity.data.ProductsBean> products = mainIndexEntity.getData().getProducts();
                    BASE_IMG_URL = mainIndexEntity.getData().getImg_domain();
                    MyApplicationMain.getInstance().setDomain(BASE_IMG_URL);
                    // keep positions aligned with the adapter's product list
                    List<HeadGoodsDetailBean> details = new ArrayList<>();
                    for (int i = 0; i < products.size(); i++) {
                        MainIndexEntity.data.ProductsBean beanEntity = products.get(i);
                        HeadGoodsDetailBean goodsDetailBean = new HeadGoodsDetailBean();
                        goodsDetailBean.setId(beanEntity.getProductId());
                        // sale must be a numeric string. Anything else throws, jumps to the catch,
                        // and message 0 is never sent, so the grid keeps its previous content.
                        goodsDetailBean.setCount(Integer.parseInt(beanEntity.getSale()));
                        // An empty or null spec id maps to 0, e.g. "" gives 0 and "12" gives 12.
                        goodsDetailBean.setSpec_id(TextUtils.isEmpty(beanEntity.getSpec_id()) ? 0 : Integer.parseInt(beanEntity.getSpec_id()));
                        goodsDetailBean.setImage_url(beanEntity.getImage());
                        details.add(goodsDetailBean);
                    }
                    // BASE_IMG_URL is already updated even when status is not 1. listDetail is
                    // replaced only together with the UI rebuild.
                    if (mainIndexEntity.getStatus() == 1) {
                        listDetail.clear();
                        listDetail.addAll(details);
                        handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
                if (param)
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
                handler.sendEmptyMessage(1);
                if (param)
                dismissProgressDialog();
            }
        });
    }

    private void myClick() {
        msg_iv.setOnClickListener(HomeOnclik);
        type01.setOnClickListener(HomeOnclik);
        type02.setOnClickListener(HomeOnclik);
        type03.setOnClickListener(HomeOnclik);
        type04.setOnClickListener(HomeOnclik);
        goods.setOnClickListener(HomeOnclik);
    }

    /**
     * Shared listener for the header icon and the shortcut entries. The fast-click guard drops
     * repeated taps so one tap opens one screen.
     */
    View.OnClickListener HomeOnclik = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!Utils.isNotFastClick()) {//防止点击多次进入方法。
                return;
            }
            switch (v.getId()) {
                case R.id.msg_iv:
                    // With no token, the message screen is replaced by login. The statuscode extra
                    // is read by the login screen.
                    if (MyApplicationMain.getInstance().getToken() == null) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        intent.putExtra("statuscode", 11);
                        startActivity(intent);
                    } else {
                        fActivity.startActivity(new Intent(getActivity(), HomePageMessageActivity.class));
                    }
                    break;
                case R.id.service:
                    fActivity.startActivity(new Intent(fActivity, HealthServiceActivity.class));
                    break;
                case R.id.smart:
                    fActivity.startActivity(new Intent(fActivity, HealthNewMainActivity.class).putExtra("id", 0));
                    break;
                case R.id.type01:
                    Intent seafoodIntent = new Intent(fActivity, StoresListActivity.class);
                    seafoodIntent.putExtra("parentCategory","3");
                    fActivity.startActivity(seafoodIntent);
                    break;
                case R.id.type02:
                    fActivity.startActivity(new Intent(fActivity, FindFoodInfoListActivity.class).putExtra("TITLE", "onlin"));
                    break;
                            case R.id.type03:
                    Intent intent2 = new Intent(fActivity, StoresListActivity.class);
                    intent2.putExtra("parentCategory","2");
                    fActivity.startActivity(intent2);
                    break;

                case R.id.type04:
                    if (MyApplicationMain.getInstance().getToken() == null) {
                        Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                        intent.putExtra("statuscode", 14);
                        startActivity(intent);
                    } else {
                        fActivity.startActivity(new Intent(fActivity, SelfdomCustomizationMainActivity.class).putExtra("TITLE", ""));
                    }

                    break;
                case R.id.goods:
                    fActivity.startActivity(new Intent(fActivity, FindFoodInfoListActivity.class).putExtra("TITLE", "onlin"));

                    break;
            }
        }
    };

    /**
     * Parallel to the adapter's product list. Both come from the same products array of the same
     * response.
     */
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();

    private void initRecycle() {

        ArrayList<MainIndexEntity.data.ProductsBean> goodsList = mainIndexEntity.getData().getProducts();
        MainRecycleAdapter goodsRecycleAdapter = new MainRecycleAdapter("main", fActivity, R.layout.item_main_goods, goodsList);
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(fActivity, 2));
        // initRecycle runs on every successful refresh. Adding the divider only once keeps the
        // spacing from stacking.
        if (goodsRecyclerView.getItemDecorationCount() == 0) {
            goodsRecyclerView.addItemDecoration(new DividerGridItemDecoration((int) getResources().getDimension(R.dimen.x40), (int) getResources().getDimension(R.dimen.x10), 0, false));
        }
        goodsRecyclerView.setAdapter(goodsRecycleAdapter);
        goodsRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!Utils.isNotFastClick()) {//防止点击多次进入方法。
                    return;
                }
                Intent intent = new Intent(getActivity(), HealthDetailNewActivity.class);
                Bundle bundle = new Bundle();
                // position is an adapter position and must stay in range of listDetail, which
                // holds one entry per product.
                bundle.putSerializable("products", listDetail.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    private void iniBannerPager() {
        // Cleared first so a refresh replaces the images instead of appending to them.
        urls.clear();
        ArrayList<MainIndexEntity.data.HealthBanner> picList = mainIndexEntity.getData().getAppBanners();
        if (picList != null && picList.size() > 0) {
            for (MainIndexEntity.data.HealthBanner url : picList) {
                urls.add(MyApplicationMain.getInstance().getDomain() + url.getImage());
            }

            bannerPager.setAdapter(new BannerImageAdapter<String>(urls) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(MainNewFragment01.this)
                    .setIndicator(new CircleIndicator(MainNewFragment01.this.getActivity()));

        }
    }

    private void iniBannerPager2() {
        urls2.clear();
        ArrayList<MainIndexEntity.data.HealthBanner> picList = mainIndexEntity2.getData().getBanners();
        // An empty or missing list hides the second banner entirely instead of showing an empty
        // pager.
        if (picList != null && picList.size() > 0) {
            bannerPager2.setVisibility(View.VISIBLE);
            for (MainIndexEntity.data.HealthBanner url : picList) {
                urls2.add(MyApplicationMain.getInstance().getDomain() + url.getImage());
            }
            // This banner never auto-scrolls and is not started in onResume.
            bannerPager2.isAutoLoop(false);

            bannerPager2.setAdapter(new BannerImageAdapter<String>(urls2) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(MainNewFragment01.this)
                    .setIndicator(new CircleIndicator(MainNewFragment01.this.getActivity()));

        }else {
            bannerPager2.setVisibility(View.GONE);
        }
    }

    @Override
    public void bannerItemClick(int position) {
    }

    /**
     * The unread count is not fetched here. onResume refetches it whenever the tab returns to the
     * foreground.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
        getCustomerBanner();
        if (MyApplicationMain.getInstance().getToken() != null) {
            Constants.getCustomerInfoShow(getActivity(), getGetApi(), callBackOkCancel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the API is not yet available, for example before initApi has run.
        if (getGetApi() != null) {
            Constants.getUnreadMessage(getGetApi(), messageCount, MyApplicationMain.getInstance().getToken());

        }
        // Auto-play starts only with more than one image. A single image has nothing to cycle to.
        if (urls.size() > 1) {
            bannerPager.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerPager.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerPager.destroy();
    }
}
