/*
 * Shows a refund request screen for either a product order or a service order with a course list,
 * whichever bean arrives in the intent extras, with the product bean winning if both are present.
 * It lists the order's items and their summed amount, lets the user pick a reason, and posts the
 * request as JSON. initData fills the beans that onUClick later reads, and the reason callback
 * updates returnReasonId, which both request builders use. isOperation is set after a submission
 * response is handled, and then the back paths and returned results report result code 1001 to the
 * caller.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.OrderServiceDetailsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.OrderRefundAdapter;
import com.quaderix.zjyxC.area.ReasonDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyForRefundActivity extends MyBaseTitleActivity {
    /**
     * Filled by the binder in onCreate and set back to null by its unbind.
     */
    RecyclerView goods_recycler;
    LinearLayout yuanyin_dialog;
    TextView reason_text,tuikuan_jine;
    private OrderDetailsBean orderDetailsBean;
    private OrderServiceDetailsBean  orderServiceDetailsBean;
    /**
     * Becomes true once a submission response has been handled, and stays true for the rest of
     * this screen's life.
     */
    private boolean isOperation;
    private OrderRefundAdapter adapter;
    private String orderId;
    /**
     * The default 5 is the same id that position 1 maps to; posi holds the last selected dialog
     * position and starts at 0.
     */
    private int returnReasonId=5,posi;
    private ReasonDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_for_refund);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("申请退款",R.color.tb_text_black,R.dimen.x30);
        // Without extras nothing is shown: no adapter is created and the list gets no layout
        // manager.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderServiceDetailsBean=(OrderServiceDetailsBean)bundle.getSerializable("orderServiceDetailsBean");
            orderDetailsBean = (OrderDetailsBean) bundle.getSerializable("orderDetailsBean");
            // The product bean takes precedence; the service bean is used only when no product
            // bean was passed.
            if (orderDetailsBean!=null) {
                adapter = new OrderRefundAdapter(this, orderDetailsBean.getProducts());
                if (orderDetailsBean.getProducts()!=null) {
                    // Sums each product's price as a float and shows it with two decimals, e.g.
                    // prices 12.5 and 7.25 give ¥19.75; a null product list leaves the amount text
                    // unchanged.
                    float jine = 0.00f;
                    for (int i = 0; i < orderDetailsBean.getProducts().size(); i++) {
                        jine += orderDetailsBean.getProducts().get(i).getPrice();
                    }
                    tuikuan_jine.setText("¥"+String.format("%.2f", jine));
                }
            } else if (orderServiceDetailsBean!=null){
                adapter = new OrderRefundAdapter(this, orderServiceDetailsBean.getCourseList(),"");
                if (orderServiceDetailsBean.getCourseList()!=null) {
                    float jine = 0.00f;
                    // Same summing as for products, but over each course's total instead of a
                    // price.
                    for (int i = 0; i < orderServiceDetailsBean.getCourseList().size(); i++) {
                        jine += orderServiceDetailsBean.getCourseList().get(i).getTotal();
                    }
                    tuikuan_jine.setText("¥"+String.format("%.2f", jine));
                }
            }
            // This runs even when both beans are null, in which case the list receives a null
            // adapter.
            MyLinearLayoutManager linearLayoutManager=new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(linearLayoutManager);
            goods_recycler.setAdapter(adapter);
        }
    }

    //申请退款
    private void getOrderRefund() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initRefund().toString());
        // On success the server's returnId opens the refund details screen, then this screen
        // reports 1001 and finishes. Any exception from parsing, e.g. a missing returnId, is only
        // logged, so the screen stays open with the progress dialog dismissed.
        Constants.callBackInit(this, getGetApi().getOrderRefund(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String s) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    JSONObject fromObject = new JSONObject(s);
                    int productReturnOrderId = fromObject.getInt("returnId");
                    Intent intent = new Intent(ApplyForRefundActivity.this, MyOrderRefundDetailsActivity.class);
                    intent.putExtra("return_id", productReturnOrderId);
                    intent.putExtra("order_sn", orderDetailsBean.getOrder_sn());
                    ApplyForRefundActivity.this.startActivityForResult(intent, 1001);
                    setResult(1001);
                    finish();
                    isOperation = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the product refund body; returnActionId is fixed at 2 and comment is always empty. A
     * JSONException is rethrown as an unchecked exception.
     */
    private JSONObject initRefund() {
        JSONObject object=null;
        try {
            object = new JSONObject();
            object.put("orderSn", orderDetailsBean.getOrder_sn());
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("returnReasonId", returnReasonId);
            object.put("returnActionId", 2);
            object.put("comment", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    //课程申请退款
    private void getApplyForRefund() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initCourse().toString());
        // Unlike the product flow, setResult and finish run after the try block, so this screen
        // closes even when the response lacks returnId; the details screen is then simply not
        // opened.
        Constants.callBackInit(this, getGetApi().getCourseRetrun(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String s) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    JSONObject fromObject = new JSONObject(s);
                    int productReturnOrderId = fromObject.getInt("returnId");
                    Intent intent = new Intent(ApplyForRefundActivity.this, MyOrderRefundDetailsActivity.class);
                    intent.putExtra("return_id", productReturnOrderId);
                    intent.putExtra("order_sn", orderServiceDetailsBean.getOrderSn());
                    ApplyForRefundActivity.this.startActivityForResult(intent, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setResult(1001);
                finish();
                isOperation = true;
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String s) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The course body carries no returnActionId, unlike initRefund.
     */
    private JSONObject initCourse() {
        JSONObject object=null;
        try {
            object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("orderSn", orderServiceDetailsBean.getOrderSn());
            object.put("returnReasonId", returnReasonId);
            object.put("comment", "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object;
    }

    /**
     * Both clickable views route here. The submit branch picks the endpoint with the same
     * precedence as initData and does nothing if neither bean was passed.
     */
    public void onUClick(View v) {
        switch (v.getId()){
            case R.id.yuanyin_dialog:
                // A new dialog is created on each click and handed the last selected position
                // posi.
                dialog = new ReasonDialog(this,"tuikuan",posi);
                dialog.setResultCallBack(callBack);
                dialog.show();
                break;
            case R.id.liji_baoming:
                if (orderDetailsBean!=null) {
                    getOrderRefund();
                }else  if (orderServiceDetailsBean!=null){
                    getApplyForRefund();
                }
                break;
        }
    }

    ReasonDialog.OnSelectedResultCallBack callBack=new ReasonDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String reason, int posi) {
            // Stores the position for the next dialog, then turns it into returnReasonId: 1 gives
            // 5, 2 gives 6, 3 gives 7, and any other value, e.g. 0 or 4, gives 8.
            ApplyForRefundActivity.this.posi=posi;
            // map the selected reason position to the server's return reason id
            if (posi == 1) {
                returnReasonId = 5;
            } else if (posi == 2) {
                returnReasonId = 6;
            }else if (posi == 3) {
                returnReasonId = 7;
            }else {
                returnReasonId = 8;
            }
            reason_text.setText(reason);
        }
    };
    @Override
    protected void onDestroy() {
        // Any exception from the base class teardown is logged instead of propagated.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickBackIcon() {
        // Result 1001 is reported only after a submission was handled; otherwise the caller gets
        // the default result.
        if (isOperation){
            setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Action 0 is KeyEvent.ACTION_DOWN, so back is handled on press and consumed by
            // returning true; other keys fall through to the base class.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == 0)) {
                if (isOperation) {
                    setResult(1001);
                }
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a submission has happened, any result coming back to this screen closes it and
        // passes 1001 on to the caller.
        if (isOperation) {
            setResult(1001);
            finish();
        }
    }
}
