/*
 * Confirms an order built from a prescription of goods and service courses, then hands it to
 * payment. initData decodes the lists passed as JSON extras and fills the address block from the
 * app-wide default address. It then posts them through getConfirmPrescription, whose parsed reply
 * in sureOrderBean drives a handler message that rebuilds totals, rows and lists. Address,
 * invoice, pickup method and coupon choices arrive through activity results and dialogs. The
 * commit button serialises sureOrderBean plus those choices for getCreatePrescriptionOrder and
 * opens PayActivity.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.Bean.DeliveryTimeBean;
import com.quaderix.zjyxC.Bean.HealthCourseBean;
import com.quaderix.zjyxC.Bean.HealthGoodsBean;
import com.quaderix.zjyxC.Bean.HealthSureOrderBean;
import com.quaderix.zjyxC.Bean.InvoiceBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.SureHealthOrderAdapter;
import com.quaderix.zjyxC.adapter.SureHealthOrderCourseAdapter;
import com.quaderix.zjyxC.area.ClaimGoodsDialog;
import com.quaderix.zjyxC.area.DiscountCouponDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;
import com.quaderix.zjyxC.view.RecycleViewDivider;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方确认订单
 */
public class SureNewHealthPlanOrderActivity extends MyBaseTitleActivity {

    private RelativeLayout selectAddress;

    private TextView userName;//名字和电话号码
    private TextView address;//地址详情
    private RoundTextView isDefault;//默认地址
    private RoundTextView addressLabs;//标签
    private TextView selectAddressText;
    private AppCompatImageView nextIcon;

    private RoundedImageView bottomIconView;//底部配送图标
    /**
     * Replaced by the address inside sureOrderBean when an order is committed after a confirm
     * reply.
     */
    private AddressBean addressBean;//用来存储当前默认地址的对象
    private LinearLayout sendTypeLinear;//配送方式布局

    private SpannableString spannableString;
    /**
     * Last position reported by ClaimGoodsDialog; onUClick passes it to each new dialog it
     * creates.
     */
    private int posi;
    private EditText remark;//留言

    private LinearLayout fapiaoLinear;//发票信息
    private InvoiceBean invoiceBean;//发票息

    private LinearLayout priceLinear;//底部计算价格布局
    private TextView totalPrice;//合计
    private TextView commitOrder;//提交订单

    private HealthSureOrderBean sureOrderBean;//确认订单bean
    private CouponsBean coupons;//已选优惠券
    /**
     * Payable amount, the order total minus the chosen coupon discount. For example, total 100
     * with discount 20 gives 80. Written by the handler and by the coupon callback.
     */
    private float priceNum;
    private Produces product;

    /**
     * Defaults to the first delivery time in the confirm reply and changes when another is picked
     * in initSendTime. It is sent as deliveryTimeId when the order is created.
     */
    private int deliveryTimeId;//配送时间id
    private String id;//药单id
    /**
     * Raw JSON array strings from the intent; initData decodes them into healthGoodsBeans and
     * healthCourseBeans.
     */
    private String products = "";//商品
    private String prescriptionCourses = "";//服务

