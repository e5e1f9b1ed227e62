/*
 * Shows an order-confirmation screen for the cart items passed in the intent, has the server price
 * them, and then submits the order and hands off to payment. initData turns the incoming entities
 * into the local products list, shows a provisional total worked out from the intent prices, and
 * calls getoOrderConfirm. That response is parsed into newOrderEntity, and the handler redraws the
 * total, price rows, goods list, delivery section and coupon row from it. Picking an address,
 * choosing a coupon or changing a quantity updates the shared fields addressBean, couponId and
 * products, then calls getoOrderConfirm again. getCreateOrder posts the server-priced products
 * with the chosen address, invoice, coupon and delivery time, removes the bought cart entries and
 * opens PayActivity.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.Bean.DeliveryTimeBean;
import com.quaderix.zjyxC.Bean.InvoiceBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.AntiShake;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.SureOrderAdapter;
import com.quaderix.zjyxC.area.DiscountCouponDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.entity.SureNewOrderNewEntity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.SureAddReduceNewListener;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyListView;
import com.quaderix.zjyxC.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SureNewOrderActivity extends MyBaseTitleActivity {

    /**
     * Package-private so that SureNewOrderActivity$$ViewBinder can assign it. It is the only view
     * bound through ButterKnife; the rest are looked up in initData.
     */
    RelativeLayout rl_root;
    private RelativeLayout selectAddress;
    private TextView userName;
    private TextView address;
    private TextView selectAddressText;
    private MyListView goodsList;
    private LinearLayout sendTypeLinear;
    private EditText remark;
    private LinearLayout fapiaoLinear;
    private SureOrderAdapter adapter;
    private TextView totalPrice;
    private TextView commitOrder;
    /**
     * Local cart store. After an order is created, each purchased product is deleted from it by
     * product id.
     */
    private MyCartUtils MyCartUtils;
    /**
     * The serialized list from the "data" intent extra. dataEntity holds whichever entry the loop
     * in initData read last.
     */
    private List<HealthDetailEntity> dataEntitys;
    private HealthDetailEntity dataEntity;
    /**
     * produces holds the server-priced products from the latest confirm response and feeds the
     * adapter after the first response. products holds the client-side quantities sent to the
     * confirm request, and the plus and minus listener edits it.
     */
    private ArrayList<Produces> produces, products;
    private AddressBean addressBean;
    /**
     * productIds and cartIds are filled side by side in initData, so index i in both refers to the
     * same incoming entity. getCreateOrder depends on this when it clears the cart.
     */
    private ArrayList<Integer> productIds;
    private ArrayList<String> cartIds;
    private TextView fapiaoinfo;
    private InvoiceBean invoiceBean;
    private LinearLayout priceLinear;
    private CommonTabLayout tabLyout;
    private RecyclerView timeListView;
    private AppCompatImageView closeIcon;
    private MainRecycleAdapter timeAdapter;
    private BottomSheetDialog bottomDialog;
    private SpannableString spannableString;
    private String agentId;
    private RoundTextView isDefault, addressLabs;
    /**
     * Sent with the order. It is null for express shipping or when the response has no time slots,
     * and otherwise holds the id of the chosen slot.
     */
    private String deliveryTimeId;
    /**
     * The latest confirm response. It stays null until the first successful parse, and every
     * section rebuilt by the handler reads from it.
     */
    private SureNewOrderNewEntity newOrderEntity;

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the
     * main looper. Every message redraws from newOrderEntity, whatever its what value is.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if(newOrderEntity!=null){
                    String total = "合计：¥" + String.format("%.2f", newOrderEntity.getTotal());
                    totalPrice.setText(getSpannableString(total));
                    totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                    initPriceLinear();
                    // Replaces the displayed list with the server's products, so the adapter shows
                    // server prices rather than the intent prices.
                    produces.clear();
                    produces.addAll(newOrderEntity.getProducts());
                    initAdapter(produces);
                    // Shipping method 1 builds the courier section with a delivery-time row. Any
                    // other value builds the single express row.
                    initSendTypeLinear(newOrderEntity.getShippingMethod()==1);
                    inityouhuiquan();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Shrinks the label and the decimals and colours everything from the currency sign onward red.
     * For "合计：¥12.50" (length 9), indices 0 to 4 and 6 to 9 are shown at 0.7 size, "12" keeps full
     * size, and indices 3 to 9 are red. The result is also kept in the spannableString field.
     */
    private SpannableString getSpannableString(String total) {
        spannableString = new SpannableString(total);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), total.indexOf("."), total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 3, total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and rl_root is bound before anything else, because initData reads
        // rl_root to apply the status-bar padding.
        setContentView(R.layout.activity_sure_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // Pads the top by the status-bar height so the content starts below the status bar.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        MyCartUtils = new MyCartUtils(this);
        selectAddress = findViewById(R.id.selectAddress);
        userName = findViewById(R.id.userName);
        address = findViewById(R.id.address);
        isDefault = findViewById(R.id.isDefault);
        addressLabs = findViewById(R.id.addressLabs);
        selectAddressText = findViewById(R.id.selectAddressText);
        goodsList = findViewById(R.id.goodsList);
        sendTypeLinear = findViewById(R.id.sendTypeLinear);
        remark = findViewById(R.id.remark);
        fapiaoLinear = findViewById(R.id.fapiaoLinear);
        priceLinear = findViewById(R.id.priceLinear);
        totalPrice = findViewById(R.id.totalPrice);
        commitOrder = findViewById(R.id.commitOrder);

        initToolBar("", R.mipmap.return_n, R.color.tb_text_black,
                R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("确认订单", R.color.tb_text_black, R.dimen.x30);

        try {
            produces = new ArrayList<>();
            // Unchecked cast of the serialized extra. Without it there is nothing to confirm, so
            // the screen closes.
            dataEntitys = (List<HealthDetailEntity>) getIntent().getSerializableExtra("data");
            if(dataEntitys==null){
                finish();
                return;
            }
            productIds = new ArrayList<>();
            cartIds = new ArrayList<>();
            products = new ArrayList<>();
            for (int i = 0; i < dataEntitys.size(); i++) {
                dataEntity = dataEntitys.get(i);
                productIds.add(dataEntity.getId());
                cartIds.add(dataEntity.getCartId());
                Produces pro = new Produces();
                pro.setProduct_id(dataEntity.getId());
                pro.setOption_id(dataEntity.getOptionId());
                pro.setSpec_id(dataEntity.getSpecId());
                if (dataEntity.getImages() != null && dataEntity.getImages().size() > 0)
                    pro.setImage(dataEntity.getImages().get(0).getImage());
                pro.setName(dataEntity.getName());
                pro.setPrice(dataEntity.getPrice());
                // A quantity of 0 is sent as 1, which matches how getMoney counts such entries.
                if (dataEntity.getQuantity() == 0) {
                    pro.setQuantity(1);
                }else{
                    pro.setQuantity(dataEntity.getQuantity());
                }
                products.add(pro);
            }

            // The agent id comes from the last entry the loop read.
            agentId = dataEntity.getAgentId();

            // A provisional total from the intent prices. The handler overwrites it once the
            // server's total arrives.
            String total = "合计：￥" + String.format("%.2f", getMoney());
            totalPrice.setText(getSpannableString(total));
            totalPrice.setMovementMethod(LinkMovementMethod.getInstance());

            initAdapter(products);

            // The application-wide address is the starting selection. It is shown only when its
            // address text is non-null; otherwise the "select address" prompt stays visible.
            addressBean = MyApplicationMain.getInstance().getAddressBean();
            if (addressBean != null && addressBean.getAddress() != null) {
                viewVisible(false);
                userName.setText(addressBean.getName() + "    " + addressBean.getTelephone());
                address.setText(addressBean.getAddress() + addressBean.getExtra());
                if (addressBean.getTarg() == null || addressBean.getTarg().equals("")) {
                    addressLabs.setVisibility(View.GONE);
                } else {
                    addressLabs.setVisibility(View.VISIBLE);
                    addressLabs.setText(addressBean.getTarg());
                }
                isDefault.setVisibility(addressBean.isDefaultAddress() ? View.VISIBLE : View.GONE);
            } else {
                viewVisible(true);
            }
            // The invoice row is added to fapiaoLinear first, at index 0. inityouhuiquan later
            // places the coupon row at index 1.
            initfapiao();
            myClick();
            // The first pricing request. It runs after the address has been set up, because
            // initResult includes the address.
            getoOrderConfirm();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void myClick() {
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntiShake.check returns true for a repeated tap on the same view id, and that
                // tap is ignored.
                if (AntiShake.check(v.getId())) return;
                remark.clearFocus();
                Intent intent = new Intent(mContext, AddressActivityNewActivity.class);
                if(addressBean!=null&&addressBean.getAddressId()!=0)
                    intent.putExtra("addressId", addressBean.getAddressId());//当前所选用的地址id
                // Request code 10. onActivityResult accepts this only with result code 1110.
                startActivityForResult(intent, 10);
            }
        });
        commitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the order is not submitted twice.
                if (!Utils.isNotFastClick()) return;
                remark.clearFocus();
                getCreateOrder();
            }
        });
    }

    /**
     * Builds {"token": ..., "data": [{"cart_id": cartId}]} for deleting one cart entry. A
     * JSONException is rethrown unchecked.
     */
    private JSONObject initResultsdel(int cartId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray jsonArray = new JSONArray();
            JSONObject value = new JSONObject();
            value.put("cart_id", cartId);
            jsonArray.put(value);
            jsonObject.put("data", jsonArray);
            return jsonObject;
        } catch (JSONException jsonException) {
            throw new RuntimeException(jsonException);
        }
    }

    /**
     * The server's reply is only printed and a failure is ignored, so the order flow continues
     * whatever this call returns.
     */
    private void getDeleteCart(int cartId) {
        RequestBody r = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultsdel(cartId).toString());
        Constants.callBackInit(this,
                getGetApi().getDeleteCart(r),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(@Nullable String msg, @NonNull String result) {
                        System.out.println("删除购物车中的商品的数据 ------------ >>> " + result);
                    }

                    @Override
                    public void onFailure(@Nullable String msg, @NonNull String result) {

                    }
                });
    }

    /**
     * Shows a progress dialog and posts the initResult payload. On success the body is parsed into
     * newOrderEntity and the UI work is passed to the handler. The dialog closes on success, on a
     * parse error and on failure alike.
     */
    final void getoOrderConfirm() {
        showProgressDialog("");
        RequestBody r = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        Constants.callBackInit(this,
                getGetApi().getRrderConfirm(r),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(@Nullable String msg, @NonNull String result) {
                        try {
                            newOrderEntity = new Gson().fromJson(result, SureNewOrderNewEntity.class);
                            // The what value is 0, but the handler does not read it.
                            handler.sendEmptyMessage(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(@Nullable String msg, @NonNull String result) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Both are null when no coupon is chosen. The coupon dialog callback sets or clears them
     * together.
     */
    String couponHistoryId, couponId;

    private void getCreateOrder() {
        // An order cannot be submitted without an address. The user gets a toast and no request is
        // sent.
        if(addressBean==null) {
            ToastUtil.showS(this,"请选择地址！");
            return;
        }
        // The dialog stays up until the create call returns, whether it succeeds or fails.
        showProgressDialog("订单提交中。。。");
        RequestBody r =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        initResultCreateOrder().toString());
        Constants.callBackInit(this,
                getGetApi().getCreateOrderr(r),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(@Nullable String msg, @NonNull String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String order_sn = object.getString("order_sn");
                            // PayActivity opens only when TextUtilNull.hasText returns true for
                            // order_sn. A missing "order_sn" key throws JSONException, which is
                            // caught, and the dialog still closes.
                            if (TextUtilNull.hasText(order_sn)) {
                                // Each cart entry is removed locally and on the server once the
                                // order exists. A failure on one entry, such as a non-numeric cart
                                // id, is caught so the remaining entries are still processed.
                                for (int i = 0; i < productIds.size(); i++) {
                                    try {
                                        MyCartUtils.DelData(productIds.get(i));
                                        getDeleteCart(Integer.parseInt(cartIds.get(i)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The payment screen receives the order number and the server
                                // total from the latest confirm response.
                                Intent intent = new Intent(SureNewOrderActivity.this, PayActivity.class);
                                intent.putExtra("type", "goods");
                                intent.putExtra("orderSn", order_sn);
                                intent.putExtra("orderMon", newOrderEntity.getTotal());
                                // 1000 × 60 × 30 = 1,800,000 ms, which is thirty minutes, stored
                                // in the application-wide remainingTime.
                                Applica.remainingTime = 1000 * 60 * 30;
                                // Request code 1000. This screen also finishes right away, and the
                                // 1000/1001 branch of onActivityResult would finish it as well.
                                startActivityForResult(intent, 1000);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(@Nullable String msg, @NonNull String result) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds the create-order payload. Android's JSONObject.put drops a key whose value is null,
     * so an agentId of "0", a null couponHistoryId, a null couponId or a null deliveryTimeId
     * leaves that key out.
     */
    private JSONObject initResultCreateOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("agentId", "0".equals(agentId)?null:agentId);
            //关联的优惠卷请求的参数
            jsonObject.put("couponHistoryId", couponHistoryId);
            //地址
            JSONObject addressData = new JSONObject();
            // The address object is sent empty if no address is set, although getCreateOrder
            // already returns early in that case.
            if (addressBean != null) {
                addressData.put("address_id", addressBean.getAddressId());
                addressData.put("address", addressBean.getAddress());
                addressData.put("extraAddress", addressBean.getExtra());
                addressData.put("latitude", addressBean.getLatitude());
                addressData.put("longitude", addressBean.getLongitude());
            }
            jsonObject.put("address", addressData);

            JSONObject invoiceData = new JSONObject();
            // With no invoice chosen, "invoices" is sent as an empty object.
            if (invoiceBean != null) {
                invoiceData.put("invoice_id", invoiceBean.getInvoice_id());
            }
            jsonObject.put("invoices", invoiceData);


            JSONArray jsonArray = new JSONArray();
            // Products come from the server's confirm response, not from the local products list.
            // If no response has arrived yet, the array is empty.
            if (newOrderEntity != null && newOrderEntity.getProducts() != null) {
                for (int i = 0; i < newOrderEntity.getProducts().size(); i++) {
                    JSONObject js = new JSONObject();
                    Produces pro = newOrderEntity.getProducts().get(i);
                    js.put("product_id", pro.getProduct_id());
                    // The quantity is sent as a string here, while initResult sends it as a
                    // number.
                    js.put("quantity", pro.getQuantity() + "");
                    js.put("option_id", pro.getOption_id());
                    js.put("spec_id", pro.getSpec_id());
                    jsonArray.put(js);
                }
            }
            jsonObject.put("products", jsonArray);


            jsonObject.put("coupon_id", couponId);
            // The remark field's text is sent as the buyer's message. It may be empty.
            jsonObject.put("leave_msg", remark.getText().toString());
            jsonObject.put("deliveryTimeId", deliveryTimeId);
            jsonObject.put("source", 2);

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the pricing payload from the local products list, so quantity edits take effect here.
     * A null couponId leaves out the "couponId" key.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("agentId", agentId);
            jsonObject.put("couponId", couponId);
            JSONArray jsonArray = new JSONArray();
            for (Produces produces : products) {
                JSONObject js = new JSONObject();
                js.put("product_id", produces.getProduct_id());
                js.put("quantity", produces.getQuantity());
                js.put("option_id", produces.getOption_id());
                js.put("spec_id", produces.getSpec_id());
                jsonArray.put(js);
            }
            jsonObject.put("products", jsonArray);
            JSONObject addressData = new JSONObject();
            // Address fields are added only when the address text is non-null. Otherwise "address"
            // is an empty object.
            if (addressBean != null && addressBean.getAddress() != null) {
                addressData.put("address_id", addressBean.getAddressId());
                addressData.put("address", addressBean.getAddress());
                addressData.put("extraAddress", addressBean.getExtra());
                addressData.put("latitude", addressBean.getLatitude());
                addressData.put("longitude", addressBean.getLongitude());
            }
            jsonObject.put("address", addressData);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the address picker: request 10 with result 1110.
        if (requestCode == 10 && resultCode == 1110) {
            if (data != null) {
                // The picker returns an AddressListEntity.Data. Its fields are shown directly and
                // copied into addressBean below.
                AddressListEntity.Data addressData = (AddressListEntity.Data) data.getExtras().getSerializable("data");
                if(addressData != null) {
                    viewVisible(false);
                    userName.setText(addressData.getName() + "    " + addressData.getTelephone());
                    address.setText(addressData.getAddress() + addressData.getExtra());
                    if (addressData.getTarg() == null || addressData.getTarg().equals("")) {
                        addressLabs.setVisibility(View.GONE);
                    } else {
                        addressLabs.setVisibility(View.VISIBLE);
                        addressLabs.setText(addressData.getTarg());
                    }
                    // Creates the bean on the first pick. Only id, address, extra, coordinates and
                    // the default flag are copied, which are the fields that initResult and
                    // initResultCreateOrder send.
                    if (addressBean == null) addressBean = new AddressBean();
                    addressBean.setAddressId(addressData.getAddress_id());
                    addressBean.setAddress(addressData.getAddress());
                    addressBean.setExtra(addressData.getExtra());
                    addressBean.setLatitude(addressData.getLatitude());
                    addressBean.setLongitude(addressData.getLongitude());
                    addressBean.setDefaultAddress(addressData.isDef());
                    if(addressData.isDef()){
                        isDefault.setVisibility(View.VISIBLE);
                    }else{
                        isDefault.setVisibility(View.GONE);
                    }
                }
                // Reprices with the new address. This runs whenever data is non-null, even if the
                // extra held no address.
                getoOrderConfirm();
            }
        } else if (requestCode == 1100 && resultCode == 1001) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                invoiceBean = (InvoiceBean) bundle.getSerializable("invoiceBean");
                if (invoiceBean != null)
                    updatefapiao();
            }
        }else if (requestCode == 1000&&resultCode==1001) {
            finish();
        }
    }

    /**
     * Name and address are visible in both cases. Only the "select address" prompt changes, and it
     * is shown when isSelect is true.
     */
    private void viewVisible(boolean isSelect) {
        if (isSelect) {
            userName.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            selectAddressText.setVisibility(View.VISIBLE);
        } else {
            userName.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            selectAddressText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the four price rows each time the handler runs: goods amount, freight, coupon and
     * member discount.
     */
    private void initPriceLinear() {
        priceLinear.removeAllViews();
        for (int i = 0; i < 4; i++) {
            View childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
            TextView itemLinear02Name = childAt.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = childAt.findViewById(R.id.itemLinear02Content);
            itemLinear02Content.setHint("");
            AppCompatImageView itemLinear02Icon = childAt.findViewById(R.id.itemLinear02Icon);
            itemLinear02Icon.setVisibility(View.GONE);
            switch (i) {
                case 0://商品金额
                    itemLinear02Name.setText("商品金额");
                    if(newOrderEntity!=null) {
                        // Goods amount is the pre-discount, pre-freight value: total + group
                        // discount + coupon discount − express fee. For example, 95 + 3 + 10 − 8
                        // gives ¥100.00.
                        itemLinear02Content.setText("¥" + String.format("%.2f",newOrderEntity.getTotal() + newOrderEntity.getGroupDiscountTotal() + newOrderEntity.getCouponDiscountTotal() - newOrderEntity.getTotalExpressFee()));
                    }
                    break;
                case 1://运费
                    itemLinear02Name.setText("运费");
                    itemLinear02Content.setTextColor(ContextCompat.getColor(this, R.color.priceColor));
                    if(newOrderEntity!=null){
                        // Freight follows the shipping method. Method 1 shows the delivery fee,
                        // and any other method shows the express fee. A zero fee shows as ¥0.00.
                        if(newOrderEntity.getShippingMethod()==1){
                            if(newOrderEntity.getTotalDeliveryFee()==0){
                                itemLinear02Content.setText("¥0.00");
                            }else{
                                itemLinear02Content.setText("¥"+String.format("%.2f",newOrderEntity.getTotalDeliveryFee()));
                            }
                        }else{
                            if(newOrderEntity.getTotalExpressFee()==0){
                                itemLinear02Content.setText("¥0.00");
                            }else{
                                itemLinear02Content.setText("¥"+String.format("%.2f",newOrderEntity.getTotalExpressFee()));
                            }
                        }
                    }
                    break;
                case 2://优惠券
                    itemLinear02Name.setText("优惠券");
                    itemLinear02Content.setTextColor(ContextCompat.getColor(mContext, R.color.priceColor));
                    // No null check is needed here, because the handler calls initPriceLinear only
                    // after confirming that newOrderEntity is set.
                    itemLinear02Content.setText("-¥"+String.format("%.2f",newOrderEntity.getCouponDiscountTotal()));
                    break;
                case 3://会员折扣
                    itemLinear02Name.setText("会员折扣");
                    itemLinear02Content.setTextColor(ContextCompat.getColor(mContext, R.color.priceColor));
                    itemLinear02Content.setText("-¥"+String.format("%.2f",newOrderEntity.getGroupDiscountTotal()));
                    break;
            }
            priceLinear.addView(childAt);
        }
    }

    /**
     * Adds the invoice row once, from initData. fapiaoinfo is kept so that updatefapiao can change
     * its text later.
     */
    private void initfapiao() {
        View childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
        TextView itemLinear02Name = childAt.findViewById(R.id.itemLinear02Name);
        fapiaoinfo = childAt.findViewById(R.id.itemLinear02Content);
        itemLinear02Name.setText("发票信息");
        fapiaoinfo.setHint("");
        fapiaoinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShake.check(v.getId())) return;
                remark.clearFocus();
                // Opens the invoice editor with request 1100. The current invoice is passed in
                // when there is one, so the editor can show it.
                Intent intent = new Intent(SureNewOrderActivity.this, TicketsMessageNewActivity.class);
                if (invoiceBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invoiceBean", invoiceBean);
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, 1100);
            }
        });
        fapiaoLinear.addView(childAt);
    }

    private void updatefapiao() {
        if (invoiceBean != null) {
            // Type "1" shows the title, falling back to "个人" when TextUtilNull.hasText rejects it.
            // Any other type shows the company. A content type of "1" appends "商品明细".
            if ("1".equals(invoiceBean.getType())) {//个人
                if (TextUtilNull.hasText(invoiceBean.getTitle())) {
                    fapiaoinfo.setText(invoiceBean.getTitle() + "（"
                            + "纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
                } else {
                    fapiaoinfo.setText("个人（"
                            + "纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
                }
            } else {
                fapiaoinfo.setText(invoiceBean.getCompany() + "（"
                        + "纸质发票）" + ("1".equals(invoiceBean.getComtent_type()) ? "商品明细" : ""));
            }
        }
    }

    /**
     * Kept as a field so the coupon callback can dismiss the dialog it belongs to.
     */
    DiscountCouponDialog dialog;

    /**
     * Keeps the coupon row at index 1 of fapiaoLinear, just after the invoice row. The row from
     * the previous response is removed only when exactly two children exist.
     */
    private void inityouhuiquan() {
        if (fapiaoLinear.getChildCount() == 2) {
            fapiaoLinear.removeViewAt(1);
        }
        View childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
        TextView itemLinear02Name = childAt.findViewById(R.id.itemLinear02Name);
        TextView itemLinear02Content = childAt.findViewById(R.id.itemLinear02Content);
        // When a coupon is applied, the row shows the discount amount. Otherwise it shows the
        // number of available coupons, for example "3张".
        if (newOrderEntity.getCouponDiscountTotal() > 0) {
            itemLinear02Name.setText("优惠券");
            itemLinear02Content.setText(String.format("优惠%.2f", newOrderEntity.getCouponDiscountTotal()));
        }else{
            itemLinear02Name.setText("优惠券");
            itemLinear02Content.setText(String.format("%d张", newOrderEntity.getCoupon_count()));
        }
        itemLinear02Content.setHint("");
        itemLinear02Content.setOnClickListener(view -> {
            // The dialog opens only when at least one coupon is available.
            if(newOrderEntity!=null && newOrderEntity.getCoupon_count()>0) {
                if(AntiShake.check(view.getId())) return;
                remark.clearFocus();
                dialog = new DiscountCouponDialog(this,
                        newOrderEntity.getCoupons(),
                        newOrderEntity.getTotal(),
                        new DiscountCouponDialog.OnCouponClickListener() {
                            @Override
                            public void onCouponClick(CouponsBean bean) {
                                // A checked coupon sets both ids, and an unchecked one clears
                                // both. Either way the order is repriced and the dialog closes.
                                if (bean.isCheck()) {
                                    couponId = bean.getCouponId() + "";
                                    couponHistoryId = bean.getCouponHistoryId();
                                } else {
                                    couponId = null;
                                    couponHistoryId = null;
                                }
                                getoOrderConfirm();
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
        fapiaoLinear.addView(childAt);
    }

    /**
     * The position indexes the local products list. Each tap adds or removes exactly one unit and
     * triggers a new pricing request.
     */
    private SureAddReduceNewListener listener = new SureAddReduceNewListener() {
        @Override
        public void onAddReduce(int position, boolean isAdd) {
            remark.clearFocus();//修改数量 清除焦点
            products.get(position).setQuantity(products.get(position).getQuantity() + (isAdd ? 1 : -1));
            getoOrderConfirm();
        }
    };

    /**
     * A new adapter is created on every call. An empty list leaves whatever adapter is already
     * set.
     */
    private void initAdapter(ArrayList<Produces> orderEntities) {
        if (orderEntities.size() > 0) {
            adapter = new SureOrderAdapter(orderEntities, this, listener);
            goodsList.setAdapter(adapter);
        }
    }

    /**
     * Rebuilds the delivery section on every confirm response. In courier mode, child 0 is the
     * service label and child 1 is the time row, which initSendTime updates by that index.
     */
    private void initSendTypeLinear(boolean isSendTime) {
        try {
            sendTypeLinear.removeAllViews();
            if (isSendTime) {
                View childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear03, null);
                TextView itemLinear02Name = childAt.findViewById(R.id.itemLinear02Name);
                TextView itemLinear02Content = childAt.findViewById(R.id.itemLinear02Content);
                itemLinear02Name.setText("配送服务");
                itemLinear02Content.setText("配送员配送");
                sendTypeLinear.addView(childAt);

                childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear01, null);
                TextView itemLinear01Name = childAt.findViewById(R.id.itemLinear01Name);
                TextView itemLinear01Content = childAt.findViewById(R.id.itemLinear01Content);
                TextView itemLinear01Describe = childAt.findViewById(R.id.itemLinear01Describe);
                AppCompatImageView itemLinear01Icon = childAt.findViewById(R.id.itemLinear01Icon);
                RelativeLayout itemLinear01Root = childAt.findViewById(R.id.itemLinear01Root);
                itemLinear01Name.setText("配送时间");
                // On every rebuild the selection is reset and then defaults to the first slot in
                // the response. With no slots, the id stays null and the row cannot be tapped.
                deliveryTimeId = null;
                if(newOrderEntity!=null && newOrderEntity.getDeliveryTime()!=null && newOrderEntity.getDeliveryTime().size() > 0){
                    itemLinear01Content.setText(newOrderEntity.getDeliveryTime().get(0).getName());
                    deliveryTimeId = newOrderEntity.getDeliveryTime().get(0).getDeliveryTimeId()+"";
                    itemLinear01Describe.setText("晚上八点之后下单最快明日送达");
                    itemLinear01Root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initSendTime();
                        }
                    });
                }
                sendTypeLinear.addView(childAt);

            } else {
                // Express shipping sends no delivery time.
                deliveryTimeId = null;
                View childAt = getLayoutInflater().inflate(R.layout.item_sure_order_linear01, null);
                TextView itemLinear01Name = childAt.findViewById(R.id.itemLinear01Name);
                TextView itemLinear01Content = childAt.findViewById(R.id.itemLinear01Content);
                TextView itemLinear01Describe = childAt.findViewById(R.id.itemLinear01Describe);
                AppCompatImageView itemLinear01Icon = childAt.findViewById(R.id.itemLinear01Icon);
                RelativeLayout itemLinear01Root = childAt.findViewById(R.id.itemLinear01Root);
                itemLinear01Name.setText("配送服务");
                itemLinear01Content.setText("快递");
                itemLinear01Describe.setVisibility(View.VISIBLE);
                itemLinear01Icon.setVisibility(View.GONE);
                sendTypeLinear.addView(childAt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the delivery slots in a bottom sheet. It reuses the address popup layout with its tab
     * bar hidden.
     */
    private void initSendTime() {
        View layout = getLayoutInflater().inflate(R.layout.pop_bottom_address, null);
        tabLyout = layout.findViewById(R.id.addressTab);
        tabLyout.setVisibility(View.GONE);
        timeListView = layout.findViewById(R.id.recordList);
        closeIcon = layout.findViewById(R.id.closeIcon);
        if(newOrderEntity!=null && newOrderEntity.getDeliveryTime()!=null) {
            timeAdapter = new MainRecycleAdapter<DeliveryTimeBean>("", this, R.layout.pop_item_send_time, newOrderEntity.getDeliveryTime());
            timeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            timeListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_vertical));
            timeListView.setAdapter(timeAdapter);
            bottomDialog = new BottomSheetDialog(this);
            bottomDialog.setContentView(layout);
            // Clears the sheet container's background so the layout's own background shows.
            bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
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
                    if (AntiShake.check(view.getId())) return;
                    remark.clearFocus();
                    for (int i = 0; i < newOrderEntity.getDeliveryTime().size(); i++) {
                        SparseArray<Boolean> sp = new SparseArray<>();
                        sp.put(i, false);
                        timeAdapter.setSparseArray(sp);
                    }
                    // The adapter is left with a SparseArray that marks only the tapped position
                    // as selected before it redraws.
                    SparseArray<Boolean> sp = new SparseArray<>();
                    sp.put(position, true);
                    timeAdapter.setSparseArray(sp);
                    timeAdapter.notifyDataSetChanged();

                    // Stores the tapped slot's id and writes its name into the time row at child
                    // index 1 of sendTypeLinear.
                    deliveryTimeId = newOrderEntity.getDeliveryTime().get(position).getDeliveryTimeId()+"";
                    View childAt = sendTypeLinear.getChildAt(1);
                    TextView itemLinear01Content = childAt.findViewById(R.id.itemLinear01Content);
                    itemLinear01Content.setText(newOrderEntity.getDeliveryTime().get(position).getName());
                    bottomDialog.dismiss();
                }
            });
        }
    }

    /**
     * Sums price × quantity over the intent entries, counting a quantity of 0 as 1. For example,
     * 12.5 × (0→1) + 3 × 4 = 24.5. It returns 0 when the list is null.
     */
    private float getMoney() {
        float mon = 0f;
        if (dataEntitys != null) {
            for (int i = 0; i < dataEntitys.size(); i++) {
                mon += dataEntitys.get(i).getQuantity()==0?dataEntitys.get(i).getPrice():dataEntitys.get(i).getPrice() * dataEntitys.get(i).getQuantity();
            }
        }
        return mon;
    }
}
