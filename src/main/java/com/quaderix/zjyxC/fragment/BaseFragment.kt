/*
 * Provides a shared base for fragments: it builds the layout once, loads data lazily when the page
 * is both visible and built, runs network requests, and turns their results into UI state. Control
 * goes from onCreateView into init, which inflates layoutId and posts initData, initView and lazy
 * to run after the view is ready. lazy calls loadData, where subclasses start requests.
 * startRequest shows a dialog or loading state. onNext decrypts when asked and passes text to
 * analysisData, while onError sets error screens and retry. The page counter, the refresh control
 * and the banner are shared between the refresh, response and error paths.
 */
package com.quaderix.zjyxC.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.ToxicBakery.viewpager.transforms.ABaseTransformer
import com.ToxicBakery.viewpager.transforms.StackTransformer
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tb.design.library.hipermission.PermissionItem
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbDialog.DialogProgress
import com.tb.design.library.tbEventBusInfo.EventBusInfo
import com.tb.design.library.tbHttp.HttpFaultInfo
import com.tb.design.library.tbHttp.HttpUtil
import com.tb.design.library.tbHttp.RequestSubscriber
import com.tb.design.library.tbInterface.SubscriberListener
import com.tb.design.library.tbReceiver.BaseReceiver
import com.tb.design.library.tbShareUser.SPUtils
import com.tb.design.library.tbShareUser.ShareUserInfoUtil
import com.tb.design.library.tbUtil.AESSecurity
import com.tb.design.library.tbUtil.FontUtil
import com.tb.design.library.tbUtil.KeyboardUtils
import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.ToastUtils
import com.tb.design.library.tbView.LoadingLayout
import com.tb.design.library.tbView.LocalImageHolderView
import com.tb.design.library.tbView.LocalImageHolderView2
import com.tb.design.library.tbView.LocalImageHolderView3
import com.tb.design.library.tbView.ProductBanner
import com.quaderix.zjyxC.Applica
import com.quaderix.zjyxC.Bean.CustomerInfoBean
import com.quaderix.zjyxC.MyApplicationMain
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.diaglog.CustomProgressDialog
import com.quaderix.zjyxC.interfaceApi.GetApi

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeoutException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.reactivestreams.Subscription

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * fragment 基类
 */
abstract class BaseFragment: Fragment(), SubscriberListener, OnRefreshListener, OnLoadMoreListener, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, BaseReceiver.NetWorkChangeListener,DialogInterface.OnKeyListener {


    //转场动画
    open var transformer: ABaseTransformer? = null
    //当前页数
    open var page = 1
    // activity
    open lateinit var fActivity: Activity
    // 显示加载ui
    open var loadingLayout: LoadingLayout? = null
    //请求提示ui
    open var dialogProgress: DialogProgress? = null
    //是否需要dialog提示
    open var isShowDialog = true
    // 请求参数
    open lateinit var requestParams: MutableMap<String, String>
    //gson
    open lateinit var mGson: Gson
    //列表集合
    open lateinit var dataList: ArrayList<Any>
    // 权限
    open lateinit var permissionItems: ArrayList<PermissionItem>
    // 共享缓存
    open lateinit var shareCache: SPUtils
    // 共享缓存
    open lateinit var shareCacheClear: SPUtils
    // Fragment布局的root
    open var mRootView: View? = null
    // 当前page页面是否对用户可见
    open var isUIVisible = false
    //  当前page页面是否已经创建
    open var isViewCreated = false
    //  布局
    open var layoutId = 0
    // 事件携带的bundle
    open lateinit var eventBundle: Bundle
    // banner
    open var banner:  ConvenientBanner<Any>? = null
    //广播
    private var receiverManager: LocalBroadcastManager? = null
    private var receiver: BaseReceiver? = null
    //inflater
    open lateinit var inflater: LayoutInflater
    //轮播图停留时间
    open var bannerTime = 5000
    //接口
    var getApi: GetApi? = null
    //下拉刷新、上拉加载控件
    open var smartRefresh: SmartRefreshLayout? = null
    //用户信息实体类
    var customerInfoBean: CustomerInfoBean? = null
    //请求集合
    open lateinit var flowables: ArrayList<Flowable<Any>>
    /**
     * Kept parallel to flowables: repeatRequest pairs flowables[i] with subscribers[i], so this
     * list must hold a matching subscriber, in the same order, for every stored flowable.
     */
    open lateinit var subscribers: ArrayList<RequestSubscriber>
    //请求等待框
    private var progressDialog:CustomProgressDialog? = null
    //请求订阅集合
    private val subscriptions = ArrayList<Subscription>()




