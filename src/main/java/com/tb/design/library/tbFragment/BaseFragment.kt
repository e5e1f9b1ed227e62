/*
 * Base class for list-style screens: it builds its root view once, runs setup on the fragment's
 * handler, and loads data lazily once the view exists and the page is visible. onCreateView calls
 * init, which inflates layoutId and starts a thread that posts message 0 after 50 ms;
 * myHandleMessage then registers for connectivity changes, runs initData and initView, and calls
 * lazy. Network results come back through onNext and onError, which restore the dialog, loading
 * layout, refresh layout and banner, then pass strings to analysisData or faults to
 * analysisFalseData. The page field is shared by onRefresh, onLoadMore, onError and repeatRequest.
 */
package com.tb.design.library.tbFragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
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
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tb.design.library.R
import com.tb.design.library.hipermission.PermissionItem
import com.tb.design.library.tbBase.TbApplication
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbDialog.DialogProgress
import com.tb.design.library.tbEventBusInfo.EventBusInfo
import com.tb.design.library.tbHttp.HttpFaultInfo
import com.tb.design.library.tbHttp.HttpUtil
import com.tb.design.library.tbHttp.RequestSubscriber
import com.tb.design.library.tbInterface.SubscriberListener
import com.tb.design.library.tbShareUser.SPUtils
import com.tb.design.library.tbShareUser.ShareUserInfoUtil
import com.tb.design.library.tbUtil.AESSecurity
import com.tb.design.library.tbUtil.FontUtil
import com.tb.design.library.tbUtil.KeyboardUtils
import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.ToastUtils
import com.tb.design.library.tbView.LoadingLayout
import com.tb.design.library.tbView.LocalImageHolderView
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.reactivestreams.Subscription

abstract class BaseFragment : Fragment(), SubscriberListener, OnRefreshListener, OnLoadMoreListener, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, TbApplication.InternetChangeListener, DialogInterface.OnKeyListener {

    var isUIVisible = false // 当前Fragment是否可见
    var isViewCreated = false // 当前布局是否创建了

    /**
     * Set in init from the hosting activity; reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var fActivity: Activity
    lateinit var mGson: Gson
    lateinit var shareCache: SPUtils
    lateinit var shareCacheClear: SPUtils
    lateinit var inflater: LayoutInflater
    var mRootView: View? = null
    /**
     * Must be set to a layout resource before onCreateView runs, because init inflates it.
     */
    var layoutId = 0
    /**
     * Paging counter that starts at 1; onRefresh and repeatRequest reset it to 1, and onLoadMore
     * raises it by one.
     */
    var page = 1
    /**
     * Reset to true by showUi and onError after every response.
     */
    var isShowDialog = true
    /**
     * Auto-turn interval in milliseconds; showUi uses it to restart the banner, and it is the
     * default for loadBanner.
     */
    var bannerTime = 5000