    private List<HealthCourseBean> healthCourseBeans;
    private List<HealthGoodsBean> healthGoodsBeans;
    /**
     * Created with the activity, so messages run on the main thread. Each message, whatever its
     * what value, rebuilds the footer total, the invoice and coupon rows, the delivery rows, the
     * price rows and both lists from sureOrderBean. Exceptions are printed rather than rethrown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Nothing is drawn until a confirm reply has been parsed.
                if (sureOrderBean != null) {
                    if (coupons != null) {
                        // The footer subtracts the chosen coupon. For example, total 100 and
                        // discount 20 give priceNum 80 and the text 合计：¥80.00.
                        priceNum = sureOrderBean.getTotal() - coupons.getDiscount();
                        String priceTotal = "合计：¥" + String.format("%.2f", (sureOrderBean.getTotal() - coupons.getDiscount()));
                        totalPrice.setText(getSpannableString(priceTotal));
                        totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        priceNum = sureOrderBean.getTotal();
                        String priceTotal = "合计：¥" + String.format("%.2f", sureOrderBean.getTotal());
                        totalPrice.setText(getSpannableString(priceTotal));
                        totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    //发票
                    initPiaoLinear();
                    //配送方式
                    initSendTypeLinear(false);
                    //金额结算
                    initPriceLinear(true, true);
                    //初始化列表
                    initAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void initAdapter(Produces product) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife fields bound before super.onCreate, so the bound views
        // exist for anything the base class runs from there.
        setContentView(R.layout.activity_sure_order_health_plan_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // Views not covered by the ViewBinder are looked up here; every later method assumes these
        // fields are already set.
        selectAddress = findViewById(R.id.selectAddress);
        userName = findViewById(R.id.userName);
        address = findViewById(R.id.address);
        isDefault = findViewById(R.id.isDefault);
        addressLabs = findViewById(R.id.addressLabs);
        selectAddressText = findViewById(R.id.selectAddressText);
        nextIcon = findViewById(R.id.nextIcon);
        bottomIconView = findViewById(R.id.bottomIconView);
        sendTypeLinear = findViewById(R.id.sendTypeLinear);
        remark = findViewById(R.id.remark);
        fapiaoLinear = findViewById(R.id.fapiaoLinear);
        priceLinear = findViewById(R.id.priceLinear);
        totalPrice = findViewById(R.id.totalPrice);
        commitOrder = findViewById(R.id.commitOrder);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("确认订单", R.color.tb_text_black, R.dimen.x30);
        try {
            Intent intent = getIntent();
            // A missing or empty products or prescriptionCourses extra leaves the matching list
            // null.
            id = intent.getStringExtra("id");
            products = intent.getStringExtra("products");
            prescriptionCourses = intent.getStringExtra("prescriptionCourses");
            Gson gson = new Gson();
            if (prescriptionCourses != null && !prescriptionCourses.equals("")) {
                healthCourseBeans = gson.fromJson(prescriptionCourses, new TypeToken<List<HealthCourseBean>>() {
                }.getType());
            }
            if (products != null && !products.equals("")) {
                healthGoodsBeans = gson.fromJson(products, new TypeToken<List<HealthGoodsBean>>() {
                }.getType());
            }
            // An absent or empty course list hides the service section. An absent or empty goods
            // list hides its header image and the goods list.
            if (healthCourseBeans == null || healthCourseBeans.size() == 0) {
                fuwu_layout.setVisibility(View.GONE);
            }
            if (healthGoodsBeans == null || healthGoodsBeans.size() == 0) {
                iamge2.setVisibility(View.GONE);
                goodsList.setVisibility(View.GONE);
            }
            // Pre-fills from the app-wide default address. An address object whose text is null
            // counts as none and shows the select prompt instead.
            addressBean = MyApplicationMain.getInstance().getAddressBean();
            if (addressBean != null && addressBean.getAddress() != null) {
                viewVisible(false);
                userName.setText(addressBean.getName() + "    " + addressBean.getTelephone());
                address.setText(addressBean.getAddress() + addressBean.getExtra());
                if (addressBean.getTarg() != null && !addressBean.getTarg().equals("")) {
                    addressLabs.setVisibility(View.VISIBLE);
                    addressLabs.setText(addressBean.getTarg());
                } else {
                    addressLabs.setVisibility(View.GONE);
                }
                // The app-wide address always gets the default badge; a picked address sets it
                // from its isDef flag instead.
                isDefault.setVisibility(View.VISIBLE);
            } else {
                viewVisible(true);//隐藏不需要的view
            }
            // The confirm request goes out only when an address object exists and at least one
            // list was decoded; a decoded but empty list still counts.
            if (addressBean != null && (healthGoodsBeans != null || healthCourseBeans != null)) {
                //获取确认订单详情
                getConfirmPrescription();
            }

            myClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myClick() {
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isNotFastClick returns false the tap is ignored, which gates rapid
                // repeats.
                if (!Utils.isNotFastClick()) {
                    return;
                }
                remark.clearFocus();
                //选择地址
                Intent intent = new Intent(mContext, AddressActivityNewActivity.class);
                // The picker is told which address is in use: a previously picked one first,
                // otherwise the default address if its id is non-zero, otherwise none.
                if (entityData != null) {
                    intent.putExtra("addressId", entityData.getAddress_id());
                } else {
                    if (addressBean != null) {
                        if (addressBean.getAddressId() != 0) {
                            intent.putExtra("addressId", addressBean.getAddressId());
                        }
                    }
                }
                // Request code 10 is matched in onActivityResult together with result code 1110.
                startActivityForResult(intent, 10);
            }
        });
        commitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNotFastClick()) {
                    return;
                }
                remark.clearFocus();
                //提交订单
                getCreatePrescriptionOrder();

            }
        });
    }

    /**
     * Address returned by the picker. When set, it takes precedence over addressBean in both
     * request bodies and in the id passed to the picker.
     */
    private AddressListEntity.Data entityData;