    /**
     * 设置分页当前显示的页面
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The flag is stored before lazy runs because lazy checks it; whichever of this hint and
        // the posted view setup in init arrives second is the one that triggers loading.
        isUIVisible = isVisibleToUser
        if (isVisibleToUser) {
            lazy()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 初始化跟布局
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept because init inflates with this inflater rather than the container.
        this.inflater = inflater
        // The root view is cached, so a fragment whose view is recreated reuses the same view
        // tree, and init, the EventBus registration and initData run once per instance.
        if (mRootView == null) {
            init()
        }
        // Runs on every onCreateView, even when the root is reused, so the API client and progress
        // dialog are rebuilt each time.
        initApi()
        // Returns the cached root view, inflated with no parent.
        return mRootView
    }


    /**
     * 初始化接口
     */
    open fun initApi(){
        // Takes the current user info from the application object each time the view is created.
        customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean()
        // fActivity is assigned in init, which has always run by now because the first
        // onCreateView finds mRootView null.
        progressDialog = CustomProgressDialog(fActivity)
        progressDialog!!.setCanceledOnTouchOutside(false)
        // Creates the GetApi proxy against Applica.baseUrl, with Gson parsing bodies and RxJava2
        // adapting the calls.
        getApi = Retrofit.Builder().baseUrl(Applica.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi::class.java)
    }


    /**
     * 初始化数据
     */
    open fun init() {
        // The !! throws if the fragment has no activity. layoutId must be set to a layout resource
        // before this runs, because the inflation below uses it.
        fActivity = activity!!
        mGson = Gson()
        dataList = ArrayList()
        requestParams = LinkedHashMap()
        permissionItems = ArrayList()
        flowables = ArrayList()
        // All collections are created here, so the lateinit fields read by onDestroy,
        // repeatRequest and cancelRequest exist only after init has run.
        subscribers = ArrayList()
        //注册事件总线
        EventBus.getDefault().register(this)
        //注册本地共享数据是否清除
        shareCache = ShareUserInfoUtil.getInstance(false)
        //注册本地共享数据是否清除
        shareCacheClear = ShareUserInfoUtil.getInstance(true)
        //inflater布局
        mRootView = inflater.inflate(layoutId, null, false)
        //布局加载完毕
        mRootView!!.post {
            //初始化数据（开放给逻辑层调用哈）
            initData()
            //初始化ui
            initView()
            //布局已经创建
            isViewCreated = true
            //懒加载网络数据
            lazy()
        }
    }


    /**
     * 页面恢复
     */
    override fun onResume() {
        // The font is reapplied to the activity on every resume, not only when the fragment is
        // created.
        super.onResume()
        //修改字体样式
        FontUtil.replaceFont(fActivity, TbConstant.fontType)
    }


