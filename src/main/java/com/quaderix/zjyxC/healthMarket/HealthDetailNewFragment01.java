/*
 * Shows the first page of a goods detail. It posts a JSON request for one item and parses the
 * reply into healthDetailEntity, then fills an image and video banner, price, shipping, points and
 * latest-review views. onCreateView restores the goods bean from arguments and binds views through
 * ButterKnife and findViewById. Only then does it call initData, because the reply writes into
 * those views. The network callback only parses and sends an empty message. handleMessage runs
 * initBanner and initView and passes the entity to the host activity, which must implement
 * EntityData and DataHealth because both are reached by casting getActivity().
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ScreenUtil;
import com.tb.design.library.tbView.ProductBanner;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.DataHealth;
import com.quaderix.zjyxC.interfacePack.EntityData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.SpaTextUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HealthDetailNewFragment01 extends BaseFragment{
    TextView name_text;
    TextView huiyuan_dengji;
    ImageView image_scores1;
    ImageView image_scores2;
    ImageView image_scores3;
    ImageView image_scores4;
    ImageView image_scores5;
    TextView pingfen_time;
    TextView pingjian_content;
    LinearLayout scores_linear;
    RelativeLayout pingjia_relative;
    LinearLayout pingjia_image;
    RoundTextView labs01;
    TextView chakan_more_evaluate;
    LinearLayout linear_linear;
    TextView pingjia_reTx02;
    LinearLayout layout_pingjia;
    View line_view1;

    /**
     * These views are looked up with findViewById in onCreateView rather than bound by the
     * ViewBinder.
     */
    private ConvenientBanner healthBanner;
    private TextView describe, price, tips;//冠名标签
    private TextView reTx01, reTx02, reTx03, textKuaidi, textJifen;//中间部分标签

    /**
     * Set only from a parsed reply; it stays null until a response arrives, which is why
     * handleMessage checks it.
     */
    public HealthDetailEntity healthDetailEntity;
    /**
     * Rebuilt on each initBanner call; the video page, when there is one, is always last.
     */
    private ArrayList<ProductBanner> urls = new ArrayList<>();// 图片轮播列表
    /**
     * Source of id and spec_id for the request; restored from the arguments in onCreateView.
     */
    private HeadGoodsDetailBean mHeadGoodsDetailBean;

    public HealthDetailNewFragment01() {
    }

    /**
     * Saving the bean in the arguments lets a fragment recreated through the empty constructor get
     * it back in onCreateView.
     */
    public HealthDetailNewFragment01(HeadGoodsDetailBean headGoodsDetailBean) {
        mHeadGoodsDetailBean = headGoodsDetailBean;
        Bundle args = new Bundle();
        args.putSerializable("mHeadGoodsDetailBean", headGoodsDetailBean);
        setArguments(args);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player when the fragment stops, so a banner video does not
        // keep playing.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    @Override
    public void initData() {//初始化对象
        // initApi runs before getData, which builds its call from getGetApi().
        initApi();
        getData();
    }

    // 轮播图添加
    private void initBanner() {
        // Nothing is built when the image list is null or empty, even if a video URL exists,
        // because the video page reuses the first image as its cover.
        if (healthDetailEntity.getImages() != null && healthDetailEntity.getImages().size() > 0) {
            String domain = null;
            // Image paths are prefixed with the session domain, or with Applica.Url when the
            // session has none.
            if (MyApplicationMain.getInstance().getDomain() != null) {
                domain = MyApplicationMain.getInstance().getDomain();
            } else {
                domain = Applica.Url;
            }
            // Clearing first keeps a second call from duplicating pages.
            urls.clear();
            for (int i = 0; i < healthDetailEntity.getImages().size(); i++) {
                urls.add(new ProductBanner(domain + ((HealthDetailEntity.Images) healthDetailEntity.getImages().get(i)).getImage(), false, null));
            }
            if (!TextUtils.isEmpty(healthDetailEntity.getVideo())) {
                // Example: three images plus a video give four pages, the last showing image 0 as
                // its cover with the video URL and the video flag set.
                urls.add(new ProductBanner(domain + ((HealthDetailEntity.Images) healthDetailEntity.getImages().get(0)).getImage(), true, healthDetailEntity.getVideo()));
            }
            // 初始化轮播图
            initBanner(healthBanner, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, true);
            // 加载轮播图
            loadBanner3(urls, ImageView.ScaleType.CENTER_CROP, true, 5000L);
            // Loaded with a 5000 ms interval and then stopped at once, so the banner does not turn
            // pages by itself.
            healthBanner.stopTurning();
        }
    }

    @Override
    public void initView() {
        // 完成标题添加
        describe.setText(healthDetailEntity.getName() + "(" + healthDetailEntity.getSpaceName() + ")");
        // The price is parsed as a float and formatted to two decimals, e.g. 127.8 becomes
        // "¥127.80", before SpaTextUtils styles it. A non-numeric price throws, and because
        // initView runs inside handleMessage's try, the rest of initView and the getEntity call
        // are skipped.
        SpannableString sp = SpaTextUtils.changTVsize("¥" + String.format("%.2f", Float.valueOf(healthDetailEntity.getPrice())));
        // 设置现价：￥127.8
        price.setText(sp);
        // 设置：3人付款
        tips.setText(healthDetailEntity.getSale() + "人付款");
        // Category 1 gets the single shipping text; every other category gets the same-city text.
        if (healthDetailEntity.getCategoryId() == 1) {
            textKuaidi.setText("包邮");
        } else {
            textKuaidi.setText("同城包邮 异地运费到付");
        }
        // The int cast truncates the ratio, so 1.5 shows as 1.
        reTx02.setText("每实际支付1元钱，就能获得" + (int) healthDetailEntity.getM2pRatio() + "积分");
        // 设置获得?积分
        textJifen.setText("获得" + healthDetailEntity.getPoint_reward() + "积分");
        // The review block is shown when getReviews() is non-null, but its contents come from
        // getLatestReview().
        if (healthDetailEntity.getReviews() != null) {
            layout_pingjia.setVisibility(View.VISIBLE);
            labs01.setVisibility(View.VISIBLE);
            chakan_more_evaluate.setVisibility(View.GONE);
            line_view1.setVisibility(View.VISIBLE);
            HealthDetailEntity.LatestReview latestReview = healthDetailEntity.getLatestReview();
            name_text.setText(latestReview.getAuthor());// 评论者
            huiyuan_dengji.setText(latestReview.getLevel());// 会员等级
            pingjian_content.setText(latestReview.getContent());// 评论内容
            // A date the two converters cannot handle leaves the time text unset without stopping
            // the rest of the block.
            try {
                //转换日期时间格式（年月日时分秒）
                pingfen_time.setText(ConvertTimeutils.showTimes(ConvertTimeutils.showTimed("" + latestReview.getReviewDate())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 按评分隐藏多余的星星
            switch (latestReview.getRating()) {
                // Stars are hidden from the right. Rating 3 hides stars 4 and 5 and leaves three,
                // 0 hides the whole row, and 5 or any other value leaves all five visible.
                case 0:
                    scores_linear.setVisibility(View.GONE);
                    break;
                case 1:
                    image_scores2.setVisibility(View.GONE);
                    image_scores3.setVisibility(View.GONE);
                    image_scores4.setVisibility(View.GONE);
                    image_scores5.setVisibility(View.GONE);
                    break;
                case 2:
                    image_scores3.setVisibility(View.GONE);
                    image_scores4.setVisibility(View.GONE);
                    image_scores5.setVisibility(View.GONE);
                    break;
                case 3:
                    image_scores4.setVisibility(View.GONE);
                    image_scores5.setVisibility(View.GONE);
                    break;
                case 4:
                    image_scores5.setVisibility(View.GONE);
                    break;
            }
            // One inflated item per review image is appended to pingjia_image, in list order.
            for (int i = 0; i < latestReview.getImages().size(); i++) {
                View add_view = getLayoutInflater().inflate(R.layout.add_linear_putong, null);
                RoundedImageView image = add_view.findViewById(R.id.image);
                Constants.initImage(getActivity(), ((HealthDetailEntity.Images) latestReview.getImages().get(i)).getImage(), image);
                pingjia_image.addView(add_view);
            }
            pingjia_reTx02.setText("共" + healthDetailEntity.getReviewCount() + "条评价");
        } else {
            // With no reviews the count reads zero, and chakan_more_evaluate is shown in place of
            // the review block.
            pingjia_reTx02.setText("共0条评论");
            layout_pingjia.setVisibility(View.GONE);
            labs01.setVisibility(View.GONE);
            line_view1.setVisibility(View.GONE);
            chakan_more_evaluate.setVisibility(View.VISIBLE);
        }
        // Reached only when nothing above threw, so the container appears only after its views are
        // filled.
        linear_linear.setVisibility(View.VISIBLE);
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that constructs the
     * fragment. Any message, whatever its what value, triggers one refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Errors here, including a host that does not implement EntityData, are only
                // printed.
                if (healthDetailEntity != null) {
                    initBanner();// 设置轮播图
                    initView();// 填写页面展示信息
                    ((EntityData) getActivity()).getEntity(healthDetailEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getData() {
        // The body is the JSON from initResult, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        final Call<ResponseBody> goodsDetail = getGetApi().getGoodsDetail(body);
        Constants.callBackInit(getActivity(), goodsDetail, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String result, String json) {
                try {
                    // Only parsing and the agent id happen in the callback; the view work is left
                    // to handler.
                    healthDetailEntity = new Gson().fromJson(json, HealthDetailEntity.class);//解析对象：json数据
                    // A store id of 0 becomes a null agent id; any other, e.g. 15, becomes the
                    // string "15".
                    healthDetailEntity.setAgentId(MyApplicationMain.getInstance().getStoreId() == 0 ? null : MyApplicationMain.getInstance().getStoreId() + "");
                    // A parse failure jumps past this, so no message is sent and the page stays
                    // unfilled.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {//json数据处理失败的时候
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the views are not filled and no entity reaches the host.
            @Override
            public void onFailure(String result, String msg) {
            }
        });
    }

    //拼接参数字段
    private JSONObject initResult() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // mHeadGoodsDetailBean must be set before getData runs, or this line throws; count is
            // always 1.
            jsonObject.put("id", mHeadGoodsDetailBean.getId());
            jsonObject.put("count", 1);
            jsonObject.put("spec_id", mHeadGoodsDetailBean.getSpec_id());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of returning a partly built body.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mHeadGoodsDetailBean = (HeadGoodsDetailBean) getArguments().getSerializable("mHeadGoodsDetailBean");
        }
        View view = inflater.inflate(R.layout.heatlth_detail_fragment01, container, false);
        // Fills the 18 bound fields through the generated ViewBinder; the other views are looked
        // up by id just below.
        ButterKnife.bind(this, view);//完成初始化绑定
        healthBanner = view.findViewById(R.id.healthBanner);
        describe = view.findViewById(R.id.describe);
        price = view.findViewById(R.id.price);
        tips = view.findViewById(R.id.tips);

        reTx01 = view.findViewById(R.id.reTx01);
        reTx02 = view.findViewById(R.id.reTx02);
        reTx03 = view.findViewById(R.id.reTx03);
        textKuaidi = view.findViewById(R.id.textKuaidi);
        textJifen = view.findViewById(R.id.textJifen);
        // Called last, so every view the response handler writes to is already assigned.
        initData();
        return view;
    }


    public void onUClick(View view) {
        // Both bound click targets call getPingjia on the host, which must implement DataHealth;
        // other ids are ignored.
        switch (view.getId()) {
            case R.id.labs01:
            case R.id.pingjia_reTx02:
                ((DataHealth) getActivity()).getPingjia();
                break;
            default:
                break;
        }
    }

    //给webview设置URL地址
    public void UrlAddress(String SHTC, final WebView wv_layout_style, Context context) {
        // Prepares the WebView before loading. It turns on JavaScript, DOM storage, the database
        // and the app cache. It allows zoom without on-screen controls and uses a wide viewport
        // with overview mode.
        WebSettings webSettings = wv_layout_style.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content compatibility mode lets an HTTPS page load some HTTP resources; the
            // setting exists from API 21.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);// 使JavaScript可用
        webSettings.setLoadWithOverviewMode(true);//屏幕自适应
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(-1);// 设置缓存模式
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//排版之后的缩小使得在一列当中能够显示下所有的文本
        webSettings.setAppCacheEnabled(true);//开启Application Cache缓存功能
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setDefaultTextEncodingName("utf-8");
        // The page starts at 200 percent scale.
        wv_layout_style.setInitialScale(200);
        wv_layout_style.setWebChromeClient(new WebChromeClient());
        wv_layout_style.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link is loaded in this same view and true is returned, so navigation never
                // leaves it.
                wv_layout_style.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完后铺满屏幕
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wv_layout_style.getLayoutParams();
                // The cast requires the WebView's parent to be a RelativeLayout. After each
                // finished page the view is sized to the full screen width and height.
                layoutParams.width = ScreenUtil.INSTANCE.getScreenWidth(getContext());
                layoutParams.height = ScreenUtil.INSTANCE.getScreenHeight(getContext());
                wv_layout_style.setLayoutParams(layoutParams);
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv_layout_style.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Loading starts only after both clients are set, so the first page already goes through
        // them.
        wv_layout_style.loadUrl(SHTC);
    }
}
