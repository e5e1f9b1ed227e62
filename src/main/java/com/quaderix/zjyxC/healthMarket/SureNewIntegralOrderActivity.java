/*
 * Confirms and places a points-exchange order for a single health product. initData reads the
 * product passed in the intent extras under "data" and shows its point cost and the saved delivery
 * address; myClick then wires the address picker and the submit button. An address picked on the
 * address screen (entityData) takes precedence over the application's saved AddressBean, both in
 * request bodies and in the picker's preselection. Submitting needs a safety code. With one set,
 * the entered code is sent with the order, and a returned order_sn leads to PaySucceedActivity;
 * without one, the user is sent to set a payment password.
 */
package com.quaderix.zjyxC.healthMarket;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.AddressActivityNewActivity;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.adapter.SureOrderIntegralAdapter;
import com.quaderix.zjyxC.area.DiscountCouponDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.diaglog.MyDialogPass;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.entity.SureNewOrderEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.SureAddReduceListener;
import com.quaderix.zjyxC.packagePay.PaySucceedActivity;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyListView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class SureNewIntegralOrderActivity extends MyBaseTitleActivity {

    private CouponsBean coupons;
    private EditText remark;
    private MyListView goodsList;
    private SureOrderIntegralAdapter adapter;
    private LinearLayout fapiaoLinear;
    private SureNewOrderEntity newOrderEntity;
    private DiscountCouponDialog dialog;
    private TextView totalPrice;
    private TextView userName, address, commitOrder;
    private RoundTextView isDefault, addressLabs;
    private BottomSheetDialog bottomDialog;
    private TextView selectAddressText;
    /**
     * Holds the current total: the product price in initData, the first confirmed product's price
     * in handler, and quantity times exchange points when the quantity changes.
     */
    private float priceNum = 0.0f;
    private RoundedImageView bottomIconView;
    /**
     * Address returned by the picker; once non-null it overrides addressBean when building
     * requests and when preselecting in the picker.
     */
    private AddressListEntity.Data entityData;
    /**
     * Created on the activity's thread, so the confirmation parsed in getoOrderConfirm reaches the
     * views here through sendEmptyMessage(0). Only the first product is used; an empty product
     * list throws, and the exception is only logged.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (newOrderEntity != null) {
                    priceNum = newOrderEntity.getProducts().get(0).getPrice();
                    String sum = "合计：" + newOrderEntity.getProducts().get(0).getPrice() + "分";
                    totalPrice.setText(getSpannableString(sum));
                    totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                    initAdapter();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private AppCompatImageView nextIcon;
    TextView shangpin_integral;
    TextView shangpin_yunfei;

    /**
     * Colours everything after the three-character "合计：" prefix red. For example, "合计：120分" has
     * length 7, so the span covers 3..7, which is "120分". The string needs at least 3 characters.
     * The result is also kept in spannableString.
     */
    private SpannableString getSpannableString(String sum) {
        spannableString = new SpannableString(sum);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpan, 3, sum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private SpannableString spannableString;
    private RelativeLayout selectAddress;
    private AddressBean addressBean;
    private HealthDetailEntity dataEntity;
    private ArrayList<String> timeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the three ButterKnife fields are set before super.onCreate, so
        // rl_root and the integral text views exist when the base class runs.
        setContentView(R.layout.activity_sure_order_integral_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item id is read but not acted on; returning false leaves the menu click unconsumed.
        item.getItemId();
        return false;
    }

    private String[] tabLabs = new String[3];
    private Produces product;
    private MyDialogPass dialogPass;
    private KeyboardDialog keyboardDialog;
    View rl_root;

    @Override
    public void initData() {
        super.initData();
        // A top padding equal to the status bar height keeps the content below the status bar.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        // Every other view is looked up by id here; ButterKnife binds only three.
        selectAddress = (RelativeLayout) findViewById(R.id.selectAddress);
        userName = (TextView) findViewById(R.id.userName);
        address = (TextView) findViewById(R.id.address);
        isDefault = (RoundTextView) findViewById(R.id.isDefault);
        addressLabs = (RoundTextView) findViewById(R.id.addressLabs);
        selectAddressText = (TextView) findViewById(R.id.selectAddressText);
        nextIcon = (AppCompatImageView) findViewById(R.id.nextIcon);
        bottomIconView = (RoundedImageView) findViewById(R.id.bottomIconView);
        goodsList = (MyListView) findViewById(R.id.goodsList);
        remark = (EditText) findViewById(R.id.remark);
        fapiaoLinear = (LinearLayout) findViewById(R.id.fapiaoLinear);
        totalPrice = (TextView) findViewById(R.id.totalPrice);
        commitOrder = (TextView) findViewById(R.id.commitOrder);

        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText,
                0);
        setTitleCenter("确认订单", R.color.tb_text_black, R.dimen.x30);
        try {
            // Without a HealthDetailEntity under "data", dataEntity and product stay null, and
            // order creation and the quantity listener rely on them.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                dataEntity = (HealthDetailEntity) extras.getSerializable("data");
                if (dataEntity != null) {
                    // The displayed total and shangpin_integral use exchange points, while
                    // priceNum starts from the product price.
                    priceNum = dataEntity.getPrice();
                    String sum = "合计：" + dataEntity.getExchangePoints() + "分";
                    shangpin_integral.setText(dataEntity.getExchangePoints() + "分");
                    totalPrice.setText(getSpannableString(sum));
                    totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
                    // The product row is built from the detail entity; its quantity is the
                    // entity's count, which initAdapter raises to 1 when it is 0.
                    product = new Produces();
                    product.setProduct_id(dataEntity.getId());
                    product.setQuantity(dataEntity.getCount());
                    product.setImage(dataEntity.getProduct_image());
                    product.setName(dataEntity.getName());
                    product.setExchangePoints(dataEntity.getExchangePoints());
                    initAdapter(product);
                }
            }
            // The fallback address saved on the application object counts only when getAddress()
            // is non-null, the same test the order guard uses.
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
                // In this branch the default badge is always shown, whereas onActivityResult shows
                // it only when the picked address is the default.
                isDefault.setVisibility(View.VISIBLE);
            } else {
                viewVisible(true);
            }
            // myClick runs last inside the try, so an exception in the steps above leaves both
            // buttons without listeners.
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
                // Repeated taps are filtered by Utils.isNotFastClick before anything else runs.
                if (!Utils.isNotFastClick()) {
                    return;
                }
                remark.clearFocus();
                Intent intent = new Intent(mContext, AddressActivityNewActivity.class);
                // Preselects the current address: a picked entityData first, else the saved
                // address if its id is non-zero, else no id is sent.
                if (entityData != null) {//地址选中情况
                    intent.putExtra("addressId", entityData.getAddress_id());
                } else if (addressBean != null && addressBean.getAddressId() != 0) {
                    intent.putExtra("addressId", addressBean.getAddressId());
                }
                // Request code 10 is matched in onActivityResult together with result code 1110.
                startActivityForResult(intent, 10);
            }
        });
        //提交订单
        commitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNotFastClick()) {
                    return;
                }
                remark.clearFocus();
                if (MyApplicationMain.getInstance().getIsSetSafeCode()) {
                    // The code typed into KeyboardDialog is what getCreateExchangeOrder sends as
                    // oldSafeCode.
                    keyboardDialog = new KeyboardDialog(SureNewIntegralOrderActivity.this, 1000, new KeyboardDialog.CallBackClickListener() {
                        @Override
                        public void onItemClick(String psw) {
                            getCreateExchangeOrder(psw);
                        }
                    });
                    keyboardDialog.show();
                } else {
                    dialogPass = new MyDialogPass(SureNewIntegralOrderActivity.this, R.style.DialogTheme, new CallBackOkCancel() {
                        @Override
                        public void getOkCancel(boolean istrue) {
                            // Whatever istrue is, the dialog closes and the payment password
                            // screen opens.
                            dialogPass.dismiss();
                            startActivity(new Intent(SureNewIntegralOrderActivity.this, SettingPayPasswordNewActivity.class));
                        }
                    });
                    dialogPass.setCancelable(true);
                    dialogPass.show();
                }
            }
        });

    }


    /**
     * 获取确认订单数据
     */
    private void getoOrderConfirm() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        // Failures are ignored. On success, the parsed entity is passed on through handler instead
        // of updating the views inside this callback.
        Constants.callBackInit(this, getGetApi().getRrderConfirm(body), new RetrofitCallbackInter() {
            @Override
            public void onFailure(String error, String result) {
            }

            @Override
            public void onResponse(String response, String result) {
                try {
                    newOrderEntity = new Gson().fromJson(result, SureNewOrderEntity.class);
                    handler.sendEmptyMessage(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建订单
     */
    private void getCreateExchangeOrder(String oldSafeCode) {
        // An order needs an address: either the saved AddressBean with a non-null address or one
        // picked on this screen. Otherwise a toast is shown and nothing is sent.
        if ((addressBean == null || addressBean.getAddress() == null) && entityData == null) {
            ToastUtil.showS(this, "请选择地址！");
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultCreateOrder(oldSafeCode).toString());
        Constants.callBackInit(this, getGetApi().getCreateExchangeOrder(body), new RetrofitCallbackInter() {
            @Override
            public void onFailure(String error, String result) {
            }

            @Override
            public void onResponse(String response, String result) {
                try {
                    // The response is read as a JSON object whose order_sn and totalPay strings
                    // become the orderSn and orderMon extras.
                    JSONObject jsonObject = new JSONObject(result);
                    String order_sn = jsonObject.getString("order_sn");
                    String totalPay = jsonObject.getString("totalPay");
                    // PaySucceedActivity opens and this screen closes only when order_sn passes
                    // TextUtilNull.hasText. A missing order_sn or totalPay key throws
                    // JSONException, which is only logged.
                    if (TextUtilNull.hasText(order_sn)) {
                        Intent intent = new Intent(SureNewIntegralOrderActivity.this, PaySucceedActivity.class);
                        intent.putExtra("type", "integral");
                        intent.putExtra("orderSn", order_sn);
                        intent.putExtra("orderMon", totalPay);
                        startActivity(intent);
                        SureNewIntegralOrderActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 订单参数
     */
    private JSONObject initResultCreateOrder(String oldSafeCode) {
        try {
            JSONObject parm = new JSONObject();
            parm.put("token", MyApplicationMain.getInstance().getToken());
            //用户安全码
            parm.put("oldSafeCode", oldSafeCode);
            parm.put("comment", remark.getText().toString());
            // Requires product, which initData sets only when the intent carried a
            // HealthDetailEntity.
            parm.put("product_id", product.getProduct_id());
            parm.put("quantity", product.getQuantity());
            // Same precedence as the guard in getCreateExchangeOrder: when no address was picked,
            // that guard has ensured addressBean is non-null.
            if (entityData != null) {//地址选中情况
                parm.put("address", entityData.getAddress());
                parm.put("latitude", entityData.getLatitude());
                parm.put("longitude", entityData.getLongitude());
                parm.put("address_id", entityData.getAddress_id());
            } else {
                parm.put("address_id", addressBean.getAddressId());
                parm.put("address", addressBean.getAddress());
                parm.put("latitude", addressBean.getLatitude());
                parm.put("longitude", addressBean.getLongitude());
            }
            parm.put("source", 2);
            return parm;
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so the caller gets a
            // RuntimeException instead of a body.
            throw new RuntimeException(e);
        }
    }

    private JSONObject initResult() {

        try {
            JSONObject parm = new JSONObject();
            parm.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray jsonArray = new JSONArray();
            JSONObject parmJson = new JSONObject();
            // Requires both dataEntity and entityData to be non-null. The body holds a one-entry
            // products array and the picked address as a nested object.
            parmJson.put("product_id", dataEntity.getId());
            // quantity is sent as a string, so 2 becomes "2".
            parmJson.put("quantity", dataEntity.getQuantity() + "");
            parmJson.put("option_id", dataEntity.getOptionId());
            parmJson.put("spec_id", dataEntity.getSpecId());
            jsonArray.put(parmJson);
            parm.put("products", jsonArray);
            JSONObject postJson = new JSONObject();
            postJson.put("address_id", entityData.getAddress_id());
            postJson.put("address", entityData.getAddress());
            postJson.put("extraAddress", entityData.getExtra());
            postJson.put("latitude", entityData.getLatitude());
            postJson.put("longitude", entityData.getLongitude());
            parm.put("address", postJson);
            return parm;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result (request 10, result 1110, with data) is handled; any other
        // result leaves the address unchanged.
        if (requestCode == 10 && resultCode == 1110 && data != null) {
            // Storing the pick makes it win over addressBean in later requests and the next picker
            // launch.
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
        }
    }

    /**
     * The name and address lines stay visible either way. Only the select-address prompt toggles:
     * it is shown when visible is true, that is, when no address is known.
     */
    private void viewVisible(boolean visible) {
        if (visible) {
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
     * 加载listView数据
     */
    private void initAdapter() {
        // Shows only the first confirmed product, in a new adapter that reports quantity changes
        // to listener.
        ArrayList<Produces> data = new ArrayList<>();
        data.add(newOrderEntity.getProducts().get(0));
        adapter = new SureOrderIntegralAdapter(data, SureNewIntegralOrderActivity.this, listener);
        goodsList.setAdapter(adapter);
    }


    /**
     * 加载listView数据
     */
    private void initAdapter(Produces data) {
        ArrayList<Produces> list = new ArrayList<>();
        // A quantity of 0 is raised to 1 on the passed object itself, so product also sends
        // quantity 1 when the order is created.
        if (data.getQuantity() == 0) {
            data.setQuantity(1);
        }
        list.add(data);
        adapter = new SureOrderIntegralAdapter(list, SureNewIntegralOrderActivity.this, listener);
        goodsList.setAdapter(adapter);
    }

    /**
     * Field initializers run at construction, so listener already exists when initData creates the
     * adapter, even though it is declared below.
     */
    private SureAddReduceListener listener = new SureAddReduceListener() {
        @Override
        public void onAddReduce(int id, int num) {
            remark.clearFocus();

            // id is ignored. The totals are num times the product's exchange points: num 3 and 40
            // points give "合计：120分" and "120分". dataEntity must be non-null.
            priceNum = num * dataEntity.getExchangePoints();
            String sum = "合计：" + (num * dataEntity.getExchangePoints()) + "分";
            shangpin_integral.setText((num * dataEntity.getExchangePoints()) + "分");
            totalPrice.setText(getSpannableString(sum));
            totalPrice.setMovementMethod(LinkMovementMethod.getInstance());
        }
    };
}
