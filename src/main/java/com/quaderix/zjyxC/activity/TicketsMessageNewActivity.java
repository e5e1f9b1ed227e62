/*
 * Shows and submits the user's invoice details: a personal-or-company choice, a title, and for
 * company invoices a taxpayer code, bank, bank account, address and phone. initData takes an
 * InvoiceBean from the intent extras or starts a personal one, fills the form, then asks the
 * server for the saved invoice, which replaces the bean and refills the form when it has a title.
 * The radio listener keeps the bean's type and the bank section's visibility in step with the
 * choice. The confirm button validates the form, copies it into the bean and posts it as JSON. On
 * success the bean, now carrying its invoice_id, goes back to the caller under result code 1001.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.framelibrary.util.StringUtils;
import com.quaderix.zjyxC.Bean.InvoiceBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketsMessageNewActivity extends MyBaseTitleActivity {

    /**
     * Fields without an access modifier are assigned directly by the generated ViewBinder in the
     * same package, so they must stay non-private; the private views below are looked up in
     * initData instead.
     */
    EditText ticketTitle;
    RadioGroup radio_group;
    LinearLayout yinhang_linear;
    private RadioButton ticketPerson, ticketCompany;

    private CheckBox isTicket,ticketContent;
    private Button sure;
    EditText code_nashuiren;
    EditText ticketEmail;
    EditText ticketPhone;
    EditText gongsi_phone;
    EditText gongsi_address;
    View ll_root;

    /**
     * Shared state for the whole screen: seeded in initData, possibly replaced by the getInvoice
     * response, changed by the radio listener and the confirm handler, and returned to the caller
     * after a successful save.
     */
    private InvoiceBean invoiceBean;

    /**
     * The layout is set and bound before super.onCreate, so the bound fields are already non-null
     * when the base class's creation code runs.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ticket_message);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        ticketPerson = findViewById(R.id.ticketPerson);
        ticketCompany = findViewById(R.id.ticketCompany);
        isTicket = findViewById(R.id.isTicket);
        ticketContent = findViewById(R.id.ticketContent);
        sure = findViewById(R.id.sure);
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("发票信息",R.color.tb_text_black,R.dimen.x30);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            invoiceBean = (InvoiceBean) extras.getSerializable("invoiceBean");
        }
        if (invoiceBean != null) {
            initViewData();
        } else {
            // With no bean passed in, the form starts as a personal invoice with the bank section hidden.
            invoiceBean = new InvoiceBean();
            yinhang_linear.setVisibility(View.GONE);
            ticketTitle.setHint("默认为个人");
            invoiceBean.setType("1");
        }

        // The fetch completes asynchronously, so the form first shows the extras or the default,
        // and may be redrawn when the response arrives.
        getInvoice();
        myClick();

        // Registered last, so the setChecked calls made by initViewData above do not reach it, and
        // the bean's type already matches in that case. A later initViewData from the getInvoice
        // response can fire it when the checked button changes, which sets the type again from
        // that button.
        radio_group.setOnCheckedChangeListener(changeListener);
    }

    /**
     * Only type "2" counts as company; any other type, including null, checks the personal button
     * and hides the bank section. The company branch also fills the five company fields, with
     * getBank going into ticketPhone and getBank_account into ticketEmail.
     */
    private void initViewData() {
        ticketTitle.setText(""+invoiceBean.getTitle());
        if ("2".equals(invoiceBean.getType())) {
            ticketCompany.setChecked(true);
            yinhang_linear.setVisibility(View.VISIBLE);
            ticketTitle.setHint("填写标准的公司名称");
            code_nashuiren.setText(invoiceBean.getCode());
            ticketPhone.setText(invoiceBean.getBank());
            ticketEmail.setText(invoiceBean.getBank_account());
            gongsi_address.setText(invoiceBean.getAddress());
            gongsi_phone.setText(invoiceBean.getPhone());
        } else {
            ticketPerson.setChecked(true);
            yinhang_linear.setVisibility(View.GONE);
            ticketTitle.setHint("默认为个人");
        }
        // Only content type "1" checks ticketContent; "0", null or any other value unchecks it.
        if ("1".equals(invoiceBean.getComtent_type())){
            ticketContent.setChecked(true);
        }else {
            ticketContent.setChecked(false);
        }

    }

    @Override
    public void myClick() {
        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isTicket.isChecked()) {
                    ToastUtils.INSTANCE.showToastBottom("请确认发票类型");
                    return;
                }
                if (!(ticketPerson.isChecked()) && !(ticketCompany.isChecked())) {
                    ToastUtils.INSTANCE.showToastBottom("请选择发票信息");
                    return;
                }
                // An empty title is accepted for a personal invoice, which matches its personal
                // hint; a company invoice needs one.
                if (ticketCompany.isChecked()) {
                    String pos = ticketTitle.getText().toString();
                    if (pos == null || pos.equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请填写发票抬头");
                        return;
                    }
                }
                if (ticketCompany.isChecked()) {
                    String bankAddress = ticketPhone.getText().toString();
                    // Each company field must pass TextUtilNull.hasText, otherwise the toast names
                    // that field.
                    if (!TextUtilNull.hasText(code_nashuiren.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请填写纳税人识别号");
                        return;
                    }
                    if (!TextUtilNull.hasText(bankAddress)) {
                        ToastUtils.INSTANCE.showToastBottom("请填写开户银行");
                        return;
                    }
                    if (!TextUtilNull.hasText(ticketEmail.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请填写银行账号");
                        return;
                    }
                    if (!TextUtilNull.hasText(gongsi_address.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请填写公司地址");
                        return;
                    }

                    if (!TextUtilNull.hasText(gongsi_phone.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请填写公司电话");
                        return;
                    }
                    // Runs only after the non-empty check above, so the company phone must both
                    // have text and pass StringUtils.isPhoneNumberValid.
                    if (!StringUtils.isPhoneNumberValid(gongsi_phone.getText().toString())){
                        ToastUtils.INSTANCE.showToastBottom("手机号码错误");
                        return;
                    }
                }

                // Writes "1" when checked and "0" when not, the same values initViewData reads
                // back.
                if (!ticketContent.isChecked()){
                    invoiceBean.setComtent_type("0");
                }else{
                    invoiceBean.setComtent_type("1");
                }

                // All fields are copied for both types, so a personal invoice carries whatever the
                // hidden company fields hold. The title is written to both title and company.
                invoiceBean.setCode(code_nashuiren.getText().toString());//纳税人识别号
                invoiceBean.setBank(ticketPhone.getText().toString());//开户银行
                invoiceBean.setBank_account(ticketEmail.getText().toString());//银行账号
                invoiceBean.setAddress(gongsi_address.getText().toString());//公司地址
                invoiceBean.setPhone(gongsi_phone.getText().toString());//公司电话
                invoiceBean.setTitle(ticketTitle.getText().toString());//公司名称
                invoiceBean.setToken(getToken());
                invoiceBean.setCompany(ticketTitle.getText().toString());
                Gson gson = new Gson();
                String s = gson.toJson(invoiceBean);
                getAddInvoice(s);
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };


    /**
     * Ids other than the two buttons are ignored. Type "1" is personal and "2" company, the same
     * values initViewData tests.
     */
    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.ticketPerson:
                    yinhang_linear.setVisibility(View.GONE);
                    ticketTitle.setHint("默认为个人");
                    invoiceBean.setType("1");
                    break;
                case R.id.ticketCompany:
                    yinhang_linear.setVisibility(View.VISIBLE);
                    ticketTitle.setHint("填写标准的公司名称");
                    invoiceBean.setType("2");
                    break;
            }
        }
    };

    /**
     * 添加发票信息
     */
    private void getAddInvoice(String json) {
        MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSONTYPE, json);
        Constants.callBackInit(this, getGetApi().getAddInvoice(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String status, String result) {
                try {
                    // A response lacking invoice_id makes getString throw; the catch only logs it,
                    // so the activity stays open with no result set.
                    JSONObject jsonObject = new JSONObject(result);
                    String invoice_id = jsonObject.getString("invoice_id");
                    invoiceBean.setInvoice_id(invoice_id);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invoiceBean", invoiceBean);
                    intent.putExtras(bundle);
                    // Result code 1001 with the updated bean under "invoiceBean", the key initData
                    // also reads from its extras.
                    setResult(1001, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String status, String result) {

            }
        });
    }

    /**
     * 获取发票信息
     */
    private void getInvoice() {
        // Fetches the saved invoice for the current token and replaces invoiceBean with the
        // response when it carries a non-empty title.
        MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");
        // The body is the single-key object from initResult, carrying only the application token.
        RequestBody requestBody = RequestBody.create(JSONTYPE, initResult().toString());
        Constants.callBackInit(this, getGetApi().getInvoice(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String status, String result) {
                try {
                    Gson gson = new Gson();
                    // Gson returns null for an empty body and throws on malformed JSON; the null
                    // test and the catch cover both, leaving the current bean untouched.
                    InvoiceBean saved = gson.fromJson(result, InvoiceBean.class);
                    if (saved != null) {
                        if (!TextUtils.isEmpty(saved.getTitle())){
                            // Replacing the bean drops the extras or default bean entirely,
                            // including its type, so both the form and the bean are rebuilt from
                            // the saved invoice.
                            invoiceBean = saved;
                            initViewData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String status, String result) {

            }
        });
    }

    /**
     * A JSONException from put is rethrown unchecked, so getInvoice gets either a token object or
     * an exception, never null.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
