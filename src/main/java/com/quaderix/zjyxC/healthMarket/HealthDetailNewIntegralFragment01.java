/*
 * Shows the detail page of one item bought with points: the ¥ price, the points cost, the exchange
 * count, an image banner and a web page of further detail. onCreateView reads the id, binds the
 * views, starts the detail request and loads the web view at once. The request callback parses the
 * reply into healthDetailEntity and posts a message. The handler then fills the banner and text
 * views and passes the entity to the host activity. initView and initBanner read
 * healthDetailEntity, so they run only from the handler after it is set.
 */
package com.quaderix.zjyxC.healthMarket;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.interfacePack.EntityData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HealthDetailNewIntegralFragment01 extends BaseFragment {

    /**
     * Item id, sent as productId in the detail request and as id in the web page address.
     */
    private String id;
    public HealthDetailNewIntegralFragment01() {
    }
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
    WebView wv_health_detail;
    RelativeLayout pingjia_relative;
    TextView jiage;
    /**
     * Also stores the id in the arguments Bundle, because a fragment rebuilt by the system goes
     * through the empty constructor and only the arguments survive. onCreateView restores id from
     * there.
     */
    public HealthDetailNewIntegralFragment01(String id) {
        this.id = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }
    @Override
    public Activity getFActivity() {
        return getActivity();
    }

    private ConvenientBanner healthBanner;
    private TextView describe, price, tips,reTx03,textKuaidi;
    public HealthDetailEntity healthDetailEntity;
    private ArrayList<Object> urls = new ArrayList<>();
    @Override
    public void initData() {
        initApi();
        getExchangeDetail();
    }
    //初始化轮播图
    private void initBanner() {
        // Clearing first keeps a repeated reply from adding the same images twice. With no images
        // the banner is still set up, with an empty list.
        urls.clear();
        if (healthDetailEntity.getImages() != null && healthDetailEntity.getImages().size() > 0){
            String urlTest;
            // Each image path is prefixed with the app's domain, or with Applica.Url when the
            // domain is null.
            if (MyApplicationMain.getInstance().getDomain() != null){
                urlTest = MyApplicationMain.getInstance().getDomain();
            }else{
                urlTest = Applica.Url;
            }
            for (int i = 0; i < healthDetailEntity.getImages().size();i++){
                // Plain concatenation with no separator inserted, so domain D and image path P
                // give exactly D+P.
                urls.add(urlTest+ healthDetailEntity.getImages().get(i).getImage());
            }
        }
        // This class declares neither the three-argument initBanner nor loadBanner, so both come
        // from BaseFragment or above.
        initBanner(healthBanner,ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, true);
        loadBanner(urls,ImageView.ScaleType.CENTER_CROP,true, 5000);
    }

    @Override
    public void initView() {

        describe.setText(healthDetailEntity.getName());
        jiage.setText("¥"+healthDetailEntity.getPrice()+"元");
        // setFlags replaces all paint flags with strike-through alone, so the ¥ price is drawn
        // crossed out.
        jiage.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        price.setText(healthDetailEntity.getExchangePoints()+"分");
        tips.setText(healthDetailEntity.getSale()+"人兑换");
        //包邮
        textKuaidi.setText("包邮");
        pingjia_relative.setVisibility(View.GONE);
    }
    /**
     * Carries the parsed reply from the network callback into UI work. The no-argument Handler
     * constructor ties it to the looper of the thread that created the fragment. If the host
     * activity does not implement EntityData, the cast throws after the banner and views are
     * already filled, and the catch prints it.
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (healthDetailEntity != null) {
                    initBanner();
                    initView();
                    ((EntityData) getActivity()).getEntity(healthDetailEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //商品积分兑换详情接口
    private void getExchangeDetail() {
        // With id 42 the body reads {"productId":"42","count":1,"token":...}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> call = getGetApi().getExchangeDetail(body);
        Constants.callBackInit(getActivity(), call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String response) {
                try {
                    // A parse error is caught, so no message is sent and the page keeps its layout
                    // defaults. onFailure below is empty, with the same result.
                    healthDetailEntity = new Gson().fromJson(response, HealthDetailEntity.class);
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String emsg) {
            }
        });
    }
    //商品详情参数
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productId",id);
            jsonObject.put("count", 1);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        View view = inflater.inflate(R.layout.heatlth_detail_integral_fragment01, container, false);
        // 绑定ButterKnife到Fragment
        ButterKnife.bind(this, view);

        // ButterKnife fills only the thirteen fields in its binder, so the banner and these five
        // text views are looked up by hand. All of them must be set before initView runs from the
        // handler.
        healthBanner = (ConvenientBanner) view.findViewById(R.id.health_fra01_banner);
        describe = (TextView) view.findViewById(R.id.describe);
        price = (TextView) view.findViewById(R.id.price);
        tips = (TextView) view.findViewById(R.id.tips);
        reTx03 = (TextView) view.findViewById(R.id.reTx03);
        textKuaidi = (TextView) view.findViewById(R.id.textKuaidi);

        initData();
        //查看详情
        try {
            // With token T, domain D and id 42 the address is
            // IPURL+H5Preservation+"jfdetail?token=T&imgUrl=D&id=42". Any exception here is
            // printed and the view is still returned.
            String strUrl = Applica.IPURL + Applica.H5Preservation;
            String token = "?token=" + MyApplicationMain.getInstance().getToken();
            String imgUrl = "&imgUrl=" + MyApplicationMain.getInstance().getDomain();
            strUrl = strUrl +"jfdetail"+ token + imgUrl+ "&id=" + id;
            Constants.UrlAddress(strUrl, wv_health_detail, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