    /**
     * The lateinit collections below are created in init, so they can only be used after
     * onCreateView.
     */
    lateinit var dataList: MutableList<Any>
    lateinit var requestParams: MutableMap<String, String>
    lateinit var permissionItems: ArrayList<PermissionItem>
    lateinit var flowables: ArrayList<Flowable<Any>>
    /**
     * Paired with flowables by index: repeatRequest resubscribes flowables[i] with subscribers[i],
     * so both lists must keep the same length and order.
     */
    lateinit var subscribers: ArrayList<RequestSubscriber>
    /**
     * Holds only the most recent event's bundle; reading it before any EventBusInfo arrives
     * throws.
     */
    lateinit var eventBundle: Bundle
    private var receiverManager: LocalBroadcastManager? = null
    /**
     * Filled by startRequest and emptied by cancelRequest after each entry is cancelled.
     */
    private val subscriptions = ArrayList<Subscription>()
    var dialogProgress: DialogProgress? = null
    var loadingLayout: LoadingLayout? = null
    var smartRefresh: SmartRefreshLayout? = null
    var banner: ConvenientBanner<Any>? = null
    var transformer: ABaseTransformer? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * message 0 sent from init's worker thread is handled on that thread.
     */
    var mBaseFragmentHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            myHandleMessage(msg)
        }
    }

    open fun myHandleMessage(msg: Message?) {
        // Only message 0 is acted on; a null message throws here. isViewCreated is set before lazy
        // is called, so a page that is already visible loads at once.
        if (msg!!.what == 0) {
            TbApplication.setChangeListener(this)
            initData()
            initView()
            isViewCreated = true
            lazy()
        }
    }

    /**
     * If the page becomes visible before setup finishes, lazy does nothing here, and the lazy call
     * in myHandleMessage does the load later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        isUIVisible = isVisibleToUser
        if (isVisibleToUser) {
            lazy()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        // A cached root view is returned as is, so init and its EventBus registration run only
        // once per fragment instance.
        if (mRootView == null) {
            init()
        }
        return mRootView
    }

    open fun init() {
        // Throws if the fragment is not attached to an activity.
        fActivity = this.activity!!
        // serializeNulls keeps fields that are null in the JSON this Gson writes.
        mGson = GsonBuilder().serializeNulls().create()
        dataList = ArrayList()
        requestParams = LinkedHashMap()
        permissionItems = ArrayList()
        flowables = ArrayList()
        subscribers = ArrayList()
        EventBus.getDefault().register(this)// eventBus注册
        shareCache = ShareUserInfoUtil.getInstance(false)
        shareCacheClear = ShareUserInfoUtil.getInstance(true)
        // Inflated with no parent, so the layout's root layout params are not resolved against a
        // container.
        mRootView = inflater.inflate(layoutId, null, false)
        // Setup is deferred: onCreateView returns first, and initData and initView run about 50 ms
        // later, when the handler receives message 0.
        object : Thread() {
            override fun run() {
                sleep(50)
                mBaseFragmentHandler.sendEmptyMessage(0)
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the configured font is applied again each time the page comes
        // back.
        FontUtil.replaceFont(fActivity, TbConstant.fontType)
    }

    /**
     * 设置刷新控件
     *@param refreshLayout 刷新控件
     *@param enableRefresh 是否开启下拉刷新
     *@param enableLoadMore 是否开启上拉加载
     *@param enablePureScrollMode 是否开启纯滚动
     */
    open fun initSmartRefresh(refreshLayout: SmartRefreshLayout, enableRefresh: Boolean = true, enableLoadMore: Boolean = true, enablePureScrollMode: Boolean = false, header: RefreshHeader? = ClassicsHeader(fActivity), footer: RefreshFooter? = ClassicsFooter(fActivity), headerBg: Int = R.color.tb_black, footerBg: Int = R.color.tb_text_dark, headerTitleColor: Int = R.color.tb_white) {
        // The default header and footer are built with fActivity, so this must be called after
        // init. Styling below is applied only to the Classics types; any other header or footer is
        // used as given.
        smartRefresh = refreshLayout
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

        // Pull and load-more gestures call this fragment's onRefresh and onLoadMore, which update
        // page and stop the banner.
        smartRefresh!!.setOnRefreshListener(this)
        smartRefresh!!.setOnLoadMoreListener(this)
        smartRefresh!!.setRefreshHeader(header)//设置下拉刷新头部
        smartRefresh!!.setRefreshFooter(footer)//设置上拉刷新底部
        //纯静止不允许上拉下拉然后允许滑动
        if (enablePureScrollMode) {
            // Pure scroll mode turns off both refresh and load-more, whatever enableRefresh and
            // enableLoadMore say.
            smartRefresh!!.setEnableLoadMore(false)
            smartRefresh!!.setEnableRefresh(false)
            smartRefresh!!.setEnablePureScrollMode(enablePureScrollMode) //纯滚动模式
            smartRefresh!!.setEnableOverScrollDrag(true) // 开启仿苹果回弹效果
        } else {
            smartRefresh!!.setEnableLoadMore(enableLoadMore)//允许上拉刷新
            smartRefresh!!.setEnableRefresh(enableRefresh)//允许下拉刷新
        }
        smartRefresh!!.setEnableLoadMoreWhenContentNotFull(true)// 内容不满一页时遇到上拉刷新，上拉刷新失效，该属性可以突破上拉刷新的限制
        smartRefresh!!.setEnableHeaderTranslationContent(true)// 切换头部是否平移
        smartRefresh!!.setEnableFooterTranslationContent(true)// 切换底部是否平移
        smartRefresh!!.setDisableContentWhenRefresh(false)// 切换刷新时是否禁止操作内容视图
        smartRefresh!!.setDisableContentWhenLoading(false)// 切换加载时是否禁止操作内容视图
    }

    /**
     * 初始化view
     */
    open fun initView() {

    }

    /**
     * 下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always asks for the first page again.
        page = 1
        // 重置banner
        banner?.stopTurning()
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, page 1 becomes 2 here. A failed load more is stepped back by onError, so the
        // next load more asks for the same page again.
        page = page + 1
        // 重置banner
        banner?.stopTurning()
    }

    /**
     * 只有在页面显示且布局创建后才调用loadData进行数据加载
     */
    open fun lazy() {
        // Loads only once per view: clearing both flags means a later visibility change alone
        // cannot reload. For example, the page becomes visible, then setup finishes and data
        // loads; if it is hidden and shown again, isUIVisible is true but isViewCreated is false,
        // so nothing loads.
        if (isUIVisible and isViewCreated) {
            loadData()
            isUIVisible = false
            isViewCreated = false
        }
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 加载数据
     */
    open fun loadData() {

    }

    /**
     * 开始网络请求
     */
    override fun startRequest(subscription: Subscription, isShowDialog: Boolean) {
        // The subscription is kept so that cancelRequest, the back key or onDestroy can cancel it.
        subscriptions.add(subscription)
        if (isShowDialog) {
            // Any dialog already showing is dismissed first, so only one progress dialog is open
            // at a time.
            dialogProgress?.dismiss()
            dialogProgress = DialogProgress(fActivity)
            dialogProgress!!.show()
        } else {
            loadingLayout?.run {
                showLoading()
            }
        }
    }

    /**
     * The UI is restored before parsing, so the spinner and refresh state end even if analysisData
     * throws.
     */
    override fun onNext(t: Any, isJieMi: Boolean, taskId: Int) {
        showUi()
        if (t is HttpFaultInfo) {
            analysisFalseData(t, taskId)
        } else {
            val data = if (isJieMi) {
                // Decrypts using the privateKey value from the clearable cache; a null result
                // makes the data!! below throw.
                AESSecurity.decrypt(ShareUserInfoUtil.getInstance(true).getString("privateKey").toString(), "$t")
            } else {
                // An unencrypted payload must already be a String, or this cast throws
                // ClassCastException.
                t as String
            }
            LogUtils.i("解密数据---->$data")
            analysisData(data!!, taskId)
        }
    }
    /**
     * 对数据进行解析
     *@param result 返回的数据
     */
    open fun analysisData(result: String, taskId: Int) {}
    /**
     * 对错误数据进行解析
     *@param faultInfo httpFaultInfo实例
     */
    open fun analysisFalseData(faultInfo: HttpFaultInfo, taskId: Int) {
        // Throws if the fault carries no message.
        ToastUtils.showToastBottom(faultInfo.message!!)
    }

    /**
     * 网络请求结束后的ui反馈
     */
    open fun showUi() {
        // Finishes both refresh and load-more, since which gesture started the request is not
        // tracked; it also restarts the banner that onRefresh and onLoadMore stopped.
        isShowDialog = true
        dialogProgress?.dismiss()
        loadingLayout?.showContent()
        smartRefresh?.finishRefresh()
        smartRefresh?.finishLoadMore()
        banner?.startTurning(bannerTime.toLong())
    }

    override fun onError(throwable: Throwable) {
        isShowDialog = true
        // Only a failed load-more steps back. For example, page goes from 3 to 2. A failed refresh
        // leaves page at 1, and the page > 1 check keeps it from dropping below 1.
        if (smartRefresh?.state == RefreshState.Loading && page > 1) page = page - 1
        dialogProgress?.dismiss()
        smartRefresh?.finishRefresh()
        smartRefresh?.finishLoadMore()
        // Only network, timeout and JSON errors get a toast and an error view with a retry click;
        // any other throwable just closes the dialog and the refresh state.
        when (throwable) {
            is ConnectException, is UnknownHostException -> {
                ToastUtils.showToastBottom(getString(R.string.internet_error01))
                loadingLayout?.run {
                    showError()
                    setUi(0, R.drawable.tb_icon_no_internet, null, getString(R.string.internet_error01))
                    setOnErrorClickListener(View.OnClickListener {
                        repeatRequest()
                    })
                }
            }
            is TimeoutException, is SocketTimeoutException -> {
                ToastUtils.showToastBottom(getString(R.string.internet_error02))
                loadingLayout?.run {
                    showError()
                    setUi(0, R.drawable.tb_icon_no_internet, null, getString(R.string.internet_error02))
                    setOnErrorClickListener(View.OnClickListener {
                        repeatRequest()
                    })
                }
            }
            is JsonSyntaxException -> {
                ToastUtils.showToastBottom(getString(R.string.internet_error03))
                loadingLayout?.run {
                    showError()
                    setUi(0, R.drawable.tb_icon_error, null, getString(R.string.internet_error03))
                    setOnErrorClickListener(View.OnClickListener {
                        repeatRequest()
                    })
                }
            }
        }
    }

    /**
     * 一键重复所有网络请求
     */
    open fun repeatRequest() {
        // Every stored request is run again from the first page; subscribers must hold at least as
        // many entries as flowables, or indexing throws.
        page = 1
        for (i in 0 until flowables.size) {
            HttpUtil.toSubscribe(flowables[i], subscribers[i])
        }
    }

    /**
     * 一键停止所有网络请求
     */
    open fun cancelRequest() {
        for (item in flowables) {
            item.unsubscribeOn(Schedulers.io())
        }
        // Each recorded subscription is cancelled and the list is cleared, so calling this a
        // second time does nothing.
        for (item in subscriptions) {
            item.cancel()
        }
        subscriptions.clear()
    }

    /**
     * 设置点击事件
     */
    open fun myClick() {}

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(event: EventBusInfo) {
        // Delivered on the main thread; each event replaces the previous bundle.
        eventBundle = event.bundle
    }

    /**
     * Removing all handler messages also drops message 0 if init's delay has not yet been handled.
     */
    override fun onPause() {
        super.onPause()
        //移除消息队列
        mBaseFragmentHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Requests are cancelled before the flowable and subscriber lists are cleared, and nothing
        // is left for repeatRequest afterwards.
        cancelRequest()
        flowables.clear()
        subscribers.clear()
        EventBus.getDefault().unregister(this)// 解除eventBus绑定
        KeyboardUtils.closeKeyboard(fActivity)
        requestParams.clear()
        // The shared listener is cleared only if it still points to this fragment, so another
        // fragment's registration is kept.
        if (TbApplication.internetChangeListener === this) TbApplication.internetChangeListener = null
        super.onDestroy()
    }

    /**
     * viewPager控件的回调
     */
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * These ViewPager and TabLayout callbacks do nothing here; subclasses override the ones they
     * need.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    /**
     * TabLayout控件的回调
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * 对轮番图初始化
     *@param banner 控件
     *@param align 指示器显示位置
     *@param bannerShowPoint 是否显示指示器
     */
    open fun initBanner(banner: ConvenientBanner<Any>, align: ConvenientBanner.PageIndicatorAlign = ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, bannerShowPoint: Boolean = true) {
        // Kept so that onRefresh, onLoadMore and showUi can stop and restart auto-turning.
        this.banner = banner
        // 创建翻页轮播图
        banner.setPageIndicator(intArrayOf(TbConstant.bannerDrawableNormal, TbConstant.bannerDrawableSelect))
                .setPageIndicatorAlign(align)
                .setPointViewVisible(bannerShowPoint)
        // Auto-turning stays off until loadBanner supplies pages.
        banner.stopTurning()

        // 翻页特效
        if (transformer == null) {
            // StackTransformer is used unless transformer was set before this call.
            banner.viewPager.setPageTransformer(true, StackTransformer())
        } else {
            banner.viewPager.setPageTransformer(true, transformer)
        }
    }

    /**
     * 准备轮番图
     * @param images list图片
     * @param scaleType  裁剪规则，默认是铺满裁剪
     * @param canLoop  是否无限轮播
     * @param autoTime  轮播间隔时间（毫秒）
     */
    open fun loadBanner(images: ArrayList<Any>, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY, canLoop: Boolean = true, autoTime: Long = bannerTime.toLong()) {
        // 创建翻页轮播图
        banner!!.setPages({
            // A new LocalImageHolderView with the chosen scale type is created for each page view.
            // initBanner must have been called first, or banner!! throws.
            LocalImageHolderView(scaleType)
        }, images)
        banner!!.setCanLoop(canLoop)
        banner!!.startTurning(autoTime)
    }

    override fun internetChange() {
        // A connectivity change reruns every stored request from page 1.
        repeatRequest()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // The back key cancels all running requests; returning false leaves the key unconsumed, so
        // the dialog still handles it itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) cancelRequest()
        return false
    }


}
