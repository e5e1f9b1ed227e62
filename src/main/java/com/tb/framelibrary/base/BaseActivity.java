/*
 * Base activity that runs shared setup in onCreate and offers empty hooks for subclasses. onCreate
 * calls init, then initData, then initView. init registers the activity with ActivityManager and
 * EventBus, binds ButterKnife views and creates the request, fragment, permission and flowable
 * collections; onDestroy undoes these steps and cancels every flowable in flowableList through
 * HttpUtil. The listener interfaces have no-op bodies, and helper methods attach the activity as
 * listener for tab pagers, SpringView and banners. A "noInternet" event replays the last request
 * only while the activity is resumed.
 */
package com.tb.framelibrary.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.framelibrary.HttpUtil.HttpUtil;
import com.tb.framelibrary.R;
import com.tb.framelibrary.clickUtil.AntiShake;
import com.tb.framelibrary.eventBus.EventBusInfo;
import com.tb.framelibrary.hipermission.PermissionItem;
import com.tb.framelibrary.listenerInterface.RecyclerClickListener;
import com.tb.framelibrary.rxinterface.SubscriberOnNextListener;
import com.tb.framelibrary.util.ActivityManager;
import com.tb.framelibrary.util.FontUtil;
import com.tb.framelibrary.util.KeyboardUtils;
import com.tb.framelibrary.view.LocalImageHolderView;
import com.tb.framelibrary.view.NoScrollViewPager;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 功能描述: 项目基类Activity, 所有项目Activity都可以继承自BaseActivity
*/

