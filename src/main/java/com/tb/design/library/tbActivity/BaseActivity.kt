/*
 * Base activity for the library's screens, wiring window setup, shared helpers, network request
 * callbacks and refresh, loading and banner widgets into one lifecycle. onCreate runs
 * initStatusBar, init, initData and initView in that order, and init must come first because it
 * assigns the lateinit fields the rest rely on. A request goes through startRequest, which records
 * its Subscription and shows a dialog or loading view. It ends in onNext, which hands decoded text
 * to analysisData, or in onError, which shows an error view whose click reruns every stored
 * request through repeatRequest. onDestroy unregisters from EventBus and the application and
 * cancels outstanding subscriptions.
 */
package com.tb.design.library.tbActivity

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.ToxicBakery.viewpager.transforms.ABaseTransformer
import com.ToxicBakery.viewpager.transforms.StackTransformer
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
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
import com.tb.design.library.tbUtil.ActivityManager
import com.tb.design.library.tbUtil.FontUtil
import com.tb.design.library.tbUtil.KeyboardUtils
import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.SystemBarUtil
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

/**
 * Implements many listener interfaces with empty or minimal bodies, so a subclass overrides only
 * the callbacks it needs.
 */
abstract class BaseActivity : AppCompatActivity(), SubscriberListener, OnRefreshListener, OnLoadMoreListener, ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, TbApplication.InternetChangeListener,
    DialogInterface.OnKeyListener {
    /**
     * Created empty in init and cleared in onDestroy.
     */
    open lateinit var requestParams: MutableMap<String, String>
    /**
     * Paging counter: onRefresh, onError and repeatRequest reset it to 1, and onLoadMore adds one,
     * so a refresh followed by two load-mores leaves it at 3.
     */
    var page = 1
    /**List*/
    open lateinit var dataList: List<Any>
    lateinit var permissionItems: ArrayList<PermissionItem>
    /**Gson*/
    open lateinit var mGson: Gson

    /**
     * Set to this in init; initSmartRefresh's default header and footer arguments read it, so
     * calling that method before init throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Parallel to subscribers: repeatRequest pairs them by index, so the subscriber at index i
     * must belong to the flowable at index i, and subscribers must be at least as long or get
     * throws.
     */
    lateinit var flowables: ArrayList<Flowable<Any>>

    lateinit var subscribers: ArrayList<RequestSubscriber>

    /**
     * Filled by startRequest and cancelled and emptied by cancelRequest.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * Reset to true by showUi and onError; startRequest's parameter of the same name shadows it,
     * so this field does not decide whether the dialog shows.
     */
    var isShowDialog = true
    /**
     * Replaced on every dialog request; startRequest dismisses the previous instance first so only
     * the newest stays on screen.
     */
    var dialogProgress: DialogProgress? = null
    /**
     * Optional widgets: showUi and onError touch them only when non-null, so screens without them
     * still work.
     */
    var loadingLayout: LoadingLayout? = null
    var smartRefresh: SmartRefreshLayout? = null
    var banner: ConvenientBanner<Any>? = null
    /**
     * When set before initBanner, it is used instead of the default StackTransformer.
     */
    var transformer: ABaseTransformer? = null

    /**
     * Assigned from each EventBusInfo in onUserEvent; reading it before any event arrives throws.
     */
    open lateinit var eventBundle: Bundle
    lateinit var shareCache: SPUtils
    /**
     * onNext reads the decryption key through ShareUserInfoUtil.getInstance(true), the same call
     * that produces this field.
     */
    lateinit var shareCacheClear: SPUtils                    //清除内容的配置文件

    /**
     * Milliseconds; used by showUi to restart turning and as loadBanner's default interval.
     */
    var bannerTime = 5000 //5秒
    lateinit var activityManager: ActivityManager

    /**
     * Order matters: init assigns the fields that initData and initView read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.fitsSystemWindows = true
        window.decorView.background = ContextCompat.getDrawable(this, R.color.tb_transparent)
        // Clearing the translucent flags together with fitsSystemWindows keeps content laid out
        // below the system bars instead of under them.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Pans the window when the keyboard opens and keeps the keyboard hidden when the screen
        // first shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        initStatusBar() //设置标题状态栏
        init()
        initData()
        initView()
    }

    /**
     *@desc 初始化标题栏
     */
    open fun initStatusBar() {
        SystemBarUtil.setSystemBarMode(this)
    }

    open fun init() {
        mGson = GsonBuilder().serializeNulls().create()
        requestParams = mutableMapOf<String, String>()
        dataList = arrayListOf<Any>()
        permissionItems = arrayListOf<PermissionItem>()
        flowables = ArrayList<Flowable<Any>>()
        subscribers = ArrayList<RequestSubscriber>()
        mContext = this
        activityManager = ActivityManager.getInstance()
        activityManager.addActivity(this)
        EventBus.getDefault().register(this)
        shareCache = ShareUserInfoUtil.getInstance(false) //实例化操作SharePreferences里面的数据
        shareCacheClear = ShareUserInfoUtil.getInstance(true)
        // onDestroy clears this only if it still points to this activity, so an activity that
        // registered later keeps its registration.
        TbApplication.setChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the font is reapplied after returning from other screens.
        FontUtil.replaceFont(this, TbConstant.fontType)
        // Only the exact LANDSCAPE constant is matched; sensor or reverse landscape requests are
        // left unchanged.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制为竖屏
        }
    }

    open fun initView() {}

    /**
     *@desc 初始化数据
     */
    abstract fun initData()


    /**
     *@desc 初始化刷新控件
     */
    fun initSmartRefresh(refreshLayout: SmartRefreshLayout, enableRefresh: Boolean = true, enableLoadMore: Boolean = true, enablePureScrollMode: Boolean = false, header: RefreshHeader? = ClassicsHeader(mContext),
                         footer: RefreshFooter? = ClassicsFooter(mContext), headerBg: Int = R.color.tb_black, footerBg: Int = R.color.tb_text_dark, headerTitleColor: Int = R.color.tb_white) {
        /**下拉刷新 上拉加载*/
        smartRefresh = refreshLayout
        // Only ClassicsHeader and ClassicsFooter are restyled; any other header or footer is
        // installed exactly as passed.
        if (header is ClassicsHeader) {
            header.setPrimaryColor(ContextCompat.getColor(mContext, headerBg)) //设置头部背景色
            header.setAccentColor(ContextCompat.getColor(mContext, headerTitleColor))                //设置头部标题色
            header.setTextSizeTitle(13F)
            header.setTextSizeTime(10F)
            header.setDrawableSize(16F)
        }
        if (footer is ClassicsFooter) {
            footer.setPrimaryColor(ContextCompat.getColor(mContext, footerBg))//设置脚部背景色
            footer.setAccentColor(ContextCompat.getColor(mContext, headerTitleColor))                         //设置脚部标题色
            footer.setTextSizeTitle(13F)
            footer.setDrawableSize(16F)
        }
        smartRefresh!!.setOnRefreshListener(this)
        smartRefresh!!.setOnLoadMoreListener(this)
        smartRefresh!!.setRefreshHeader(header)//设置刷新头
        smartRefresh!!.setRefreshFooter(footer) //设置加载
        // Pure scroll mode turns off both refresh and load-more whatever enableRefresh and
        // enableLoadMore say.
        if (enablePureScrollMode) {
            smartRefresh!!.setEnableLoadMore(false) //不使用加载更多功能
            smartRefresh!!.setEnableRefresh(false) //不使用刷新功能
            smartRefresh!!.setEnablePureScrollMode(enablePureScrollMode) //开启纯滚动模式
            smartRefresh!!.setEnableOverScrollDrag(true) //启用越界拖动（仿苹果效果）
        } else {
            smartRefresh!!.setEnableLoadMore(enableLoadMore) //开启加载更多
            smartRefresh!!.setEnableRefresh(enableRefresh) //开启刷新功能
        }
        // Applies in both modes.
        smartRefresh!!.setEnableLoadMoreWhenContentNotFull(true) //当内容不满屏幕的时候加载更多功能依然有效

        smartRefresh!!.setEnableHeaderTranslationContent(true) //拖动头部时内容是否一起移动
        smartRefresh!!.setEnableFooterTranslationContent(true) //拖动脚部时内容是否一起移动
        smartRefresh!!.setDisableContentWhenRefresh(false) //当状态为刷新状态的时候是否禁止操作内容视图
        smartRefresh!!.setDisableContentWhenLoading(false) //当状态为加载状态的时候是否禁止操作内容视图
    }

    /**
     * Only resets paging; a subclass should call super before issuing its request so the request
     * sees page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
    }

    /**
     * From page 1, one load-more makes page 2 before the subclass's request runs.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
    }

    /**
     * Each subscription is kept so cancelRequest can stop it. The flag picks between a modal
     * dialog and the in-layout loading view.
     */
    override fun startRequest(subscription: Subscription, isShowDialog: Boolean) {
        subscriptions.add(subscription)
        if (isShowDialog) {
            // Dismissing first avoids losing the reference to a dialog still on screen.
            dialogProgress?.dismiss()
            dialogProgress = DialogProgress(mContext)
            dialogProgress!!.show()
        } else {
            if (loadingLayout != null) {
                loadingLayout!!.showLoading()
            }
        }
    }

    /**
     * showUi runs first, so progress indicators clear whether the payload is a fault or data.
     */
    override fun onNext(t: Any, isJieMi: Boolean, taskId: Int) {
        showUi()
        // A fault goes to analysisFalseData only; analysisData is not called.
        if (t is HttpFaultInfo) {
            analysisFalseData(t, taskId)
        } else {
            var result: String? = ""
            // Encrypted payloads are turned into text and decrypted with privateKey; otherwise t
            // must already be a String or the cast throws ClassCastException.
            if (isJieMi) {
                result = t.toString()
                result = AESSecurity.decrypt(ShareUserInfoUtil.getInstance(true).getString("privateKey").toString(), result)
            } else {
                result = t as String
            }
            LogUtils.i("解密数据---->$result")
            // The decrypted result must not be null here, or the non-null assertion throws.
            analysisData(result!!, taskId)
        }
    }

    /**
     * Ends every indicator of a request in progress and restarts banner turning at bannerTime.
     */
    fun showUi() {
        isShowDialog = true
        if (dialogProgress != null) {
            dialogProgress!!.dismiss()
        }
        if (loadingLayout != null) {
            loadingLayout!!.showContent()
        }
        if (smartRefresh != null) {
            smartRefresh!!.finishRefresh()
            smartRefresh!!.finishLoadMore()
        }
        if (banner != null) {
            banner!!.startTurning(bannerTime.toLong())
        }
    }

    /**
     *@desc 解析数据
     */
    open fun analysisData(result: String, taskId: Int) {}

    /**
     *@desc 数据错误信息
     */
    fun analysisFalseData(faultInfo: HttpFaultInfo, taskId: Int) {
        // The fault message must be non-null.
        ToastUtils.showToastBottom(faultInfo.message!!)
    }

    /**
     * Paging resets to 1 and indicators stop before the error is classified. Every branch toasts a
     * message, shows the error view and wires its click to repeatRequest; only the text and icon
     * differ.
     */
    override fun onError(throwable: Throwable) {
        page = 1
        isShowDialog = true
        if (dialogProgress != null) {
            dialogProgress!!.dismiss()
        }
        if (smartRefresh != null) {
            smartRefresh!!.finishRefresh()
            smartRefresh!!.finishLoadMore()
        }

        //网络连接失败|未知主机异常   没有可用网络，无法访问
        if (throwable is ConnectException || throwable is UnknownHostException) {
            val content_connet_error = resources.getString(R.string.internet_error01)
            ToastUtils.showToastBottom(content_connet_error)
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(0, R.drawable.tb_icon_no_internet, null, resources.getString(R.string.internet_error01))
                loadingLayout!!.setOnErrorClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        repeatRequest()
                    }
                })
            }
        } else if (throwable is TimeoutException || throwable is SocketTimeoutException) {
            //超时异常
            val content_connet_error2 = resources.getString(R.string.internet_error02)
            ToastUtils.showToastBottom(content_connet_error2)
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(0, R.drawable.tb_icon_no_internet, null, resources.getString(R.string.internet_error02))
                loadingLayout!!.setOnErrorClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        repeatRequest()
                    }
                })
            }
        } else if (throwable is JsonSyntaxException) {
            //json解析错误
            val content_connet_error3 = resources.getString(R.string.internet_error03)
            ToastUtils.showToastBottom(content_connet_error3)
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(0, R.drawable.tb_icon_error, null, resources.getString(R.string.internet_error03))
                loadingLayout!!.setOnErrorClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        repeatRequest()
                    }
                })
            }
        } else {
            val content_other_error = resources.getString(R.string.internet_error03)
            ToastUtils.showToastBottom(content_other_error)
            if (loadingLayout != null) {
                loadingLayout!!.showError()
                loadingLayout!!.setUi(0, R.drawable.tb_icon_error, null, content_other_error)
                loadingLayout!!.setOnErrorClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        repeatRequest()
                    }
                })
            }
        }
    }

    /**
     * Resubscribes every stored flowable with its subscriber, so a screen with three registered
     * requests reruns all three even if only one failed.
     */
    fun repeatRequest() {
        page = 1
        //重新请求 在网络请求处理错误请求
        var index = 0
        val len = flowables.size
        while (index < len) {
            HttpUtil.toSubscribe(flowables.get(index), subscribers.get(index))
            index++
        }
    }

    /**
     * Cancelling each stored subscription stops its callbacks; clearing the list keeps a later
     * call from cancelling them again.
     */
    fun cancelRequest() {
        for (flowable in flowables) {
            flowable.unsubscribeOn(Schedulers.io())
        }
        for (subscription in subscriptions) {
            subscription.cancel()
        }
        subscriptions.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUserEvent(event: EventBusInfo) {
        // The event's bundle must be non-null.
        eventBundle = event.bundle!!
    }

    open fun myClick() {

    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending message and callback, so delayed work posted through
        // mBaseHandler is dropped on pause, not deferred.
        mBaseHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Unregistering and cancelling before super.onDestroy keeps callbacks from reaching a
     * destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        cancelRequest()
        flowables.clear()
        subscribers.clear()
        KeyboardUtils.closeKeyboard(mContext) //关闭键盘事件
        requestParams.clear()
        if (TbApplication.internetChangeListener === this) TbApplication.internetChangeListener = null
        super.onDestroy()
    }

    /////////////////////////////page 改变监听
    /////////////////////////////Tab 点击监听
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {}

    /////////////////////////////handler监听
    var mBaseHandler: Handler = object : Handler() {
        // Forwards every message to myHandleMessage. The no-argument Handler binds to the looper
        // of the thread creating the activity.
        override fun handleMessage(msg: Message) {
            myHandleMessage(msg)
        }
    }

    open fun myHandleMessage(msg: Message) {}

    /**
     * 初始化轮播图
     */
    fun initBanner(banner: ConvenientBanner<Any>, align: ConvenientBanner.PageIndicatorAlign = ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, bannerShowPoint: Boolean = true) {
        // Stored so showUi can restart turning after each response; turning stays stopped until
        // loadBanner runs.
        this.banner = banner
        banner.setPageIndicator(intArrayOf(TbConstant.bannerDrawableNormal, TbConstant.bannerDrawableSelect)).setPageIndicatorAlign(align).setPointViewVisible(bannerShowPoint)
        banner.stopTurning()
        if (transformer == null) {
            banner.viewPager.setPageTransformer(true, StackTransformer())
        } else {
            banner.viewPager.setPageTransformer(true, transformer!!)
        }
    }

    /**
     * initBanner must run first, since banner is asserted non-null.
     */
    fun loadBanner(images: ArrayList<Any>, scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY, canLoop: Boolean = true, autoTime: Long = bannerTime.toLong()) {
        banner!!.setPages(object : CBViewHolderCreator<LocalImageHolderView> {
            override fun createHolder(): LocalImageHolderView {
                return LocalImageHolderView(scaleType)
            }
        }, images)
        banner!!.setCanLoop(canLoop) //是否循环轮播
        banner!!.startTurning(autoTime) //开始轮播
    }

    /**
     * Back on a dialog cancels every outstanding request. Returning false leaves the key
     * unconsumed, so the dialog's own back handling still runs.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按返回键取消
            cancelRequest()
            false
        } else false
    }

    /**
     * When connectivity changes, every stored request is rerun with page reset to 1.
     */
    override fun internetChange() {
        repeatRequest()
    }
}
