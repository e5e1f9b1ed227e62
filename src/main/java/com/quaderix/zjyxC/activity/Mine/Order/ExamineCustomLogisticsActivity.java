/*
 * Shows shipment tracking for a customized order. The list of ordered goods comes from a
 * Serializable bean passed in the launching Intent, and the tracking entries come from a JSON POST
 * that carries the order number and the app token. initData reads the extras, fills goods_recycler
 * and starts getLogistics. Its callback parses a Logistics body, calls initViewData for the
 * courier header and status, then either fills logistics_recycler or shows null_text.
 * getDliveryHistory follows the same pattern for delivery history, with the method extra choosing
 * between agent and deliverer details in the header, the phone button and the row click.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomOrderDetailBean;
import com.quaderix.zjyxC.Bean.CustomizedOrderBean;
import com.quaderix.zjyxC.Bean.Logistics;
import com.quaderix.zjyxC.Bean.LogisticsPeisongBean;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ExamineLogisticsAdapter;
import com.quaderix.zjyxC.adapter.ExamineLogisticsCustomAdapter;
import com.quaderix.zjyxC.adapter.ExamineLogisticsNewAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamineCustomLogisticsActivity extends MyBaseTitleActivity {

    /**
     * These package-private view fields are assigned by the generated ViewBinder during
     * ButterKnife.bind, so they stay null until onCreate has run that call.
     */
    RecyclerView  goods_recycler;
    ImageView phone_image,imagetype,yuanquan1;
    RecyclerView  logistics_recycler;
    CircleImageView location_i;
    TextView name_phone_text,phone_text,address_text,text1,null_text;
    LinearLayout relative_chlid;
    /**
     * Holds the goods list adapter, which is built from whichever order bean arrived in the
     * extras. It stays null when neither bean is present.
     */
    private ExamineLogisticsCustomAdapter adapter;
    private ExamineLogisticsAdapter logisticsAdapter;
    private OrderListBean.Orders orders;
    /**
     * Collects tracking rows across responses. It is created in initData before any request, so
     * the callback's addAll always has a list to append to.
     */
    private List<Logistics.DataBean> dataBeans;
    private Logistics logistics;

    /**
     * Collects history rows for getDliveryHistory. Entry 0 is treated as the current status, both
     * for the yuanquan1 icon and in initViewPaisongData.
     */
    private List<LogisticsPeisongBean.HistorysBean> historysBeans;
    private LogisticsPeisongBean peisongBean;
    private String orderSn;
    private CustomizedOrderBean.CustomizationsBean.OrderBean orderBean;//定制单个item
    private CustomOrderDetailBean.OrderBean orderDetailBean;
    /**
     * Taken from the "method" extra, defaulting to 0. Only the value 1 selects the agent. Any
     * other value, including the default, selects the deliverer.
     */
    private int method;
    /**
     * The layout is set and the views are bound before super.onCreate, so the bound fields are
     * already filled if the base class's onCreate reaches code that touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.examine_logistics_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("查看物流", R.color.tb_text_black, R.dimen.x30);
        // Any exception in this block, such as a ClassCastException from a mismatched extra, lands
        // in the catch and skips every later step, including the getLogistics request.
        try {
            orderSn=getIntent().getStringExtra("orderSn");
            method=getIntent().getIntExtra("method",0);
            dataBeans=new ArrayList<>();
            historysBeans=new ArrayList<>();
            Bundle extras = getIntent().getExtras();
            // With no extras bundle, goods_recycler gets neither a layout manager nor an adapter
            // and stays empty.
            if (extras!=null){
                orderBean = (CustomizedOrderBean.CustomizationsBean.OrderBean) extras.getSerializable("orderListBeans");
                orderDetailBean = (CustomOrderDetailBean.OrderBean) extras.getSerializable("orderBeans");

                // orderListBeans takes precedence. Its custom details go in the adapter's second
                // argument, while orderBeans supplies the third argument instead. If both beans
                // are null, adapter stays null and the list shows nothing.
                if (orderBean!=null){
                    adapter=new ExamineLogisticsCustomAdapter(this,orderBean.getCustomOrderDetails(),null);
                }else if (orderDetailBean!=null){
                    adapter=new ExamineLogisticsCustomAdapter(this,null,orderDetailBean.getOrderDetails());
                }

                MyLinearLayoutManager manager1=new MyLinearLayoutManager(this);
                manager1.setScrollEnabled(true);
                goods_recycler.setLayoutManager(manager1);
                goods_recycler.setAdapter(adapter);
            }

            // The child block stays hidden for this screen no matter which response arrives later.
            relative_chlid.setVisibility(View.GONE);
            getLogistics();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Posts the JSON from initLogistics and updates the header, status and tracking list from the
     * parsed reply. A failed call leaves the views untouched, because onFailure is empty.
     */
    private void getLogistics() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, initLogistics().toString());
        Constants.callBackInit(this,
                getGetApi().getCustomLogistics(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String body) {
                        try {
                            ToastUtils.INSTANCE.showToastBottom(msg);
                            // A null or empty body makes Gson return null, which leads to the
                            // no-information branch below. Malformed JSON throws and is swallowed
                            // by the catch.
                            logistics = new Gson().fromJson(body, Logistics.class);
                            if (logistics!=null){
                                // The header and status are set before the list is inspected, so
                                // they reflect the response even when it carries no tracking
                                // entries.
                                initViewData();
                                List<Logistics.DataBean> date=logistics.getData();
                                if (date!=null&&date.size()>0){
                                    // The response rows are appended rather than replacing the
                                    // list, and a new adapter is built over the accumulated list
                                    // each time.
                                    dataBeans.addAll(date);
                                    logisticsAdapter=new ExamineLogisticsAdapter(ExamineCustomLogisticsActivity.this,dataBeans);
                                    MyLinearLayoutManager manager1=new MyLinearLayoutManager(ExamineCustomLogisticsActivity.this);
                                    manager1.setScrollEnabled(true);
                                    logistics_recycler.setLayoutManager(manager1);
                                    logistics_recycler.setAdapter(logisticsAdapter);
                                    null_text.setVisibility(View.GONE);
                                    logistics_recycler.setVisibility(View.VISIBLE);
                                }else {
                                    ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                                    text1.setText("配送中");
                                    imagetype.setVisibility(View.GONE);
                                    null_text.setVisibility(View.VISIBLE);
                                    logistics_recycler.setVisibility(View.GONE);
                                }
                            }else {
                                ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                                text1.setText("配送中");
                                imagetype.setVisibility(View.GONE);
                                null_text.setVisibility(View.VISIBLE);
                                logistics_recycler.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String err) {
                    }
                });
    }
    /**
     * Requests delivery history with the same body as getLogistics and renders it through
     * ExamineLogisticsNewAdapter. The method field is handed to that adapter along with
     * clickListener.
     */
    private void getDliveryHistory() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, initLogistics().toString());
        Constants.callBackInit(this,
                getGetApi().getDliveryHistory(body),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String msg, String body) {
                        try {
                            ToastUtils.INSTANCE.showToastBottom(msg);
                            peisongBean = new Gson().fromJson(body, LogisticsPeisongBean.class);
                            if (peisongBean!=null){
                                // Called before the history list is checked, so the header is
                                // filled from agent or deliverer data first. It reads history
                                // entry 0, so it needs a non-empty history list to finish.
                                initViewPaisongData();
                                List<LogisticsPeisongBean.HistorysBean> historys = peisongBean.getHistorys();
                                // A reply without an address object throws here. The catch then
                                // ends the handler before the list is built.
                                address_text.setText("[收货地址]"+peisongBean.getAddress().getAddress());
                                if (historys!=null&&historys.size()>0){
                                    null_text.setVisibility(View.GONE);
                                    logistics_recycler.setVisibility(View.VISIBLE);
                                    historysBeans.addAll(historys);
                                    // Status id 5 on the first entry selects the red variant of
                                    // the yuanquan1 icon. Every other id selects the gray one.
                                    if (historysBeans.get(0).getOrderStatusId()==5){
                                        yuanquan1.setImageResource(R.mipmap.logistics_shou_red);
                                    }else {
                                        yuanquan1.setImageResource(R.mipmap.logistics_shou_gray);
                                    }
                                    ExamineLogisticsNewAdapter adapters=new ExamineLogisticsNewAdapter(ExamineCustomLogisticsActivity.this,historysBeans);
                                    MyLinearLayoutManager manager1=new MyLinearLayoutManager(ExamineCustomLogisticsActivity.this);
                                    manager1.setScrollEnabled(true);
                                    adapters.setMethod(method);
                                    adapters.setRecyclerItemClickListener(clickListener);
                                    logistics_recycler.setLayoutManager(manager1);
                                    logistics_recycler.setAdapter(adapters);
                                }else {
                                    ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                                    text1.setText("配送中");
                                    imagetype.setVisibility(View.GONE);
                                    null_text.setVisibility(View.VISIBLE);
                                    logistics_recycler.setVisibility(View.GONE);
                                }
                            }else {
                                ToastUtils.INSTANCE.showToastBottom("暂无物流信息");
                                text1.setText("配送中");
                                imagetype.setVisibility(View.GONE);
                                null_text.setVisibility(View.VISIBLE);
                                logistics_recycler.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String code, String err) {
                    }
                });
    }
    /**
     * Every row click, whatever its position or type, dials the same number the header button
     * uses. That number is chosen by method and read from the last parsed peisongBean.
     */
    ExamineLogisticsNewAdapter.OnRecyclerItemClickListener clickListener=new ExamineLogisticsNewAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position, int type) {
            try{
                // If no history response has arrived yet, peisongBean is null. The call then
                // throws, and the catch turns the click into a no-op.
                if (method==1){
                    Constants.callPhone(ExamineCustomLogisticsActivity.this, peisongBean.getAgent().getPhone());
                }else {
                    Constants.callPhone(ExamineCustomLogisticsActivity.this, peisongBean.getDeliverer().getPhone());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Fills the header from the agent when method is 1 and from the deliverer otherwise. It then
     * sets the status label and icon from the status id of history entry 0.
     */
    private void initViewPaisongData() {
        if (method==1){
            LogisticsPeisongBean.AgentBean agent = peisongBean.getAgent();
            location_i.setImageResource(R.mipmap.logistics_head_shop);
            name_phone_text.setText(agent.getFullname());
            phone_text.setText("联系电话："+agent.getPhone());
        }else {
            LogisticsPeisongBean.DelivererBean deliverer = peisongBean.getDeliverer();
            location_i.setImageResource(R.mipmap.logistics_head_courier);
            name_phone_text.setText(deliverer.getFullname());
            phone_text.setText("联系电话："+deliverer.getPhone());
        }
        // The click listener reads peisongBean again on each press rather than capturing a phone
        // number. A later response therefore changes which number gets dialed.
        phone_image.setImageResource(R.mipmap.logistics_phone);
        phone_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (method==1){
                    Constants.callPhone(ExamineCustomLogisticsActivity.this, peisongBean.getAgent().getPhone());
                }else {
                    Constants.callPhone(ExamineCustomLogisticsActivity.this, peisongBean.getDeliverer().getPhone());
                }
            }
        });
        int orderStatusId = peisongBean.getHistorys().get(0).getOrderStatusId();
        // This default label remains for any status id not listed below. In that case imagetype
        // keeps whatever image and visibility it already had.
        text1.setText("待收货");
        switch (orderStatusId){
            case 8:
                text1.setText("商家已接单");
                imagetype.setVisibility(View.GONE);
                break;
            case 10:
                text1.setText("商家已派单");
                imagetype.setImageResource(R.mipmap.logistics_yfh_red);
                break;
            case 11:
                if (method==1){
                    text1.setText("商家已接单");
                    imagetype.setImageResource(R.mipmap.logistics_sjyjd_red);
                }else {
                    text1.setText("配送员已接单");
                    imagetype.setImageResource(R.mipmap.logistics_psz_red);
                }
                break;
            // Codes 11 and 3 depend on method as well. For example, code 3 with method 1 shows the
            // delivery icon, while code 3 with method 0 shows the picked-up icon.
            case 3:
                if (method==1){
                    text1.setText("商家自送");
                    imagetype.setImageResource(R.mipmap.logistics_psz_red);
                }else {
                    text1.setText("派送员已取件");
                    imagetype.setImageResource(R.mipmap.logistics_ylj_red);
                }
                break;
            case 15:
            case 16:
                text1.setText("待发货");
                imagetype.setImageResource(R.mipmap.logistics_ysz_red);
                break;
            case 4:
                text1.setText("订单已送达");
                imagetype.setImageResource(R.mipmap.logistics_ddysd_red);
                break;
            case 5:
                text1.setText("订单已完成");
                imagetype.setImageResource(R.mipmap.order_details_ywc);
                break;
        }
    }

    /**
     * Puts the express name and tracking number in the header and turns phone_image into a copy
     * button. Pressing it copies the tracking number to the clipboard and confirms with a toast.
     */
    private void initViewData() {
        name_phone_text.setText(logistics.getExpress_name());
        phone_text.setText(logistics.getExpress_sn());
        phone_image.setImageResource(R.mipmap.logistics_copy);
        phone_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DensityUtils.copyTextToSystem(ExamineCustomLogisticsActivity.this,logistics.getExpress_sn());
                ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
            }
        });

        // Courier tracking state code
        String state = logistics.getState();
        // A state absent from the switch keeps this default label and leaves imagetype as it was.
        // For example, a state of "2" falls through with no icon change.
        text1.setText("待收货");
        // Switching on a null String throws NullPointerException. The exception propagates to
        // onResponse's catch, which skips filling the tracking list.
        switch (state){
            case "-1":
                text1.setText("无物流信息");
                imagetype.setVisibility(View.GONE);
                break;
            case "7":
            // States "7" and "5" share one label and icon.
            case "5":
                text1.setText("派送中");
                imagetype.setImageResource(R.mipmap.logistics_psz_red);
                break;
            case "3":
                text1.setText("已签收");
                imagetype.setImageResource(R.mipmap.order_details_ywc);
                break;
            case "0":
                text1.setText("运输中");
                imagetype.setImageResource(R.mipmap.logistics_ysz_red);
                break;
            case "1":
                text1.setText("已揽收");
                imagetype.setImageResource(R.mipmap.logistics_ylj_red);
                break;
        }
    }

    /**
     * Builds the request body that both getLogistics and getDliveryHistory send. It contains the
     * order number from the Intent and the current app token.
     */
    private JSONObject initLogistics() {
        try {
            JSONObject json = new JSONObject();
            // With org.json, putting a null value removes the key, so a missing orderSn extra
            // produces a body without that field.
            json.put("orderSn",orderSn);
            json.put("token", MyApplicationMain.getInstance().getToken());
            return json;
        } catch (JSONException e) {
            // JSONException is checked. Rethrowing it unchecked lets callers build the body
            // without a try block.
            throw new RuntimeException(e);
        }
    }
    public void onUClick(View v) {
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
