/*
 * Shows the details of one points record that MyIntegralActivity passes in under the extra key
 * "pointsDetailBean". initData reads that record and initDataView copies its points, date, order
 * number and first product into six text views bound by the generated binder.
 * getExchangeOrderDetail sends the token and the record's order number as a JSON body and parses
 * the reply into exchangeBean, hiding the progress dialog on success or failure. A missing or
 * wrong extra is caught and printed, leaving the layout's default text.
 */
package com.quaderix.zjyxC.activity.Mine.Integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.ExchangeBean;
import com.quaderix.zjyxC.Bean.IntegralBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeDetailsActivity extends MyBaseTitleActivity {

    /**
     * Package-private so the generated binder in this package can assign them; they are null until
     * ButterKnife.bind runs.
     */
    TextView jifen_num;
    TextView goods_name;
    TextView goods_num;
    TextView duihuan_time;
    TextView order_num;
    TextView jifen_title;

    private ExchangeBean exchangeBean;
    private IntegralBean.PointsDetailBean pointsDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views bound before super.onCreate, so any view access during the
        // base class's creation already sees bound fields.
        setContentView(R.layout.exchange_details_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("详情", R.color.tb_text_black, R.dimen.x30);
        try {
            // With no extras, getExtras returns null and the next line throws; the catch below
            // prints it and initDataView is skipped.
            Bundle bundle = getIntent().getExtras();
            pointsDetailBean = (IntegralBean.PointsDetailBean) bundle.getSerializable("pointsDetailBean");
            initDataView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getExchangeOrderDetail(){
        showProgressDialog("");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // initIntegral reads pointsDetailBean, so this requires the record from initData; with
        // none, a NullPointerException escapes this method uncaught.
        RequestBody body = RequestBody.create(JSON, initIntegral().toString());
        Constants.callBackInit(ExchangeDetailsActivity.this, getGetApi().getExchangeOrderDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String ret_msg, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(ret_msg);
                    exchangeBean = new Gson().fromJson(response, ExchangeBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Sits outside the try so the dialog is dismissed even when the toast or the JSON
                // parsing throws.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String ret_msg, String response) {
                dismissProgressDialog();
            }
        });
    }
    /**
     * Builds the request body from the application's current token and the record's order number;
     * a JSONException is rethrown unchecked instead of returning an incomplete object.
     */
    private JSONObject initIntegral() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("orderSn", pointsDetailBean.getOrderSn());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void initDataView(){
        try {
            // Only a strictly positive value picks the first title; zero and negatives pick the
            // second, e.g. 50 gives the first and -200 the second.
            if (pointsDetailBean.getPoints()>0){
                jifen_title.setText("积分获取");
            }else {
                jifen_title.setText("积分兑换");
            }
            // Concatenating with an empty string turns the number into text, avoiding setText's
            // int overload, which expects a string resource id.
            jifen_num.setText(""+pointsDetailBean.getPoints());
            duihuan_time.setText(pointsDetailBean.getDate());
            order_num.setText(pointsDetailBean.getOrderSn());
            try {
                // Only the first product is shown; a null or empty product list throws here and
                // the inner catch blanks both product fields while the fields above keep their
                // values.
                goods_name.setText(pointsDetailBean.getProduct().get(0).getProductName());
                goods_num.setText(""+pointsDetailBean.getProduct().get(0).getQuantity());
            }catch (Exception e){
                goods_name.setText("");
                goods_num.setText("");
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onUClick(View view){
        switch (view.getId()){
            case R.id.liji_baoming:
                break;
        }
    }
}