    /**
     * 是否下拉刷新或者上拉加载更多
     * refreshLayout 刷新或者加载更多的控件
     * enablePureScrollMode 是否纯滚动模式，优先级第一
     * Header 头部
     * footer 脚部
     * headerBg 头部背景色
     * footerBg 脚部背景色
     */
    open fun initSmartRefresh(
        refreshLayout: SmartRefreshLayout, enableRefresh: Boolean = true, enableLoadMore: Boolean = true,
        enablePureScrollMode: Boolean = false,
        header: RefreshHeader = ClassicsHeader(fActivity),
        footer: RefreshFooter = ClassicsFooter(fActivity),
        headerBg: Int = R.color.tb_black,
        footerBg: Int = R.color.tb_text_dark,
        headerTitleColor: Int = R.color.tb_white) {
        // Stored so that showUi and onError can end the refresh or load-more animation once a
        // request finishes.
        this.smartRefresh = refreshLayout
        // Only ClassicsHeader gets these colours and sizes; any other header is installed
        // unchanged.
        if (header is ClassicsHeader) {
            header.setPrimaryColor(ContextCompat.getColor(fActivity, headerBg))
            header.setAccentColor(ContextCompat.getColor(fActivity, headerTitleColor))
            header.setTextSizeTitle(13f)
            header.setTextSizeTime(10f)
            header.setDrawableSize(16f)
        }
        if (footer is ClassicsFooter) {
            footer.setPrimaryColor(ContextCompat.getColor(fActivity, footerBg))
            footer.setAccentColor(ContextCompat.getColor(fActivity, headerTitleColor))
            footer.setTextSizeTitle(13f)
            footer.setDrawableSize(16f)
        }
        // Pull and load-more events come to this fragment's onRefresh and onLoadMore. Overrides
        // need the base bodies to keep page and the banner in step.
        this.smartRefresh!!.setOnRefreshListener(this)
        this.smartRefresh!!.setOnLoadMoreListener(this)
        this.smartRefresh!!.setRefreshHeader(header)
        this.smartRefresh!!.setRefreshFooter(footer)
        // Pure scroll mode disables both refresh and load-more, whatever enableRefresh and
        // enableLoadMore were passed.
        if (enablePureScrollMode) {
            this.smartRefresh!!.setEnableLoadMore(false)
            this.smartRefresh!!.setEnableRefresh(false)
            this.smartRefresh!!.setEnablePureScrollMode(enablePureScrollMode)
            this.smartRefresh!!.setEnableOverScrollDrag(true)
        }else{
            //设置是否启用上拉加载功能
            this.smartRefresh!!.setEnableLoadMore(enableLoadMore)
            //设置是否启用下拉刷新功能
            this.smartRefresh!!.setEnableRefresh(enableRefresh)
        }
        //内容不满一页时也可以上拉加载
        this.smartRefresh!!.setEnableLoadMoreWhenContentNotFull(true)
        //拖动Header时内容不跟随平移
        this.smartRefresh!!.setEnableHeaderTranslationContent(false)
        //拖动Footer时内容不跟随平移
        this.smartRefresh!!.setEnableFooterTranslationContent(false)
        //刷新时不禁止列表的操作
        this.smartRefresh!!.setDisableContentWhenRefresh(false)
        //加载时不禁止列表的操作
        this.smartRefresh!!.setDisableContentWhenLoading(false)
    }


    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts again from page 1. The banner stays stopped until showUi restarts it
        // when a response arrives.
        page = 1
        if (banner !=null) banner!!.stopTurning()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances before subclasses request the next page. onError steps it back if that load
        // fails.
        page++
        if (banner !=null) banner!!.stopTurning()
    }

    /**
     * 加载数据
     */
    open fun loadData(){

    }

    /**
     * 懒加载网络数据
     */
    open fun lazy() {
        // Loads only when both flags are true, then clears both. Example: if the view is built
        // first, isViewCreated is true but nothing loads; the later visible hint loads once. A
        // later visible hint alone does not reload, because isViewCreated stays false.
        if (isUIVisible and isViewCreated) {
            loadData()
            isUIVisible = false
            isViewCreated = false
        }
    }

    /**
     * 初始化ui
     */
    open fun initView(){

    }


    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 开始请求
     */
    override fun startRequest(subscription: Subscription, isShowDialog: Boolean) {
        // The parameter shadows the isShowDialog field. A new DialogProgress replaces the previous
        // one for every request that asks for one, and otherwise the loading layout shows instead.
        subscriptions.add(subscription)
        if (isShowDialog) {
            if (dialogProgress != null) dialogProgress!!.dismiss()
            dialogProgress = DialogProgress(fActivity)
            dialogProgress!!.show()
        }else if (loadingLayout != null) loadingLayout!!.showLoading()
    }

    /**
     * 数据返回
     */
    override fun onNext(t: Any, isJieMi: Boolean, taskId: Int) {
        //显示ui
        showUi()
        //是否请求失败
        if (t is HttpFaultInfo) analysisFalseData(t, taskId)
        //请求成功
        else {
            // Assigned in both branches, so analysisData always gets the decrypted text or the raw
            // toString of t.
            val data: String
            //是否需要解密
            if (isJieMi) {
                // The key is read under "privateKey" from the getInstance(true) cache, the same
                // one shareCacheClear holds.
                val privateKey = ShareUserInfoUtil.getInstance(true)
                    .getString("privateKey")
                //解密
                data = AESSecurity.decrypt(privateKey.toString(),t.toString())
                LogUtils.i("解密数据---->$data")
            } else data = t.toString()
            //解析整理后的数据
            analysisData(data,taskId)
        }
    }

    /**
     * 显示ui
     */
    private fun showUi(){
        // Resets the field to its default after every response. startRequest reads its own
        // parameter rather than this field.
        isShowDialog = true
        // Dismisses the dialog opened in startRequest and switches the loading layout from loading
        // to content.
        if (dialogProgress !=null) dialogProgress!!.dismiss()
        if (loadingLayout != null) loadingLayout!!.showContent()
        if (smartRefresh != null) {
            smartRefresh!!.finishRefresh()
            smartRefresh!!.finishLoadMore()
        }
        // Restarts the banner that onRefresh or onLoadMore stopped, using bannerTime as its
        // interval.
        if (banner != null) banner!!.startTurning(bannerTime.toLong())
    }

    /**
     * 解析请求失败data
     */
    open fun analysisFalseData(faultInfo: HttpFaultInfo, taskId: Int) {

    }

    /**
     * 解析请求成功data（独立出来方便重写）
     */
    open fun analysisData(result: String, taskId: Int){

    }

    /**
     * 请求出错
     */
    override fun onError(throwable: Throwable) {
        // Same cleanup as showUi, except that the banner is not restarted and the loading layout
        // goes to an error state instead of content.
        isShowDialog = true
        // A failed load-more steps paging back, so the next load-more asks for the same page again.
        if (smartRefresh != null && smartRefresh!!.state == RefreshState.Loading && page > 1) page--
        if (dialogProgress !=null) dialogProgress!!.dismiss()
        // Both finish calls run whichever gesture was active, so the refresh control never stays
        // spinning after an error.
        if (smartRefresh != null) {
            smartRefresh!!.finishRefresh()
            smartRefresh!!.finishLoadMore()
        }
        // These three exception families set their own message on the loading layout; any other
        // throwable shows the error state with retry.
        if (throwable is ConnectException || throwable is UnknownHostException) {
            // The toast always appears; the error screen and retry are set only when a
            // loadingLayout exists.
            ToastUtils.showToastBottom("网络异常，请检查网络!")
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(
                    0,
                    R.drawable.tb_icon_no_internet,
                    null,
                    "网络异常，请检查网络!"
                )
                // Tapping the error view runs repeatRequest, which resubscribes every stored
                // request from page 1.
                loadingLayout!!.setOnErrorClickListener(View.OnClickListener { repeatRequest() })
            }
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            ToastUtils.showToastBottom("网络不畅，请稍后再试！")
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(
                    0,
                    R.drawable.tb_icon_no_internet,
                    null,
                    "网络不畅，请稍后再试！"
                )
                loadingLayout!!.setOnErrorClickListener(View.OnClickListener { repeatRequest() })
            }
        } else if (throwable is JsonSyntaxException) {
            // A JsonSyntaxException means Gson could not parse the body, and it is shown with its
            // own icon and message.
            ToastUtils.showToastBottom("后台维护中！")
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(0, R.drawable.tb_icon_error, null, "后台维护中！")
                loadingLayout!!.setOnErrorClickListener(View.OnClickListener { repeatRequest() })
            }

        } else if (loadingLayout != null) {
            // Any other error uses the loading layout's default error look, with no toast.
            loadingLayout!!.showError()
            loadingLayout!!.setOnErrorClickListener(View.OnClickListener { repeatRequest() })
        }
    }

    /**
     * 重复请求
     */
    open fun repeatRequest() {
        // Also called by netWorkChange. Each stored flowable is subscribed again with the
        // subscriber at the same index, after page is reset to 1.
        page = 1
        for (i in flowables.indices) {
            HttpUtil.toSubscribe(flowables[i], subscribers[i])
        }
    }

    /**
     * 取消请求
     */
    open fun cancelRequest() {
        for (f in flowables) f.unsubscribeOn(Schedulers.io())
        // Cancels each subscription collected by startRequest, then empties the list so a later
        // call does not cancel them again.
        for (s in subscriptions) s.cancel()
        subscriptions.clear()
    }


    /**
     * 页面滚动
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * 页面选中监听
     */
    override fun onPageSelected(position: Int) {

    }

    /**
     * 页面滑动状态
     */
    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUserEvent(userEvent: EventBusInfo) {
        // eventBundle is lateinit, so reading it before any EventBusInfo arrives throws
        // UninitializedPropertyAccessException.
        eventBundle = userEvent.bundle
    }


    override fun onDestroy() {
        // Requests are cancelled before the lists are cleared. Clearing leaves repeatRequest with
        // nothing to resubscribe afterward.
        cancelRequest()
        flowables.clear()
        subscribers.clear()
        // Matches the register call in init; the lateinit fields used here also depend on init
        // having run.
        EventBus.getDefault().unregister(this)
        KeyboardUtils.closeKeyboard(fActivity)
        requestParams.clear()
        super.onDestroy()
    }


    /**
     * 初始化轮播图
     */
    open fun initBanner(
        banner: ConvenientBanner<Any>,
        align: ConvenientBanner.PageIndicatorAlign = ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL,
        bannerShowPoint: Boolean = true
    ) {
        // Stored so that onRefresh, onLoadMore and showUi can stop and restart this same banner.
        this.banner = banner
        //设置页面indicator图片
        banner.setPageIndicator(intArrayOf(TbConstant.bannerDrawableNormal, TbConstant.bannerDrawableSelect))
            //设置指示器的位置
            .setPageIndicatorAlign(align)
            .setPointViewVisible(bannerShowPoint)
        // Kept still until one of the loadBanner methods sets pages and starts it.
        banner.stopTurning()
        //自定义翻页动画
        if (transformer == null) banner.viewPager.setPageTransformer(true, StackTransformer())
        else banner.viewPager.setPageTransformer(true, transformer!!)

    }


    /**
     * 加载图片
     */
    open fun loadBanner(
        images: ArrayList<Any>,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        canLoop: Boolean = true,
        autoTime: Long = bannerTime.toLong()
    ) {
        //设置数据
        banner!!.setPages(CBViewHolderCreator<LocalImageHolderView> { LocalImageHolderView(scaleType) }, images).setCanLoop(canLoop)
        // initBanner must have run first, since banner!! is dereferenced. The default interval is
        // bannerTime, 5000 ms unless changed.
        banner!!.startTurning(autoTime)
    }


    /**
     * 加载多种图片
     */
    open fun loadBanner3(images: List<ProductBanner>, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY, canLoop: Boolean = true, autoTime: Long = bannerTime.toLong()) {
        //设置数据
        banner!!.setPages(CBViewHolderCreator<LocalImageHolderView3> { LocalImageHolderView3(scaleType) }, images).setCanLoop(canLoop)
        // Same as loadBanner, but takes ProductBanner items and shows them through
        // LocalImageHolderView3.
        banner!!.startTurning(autoTime)
    }

    /**
     * 加载图片
     */
    open fun loadBanner2(
        images: ArrayList<Any>,
        scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY,
        canLoop: Boolean = true,
        autoTime: Long = bannerTime.toLong()
    ) {
        //设置数据
        banner!!.setPages(CBViewHolderCreator<LocalImageHolderView2> { LocalImageHolderView2(scaleType) }, images).setCanLoop(canLoop)
        // Same as loadBanner, but each page is drawn by LocalImageHolderView2.
        banner!!.startTurning(autoTime)
    }


    /**
     * 网络状态改变
     */
    override fun netWorkChange() {
        //重新进行网络请求
        repeatRequest()
    }


    /**
     * 监听器对话框的
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        //返回false 事件未被消费 会继续后面的响应
        if (keyCode == KeyEvent.KEYCODE_BACK) cancelRequest() //取消请求
        // Returning false leaves the back key to the dialog's normal handling, so the request is
        // cancelled and the dialog still closes.
        return false
    }

    /**
     * Tab框选中
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    /**
     * Tab框取消选中
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Tab框重新选择
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * 显示加载框
     */
    fun showProgressDialog(text: String?) {
        // progressDialog is created in initApi, so this must be called after onCreateView. Nothing
        // is shown while the activity is missing or finishing.
        if(activity != null){
            if (!activity!!.isFinishing) {
                if (text!=null && !TextUtils.isEmpty(text.trim())) {
                    // A null or blank text keeps whatever text the dialog last had.
                    progressDialog!!.setText(text)
                }
                // Skips show when the dialog is already visible, so repeated calls open only one
                // dialog.
                if (!progressDialog!!.isShowing()) {
                    progressDialog!!.show()
                }
            }
        }

    }

    /**
     * 隐藏加载框
     */
    fun dismissProgressDialog() {
        // Dismisses only when the activity is present and not finishing and the dialog is showing;
        // otherwise it does nothing.
        if(activity != null){
            if (!activity!!.isFinishing) {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing()) {
                        progressDialog!!.dismiss()
                    }
                }
            }
        }

    }



}
