/*
 * Base fragment that inflates its layout once and caches the root view when its view is recreated.
 * It does the same shared setup as BaseActivity: ButterKnife, EventBus, and the request and
 * flowable lists. Data loads lazily: loadData runs once, the first time the view is ready and the
 * fragment is visible, whichever of onCreateView and setUserVisibleHint comes last. onDestroy
 * unregisters, unbinds and cancels each flowable in flowableList through HttpUtil, and the
 * listener interfaces are empty hooks for subclasses.
 */
package com.tb.framelibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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

/**
 * @function:  fragment--基类
 */

public class BaseFragment extends Fragment implements SpringView.OnFreshListener,OnItemClickListener, SubscriberOnNextListener,
                                                      TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener,
                                                      RecyclerClickListener {

    /**
     * Kept after the first inflation, so later onCreateView calls return the same view without
     * running setup again.
     */
    protected View mRootView; //缓存视图，保证fragment的生命周期
    /**
     * Must be set through setViewLayoutId before onCreateView, which inflates this layout.
     */
    protected int viewLayoutId; //布局资源文件

    protected int page = 1;//默认加载页码
    protected Map<String , Object> requestParams;//请求参数

    protected boolean isPrepared; //视图是否已初始化
    protected boolean isFirst = true; //保证fragment只懒加载一次数据
    protected NoScrollViewPager viewPager; //可禁止滑动的 viewPager
    protected TabLayout tabLayout; //导航条
    protected Activity fActivity; //当前RootActivity
    protected ABaseTransformer transformer; //切换动画

    protected Bundle eventBundle; //事件的数据传递载体
    protected List<PermissionItem> permissionItems; //动态权限集合
    protected List<Flowable> flowableList; //请求集合，用来控制订阅的取消
    protected Gson gson; //gson工具
    protected LayoutInflater layoutInflater;
    protected LinearLayout emptyLinear; //空数据页面

    protected int clickId; //控件id

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view exists. In that case lazyLoad does nothing until
        // onCreateView sets isPrepared and calls it again.
        lazyLoad();
    }

    /**
     * 懒加载
     */
    protected void lazyLoad(){
        // All three conditions must hold, and the single & evaluates each one. isFirst is cleared
        // before loadData, so the load runs at most once per instance. Example: a pager fragment
        // not yet shown is prepared by onCreateView while its hint is false; the later
        // setUserVisibleHint(true) then triggers the load.
        if (isPrepared & getUserVisibleHint() & isFirst) {
            isFirst =false;
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken in onCreate and used as the context by the helpers and when closing the keyboard
        // in onDestroy.
        fActivity=getActivity();

        setHasOptionsMenu(true);//启用选项菜单
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;

        if (mRootView == null) {

            // With a null parent, the root element's layout_ attributes have no container to apply
            // to.
            mRootView = inflater.inflate(viewLayoutId, null, false);

            requestParams=new HashMap<>();

            permissionItems=new ArrayList<>();

            gson=new Gson();

            // Bound against the root view, because a fragment's views live there and not in the
            // activity.
            ButterKnife.bind(this,mRootView);

            // Registered only on the first inflation, matching the single unregister in onDestroy.
            EventBus.getDefault().register(this);

            flowableList=new ArrayList<>();

            initData();//初始化数据

            initView();//初始化控件

            // Set after initView, so a load started by the lazyLoad call below sees initialized
            // views.
            isPrepared = true;

            lazyLoad();
        }

        return mRootView;
    }

    /**
     * 初始化TabLayout和ViewPager
     * @param tag
     */
    protected void initTabPager(boolean tag){

        // The inflated layout must contain views with the ids tabLayout and tabPager.
        tabLayout=(TabLayout) mRootView.findViewById(R.id.tabLayout);

        tabLayout.addOnTabSelectedListener(this);

        viewPager=(NoScrollViewPager)mRootView.findViewById(R.id.tabPager);

        viewPager.setNoScroll(Constant.viewPagerScroll);

        viewPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(viewPager);

        if(tag){
            // The first child of TabLayout is assumed to be the LinearLayout strip of tabs;
            // dividers go between tabs only.
            LinearLayout linearLayout=(LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(fActivity, R.drawable.line_horizontal));
        }

    }

    /**
     * 空数据
     */
    protected void initEmpty(){

        // Needs a view with id emptyLinear in the inflated layout.
        emptyLinear=mRootView.findViewById(R.id.emptyLinear);
    }

    /**
     * SpringView--初始化
     */
    protected void initSpringView(SpringView springView){

        // The fragment becomes the refresh and load-more listener, with header and footer in
        // overlap mode and 500 ms animations.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(fActivity));
        springView.setFooter(new DefaultFooter(fActivity));
        springView.setGive(SpringView.Give.BOTH);// 两个风格都有
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);

    }

    /**
     * 初始化轮播Banner
     */
    protected void initConvenientBanner(ConvenientBanner banner, ConvenientBanner.PageIndicatorAlign pageIndicatorAlign, boolean visible){

        banner.setPageIndicator(new int[]{Constant.bannerDrawableNormal,Constant.bannerDrawableSelect})
                .setPageIndicatorAlign(pageIndicatorAlign)
                .setPointViewVisible(visible)
                .setOnItemClickListener(this);

        banner.setOnPageChangeListener(this);

        // With no transformer, a StackTransformer is used and the banner auto-turns every 1500 ms.
        // A custom transformer skips auto-turning, so setPagerScrollStyle must be called first.
        if(transformer==null) {
            banner.getViewPager().setPageTransformer(true, new StackTransformer());
            banner.startTurning(1500);
        }else {
            banner.getViewPager().setPageTransformer(true, transformer);
        }
    }

    /**
     * 加载本地图片轮播
     *
     * @param banner
     * @param networkImages
     * @param scaleType
     */
    protected void loadCarousel(ConvenientBanner banner, List networkImages, ImageView.ScaleType scaleType) {

        // Each banner page is a LocalImageHolderView using the given scale type.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(scaleType);
            }
        }, networkImages);
    }

    /**
     * 设置切换动画
     * @param transformer
     */
    protected void setPagerScrollStyle(ABaseTransformer transformer){

        this.transformer=transformer;
    }

    protected void setViewLayoutId(int layoutId){

        viewLayoutId = layoutId;
    }

    //订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo event){

        eventBundle=event.getBundle();
        // This has no lifecycle check, unlike BaseActivity. Every registered fragment that gets a
        // "noInternet" event calls HttpUtil's replay of the most recent request.
        if (eventBundle.getString("flag").equals("noInternet")){//网络重连
            //重新订阅请求
            HttpUtil.toSubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);

        //取消请求订阅
        for (int i = 0; i < flowableList.size(); i++) {
            // Only flowables that subclasses added to flowableList are cancelled here.
            HttpUtil.cancelSubscribe(flowableList.get(i));
        }
        flowableList.clear();

        //关闭软键盘
        KeyboardUtils.closeKeyboard(fActivity);

    }

    /**
     * 网络请求回调
     * @param data
     */
    @Override
    public void onNext(Object data) {

        // Clears requestParams after each result, so the next request must fill them again.
        requestParams.clear();

    }

    /**
     * 点击
     * @param view
     */
    protected void onUClick(View view){
        if (AntiShake.getInstance().check(view)) {
            return;
        }

    }

    /**
     * 初始化数据
     */
    protected void initData(){

    }

    /**
     * 懒加载数据
     */
    protected void loadData(){

    }

    protected void getData(){
    }

    //初始化控件
    protected void initView(){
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

    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id){


    }

    @Override
    public void onItemClick(int position) {

    }


    //选中Tab
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    //取消选中Tab
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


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
     * Empty default for recycler item clicks; subclasses override as needed.
     */
    @Override
    public <T> void recyclerOnItemClick(T t, int i) {

    }

    @Override
    public <T> void recyclerOnLongItemClick(T t,int i) {

    }
    
}