    /*
     * 提交订单确认
     * */
    private void getCreatePrescriptionOrder() {
        // After a confirm reply, the server's address replaces addressBean, so the check below
        // uses it rather than the app-wide default.
        if (sureOrderBean != null) {
            addressBean = sureOrderBean.getAddress();
        }
        // An order is only sent when addressBean exists and either has address text or a picked
        // address is present; otherwise a toast asks the user to choose one.
        if (addressBean != null && (addressBean.getAddress() != null || entityData != null)) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    initResultCreateOrder().toString());
            Constants.callBackInit(this,
                    getGetApi().getCreatePrescriptionOrder(body), new RetrofitCallbackInter() {
                        @Override
                        public void onResponse(String status, String response) {
                            try {
                                JSONObject object = new JSONObject(response);
                                // The fields are read in their own try, so a missing key leaves
                                // the later fields at null or 0 instead of aborting the callback.
                                String orderSn = null;
                                String orderIdString = null;
                                double orderTotal = 0;
                                try {
                                    orderSn = object.getString("orderIdString");
                                    orderTotal = object.getDouble("orderTotal");
                                    orderIdString = object.getString("orderIdString");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Payment is only opened when orderSn has text; otherwise the
                                // reply is dropped with no message.
                                if (TextUtilNull.hasText(orderSn)) {
                                    //支付
                                    Intent intent = new Intent(SureNewHealthPlanOrderActivity.this, PayActivity.class);
                                    intent.putExtra("type", "chufang");
                                    intent.putExtra("orderIdString", orderIdString);
                                    intent.putExtra("orderSn", orderSn);
                                    intent.putExtra("orderMon", (float) orderTotal);
                                    // 30 * 60 * 1000 = 1,800,000 ms, so Applica.remainingTime is
                                    // set to thirty minutes before payment opens.
                                    Applica.remainingTime = 30 * 60 * 1000L;
                                    // Request code 1000 with result 1001 finishes this screen in
                                    // onActivityResult.
                                    startActivityForResult(intent, 1000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String status, String response) {
                            // Failures show the status string as a bottom toast.
                            ToastUtils.INSTANCE.showToastBottom(status);
                        }
                    });
        } else {
            ToastUtil.showS(SureNewHealthPlanOrderActivity.this, "请选择地址！");
        }
    }

    /*
     * 参数封装
     * */
    private JSONObject initResultCreateOrder() {
        // Builds the create-order body from sureOrderBean, not from the intent lists. Goods go
        // under products.productList, the second group under nonWine.nonWineList and courses into
        // a flat courses array, each item carrying its ids and quantity.
        try {
            // With no coupon chosen, couponId is put as null, which org.json treats as removing
            // the key. way_of_taking comes from returnReasonId, which is 1 unless pick-up was
            // chosen in the dialog.
            JSONObject jsonObject = new JSONObject();
            //用户token
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            //优惠券id
            jsonObject.put("couponId", coupons == null ? null : coupons.getCouponId());
            //留言
            jsonObject.put("leave_msg", remark.getText().toString());
            //购买方式 1 邮寄方式 2到店自取方式
            jsonObject.put("way_of_taking", returnReasonId);
            //处方id
            jsonObject.put("id", id);
            //配送时间
            jsonObject.put("deliveryTimeId", deliveryTimeId);

            JSONObject productListJson = new JSONObject();
            //留言
            productListJson.put("leave_msg", remark.getText().toString());
            // The remark text is copied into this group and into nonWine as well as the top level.
            JSONArray productListArray = new JSONArray();
            // Each group is guarded against a null bean, group or list, so a missing group is sent
            // as an empty array.
            if (sureOrderBean != null && sureOrderBean.getProducts() != null && sureOrderBean.getProducts().getProductList() != null) {
                for (int i = 0; i < sureOrderBean.getProducts().getProductList().size(); i++) {
                    HealthSureOrderBean.ProductsBean.ProductListBean productListBean = sureOrderBean.getProducts().getProductList().get(i);
                    JSONObject productItemJson = new JSONObject();
                    productItemJson.put("product_id", productListBean.getProduct_id());
                    productItemJson.put("option_id", productListBean.getOption_id());
                    productItemJson.put("spec_id", productListBean.getSpec_id());
                    productItemJson.put("quantity", productListBean.getQuantity());
                    productListArray.put(productItemJson);
                }
            }
            productListJson.put("productList", productListArray);
            jsonObject.put("products", productListJson);

            JSONObject nonWineJson = new JSONObject();
            //留言
            nonWineJson.put("leave_msg", remark.getText().toString());
            JSONArray nonWineListArray = new JSONArray();
            if (sureOrderBean != null && sureOrderBean.getNonWine() != null && sureOrderBean.getNonWine().getNonWineList() != null) {
                for (int i = 0; i < sureOrderBean.getNonWine().getNonWineList().size(); i++) {
                    HealthSureOrderBean.NonWineBean.NonWineListBean nonWineListBean = sureOrderBean.getNonWine().getNonWineList().get(i);
                    JSONObject nonWineItemJson = new JSONObject();
                    nonWineItemJson.put("product_id", nonWineListBean.getProduct_id());
                    nonWineItemJson.put("option_id", nonWineListBean.getOption_id());
                    nonWineItemJson.put("spec_id", nonWineListBean.getSpec_id());
                    nonWineItemJson.put("quantity", nonWineListBean.getQuantity());
                    nonWineListArray.put(nonWineItemJson);
                }
            }
            nonWineJson.put("nonWineList", nonWineListArray);
            jsonObject.put("nonWine", nonWineJson);

            // Course items carry only course_id and quantity here, unlike the confirm request,
            // which also sends typeId.
            JSONArray courseJson = new JSONArray();
            if (sureOrderBean != null && sureOrderBean.getCourseList() != null) {
                for (int i = 0; i < sureOrderBean.getCourseList().size(); i++) {
                    HealthSureOrderBean.CourseListBean courseListBean = sureOrderBean.getCourseList().get(i);
                    JSONObject courseItemJson = new JSONObject();
                    courseItemJson.put("course_id", courseListBean.getCourse_id());
                    courseItemJson.put("quantity", courseListBean.getQuantity());
                    courseJson.put(courseItemJson);
                }
            }
            jsonObject.put("courses", courseJson);

            //地址
            JSONObject addressJson = new JSONObject();
            // The picked address wins; otherwise addressBean is used, which
            // getCreatePrescriptionOrder has already checked for null.
            if (entityData != null) {
                addressJson.put("address_id", entityData.getAddress_id());
            } else {
                addressJson.put("address_id", addressBean.getAddressId());
            }
            jsonObject.put("addressMap", addressJson);

            JSONObject invoicesJson = new JSONObject();
            // With no invoice chosen, invoice_id is sent as an empty string.
            if (invoiceBean != null) {
                invoicesJson.put("invoice_id", invoiceBean.getInvoice_id());
            } else {
                invoicesJson.put("invoice_id", "");
            }
            jsonObject.put("invoices", invoicesJson);
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it propagates out of the click handler
            // instead of reaching the request callbacks.
            throw new RuntimeException(e);
        }
    }


    /**
     * Builds the confirm request from the decoded intent lists rather than from sureOrderBean,
     * always with way_of_taking 1. The address object carries id, text, extra text and
     * coordinates.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            //登陆token
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            //处方id
            jsonObject.put("id", id);
            //购买方式 1 邮寄方式 2到店自取方式
            jsonObject.put("way_of_taking", 1);
            //商品传递
            JSONArray productArray = new JSONArray();
            JSONObject productJson = null;
            // The null check sits in the loop condition, so a null list yields an empty array.
            for (int i = 0; healthGoodsBeans != null && i < healthGoodsBeans.size(); i++) {
                productJson = new JSONObject();
                HealthGoodsBean bean = healthGoodsBeans.get(i);
                productJson.put("product_id", bean.getProduct_id());
                productJson.put("quantity", bean.getQuantity());
                productJson.put("option_id", bean.getOption_id());
                productJson.put("spec_id", bean.getSpec_id());
                productArray.put(productJson);
            }
            jsonObject.put("products", productArray);
            //服务传递
            JSONArray courseArray = new JSONArray();
            JSONObject courseJson = null;
            for (int i = 0; healthCourseBeans != null && i < healthCourseBeans.size(); i++) {
                courseJson = new JSONObject();
                HealthCourseBean bean = healthCourseBeans.get(i);
                courseJson.put("course_id", bean.getCourse_id());
                courseJson.put("quantity", bean.getQuantity());
                courseJson.put("typeId", bean.getTypeId());
                courseArray.put(courseJson);
            }
            jsonObject.put("prescriptionCourses", courseArray);
            JSONObject addressJson = new JSONObject();
            // The picked address is used when present; otherwise addressBean is read and must be
            // non-null.
            if (entityData != null) {
                addressJson.put("address_id", entityData.getAddress_id());
                addressJson.put("address", entityData.getAddress());
                addressJson.put("extraAddress", entityData.getExtra());
                addressJson.put("latitude", entityData.getLatitude());
                addressJson.put("longitude", entityData.getLongitude());
            } else {
                addressJson.put("address_id", addressBean.getAddressId());
                addressJson.put("address", addressBean.getAddress());
                addressJson.put("extraAddress", addressBean.getExtra());
                addressJson.put("latitude", addressBean.getLatitude());
                addressJson.put("longitude", addressBean.getLongitude());
            }
            jsonObject.put("address", addressJson);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    private void getConfirmPrescription() {
        // Called from initData and after an address is picked. Each success replaces sureOrderBean
        // and posts message 0, which rebuilds the whole screen. Failures are ignored and leave the
        // previous sureOrderBean in place.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        Constants.callBackInit(this, getGetApi().getConfirmPrescription(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String status, String response) {
                try {
                    // The parsed reply is stored before the message is sent, so the handler always
                    // reads the newest one.
                    sureOrderBean = new Gson().fromJson(response, HealthSureOrderBean.class);
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String status, String response) {
            }
        });
    }


    /**
     * Bound by the ViewBinder to the pickup-method row, and ignores fast repeat taps.
     */
    public void onUClick(View v) {
        if (!Utils.isNotFastClick()) {
            return;
        }
        remark.clearFocus();
        switch (v.getId()) {

            case R.id.quhuo_fangshi_linear://弹出用户领取商品方式
                // Each tap builds a new dialog seeded with posi, and its choice is routed to
                // callBack.
                goodsDialog = new ClaimGoodsDialog(this, posi);
                goodsDialog.setResultCallBack(callBack);
                goodsDialog.show();
                break;

        }
    }

    /**
     * Delivery-time sheet and its views, created once by initSendTime and reused afterwards.
     */
    private BottomSheetDialog bottomDialog;
    private MainRecycleAdapter timeAdapter;
    private RecyclerView timeListView;
    private AppCompatImageView closeIcon;
    private CommonTabLayout tabLyout;

    private ClaimGoodsDialog goodsDialog;//领取商品方式

    private DiscountCouponDialog dialog;//优惠券弹窗

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 10 with result 1110 is the address picker, 1100 with 1001 the invoice
        // screen, and 1000 with 1001 payment, which closes this screen.
        if (requestCode == 10 && resultCode == 1110) {
            //返回所带回的地址
            if (data != null) {
                // The picked address is read from the data extra. Unlike the default address, its
                // badge follows isDef, and the confirm request is re-sent afterwards.
                entityData = (AddressListEntity.Data) data.getExtras().getSerializable("data");
                if (entityData != null) {
                    viewVisible(false);
                    userName.setText(entityData.getName() + "    " + entityData.getTelephone());
                    address.setText(entityData.getAddress() + entityData.getExtra());
                    if (entityData.getTarg() != null && !entityData.getTarg().equals("")) {
                        addressLabs.setVisibility(View.VISIBLE);
                        addressLabs.setText(entityData.getTarg());
                    } else {
                        addressLabs.setVisibility(View.GONE);
                    }
                    if (entityData.isDef()) {
                        isDefault.setVisibility(View.VISIBLE);
                    } else {
                        isDefault.setVisibility(View.GONE);
                    }
                }
                //刷新页面
                getConfirmPrescription();
            }
        } else if (requestCode == 1100 && resultCode == 1001) {
            //判断发票信息是否回传
            Bundle bundle = data.getExtras();
            // A returned invoice redraws only the invoice and coupon rows; totals are unaffected.
            if (bundle != null) {
                invoiceBean = (InvoiceBean) bundle.getSerializable("invoiceBean");
                if (invoiceBean != null) {
                    initPiaoLinear();
                }
            }
        } else if (requestCode == 1000 && resultCode == 1001) {
            finish();
        }
    }

    /*
     * 地址为空时的隐藏
     * */
    private void viewVisible(boolean isTrue) {
        // true shows the select prompt and hides name and address; false does the reverse. Callers
        // set the badge and label views themselves.
        if (isTrue) {//显示选择地址
            userName.setVisibility(View.GONE);
            address.setVisibility(View.GONE);
            selectAddressText.setVisibility(View.VISIBLE);

        } else {
            userName.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            selectAddressText.setVisibility(View.GONE);
        }
    }


    /*
     * 金额结算
     * */
    private void initPriceLinear(boolean hasTotal, boolean HasIntegral) {
        //绑定数据
        priceLinear.removeAllViews();
        // Price rows are rebuilt from scratch: goods amount and freight always, plus a third
        // coupon row only when a coupon is chosen. For example, a 20.00 discount adds 优惠券 -¥20.00.
        int range = 2;
        if (coupons != null) {
            range = 3;
        }
        for (int i = 0; i < range; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
            TextView itemLinear02Name = inflate.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = inflate.findViewById(R.id.itemLinear02Content);
            // The hint and arrow are cleared because these rows only display values.
            itemLinear02Content.setHint("");
            AppCompatImageView itemLinear02Icon = inflate.findViewById(R.id.itemLinear02Icon);
            itemLinear02Icon.setVisibility(View.GONE);
            switch (i) {
                case 0:
                    //商品金额
                    itemLinear02Name.setText("商品金额");
                    if (sureOrderBean != null) {
                        itemLinear02Content.setText("¥" + String.format("%.2f", sureOrderBean.getTotal()));
                    }
                    break;
                case 1:
                    //邮费
                    itemLinear02Name.setText("运费");
                    itemLinear02Content.setTextColor(ContextCompat.getColor(SureNewHealthPlanOrderActivity.this, R.color.priceColor));
                    if (sureOrderBean != null) {
                        itemLinear02Content.setText("¥" + String.format("%.2f", sureOrderBean.getTotalExpressFee()));
                    } else {
                        // Without a confirm reply the freight row shows ¥0.0.
                        itemLinear02Content.setText("¥0.0");
                    }
                    break;
                case 2:
                    //优惠券
                    itemLinear02Name.setText("优惠券");
                    itemLinear02Content.setTextColor(ContextCompat.getColor(mContext, R.color.priceColor));
                    if (coupons != null) {
                        itemLinear02Content.setText("-¥" + String.format("%.2f", coupons.getDiscount()));
                    }
                    break;
            }
            priceLinear.addView(inflate);
        }
    }

    /*
     * 发票信息填充
     * */
    private void initPiaoLinear() {
        //绑定数据
        fapiaoLinear.removeAllViews();
        // Always exactly two rows, the invoice at index 0 and the coupon at index 1. They are
        // rebuilt from invoiceBean, sureOrderBean and coupons on each call, which also reattaches
        // their click listeners.
        for (int i = 0; i < 2; i++) {
            View inflate = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
            TextView itemLinear02Name = inflate.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = inflate.findViewById(R.id.itemLinear02Content);
            switch (i) {
                case 0:
                    itemLinear02Name.setText("发票信息");
                    if (invoiceBean != null) {
                        // Type 1 shows the title, or 个人 when the title is empty; any other type
                        // shows the company name. In both cases a content type of 1 appends 商品明细.
                        if ("1".equals(invoiceBean.getType())) {
                            if (TextUtilNull.hasText(invoiceBean.getTitle())) {
                                itemLinear02Content.setText(invoiceBean.getTitle() + "（纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
                            } else {
                                itemLinear02Content.setText("个人（纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
                            }
                        } else {
                            itemLinear02Content.setText(invoiceBean.getCompany() + "（纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
                        }
                    }
                    itemLinear02Content.setHint("");
                    itemLinear02Content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Utils.isNotFastClick()) {
                                return;
                            }
                            remark.clearFocus();
                            //发票信息
                            Intent intent = new Intent(SureNewHealthPlanOrderActivity.this, TicketsMessageNewActivity.class);
                            // The current invoice, if any, is passed to the invoice screen, and
                            // its result returns under request code 1100.
                            if (invoiceBean != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("invoiceBean", invoiceBean);
                                intent.putExtras(bundle);
                            }
                            startActivityForResult(intent, 1100);
                        }
                    });
                    break;
                case 1:
                    //优惠券
                    itemLinear02Name.setText("优惠券");
                    itemLinear02Content.setHint("");
                    if (sureOrderBean != null) {
                        // With a reply, the row shows 无可用 when coupon_count is 0, else 请选择优惠券;
                        // without a reply it shows 暂无优惠券. A chosen coupon overrides either, for
                        // example 优惠20.00.
                        itemLinear02Content.setText(sureOrderBean.getCoupon_count() == 0 ? "无可用" : "请选择优惠券");
                    } else {
                        itemLinear02Content.setText("暂无优惠券");
                    }
                    if (coupons != null) {
                        itemLinear02Content.setText("优惠" + String.format("%.2f", coupons.getDiscount()));
                    }
                    // The row only becomes tappable when the reply reports at least one coupon.
                    if (sureOrderBean != null && sureOrderBean.getCoupon_count() != 0) {
                        //使用优惠券
                        itemLinear02Content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!Utils.isNotFastClick()) {
                                    return;
                                }
                                remark.clearFocus();
                                //优惠券
                                dialog = new DiscountCouponDialog(SureNewHealthPlanOrderActivity.this, sureOrderBean.getCoupons()
                                        , sureOrderBean.getTotal(), new DiscountCouponDialog.OnCouponClickListener() {
                                    @Override
                                    public void onCouponClick(CouponsBean bean) {
                                        // A checked bean becomes the chosen coupon and an
                                        // unchecked one clears it. Both paths recompute priceNum
                                        // and the footer total, then redraw the price rows and the
                                        // invoice and coupon rows so they match.
                                        if (bean.isCheck()) {
                                            coupons = bean;
                                            priceNum = sureOrderBean.getTotal() - bean.getDiscount();
                                            String priceTotal = "合计：￥" + String.format("%.2f", (sureOrderBean.getTotal() - bean.getDiscount()));
                                            totalPrice.setText(getSpannableString(priceTotal));
                                            totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                                            priceNum = sureOrderBean.getTotal() - bean.getDiscount();//实付款金额
                                            initPriceLinear(true, true);
                                            initPiaoLinear();
                                        } else {
                                            coupons = null;
                                            priceNum = sureOrderBean.getTotal();
                                            String priceTotal = "合计：￥" + String.format("%.2f", (sureOrderBean.getTotal()));
                                            totalPrice.setText(getSpannableString(priceTotal));
                                            totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                                            initPriceLinear(true, true);
                                            initPiaoLinear();
                                        }
                                        // The dialog is dismissed after either choice, so one tap
                                        // both applies and closes.
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                    }
                    break;
            }
            fapiaoLinear.addView(inflate);
        }
    }

    /*
     * 商品及服务列表
     * */
    private SureHealthOrderAdapter adapter;
    /**
     * Package-private so the ViewBinder can assign them directly.
     */
    RecyclerView goodsList;
    private SureHealthOrderCourseAdapter courseAdapter;
    RecyclerView courseList;
    RelativeLayout fuwu_layout;
    ImageView iamge2;

    private void initAdapter() {
        // Runs from the handler, so sureOrderBean is non-null here. The goods adapter gets
        // productList and nonWineList, each possibly null, and is attached only when at least one
        // group exists.
        if (sureOrderBean.getProducts() != null || sureOrderBean.getNonWine() != null) {
            adapter = new SureHealthOrderAdapter(SureNewHealthPlanOrderActivity.this
                    , sureOrderBean.getProducts() != null ? sureOrderBean.getProducts().getProductList() : null
                    , sureOrderBean.getNonWine() != null ? sureOrderBean.getNonWine().getNonWineList() : null);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(SureNewHealthPlanOrderActivity.this);
            linearLayoutManager.setScrollEnabled(true);
            goodsList.setLayoutManager(linearLayoutManager);
            goodsList.setAdapter(adapter);
        }
        // The course adapter is always attached, even when the reply has no course list.
        courseAdapter = new SureHealthOrderCourseAdapter(SureNewHealthPlanOrderActivity.this, sureOrderBean.getCourseList());
        MyLinearLayoutManager linearLayoutManager2 = new MyLinearLayoutManager(SureNewHealthPlanOrderActivity.this);
        courseList.setLayoutManager(linearLayoutManager2);
        courseList.setAdapter(courseAdapter);
    }


    /*
     * 配送方式初始化
     * */
    private void initSendTypeLinear(boolean canFreeShipping) {
        //绑定数据
        sendTypeLinear.removeAllViews();
        // true builds a single 快递免邮 row. false builds a shipping-method row and then a
        // delivery-time row, which initSendTime finds with getChildAt(1), so it must stay second.
        if (canFreeShipping) {
            View inflate = getLayoutInflater().inflate(R.layout.item_sure_order_linear01, null);
            TextView itemLinear01Name = inflate.findViewById(R.id.itemLinear01Name);
            TextView itemLinear01Content = inflate.findViewById(R.id.itemLinear01Content);
            TextView itemLinear01Describe = inflate.findViewById(R.id.itemLinear01Describe);
            AppCompatImageView itemLinear01Icon = inflate.findViewById(R.id.itemLinear01Icon);
            RelativeLayout itemLinear01Root = inflate.findViewById(R.id.itemLinear01Root);
            itemLinear01Name.setText("配送服务");
            itemLinear01Content.setText("快递免邮");
            itemLinear01Icon.setVisibility(View.GONE);
            sendTypeLinear.addView(inflate);
        } else {
            View inflate2 = getLayoutInflater().inflate(R.layout.item_sure_order_linear03, null);
            TextView itemLinear02Name = inflate2.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = inflate2.findViewById(R.id.itemLinear02Content);
            itemLinear02Name.setText("配送服务");
            // sureOrderBean is dereferenced here, so this branch needs a confirm reply. Codes map
            // to labels: 1 配送商配送, 2 快递配送, 3 配送员配送, 5 自提, 6 异地到付, 7 异地包邮; any other code, or no
            // products group, gives an empty label.
            int shippingMethod = sureOrderBean.getProducts() != null ? sureOrderBean.getProducts().getShippingMethod() : 0;
            itemLinear02Content.setText(shippingMethod == 1 ? "配送商配送" : shippingMethod == 2 ? "快递配送" : shippingMethod == 3 ? "配送员配送" : shippingMethod == 5 ? "自提" : shippingMethod == 6 ? "异地到付" : shippingMethod == 7 ? "异地包邮" : "");
            sendTypeLinear.addView(inflate2);

            View inflate = getLayoutInflater().inflate(R.layout.item_sure_order_linear01, null);
            TextView itemLinear01Name = inflate.findViewById(R.id.itemLinear01Name);
            TextView itemLinear01Content = inflate.findViewById(R.id.itemLinear01Content);
            TextView itemLinear01Describe = inflate.findViewById(R.id.itemLinear01Describe);
            AppCompatImageView itemLinear01Icon = inflate.findViewById(R.id.itemLinear01Icon);
            RelativeLayout itemLinear01Root = inflate.findViewById(R.id.itemLinear01Root);
            itemLinear01Name.setText("配送时间");
            // With delivery times present, the first is preselected, its id stored and the row
            // opens the picker. Without them, the row keeps only its name and is not tappable.
            if (sureOrderBean != null && sureOrderBean.getDeliveryTime() != null && !sureOrderBean.getDeliveryTime().isEmpty()) {
                itemLinear01Content.setText(sureOrderBean.getDeliveryTime().get(0).getName());
                deliveryTimeId = sureOrderBean.getDeliveryTime().get(0).getDeliveryTimeId();
                itemLinear01Describe.setText("晚上八点之后下单最快明日送达");
                itemLinear01Root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //配送时间
                        remark.clearFocus();
                        initSendTime();
                    }
                });
            }
            sendTypeLinear.addView(inflate);
        }
    }

    /*
     * 配送时间选择
     * */
    private void initSendTime() {
        // The sheet is built once, and later calls reshow the same sheet and adapter, which hold
        // the delivery times from the reply at first use. With no delivery times nothing is built
        // or shown, so the next call tries again.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            View inflate = getLayoutInflater().inflate(R.layout.pop_bottom_address, null);
            tabLyout = inflate.findViewById(R.id.addressTab);
            tabLyout.setVisibility(View.GONE);
            timeListView = inflate.findViewById(R.id.addressList);
            closeIcon = inflate.findViewById(R.id.closeIcon);
            if (sureOrderBean != null && sureOrderBean.getDeliveryTime() != null) {
                timeAdapter = new MainRecycleAdapter<DeliveryTimeBean>("", SureNewHealthPlanOrderActivity.this
                        , R.layout.pop_item_send_time, sureOrderBean.getDeliveryTime());
                timeListView.setLayoutManager(new LinearLayoutManager(SureNewHealthPlanOrderActivity.this, LinearLayoutManager.VERTICAL, false));
                timeListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL
                        , R.drawable.line_vertical));
                timeListView.setAdapter(timeAdapter);

                bottomDialog = new BottomSheetDialog(SureNewHealthPlanOrderActivity.this);
                bottomDialog.setContentView(inflate);
                // design_bottom_sheet is the Material container inside the dialog; clearing its
                // background lets the inflated layout's own background show through.
                bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                        .setBackgroundResource(android.R.color.transparent);//设置背景为透明
                bottomDialog.show();
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        for (int i = 0; i < sureOrderBean.getDeliveryTime().size(); i++) {
                            SparseArray<Boolean> booleanSparseArray = new SparseArray<>();
                            booleanSparseArray.put(i, false);
                            timeAdapter.setSparseArray(booleanSparseArray);
                        }
                        // The adapter receives an array marking only the tapped position true,
                        // then the whole list is redrawn.
                        SparseArray<Boolean> booleanSparseArray = new SparseArray<>();
                        booleanSparseArray.put(position, true);
                        timeAdapter.setSparseArray(booleanSparseArray);
                        timeAdapter.notifyDataSetChanged();//刷新
                        // The chosen id feeds the create-order body. The label in the second child
                        // of sendTypeLinear is updated in place without rebuilding the rows.
                        deliveryTimeId = sureOrderBean.getDeliveryTime().get(position).getDeliveryTimeId();
                        View inflate = sendTypeLinear.getChildAt(1);
                        TextView itemLinear01Content = inflate.findViewById(R.id.itemLinear01Content);
                        itemLinear01Content.setText(sureOrderBean.getDeliveryTime().get(position).getName());
                        bottomDialog.dismiss();
                    }
                });
            }
        }
    }

    /*
     * 领取商品/配送方式回调
     * */
    private int returnReasonId = 1;
    /**
     * Position 1 shows the delivery rows and sets returnReasonId to 1. Position 2 hides them and
     * sets 2. Any other position hides them but keeps the previous returnReasonId. The dialog's
     * text goes into quhuo_fangshi.
     */
    ClaimGoodsDialog.OnSelectedResultCallBack callBack = new ClaimGoodsDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String type, int position) {
            remark.clearFocus();
            if (position == 1) {
                sendTypeLinear.setVisibility(View.VISIBLE);
            } else {
                sendTypeLinear.setVisibility(View.GONE);
            }
            posi = position;
            if (position == 1) {
                //邮寄方式
                returnReasonId = 1;
            } else if (position == 2) {
                //到店自取方式
                returnReasonId = 2;
            }
            quhuo_fangshi.setText(type);
        }
    };
    TextView quhuo_fangshi;
    LinearLayout quhuo_fangshi_linear;

    @NonNull
    private SpannableString getSpannableString(String priceTotal) {
        // Shrinks the first four characters, 合计： plus the currency sign, to 70 percent, and
        // colours red from index 3 to the end. For example, 合计：¥80.00 has length 9, so indices 0
        // to 3 are small and 3 to 8 are red. ¥ and ￥ are each one character, so the same indices
        // fit both the handler and the coupon callback.
        spannableString = new SpannableString(priceTotal);
        //第一个参数是表示从0开始
        spannableString.setSpan(new RelativeSizeSpan(0.7f),
                0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED),
                3, priceTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
