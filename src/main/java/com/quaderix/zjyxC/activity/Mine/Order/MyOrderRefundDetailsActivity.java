/*
 * Shows one refund's details. The activity reads a return ID and order number from its intent,
 * posts them with the user's token as a JSON body, and fills a product list and several labels
 * from the parsed reply. initData wires the shared productsBeans list into the adapter before the
 * request, so the response callback only has to append to that list and notify. initViewData runs
 * only after saleDetailsBean has been parsed, since every label it sets reads from that object.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.SaleDetailsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.SaleDetailsAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MyOrderRefundDetailsActivity extends MyBaseTitleActivity {
    RecyclerView goods_recycler;
    private SaleDetailsAdapter adapter;
    /**
     * Same list instance the adapter was given, so items appended here appear after
     * notifyDataSetChanged.
     */
    private List<SaleDetailsBean.ProductsBean> productsBeans;
    private SaleDetailsBean saleDetailsBean;
    /**
     * Zero when the intent carries no return_id extra; initResult1 then leaves returnId out of the
     * request.
     */
    private int return_id;
    private String orderSn;

    TextView text1;
    TextView shengyu_time;
    TextView fukuan_price;


    TextView tuikuan_price;
    TextView tuikuan_yuanyin;
    TextView shenqing_time;
    TextView shenqing_shuliang;
    TextView tuikuan_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the bound fields are already
        // non-null while the base class's onCreate runs.
        setContentView(R.layout.activity_my_order_refund_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("退款详情", R.color.tb_text_black, R.dimen.x30);

        try {
            return_id = getIntent().getIntExtra("return_id", 0);
            // getStringExtra yields null when no order_sn was passed, as when the refund list
            // fragment opens this screen with only return_id.
            orderSn = getIntent().getStringExtra("order_sn");

            productsBeans = new ArrayList<>();
            adapter = new SaleDetailsAdapter(MyOrderRefundDetailsActivity.this, productsBeans);
            MyLinearLayoutManager manager = new MyLinearLayoutManager(MyOrderRefundDetailsActivity.this);
            manager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(manager);
            goods_recycler.setAdapter(adapter);

            getReturnOrderDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReturnOrderDetail() {

        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Call<ResponseBody> getReturnOrderDetail = getGetApi().getReturnOrderDetail(requestBody);
        Constants.callBackInit(MyOrderRefundDetailsActivity.this, getReturnOrderDetail, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String response) {
                // dismissProgressDialog sits outside this try, so the dialog closes even when
                // parsing or a null product list throws.
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    saleDetailsBean = new Gson().fromJson(response, SaleDetailsBean.class);
                    if (saleDetailsBean != null) {
                        productsBeans.addAll(saleDetailsBean.getProducts());
                        adapter.notifyDataSetChanged();
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String response) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                dismissProgressDialog();
            }
        });
    }

    private void initViewData() {
        // Status 7 relabels the second row as the refund time and shows date_added there. Status
        // 11 only changes the heading. Any other status leaves the layout's own text.
        switch (saleDetailsBean.getReturn_status_id()) {
            case 7:
                text1.setText("退款成功");
                shengyu_time.setText("退款时间");
                try {
                    fukuan_price.setText(saleDetailsBean.getDate_added());
                } catch (Exception e) {
                    shengyu_time.setText("");
                    fukuan_price.setText("");
                    e.printStackTrace();
                }
                break;
            case 11:
                text1.setText("退款中");
                break;
        }
        String heji = "";
        // Reason IDs 5, 6 and 7 map to fixed labels; any other ID, including 0, shows 其他.
        switch (saleDetailsBean.getReturn_reason_id()) {
            case 5:
                heji = "不想要了";
                break;
            case 6:
                heji = "买错/买多";
                break;
            case 7:
                heji = "地址信息填写错误";
                break;
            default:
                heji = "其他";
                break;
        }
        tuikuan_yuanyin.setText(heji);
        shenqing_time.setText(saleDetailsBean.getDate_ordered());
        tuikuan_code.setText(saleDetailsBean.getRefund_number());
        // The count is the number of product entries, not a sum of quantities. The empty-string
        // concatenation keeps setText from treating the int as a string resource ID.
        shenqing_shuliang.setText(saleDetailsBean.getProducts().size() + "");
        // Formats to two decimals with a yuan sign, so a real_money of 12.5 displays as ¥12.50.
        tuikuan_price.setText("¥" + String.format("%.2f", Double.valueOf(saleDetailsBean.getReal_money())));
    }

    private JSONObject initResult1() {
        try {
            JSONObject result = new JSONObject();
            result.put("token", MyApplicationMain.getInstance().getToken());
            // org.json drops a key whose put value is null, so a zero return_id, like a null
            // orderSn, is left out of the body rather than sent as 0.
            result.put("returnId", return_id == 0 ? null : return_id);
            result.put("orderSn", orderSn);
            return result;
        } catch (JSONException e) {
            // JSON errors become unchecked exceptions, which the try around the request call in
            // initData catches.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // No menu items are handled, so every click falls through to default handling.
        return false;
    }
}
