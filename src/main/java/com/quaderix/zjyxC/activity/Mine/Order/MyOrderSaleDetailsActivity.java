/*
 * Shows one after-sale request and lets the user act on it according to its status. initData reads
 * return_id from the intent, attaches the product list adapter and calls getReturnOrderDetail.
 * That method posts the token and id and, on success, parses a SaleDetailsBean, appends its
 * products and fills the screen through initViewData. The shenqing button, through onUClick, does
 * one of three things depending on the status: it cancels the request, hands the first product to
 * ApplyForAfterSaleActivity, or opens AmendLogisticsActivity. isOperation records that the request
 * changed, so leaving the screen sets result 1001. A 1111 result from a child screen started with
 * request 1000 triggers a reload.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.Bean.SaleDetailsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.AmendLogisticsActivity;
import com.quaderix.zjyxC.adapter.SaleDetailsAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: MyOrderSaleDetailsActivity
 * 功  能：售后详情页
 */
public class MyOrderSaleDetailsActivity extends MyBaseTitleActivity {

    TextView shenqing_time;
    TextView shouhou_code;
    TextView kehu_wentimiaoshu;
    LinearLayout linear;
    LinearLayout linear_tongguo_top;
    LinearLayout linear_linear;
    LinearLayout linear_shenhe_guoc;
    LinearLayout linear_item_shwc;
    LinearLayout add_course_name;
    RecyclerView goods_recycler;
    LinearLayout image_linear;
    CircleImageView head_iamge;
    TextView yuanyin2;
    TextView wancheng_time;
    TextView faqi_time;
    TextView shenqing_yuanyin;
    TextView shenqing;
    ImageView yuanquan;
    ImageView yuanquan1;
    View line_view;
    TextView item_text;
    TextView faqi_tongzhi;
    /**
     * Null until the first detail response parses. onMenuItemClick checks for this, but onUClick
     * and the request builders read it directly.
     */
    private SaleDetailsBean saleDetailsBean;
    private SaleDetailsAdapter adapter;
    /**
     * This is the same list instance the adapter holds. It must be changed in place rather than
     * replaced, and emptied before each refetch, because the response handler appends to it.
     */
    private List<SaleDetailsBean.ProductsBean> productsBeans;
    /**
     * Read from the intent with a default of 0, and sent as returnId in the detail request.
     */
    private int return_id;
    private String type;
    /**
     * Set when the request was cancelled, re-applied, sent to logistics entry or refreshed from a
     * child result. On exit it makes the caller receive 1001.
     */
    private boolean isOperation;
    private MyDialogRemind mMyDialog;
    /**
     * Menu titles and menu icons are parallel lists passed to initMenu and matched by index. Here
     * they hold one empty title and the customer-service icon.
     */
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate. This way the bound
        // fields already exist when the base activity's own creation code runs.
        setContentView(R.layout.activity_my_order_sale_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles the single toolbar menu item. It only acts once a response has supplied the official
     * telephone, and does nothing before that. It always returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (saleDetailsBean != null && saleDetailsBean.getOfficalTelephone() != null) {
            View view = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
            // Shows a confirmation dialog with the number. Confirming starts a call through
            // Constants.callPhone, and declining dismisses the dialog.
            mMyDialog = new MyDialogRemind(this, 0, 0, view, R.style.DialogTheme, "确定拨打？", saleDetailsBean.getOfficalTelephone(), new CallBackOkCancel() {
                @Override
                public void getOkCancel(boolean isOk) {
                    if (isOk) {
                        Constants.callPhone(MyOrderSaleDetailsActivity.this, saleDetailsBean.getOfficalTelephone());
                    } else {
                        mMyDialog.dismiss();
                    }
                }
            });
            mMyDialog.setCancelable(true);
            mMyDialog.show();
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up the toolbar with the return icon and colours, then the centred title.
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("售后详情", R.color.tb_text_black, R.dimen.x30);
        try {
            // Adding one icon and one empty title keeps the two menu lists the same length.
            arrayListOf.add(R.mipmap.customer_service);
            arrayList.add("");
            initMenu(arrayList, arrayListOf);
            productsBeans = new ArrayList<>();
            return_id = getIntent().getIntExtra("return_id", 0);
            type = getIntent().getStringExtra("type");
            // The adapter is given productsBeans itself, so the later addAll and clear on that
            // list, followed by notifyDataSetChanged, update what is shown.
            adapter = new SaleDetailsAdapter(this,productsBeans);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
            linearLayoutManager.setScrollEnabled(true);
            goods_recycler.setLayoutManager(linearLayoutManager);
            goods_recycler.setAdapter(adapter);
            // The fetch runs last, after the adapter and layout manager are attached, because its
            // response writes to both the list and the views.
            getReturnOrderDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口说明：售后详情
     */
    private void getReturnOrderDetail() {
        // Shows the progress dialog, posts the detail request and, on success, fills the screen.
        // Both callbacks close the dialog. The failure callback also shows the server message.
        showProgressDialog("");
        // The JSON from initResult1 is sent as a UTF-8 application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getReturnOrderDetail(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data1, String data2) {
                try {
                    // data1 carries the message shown as a toast, and data2 carries the JSON
                    // payload parsed into SaleDetailsBean.
                    ToastUtils.INSTANCE.showToastBottom(data1);
                    saleDetailsBean = new Gson().fromJson(data2, SaleDetailsBean.class);
                    if (saleDetailsBean != null) {
                        // addAll appends to the list. Callers that reload, such as
                        // onActivityResult and getCreateReturnOrder, clear productsBeans first so
                        // products are not listed twice.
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
            public void onFailure(String data1, String data2) {
                ToastUtils.INSTANCE.showToastBottom(data1);
                dismissProgressDialog();
            }
        });
    }


    /**
     * 功  能：售后详情
     */
    private JSONObject initResult1() {
        // Builds the detail request from the stored token and return_id. A JSONException is
        // rethrown unchecked.
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject();
            jsonParam.put("token", MyApplicationMain.getInstance().getToken());
            jsonParam.put("returnId", return_id);
            return jsonParam;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 功  能：初始化数据
     */
    private void initViewData() throws Exception {
        // shenqing is hidden first. Only the statuses that offer an action, namely 1, 3, 5 and 9,
        // make it visible again below.
        shenqing.setVisibility(View.GONE);
        shenqing_time.setText(saleDetailsBean.getDate_ordered());
        String shenqing_yuanyins = "";
        // Maps the reason id to a fixed label, and any id outside 1 to 4 falls to the last label.
        // For example, reason id 7 shows 其他.
        if(saleDetailsBean.getReturn_reason_id()==1){
            shenqing_yuanyins = "包装损坏";
        }else  if(saleDetailsBean.getReturn_reason_id()==2){
            shenqing_yuanyins = "商品发错" ;
        }else  if(saleDetailsBean.getReturn_reason_id()==3){
            shenqing_yuanyins = "质量问题";
        }else  if(saleDetailsBean.getReturn_reason_id()==4){
            shenqing_yuanyins = "误拍/多拍";
        }else{
            shenqing_yuanyins = "其他";
        }

        shenqing_yuanyin.setText(shenqing_yuanyins);
        shouhou_code.setText(saleDetailsBean.getOrder_sn());
        kehu_wentimiaoshu.setText("问题描述："+saleDetailsBean.getComment());
        faqi_time.setText(saleDetailsBean.getDate_ordered());
        // The avatar comes from the logged-in customer's info, not from the response.
        Constants.initImageHead(this, MyApplicationMain.getInstance().getCustomerInfoBean().getImgUrl(), head_iamge);
        int return_status_id = saleDetailsBean.getReturn_status_id();
        // Existing thumbnails are removed first, so a reload after a child result does not
        // duplicate them.
        image_linear.removeAllViews();
        if(saleDetailsBean.getReturnImages()!=null){
            for (int i = 0; i < saleDetailsBean.getReturnImages().size(); i++) {
                SaleDetailsBean.ReturnImagesBean returnImagesBean = saleDetailsBean.getReturnImages().get(i);
                // Each return image gets its own inflated row with a rounded image loaded from its
                // address.
                final View view = this.getLayoutInflater().inflate(R.layout.add_linear_sale, null);
                RoundedImageView imageView = view.findViewById(R.id.image);
                Constants.initImage(this, returnImagesBean.getImage(), imageView);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                image_linear.addView(view);
            }
        }
        // These defaults apply before the status switch. A status not listed in the cases below
        // keeps them and gets no history rows.
        linear_tongguo_top.setVisibility(View.GONE);
        linear_linear.setVisibility(View.VISIBLE);
        switch (return_status_id) {
            case 1:
                //待审核
                yuanquan1.setImageResource(R.mipmap.service_red);
                faqi_tongzhi.setTextColor(getResources().getColor(R.color.redF72736));
                shenqing.setText("撤销审核");
                shenqing.setVisibility(View.VISIBLE);
                linear_item_shwc.setVisibility(View.GONE);
                linear_shenhe_guoc.setVisibility(View.GONE);
                linear.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
            case 10:
            case 12:
                // These statuses share the black first-step marker and the history list. Within
                // the group, 2 and 10 show approved in red, 3 and 5 show rejected with a re-apply
                // button, 4 shows the completion block, 9 offers logistics entry, and 12 retitles
                // the first step as cancelled. Status 7 matches none of these and only gets the
                // history.
                yuanquan1.setImageResource(R.mipmap.service_black);
                faqi_tongzhi.setTextColor(getResources().getColor(R.color.black3a3a3a));
                if(return_status_id==2||return_status_id==6||return_status_id==10){
                    item_text.setText("审核通过");
                    item_text.setTextColor(getResources().getColor(R.color.redF72736));
                    yuanquan.setImageResource(R.mipmap.service_red);
                }else if(return_status_id==3||return_status_id==5){
                    //审核未通过
                    item_text.setText("审核未通过");
                    item_text.setTextColor(getResources().getColor(R.color.redF72736));
                    yuanquan.setImageResource(R.mipmap.service_fail);
                    shenqing.setVisibility(View.VISIBLE);
                    shenqing.setText("重新申请");
                }else if(return_status_id==4){
                    //售后完成
                    item_text.setText("审核通过");
                    item_text.setTextColor(getResources().getColor(R.color.black3a3a3a));
                    linear_item_shwc.setVisibility(View.VISIBLE);
                    linear_tongguo_top.setVisibility(View.VISIBLE);
                }else if(return_status_id==9){
                    //待填写物流信息
                    item_text.setText("审核通过");
                    item_text.setTextColor(getResources().getColor(R.color.redF72736));
                    yuanquan.setImageResource(R.mipmap.service_red);
                    shenqing.setVisibility(View.VISIBLE);
                    shenqing.setText("填写物流信息");
                }else if(return_status_id==12){
                    //已取消
                    faqi_tongzhi.setText("售后已取消");
                    linear_shenhe_guoc.setVisibility(View.GONE);
                }
                // Each history entry with status 4 fills the completion reason and time instead of
                // adding a row. For every other entry, a null operator name gives a member row
                // with the customer's avatar, and a non-null name gives an official row with a
                // fixed avatar.
                if(saleDetailsBean.getReturnHistorys()!=null){
                    // The container is emptied only when a history list is present, so it is
                    // rebuilt on each load.
                    add_course_name.removeAllViews();
                    for (int i = 0; i < saleDetailsBean.getReturnHistorys().size(); i++) {
                        SaleDetailsBean.ReturnHistorys returnHistorys = saleDetailsBean.getReturnHistorys().get(i);
                        View view;
                        if(returnHistorys.getReturnStatusId()==4){
                            //售后完成操作
                            yuanyin2.setText(returnHistorys.getComment());
                            wancheng_time.setText(returnHistorys.getDateAdded());
                        }else{
                            if(returnHistorys.getOperateName()==null){
                                //会员操作
                                view = this.getLayoutInflater().inflate(R.layout.add_linear_sale_shenheguoc1, null);
                                CircleImageView head_iamge = view.findViewById(R.id.image_head);
                                Constants.initImageHead(this, MyApplicationMain.getInstance().getCustomerInfoBean().getImgUrl(), head_iamge);
                            }else{
                                view = this.getLayoutInflater().inflate(R.layout.add_linear_sale_shenheguoc, null);
                                CircleImageView head_iamge = view.findViewById(R.id.image_head);
                                head_iamge.setImageResource(R.mipmap.guanfang_touxiang);
                            }
                            // Both row layouts must contain yuanyin and time_caozuo, since these
                            // lookups run for either one.
                            TextView yuanyin = view.findViewById(R.id.yuanyin);
                            TextView time_caozuo = view.findViewById(R.id.time_caozuo);
                            yuanyin.setText(returnHistorys.getComment());
                            time_caozuo.setText(returnHistorys.getDateAdded());
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                            add_course_name.addView(view);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 功  能：点击事件
     */
    public void onUClick(View view) {
        // Only the shenqing id is handled. The status read inside comes from the last loaded
        // saleDetailsBean.
        switch (view.getId()){
            case R.id.shenqing:
                // The button's action follows the current status: 1 cancels, 3 or 5 reopens the
                // application form, 9 opens logistics entry.
                if(saleDetailsBean.getReturn_status_id()==1){
                    //待审核-撤销审核
                    getCancelReturn();
                }else if(saleDetailsBean.getReturn_status_id()==3||saleDetailsBean.getReturn_status_id()==5){
                    //重新申请
                    OrderDetailsBean orderDetailsBean = new OrderDetailsBean();
                    Produces produces = new Produces();
                    List<Produces> list = new ArrayList<Produces>();
                    // Only the first product is copied into the form data, so this branch requires
                    // a non-empty product list.
                    SaleDetailsBean.ProductsBean productsBean = saleDetailsBean.getProducts().get(0);
                    produces.setImage(productsBean.getImage());
                    produces.setPrice(productsBean.getPrice());
                    produces.setName(productsBean.getProduct_name());
                    produces.setQuantity(productsBean.getQuantity());
                    produces.setProduct_id(productsBean.getProduct_id());
                    produces.setOption_id(productsBean.getProduct_option_id());
                    produces.setSpec_id(productsBean.getProduct_option_value_id());
                    list.add(produces);
                    orderDetailsBean.setProducts(list);
                    orderDetailsBean.setOrder_sn(saleDetailsBean.getOrder_sn());
                    orderDetailsBean.setAddress_id(saleDetailsBean.getAddress_id());
                    orderDetailsBean.setAddress(saleDetailsBean.getAddress());
                    orderDetailsBean.setDeliveryName(saleDetailsBean.getConsignee());
                    orderDetailsBean.setDeliveryPhone(saleDetailsBean.getPhone());
                    // The return id is passed as a string, while the logistics branch below passes
                    // it as a number.
                    orderDetailsBean.setReturnId(saleDetailsBean.getReturn_id() + "");
                    isOperation =  true;
                    Intent intent = new Intent(MyOrderSaleDetailsActivity.this, ApplyForAfterSaleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderDetailsBean", orderDetailsBean);
                    bundle.putInt("position", 0);
                    intent.putExtras(bundle);
                    // After starting the form, this screen sets result 1001 and finishes at once.
                    // Its caller learns of the change, and this screen is not there to receive the
                    // form's result.
                    startActivityForResult(intent, 1000);
                    setResult(1001);
                    finish();
                }else if(saleDetailsBean.getReturn_status_id()==9){
                    //填写物流信息
                    isOperation =  true;
                    Intent intent = new Intent(MyOrderSaleDetailsActivity.this, AmendLogisticsActivity.class);
                    intent.putExtra("returnId",saleDetailsBean.getReturn_id());
                    intent.putExtra("express_sn",saleDetailsBean.getExpress_sn());
                    intent.putExtra("express",saleDetailsBean.getExpress());
                    startActivityForResult(intent, 1000);
                }
                break;
        }
    }

    /**
     * 功  能：填写售后申请
     */
    private void getCreateReturnOrder() {
        // Posts a new return request built by initResult2. On success it shows the message, clears
        // the product list and reloads the details. On failure it only closes the dialog.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult2().toString());
        Constants.callBackInit(this, getGetApi().getCreateReturnOrder(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data1, String data2) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data1);
                    productsBeans.clear();
                    getReturnOrderDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data1, String data2) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the request from the first product plus the order, address and reason of the loaded
     * request. The unit, opened flag, comment, coordinates, images and returnId are given fixed
     * values, and the address is repeated as extraAddress.
     */
    private JSONObject initResult2() {
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject();
            SaleDetailsBean.ProductsBean orderDetailsBean = saleDetailsBean.getProducts().get(0);
            jsonParam.put("orderSn", saleDetailsBean.getOrder_sn());
            jsonParam.put("productId", orderDetailsBean.getProduct_id());
            jsonParam.put("product", orderDetailsBean.getProduct_name());
            jsonParam.put("optionId", orderDetailsBean.getProduct_option_id());
            jsonParam.put("specId", orderDetailsBean.getProduct_option_value_id());
            jsonParam.put("quantity", orderDetailsBean.getQuantity());
            jsonParam.put("unit", "件");
            jsonParam.put("returnReasonId", saleDetailsBean.getReturn_reason_id());
            jsonParam.put("opened", 0);
            jsonParam.put("comment", "");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("address_id", saleDetailsBean.getAddress_id());
            jsonObject1.put("address", saleDetailsBean.getAddress());
            jsonObject1.put("extraAddress", saleDetailsBean.getAddress());
            jsonObject1.put("latitude", "");
            jsonObject1.put("longitude", "");
            jsonObject1.put("phone", saleDetailsBean.getPhone());
            jsonObject1.put("consignee", saleDetailsBean.getConsignee());
            jsonParam.put("address", jsonObject1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put("");
            jsonParam.put("images", jsonArray);
            jsonParam.put("returnId", "");
            jsonParam.put("token", MyApplicationMain.getInstance().getToken());
            return jsonParam;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 功  能：撤销审核
     */
    private void getCancelReturn() {
        // Cancels the request. On success it shows the message, marks the change, sets result 1001
        // and finishes the screen. On failure it only closes the dialog, with no message.
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initCancelReturn().toString());
        Constants.callBackInit(this, getGetApi().getCancelReturn(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String data1, String data2) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(data1);
                    isOperation = true;
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String data1, String data2) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * 功  能：撤销申请
     */
    private JSONObject initCancelReturn() {
        // Only the return id of the loaded request and the token are sent.
        JSONObject jsonParam = null;
        try {
            jsonParam = new JSONObject();
            jsonParam.put("returnId", saleDetailsBean.getReturn_id());
            jsonParam.put("token", MyApplicationMain.getInstance().getToken());
            return jsonParam;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result 1111 reloads. The list is cleared first because the
        // response appends, and isOperation makes the eventual exit report 1001.
        if (requestCode == 1000 && resultCode == 1111) {
            if(productsBeans!=null){
                isOperation = true;
                productsBeans.clear();
                getReturnOrderDetail();
            }
        }
    }

    @Override
    public void clickBackIcon() {
        // Result 1001 is set only when something changed. Otherwise the result stays at whatever
        // the activity already had.
        if (isOperation) {
            setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back is handled on its key-down event and consumed by returning true, with the same
            // result logic as the toolbar icon. All other keys go to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
    protected void onDestroy() {
        try {
            // An exception from the base teardown is printed rather than allowed to propagate.
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