public class BaseActivity extends AppCompatActivity implements SubscriberOnNextListener,SpringView.OnFreshListener,

                                          OnItemClickListener,TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,RecyclerClickListener {

    protected Map<String , Object> requestParams;   //请求参数
    protected List<Fragment> fragmentList;          //fragment数据源
    protected Context context;                      //上下文
    protected ActivityManager activityManager;      //Activity控制类
    protected TabLayout tabLayout;                  //导航条
    protected NoScrollViewPager viewPager;          //可禁止滑动的 viewPager
    protected PageFragmentAdapter fragmentAdapter;  //PageFragment适配器
    protected MyPagerAdapter pagerAdapter;          //图片 适配器
    protected int page = 1;                         //默认加载页码
    protected Bundle eventBundle;                   //事件的数据传递载体
    protected List<PermissionItem> permissionItems;//动态权限集合
    protected ABaseTransformer transformer;        //切换动画
    /**
     * Subclasses add each request's flowable here so onDestroy can cancel its subscription through
     * HttpUtil. Flowables not added are not cancelled by onDestroy.
     */
    protected List<Flowable> flowableList;          //请求集合，用来控制订阅的取消
    protected Gson gson;                            //gson工具库
    protected LinearLayout emptyLinear;             //页面空数据展示
    protected int clickId;                          //控件id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is init, then initData, then initView. Subclasses must call setContentView
        // before super.onCreate, because init binds ButterKnife views against the current content;
        // BaseBigImageActivity follows this order.
        init();
        initData();//初始化数据
        initView();//初始化View
    }

    /**
     * 初始化数据
     */
    private void init() {

        this.context=this;

        activityManager= ActivityManager.getInstance();

        activityManager.addActivity(this);

        fragmentList=new ArrayList<>();

        flowableList=new ArrayList<>();

        permissionItems=new ArrayList<>();

        // Registered here and unregistered in onDestroy. onUserEvent is the @Subscribe method that
        // EventBus needs on a registered class.
        EventBus.getDefault().register(this);

        gson=new Gson();

        //默认隐藏软键盘，弹起时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);

        requestParams=new HashMap<>();
    }

    /**
     * 初始化TabLayout，ViewPager
     */
    protected void initTabPager(boolean tag) {

        // The content layout must contain views with the ids tabLayout and tabPager.
        tabLayout=findViewById(R.id.tabLayout);

        tabLayout.addOnTabSelectedListener(this);

        viewPager=findViewById(R.id.tabPager);

        viewPager.setNoScroll(Constant.viewPagerScroll);

        viewPager.addOnPageChangeListener(this);

        // This links the tabs and the pager both ways. Because both listeners were added above,
        // the activity receives tab callbacks and page callbacks.
        tabLayout.setupWithViewPager(viewPager);

        if(tag){
            // The first child of TabLayout is assumed to be the LinearLayout that holds the tab
            // views. SHOW_DIVIDER_MIDDLE draws line_horizontal between tabs but not at the ends.
            LinearLayout linearLayout=(LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_horizontal));
        }

    }

    /**
     * 空数据
     */
    protected void initEmpty() {
        // Needs a view with id emptyLinear in the current layout.
        emptyLinear=findViewById(R.id.emptyLinear);
    }

    /**
     * SpringView--初始化
     */
    protected void initSpringView(SpringView springView) {

        // The activity becomes the pull listener, so onRefresh and onLoadmore overrides receive
        // pull-down and pull-up. Header and footer are both enabled, in overlap mode, with 500 ms
        // animations.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        springView.setGive(SpringView.Give.BOTH);// 两个风格都有
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);

    }

    /**
     * 初始化轮播Banner
     */
    protected void initConvenientBanner(ConvenientBanner banner, ConvenientBanner.PageIndicatorAlign pageIndicatorAlign, boolean visible) {

        // Indicator dots use the normal drawable and then the selected drawable, in that order.
        // Item clicks go to onItemClick and page changes go to this activity's onPage callbacks.
        banner.setPageIndicator(new int[]{Constant.bannerDrawableNormal, Constant.bannerDrawableSelect})
              .setPageIndicatorAlign(pageIndicatorAlign)
              .setPointViewVisible(visible)
              .setOnItemClickListener(this);

        banner.setOnPageChangeListener(this);

        // With no transformer set, a StackTransformer is used and auto-turning starts every 1500
        // ms. A custom transformer skips startTurning, so that banner does not auto-scroll here.
        // Call setPagerScrollStyle before this method for it to take effect.
        if (transformer == null) {
            banner.getViewPager().setPageTransformer(true, new StackTransformer());
            banner.startTurning(1500);
        } else {
            banner.getViewPager().setPageTransformer(true, transformer);
        }
    }

    /**
     * 设置切换动画
     *
     * @param transformer
     */
    protected void setPagerScrollStyle(ABaseTransformer transformer) {

        this.transformer = transformer;
    }

    /**
     * 加载本地图片轮播
     *
     * @param banner
     * @param networkImages
     * @param scaleType
     */
    protected void loadCarousel(ConvenientBanner banner, List networkImages, ImageView.ScaleType scaleType) {

        // Each page holder is a LocalImageHolderView with the given scale type, and the list is
        // passed through as the banner's page data.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(scaleType);
            }
        }, networkImages);
    }
    /**
     * 网络请求回调
     *
     * @param data
     */
    @Override
    public void onNext(Object data) {

        // The base handling clears requestParams after each result, so overrides that call super
        // must fill the parameters again before the next request.
        requestParams.clear();

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 网络请求数据
     */
    protected void getData() {

    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore() {

    }

    /**
     * 点击
     *
     * @param view
     */
    protected void onUClick(View view) {
        if (AntiShake.getInstance().check(view)) {
            return;
        }
    }

    /**
     * 点击Item
     *
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    protected void onUItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * 监听轮播点击
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * 选中Tab
     *
     * @param tab
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    /**
     * 取消选中Tab
     *
     * @param tab
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * 页面跳转事件监听
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 订阅事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo event){

        // Only the "noInternet" flag triggers a replay, and only at RESUMED or later, so
        // activities in the background ignore the event. HttpUtil.toSubscribe replays the most
        // recent request made through HttpUtil, which may not belong to this activity.
        eventBundle=event.getBundle();
        if (eventBundle.getString("flag").equals("noInternet")
                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){//网络重连
            //重新订阅请求
            HttpUtil.toSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Each listed flowable is cancelled before the list is cleared. Unbinding, unregistering,
        // closing the keyboard and removing from ActivityManager then reverse the setup done in
        // init.
        super.onDestroy();

        //取消请求订阅
        for (int i = 0; i < flowableList.size(); i++) {
            HttpUtil.cancelSubscribe(flowableList.get(i));
        }
        flowableList.clear();

        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);

        //关闭软键盘
        KeyboardUtils.closeKeyboard(context);

        activityManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置字体
        FontUtil.replaceFont(this, Constant.fontType);
        //非横屏时强制竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Every resume replaces any requested orientation other than landscape, including
            // unspecified, with portrait; a landscape request is kept.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Empty default; subclasses override to handle recycler item clicks.
     */
    @Override
    public <T> void recyclerOnItemClick(T t, int i) {

    }

    /**
     * Empty default; subclasses override to handle recycler long clicks.
     */
    @Override
    public <T> void recyclerOnLongItemClick(T t,int i) {

    }

}
