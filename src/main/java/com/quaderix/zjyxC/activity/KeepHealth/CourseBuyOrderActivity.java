/*
 * Confirms a course purchase and moves on to payment. It shows the course passed in through the
 * intent, the delivery address and the invoice, and lets the user change the quantity. initData
 * fills the screen from the intent's courseInfo and the stored address, then getConfirmCourse
 * posts the course and quantity to the server. The reply is stored in confirmEntity, and the
 * handler redraws the price, tag, quantity and course list from it. onUClick and the address and
 * invoice screens update shared state in place: the quantity text, price, entityData and
 * invoiceBean. The pay button then sends initResultCreateOrder's body and opens PayActivity with
 * the resulting order number. Once confirmEntity is set, it is preferred over courseInfo whenever
 * a price is recomputed.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.InvoiceBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.AddressActivityNewActivity;
import com.quaderix.zjyxC.activity.TicketsMessageNewActivity;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.adapter.SureOrderCourseAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.entity.CourseBuyConfirmEntity;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.quaderix.zjyxC.entity.HealthServiceEntity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.SureAddReduceListener;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.view.MyListView;
import com.quaderix.zjyxC.view.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseBuyOrderActivity extends MyBaseTitleActivity {
    private RoundRelativeLayout selectAddress;
    private TextView userName, address, selectAddressText;
    private RoundTextView isDefault, addressLabs;
    private AppCompatImageView nextIcon;
    private RoundedImageView bottomIconView;
    private MyListView goodsList;
    private LinearLayout sendTypeLinear;
    private RoundLinearLayout fapiaoLinear, priceLinear;
    private EditText remark;
    private TextView totalPrice, commitOrder;
    private AddressBean addressBean;
    private MainRecycleAdapter timeAdapter;
    private ArrayList<String> timeList = new ArrayList<>();
    private RecyclerView timeListView;
    private BottomSheetDialog bottomDialog;
    private InvoiceBean invoiceBean;
    private CurriculumDetailsEntity.CourseInfo courseInfo;
    private float price = 0;

    private AppCompatImageView closeIcon;

    private CommonTabLayout tabLyout;
    private String[] tabLabs = new String[3];
    private SureOrderCourseAdapter adapter;
    private AddressListEntity.Data entityData;
    private CourseBuyConfirmEntity confirmEntity;

    /**
     * The handler is created with the activity, so it runs on that thread's looper.
     * getConfirmCourse's network callback sends an empty message here, and every view update from
     * the reply happens inside handleMessage. Any failure while reading confirmEntity is caught
     * and printed, and the screen keeps what initData showed. One example is an empty course list,
     * where get(0) throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (confirmEntity != null) {
                    // totalPrice gets the bare unit price here, without the ¥ prefix and the
                    // two-decimal format initData uses.
                    totalPrice.setText(confirmEntity.getCourseList().get(0).getPrice() + "");
                    // price keeps the unit price times the quantity. It is what getCreateOrder
                    // later passes to PayActivity as orderMon.
                    price = confirmEntity.getCourseList().get(0).getPrice() * Integer.parseInt(chioce_num.getText().toString());
                    // The pay label and price are unit price times the quantity shown in chioce_num.
                    // For example, 99.5 × 2 gives "去支付¥199.00".
                    commitOrder.setText("去支付" + "¥" + String.format("%.2f", Float.parseFloat(confirmEntity.getCourseList().get(0).getPrice() * Integer.parseInt(chioce_num.getText().toString()) + "")));
                    shangke_shichang.setText(confirmEntity.getCourseList().get(0).getTag());
                    shangke_renshu.setText(confirmEntity.getCourseList().get(0).getQuantity() + "");
                    // The address label now comes from the server's addressMap and replaces
                    // whatever initData set from addressBean.
                    addressLabs.setText(confirmEntity.getAddressMap().getTarg() + "");
                    // The price row and the course list are rebuilt only after confirmEntity is
                    // assigned, so both read the server data rather than courseInfo.
                    initPriceLinear(true, true);
                    initAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * These five fields are filled by ButterKnife.bind in onCreate, not by the findViewById calls
     * in initData.
     */
    TextView shangke_shichang;  //课程时长
    TextView shangke_renshu;  //总数
    ImageView chioce_reduce;
    ImageView chioce_add;
    /**
     * Holds the chosen quantity as text. Every price calculation and request body parses it with
     * Integer.parseInt, so it must hold a whole number. onUClick lowers it only while it is not 1.
     */
    TextView chioce_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, because the binder looks the views
        // up in the layout just set.
        setContentView(R.layout.activity_course_buy_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        menuItem.getItemId();
        // Returning false leaves the menu click unconsumed.
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        selectAddress = (RoundRelativeLayout) findViewById(R.id.selectAddress);
        userName = (TextView) findViewById(R.id.userName);
        address = (TextView) findViewById(R.id.address);
        isDefault = (RoundTextView) findViewById(R.id.isDefault);
        addressLabs = (RoundTextView) findViewById(R.id.addressLabs);
        nextIcon = (AppCompatImageView) findViewById(R.id.nextIcon);
        selectAddressText = (TextView) findViewById(R.id.selectAddressText);

        bottomIconView = (RoundedImageView) findViewById(R.id.bottomIconView);
        goodsList = (MyListView) findViewById(R.id.goodsList);


        sendTypeLinear = (LinearLayout) findViewById(R.id.sendTypeLinear);

        remark = (EditText) findViewById(R.id.remark);
        fapiaoLinear = (RoundLinearLayout) findViewById(R.id.fapiaoLinear);
        priceLinear = (RoundLinearLayout) findViewById(R.id.priceLinear);
        totalPrice = (TextView) findViewById(R.id.totalPrice);


        commitOrder = (TextView) findViewById(R.id.commitOrder);
        initToolBar("",
                R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("确认订单", R.color.tb_text_black, R.dimen.x30);
        try {
            // courseInfo arrives as the Serializable extra "courseInfo". Without it, the course
            // views and prices stay unset and no confirm request is sent.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                courseInfo = (CurriculumDetailsEntity.CourseInfo) bundle.getSerializable("courseInfo");
                if (courseInfo != null) {
                    initAdapter();
                    // totalPrice shows the favourable price, while price and the pay label use
                    // getPrice. This lasts until the server reply replaces them.
                    totalPrice.setText("¥" + String.format("%.2f", Float.parseFloat(courseInfo.getFavorablePrice() + "")));
                    shangke_shichang.setText(courseInfo.getTag());
                    shangke_renshu.setText(courseInfo.getCapacity() + "");
                    price = courseInfo.getPrice();
                    commitOrder.setText("去支付" + "¥" + String.format("%.2f", Float.parseFloat(courseInfo.getPrice() + "")));
                    initPriceLinear(true, true);
                }
            }

            // The stored address comes from the application singleton. When it is missing or has
            // no address text, viewVisible(true) shows the select-address prompt.
            addressBean = MyApplicationMain.getInstance().getAddressBean();
            if (addressBean == null || addressBean.getAddress() == null) {
                viewVisible(true);
            } else {
                viewVisible(false);
                userName.setText(addressBean.getName() + "    " + addressBean.getTelephone());
                address.setText(addressBean.getAddress() + addressBean.getExtra());
                // The label row is hidden when targ is null or empty and shown with its text
                // otherwise.
                if (addressBean.getTarg() == null || addressBean.getTarg().equals("")) {
                    addressLabs.setVisibility(View.GONE);
                } else {
                    addressLabs.setVisibility(View.VISIBLE);
                    addressLabs.setText(addressBean.getTarg());
                }
                isDefault.setVisibility(View.VISIBLE);
            }
            // The confirm request needs courseInfo, since initResult reads its id and typeId.
            if (courseInfo != null) {
                getConfirmCourse();
            }
            initPiaoLinear();
            myClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void myClick() {
        // Opens the address list with the id of the address currently in use. That is entityData
        // if one was picked on this screen, else the stored address if its id is not 0. Request
        // code 10 is matched in onActivityResult together with result code 1110.
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isNotFastClick returns false, the tap is ignored. The same guard
                // protects every click handler here.
                if (!Utils.isNotFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, AddressActivityNewActivity.class);
                if (entityData != null) {
                    intent.putExtra("addressId", entityData.getAddress_id());
                } else {
                    if (addressBean != null && addressBean.getAddressId() != 0) {
                        intent.putExtra("addressId", addressBean.getAddressId());
                    }
                }
                startActivityForResult(intent, 10);
            }
        });

        commitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isNotFastClick()) {
                    return;
                }
                try {
                    // Copies the server's address id and course id into the local beans before the
                    // body is built. If confirmEntity or addressBean is still null, the exception
                    // is printed and the local values stay as they were.
                    addressBean.setAddressId(confirmEntity.getAddressMap().getAddress_id());
                    courseInfo.setCourse_id(confirmEntity.getCourseList().get(0).getCourse_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An order needs an address: either one picked on this screen, or a stored one
                // that has address text.
                if (entityData == null && (addressBean == null || addressBean.getAddress() == null)) {
                    ToastUtils.INSTANCE.showToastBottom("请选择地址");
                    return;
                }
                //提交订单
                getCreateOrder();
            }
        });

    }

    private void getConfirmCourse() {
        // The JSON from initResult is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Applica.getApi.getConfirmCourse(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only the reply's "data" field is parsed, by Gson, into
                    // CourseBuyConfirmEntity. A null body or a missing "data" key throws, which is
                    // caught, so confirmEntity keeps its previous value.
                    String result = response.body().string();
                    JSONObject json = new JSONObject(result);
                    String d = json.getString("data");
                    System.out.println("我想要的数据 -------------- " + d);
                    confirmEntity = new Gson().fromJson(d, CourseBuyConfirmEntity.class);
                    // The UI is not touched in this callback; the handler does it.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    private void getCreateOrder() {
        // Constants.callBackInit runs the create-order call and hands back code and data strings.
        // data must be a JSON object containing "orderSn", otherwise the JSONException is printed
        // and no payment screen opens.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCreateOrder().toString());
        Constants.callBackInit(this, getGetApi().getCreateCourseOrder(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String orderSn = object.getString("orderSn");
                    Intent intent = new Intent(CourseBuyOrderActivity.this, PayActivity.class);
                    // PayActivity receives the type "course", the course bean, the new order
                    // number and the total from price.
                    intent.putExtra("type", "course");
                    intent.putExtra("courseInfo", courseInfo);
                    intent.putExtra("orderSn", orderSn);
                    intent.putExtra("orderMon", price);
                    // Sets the shared Applica.remainingTime before the payment screen starts: 30 ×
                    // 60 × 1000 = 1,800,000 ms.
                    Applica.remainingTime=30 * 60 * 1000L;
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * Serializable pair of a token and an order number.
     */
    class ST implements Serializable {
        private String token;
        private String orderSn;

        public ST(String token, String orderSn) {
            this.token = token;
            this.orderSn = orderSn;
        }

    }

    /**
     * This is the create-order body: token, one course with id and quantity, the address id (the
     * picked address's, else addressBean's) and the invoice id. The quantity goes as the raw text here, but as an int in initResult. Without
     * an invoice, invoice_id is an empty string. addressBean must be non-null unless an address was picked.
     */
    private JSONObject initResultCreateOrder() {
        // Each call builds a fresh object from the current screen state, so it reflects the latest
        // quantity, address and invoice.
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());

            JSONArray courses = new JSONArray();
            JSONObject course = new JSONObject();
            course.put("course_id", courseInfo.getCourse_id());
            course.put("quantity", chioce_num.getText().toString());

            courses.put(course);
            object.put("courses", courses);

            JSONObject address_id = new JSONObject();
            address_id.put("address_id", entityData != null ? entityData.getAddress_id() : addressBean.getAddressId());
            object.put("addressMap", address_id);

            JSONObject invoices = new JSONObject();
            if (invoiceBean != null) {
                invoices.put("invoice_id", invoiceBean.getInvoice_id());
            } else {
                invoices.put("invoice_id", "");
            }
            object.put("invoices", invoices);

            return object;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it reaches the click handler that called
            // getCreateOrder.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the confirm request body: the token plus one course with its id, the quantity as an
     * int and its typeId, and no address or invoice. For example, quantity text "2" gives
     * {"token":…, "courses":[{"course_id":…, "quantity":2, "typeId":…}]}.
     */
    private JSONObject initResult() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());

            JSONArray courses = new JSONArray();
            JSONObject course = new JSONObject();
            course.put("course_id", courseInfo.getCourse_id());
            course.put("quantity", Integer.parseInt(chioce_num.getText().toString()));
            course.put("typeId", courseInfo.getTypeId());

            courses.put(course);
            object.put("courses", courses);


            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles the minus and plus images. It reads the quantity, changes it, mirrors it into
     * shangke_renshu and recomputes price and the pay label, taking the unit price from
     * confirmEntity first and courseInfo second. For example, unit price 30 and quantity 2 plus
     * one gives 3, price 90.0 and "去支付90.00元". Note that this label ends in 元 and has no ¥.
     */
    public void onUClick(View v) {
        if(!Utils.isNotFastClick()){
            return;
        }
        int num = Integer.parseInt(chioce_num.getText().toString());
        switch (v.getId()) {
            case R.id.chioce_add:
                chioce_num.setText(++num + "");
                if (confirmEntity != null) {
                    price = confirmEntity.getCourseList().get(0).getPrice() * num;
                } else {
                    if (courseInfo != null) {
                        price = courseInfo.getPrice() * num;
                    }
                }
                commitOrder.setText("去支付" + String.format("%.2f", price) + "元");
                shangke_renshu.setText(num + "");
                initPriceLinear(true, true);
                break;
            case R.id.chioce_reduce:
                // At 1 the count stays unchanged. It also stays unchanged when neither
                // confirmEntity nor courseInfo is set.
                int n = Integer.parseInt(chioce_num.getText().toString());
                if (confirmEntity != null) {
                    if (n != 1) {
                        chioce_num.setText(--n + "");
                        shangke_renshu.setText(n + "");
                        price = confirmEntity.getCourseList().get(0).getPrice() * n;
                        commitOrder.setText("去支付" + String.format("%.2f", price) + "元");
                    }
                } else {
                    if (courseInfo != null) {
                        if (n != 1) {
                            chioce_num.setText(--n + "");
                            shangke_renshu.setText(n + "");
                            price = courseInfo.getPrice() * n;
                            commitOrder.setText("去支付" + String.format("%.2f", price) + "元");
                        }
                    }
                }
                // The price row is redrawn after every minus tap, including one that changed
                // nothing.
                initPriceLinear(true, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 with result 1110 is the address list. Request 1100 with result 1001 is the
        // invoice screen opened from initPiaoLinear.
        if (requestCode == 10 && resultCode == 1110) {
            if (data != null) {
                // This expects the returned Intent to carry extras, holding the picked address
                // under "data".
                entityData = (AddressListEntity.Data) data.getExtras().getSerializable("data");
                if (entityData != null) {
                    viewVisible(false);
                    userName.setText(entityData.getName() + "    " + entityData.getTelephone());
                    address.setText(entityData.getAddress() + entityData.getExtra());
                    if (entityData.isDef() == true) {
                        isDefault.setVisibility(View.VISIBLE);
                    } else {
                        isDefault.setVisibility(View.GONE);
                    }
                }
                // The confirmation is requested again whenever the address screen returns data,
                // even if it held no address. The handler then redraws the prices and label from
                // the new reply.
                getConfirmCourse();
            }
        } else if (requestCode == 1100 && resultCode == 1001) {
            // This branch expects the invoice screen to return an Intent. The invoice row is
            // redrawn only if it holds an "invoiceBean".
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                invoiceBean = (InvoiceBean) bundle.getSerializable("invoiceBean");
                if (invoiceBean != null) {
                    initPiaoLinear();
                }
            }
        }
    }

    /**
     * Pass true when there is no address. The two branches differ only in selectAddressText, which
     * is shown for true and hidden for false.
     */
    private void viewVisible(boolean b) {
        if (b) {
            userName.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            addressLabs.setVisibility(View.VISIBLE);
            selectAddressText.setVisibility(View.VISIBLE);
        } else {
            userName.setVisibility(View.VISIBLE);
            address.setVisibility(View.VISIBLE);
            addressLabs.setVisibility(View.VISIBLE);
            selectAddressText.setVisibility(View.GONE);
        }
    }

    private void initPriceLinear(boolean check1, boolean check2) {
        // The container is cleared first, so each call leaves exactly one row.
        priceLinear.removeAllViews();
        for (int i = 0; i < 1; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
            TextView itemLinear02Name = (TextView) view.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = (TextView) view.findViewById(R.id.itemLinear02Content);
            AppCompatImageView itemLinear02Icon = (AppCompatImageView) view.findViewById(R.id.itemLinear02Icon);
            itemLinear02Icon.setVisibility(View.GONE);
            if (i == 0) {
                itemLinear02Name.setText("总计金额");
                // The total is chosen in order: server unit price times quantity, then
                // courseInfo's price, then the stored price if it is not 0. For example, server
                // price 50 and quantity "3" give "¥150.00元".
                if (confirmEntity != null) {
                    itemLinear02Content.setText("¥" + String.format("%.2f", Float.parseFloat(confirmEntity.getCourseList().get(0).getPrice() * Integer.parseInt(chioce_num.getText().toString()) + "")) + "元");
                } else {
                    if (courseInfo != null) {
                        // This branch shows courseInfo's unit price as it stands; it is not
                        // multiplied by the quantity.
                        itemLinear02Content.setText("¥" + String.format("%.2f", Float.parseFloat(courseInfo.getPrice() + "")) + "元");
                    } else {
                        // With no source and price 0, the content text is left as inflated.
                        if (price!=0){
                            itemLinear02Content.setText("¥" + String.format("%.2f", Float.parseFloat(price + "")) + "元");
                        }
                    }
                }
            }
            priceLinear.addView(view);
        }
    }

    /**
     * This rebuilds the single invoice row. Type "1" shows the title when
     * TextUtilNull.hasText(title) is true, otherwise "个人". Other types show the company. A content
     * type of "1" appends "商品明细". Tapping the row opens the invoice screen with the current bean.
     */
    private void initPiaoLinear() {
        // Runs from initData and again after an invoice comes back. Clearing first keeps a single
        // invoice row.
        fapiaoLinear.removeAllViews();
        for (int i = 0; i < 1; i++) {
            View view = getLayoutInflater().inflate(R.layout.item_sure_order_linear02, null);
            TextView itemLinear02Name = (TextView) view.findViewById(R.id.itemLinear02Name);
            TextView itemLinear02Content = (TextView) view.findViewById(R.id.itemLinear02Content);
            if (i == 0) {
                itemLinear02Name.setText("发票信息");
                if (invoiceBean != null) {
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
                // The hint is blanked, so the row shows nothing until an invoice is chosen.
                itemLinear02Content.setHint("");
                itemLinear02Content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isNotFastClick()) {
                            return;
                        }
                        Intent intent = new Intent(CourseBuyOrderActivity.this, TicketsMessageNewActivity.class);
                        if (invoiceBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("invoiceBean", invoiceBean);
                            intent.putExtras(bundle);
                        }
                        // Request code 1100 is read back in onActivityResult only together with
                        // result code 1001.
                        startActivityForResult(intent, 1100);
                    }
                });
            }
            fapiaoLinear.addView(view);
        }
    }

    /**
     * Rebuilds the course list with a new adapter on every call. It uses the server's course list
     * when confirmEntity is set; otherwise it uses a single course made from courseInfo's image,
     * name and price. With neither, the list is empty.
     */
    private void initAdapter() {
        ArrayList<HealthServiceEntity.data.Course> list = new ArrayList<>();
        if (confirmEntity != null) {
            list.addAll(confirmEntity.getCourseList());
        } else {
            if (courseInfo != null) {
                HealthServiceEntity.data.Course course = new HealthServiceEntity.data.Course();
                course.setImage(courseInfo.getImage());
                course.setName(courseInfo.getName());
                course.setPrice(courseInfo.getPrice());
                list.add(course);
            }
        }

        // listener is handed to SureOrderCourseAdapter as its add/reduce callback.
        adapter = new SureOrderCourseAdapter(list, this, listener);
        goodsList.setAdapter(adapter);
    }

    private void initSendTime() {
        // The bottom sheet is built on the first call and only reshown afterwards. timeList is
        // therefore filled with its four options once and never gains duplicates.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            View view = getLayoutInflater().inflate(R.layout.pop_bottom_address, null);
            tabLyout = (CommonTabLayout) view.findViewById(R.id.addressTab);
            tabLyout.setVisibility(View.GONE);
            timeListView = (RecyclerView) view.findViewById(R.id.addressList);
            closeIcon = (AppCompatImageView) view.findViewById(R.id.closeIcon);
            timeList.add("尽快送达");
            timeList.add("4小时内送达");
            timeList.add("明日送达");
            timeList.add("周末送达");
            timeAdapter = new MainRecycleAdapter("", this, R.layout.pop_item_send_time, timeList);
            timeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            timeListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_vertical));
            timeListView.setAdapter(timeAdapter);

            bottomDialog = new BottomSheetDialog(this);
            bottomDialog.setContentView(view);
            // design_bottom_sheet is the Material bottom sheet's container. Making it transparent
            // lets the inflated layout's own background show.
            View bottomSheetInternal = bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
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

                    // After these calls, the last array given to setSparseArray holds only the
                    // tapped position, set to true. notifyDataSetChanged then redraws the rows.
                    for (int i = 0; i < timeList.size(); i++) {
                        SparseArray<Boolean> sparseArray = new SparseArray<>();
                        sparseArray.put(i, false);
                        timeAdapter.setSparseArray(sparseArray);
                    }
                    SparseArray<Boolean> sparseArray = new SparseArray<>();
                    sparseArray.put(position, true);
                    timeAdapter.setSparseArray(sparseArray);
                    timeAdapter.notifyDataSetChanged();

                    // The chosen text goes into itemLinear01Content inside sendTypeLinear's second
                    // child. sendTypeLinear must therefore hold at least two children, the second
                    // one having that id.
                    TextView content = sendTypeLinear.getChildAt(1).findViewById(R.id.itemLinear01Content);
                    content.setText(timeList.get(position));


                    bottomDialog.dismiss();
                }
            });
        }
    }

    /**
     * Quantity changes on this screen go through onUClick, not through this adapter callback.
     */
    private SureAddReduceListener listener = new SureAddReduceListener() {
        @Override
        public void onAddReduce(int n, int position) {

        }
    };


}
