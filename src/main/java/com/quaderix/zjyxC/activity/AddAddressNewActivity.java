/*
 * Runs a screen that creates or edits one address entry: receiver name, phone, region, detail
 * text, a label and a default flag. The title extra decides the mode; in edit mode a serialized
 * address from the extras pre-fills the form and a delete menu item appears. Label chips in a flow
 * layout behave as a single-choice group, and the chosen text is kept in tagg and, when editing,
 * in the address object. Saving validates the inputs, geocodes region plus detail, then posts an
 * add or an edit request with the returned coordinates; success returns result 1001 and closes the
 * screen. Deletion goes through a confirmation dialog and also clears the app's cached address
 * when its id matches.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tb.design.library.tbUtil.SpannableStringUtils;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.area.BottomDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddAddressEntity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkDelete;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.view.RecycleViewDivider;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most views are looked up by id in initData; only isDefault and rl_root are filled by the
 * generated binder, which is why those two fields are not private.
 */
public class AddAddressNewActivity extends MyBaseTitleActivity {
    Switch isDefault;
    private EditText userName;
    private EditText phoneNum;
    private AppCompatImageView iconNext;
    private EditText addressDetail;
    private Button addAddress;
    private FlowLayout labs;
    private RoundTextView addLab;
    /**
     * Label texts in insertion order; chips are inserted at index 0, so on screen they appear in
     * the reverse of this list.
     */
    private java.util.ArrayList<String> labList=new java.util.ArrayList<String>();
    /**
     * Default flag sent with the save request; kept equal to the isDefault switch by the listener
     * set in myClick.
     */
    private boolean defaultAddress;
    /**
     * Geocoder response; initResult and initEditAddress read its coordinates, so they may only run
     * after getGeocoder has set it.
     */
    private AddAddressEntity addressEntity;
    private TextView selectAddress;
    /**
     * Title extra; the exact edit-address title string switches saving to the edit request.
     */
    private String title;
    RelativeLayout rl_root;
    /**
     * Address being edited, read from the courseListBean extra and null in add mode; label clicks
     * write the chosen text into it and getGeocoder writes the new coordinates into it before the
     * edit request.
     */
    AddressListEntity.Data courseListBean;

    /**
     * The views are bound before super.onCreate, so the binder's fields are already set for
     * anything super.onCreate runs.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //刷新添加收获地址页面的地址标签列表
        labs.addView(addLab("", false));
        // toggleLab below resets every chip and then highlights this first child, so it ends as
        // the only selected chip; tagg is not changed here.
        RoundTextView roundTextView=(RoundTextView)labs.getChildAt(0);
        RoundViewDelegate delegate= roundTextView.getDelegate();
        delegate.setStrokeWidth(0);
        roundTextView.setTextColor(ContextCompat.getColor(mContext,R.color.tb_white));
        delegate.setBackgroundColor(ContextCompat.getColor(mContext,
                R.color.green));
        toggleLab(delegate,roundTextView);
    }

    /**
     * Builds an unselected pill chip sized from dimension resources. With addLastClick true the
     * chip is also preselected: its text becomes tagg and the edited address's label, and
     * toggleLab highlights it. The chip is not yet inside labs at that moment, so toggleLab resets
     * only the existing chips, and among several preselected chips the last one built wins.
     */
    private RoundTextView addLab(String lab,boolean addLastClick){
        RoundTextView roundTextView=new RoundTextView(this);
        RoundViewDelegate delegate=roundTextView.getDelegate();
        ViewGroup.MarginLayoutParams margin=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.setMargins((int)getResources().getDimension(R.dimen.x10),(int)getResources().getDimension(R.dimen.x30),
                (int)getResources().getDimension(R.dimen.x10),0);
        roundTextView.setPadding((int)getResources().getDimension(R.dimen.x20),(int)getResources().getDimension(R.dimen.x3),(int)getResources().getDimension(R.dimen.x20),(int)getResources().getDimension(R.dimen.x3));
        delegate.setCornerRadius((int)getResources().getDimension(R.dimen.x40));
        delegate.setStrokeWidth((int)getResources().getDimension(R.dimen.x1));
        delegate.setStrokeColor(ContextCompat.getColor(this,R.color.light_dark));
        // getDimension already returns pixels, so the size is applied with the pixel unit rather
        // than as sp.
        roundTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)getResources().getDimension(R.dimen.x22));
        roundTextView.setTextColor(ContextCompat.getColor(mContext,R.color.light_dark));
        roundTextView.setText(lab);
        roundTextView.setLayoutParams(margin);
        if(addLastClick){
            tagg =roundTextView.getText().toString();
            if(courseListBean!=null){
                courseListBean.setTarg(tagg);
            }
            toggleLab(delegate,roundTextView);
        }
        // A click makes this chip the single selected label, updating tagg and, in edit mode, the
        // address's label, which is the value the edit request sends.
        roundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressNewActivity.this.tagg =((RoundTextView)v).getText().toString();
                if(courseListBean!=null){
                    courseListBean.setTarg(tagg);
                }
                toggleLab(delegate,roundTextView);
            }
        });
        return roundTextView;
    }

    /**
     * Add request: posts the initResult JSON through Constants.callBackInit; on success it shows
     * the server message, returns 1001 and closes, and the progress dialog is dismissed in both
     * callbacks.
     */
    private void getAddAddresst(){
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getAddAddress(body), new RetrofitCallbackInter() {
            @Override public void onResponse(String success, String data) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(success);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            // On failure the screen stays open with the form intact, so the user can press save
            // again.
            @Override public void onFailure(String msg, String throwable) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Edit request, same flow as getAddAddresst but with initEditAddress, which also needs
     * courseListBean for the address id and label.
     */
    private void getEditAddress(){
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initEditAddress().toString());
        Constants.callBackInit(this, getGetApi().getEditAddress(body), new RetrofitCallbackInter() {
            @Override public void onResponse(String success, String data) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(success);
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override public void onFailure(String msg, String throwable) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Geocodes the region text plus detail text through a plain Retrofit call, stores the parsed
     * response in addressEntity, then starts the edit request when the title is the edit title and
     * the add request otherwise.
     */
    private void getGeocoder(){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult1().toString());
        Call<ResponseBody> call=getGetApi().getGeocoder(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result=response.body().string();
                    addressEntity=new Gson().fromJson(result,AddAddressEntity.class);
                    if(addAddress!=null){
                        // In edit mode the new coordinates are also copied into courseListBean, so
                        // the object matches what initEditAddress sends.
                        if(title.equals("编辑收获地址")){
                            courseListBean.setLatitude(addressEntity.getData().getLatitude());
                            courseListBean.setLongitude(addressEntity.getData().getLongitude());
                            getEditAddress();
                        }else{
                            getAddAddresst();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("地址解析失败，请重试");
                }
            }

            @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }


    /**
     * Add-request body: the label comes from tagg, the coordinates from addressEntity, and the
     * default flag goes under the key defaultAddress.
     */
    private JSONObject initResult() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("location", selectAddress.getText().toString());
            object.put("latitude", addressEntity.getData().getLatitude());
            object.put("longitude", addressEntity.getData().getLongitude());
            object.put("fullName", userName.getText().toString());
            object.put("telephone", phoneNum.getText().toString());
            object.put("extra", addressDetail.getText().toString());
            object.put("defaultAddress", defaultAddress);
            object.put("targ", tagg);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Edit-request body: unlike initResult it adds addressId, sends the default flag under the key
     * default, and takes the label from courseListBean, which label clicks keep equal to tagg.
     */
    private JSONObject initEditAddress() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("location", selectAddress.getText().toString());
            object.put("latitude", addressEntity.getData().getLatitude());
            object.put("longitude", addressEntity.getData().getLongitude());
            object.put("addressId", courseListBean.getAddress_id());
            object.put("fullName", userName.getText().toString());
            object.put("telephone", phoneNum.getText().toString());
            object.put("extra", addressDetail.getText().toString());
            object.put("default", defaultAddress);
            object.put("targ", courseListBean.getTarg());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Geocoder input: region and detail are joined with no separator, e.g. region "A" and detail
     * "B 12" give "AB 12".
     */
    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            object.put("address", selectAddress.getText().toString()+addressDetail.getText().toString());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Single-choice styling: every chip in labs is reset to outlined, dark text on white, then the
     * given chip is filled green with white text and no stroke; the given chip does not have to be
     * in labs yet.
     */
    private void toggleLab(RoundViewDelegate delegate,RoundTextView roundTextView){
        for(int i=0;i<labs.getChildCount();i++){
            RoundTextView roundTextView_=(RoundTextView)labs.getChildAt(i);
            RoundViewDelegate delegate_=roundTextView_.getDelegate();
            delegate_.setStrokeWidth((int)getResources().getDimension(R.dimen.x1));
            roundTextView_.setTextColor(ContextCompat.getColor(mContext,R.color.light_dark));
            delegate_.setBackgroundColor(ContextCompat.getColor(mContext,
                    R.color.tb_white));
        }
        delegate.setStrokeWidth(0);
        roundTextView.setTextColor(ContextCompat.getColor(mContext,R.color.tb_white));
        delegate.setBackgroundColor(ContextCompat.getColor(mContext,
                R.color.green));
    }

    /**
     * Looks up the remaining views, sets the title from the extra, pre-fills the form from
     * courseListBean when present, builds the label chips and wires the listeners.
     */
    @Override public void initData() {
        super.initData();
        // Pads the root by the status-bar height so the content starts below the status bar.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        userName=findViewById(R.id.userName);
        phoneNum=findViewById(R.id.phoneNum);
        iconNext=findViewById(R.id.iconNext);
        addressDetail=findViewById(R.id.addressDetail);
        addAddress=findViewById(R.id.addAddress);
        labs=findViewById(R.id.labs);
        addLab=findViewById(R.id.addLab);
        selectAddress=findViewById(R.id.selectAddress);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white,  R.style.toolbarTitleText, 0);
        // If the title extra is missing, the equals call below throws and the catch skips the
        // pre-fill, the label chips and myClick.
        try{
            title=getIntent().getStringExtra("title");
            setTitleCenter(getIntent().getStringExtra("title"), R.color.tb_text_black, R.dimen.x30);
            // Edit mode adds a single menu item, and onMenuItemClick opens the delete confirmation
            // for it.
            if(getIntent().getStringExtra("title").equals("编辑收获地址")){
                ArrayList<CharSequence> menuItems = new ArrayList<>();
                ArrayList<Integer> menuIdcons = new ArrayList<>();
                menuItems.add("\u522a\u9664");
                menuIdcons.add(0);
                initMenu(menuItems, menuIdcons);
            }
            Bundle bundle=getIntent().getExtras();
            if(bundle!=null){
                courseListBean=(AddressListEntity.Data)bundle.getSerializable("courseListBean");
                if(courseListBean!=null){
                    userName.setText(courseListBean.getName());
                    phoneNum.setText(courseListBean.getTelephone());
                    selectAddress.setText(courseListBean.getAddress());
                    addressDetail.setText(courseListBean.getExtra());
                    try{
                        String name=courseListBean.getTarg();
                        // Maps the stored label to a preselected chip: the three built-in texts
                        // give types 1 to 3 and any other non-empty text becomes a fourth, custom
                        // chip; a null or empty label builds no chips at all.
                        if(name!=null&&!name.equals("")){
                            if(name.equals("家")){
                                initLabs(1,"");
                            }else if(name.equals("公司")){
                                initLabs(2,"");
                            }else if(name.equals("学校")){
                                initLabs(3,"");
                            }else{
                                initLabs(4,name);
                            }
                        }
                        // The switch is set before myClick registers its listener, so
                        // defaultAddress has to be assigned directly as well.
                        isDefault.setChecked(courseListBean.isDef());
                        defaultAddress = courseListBean.isDef();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    // Add mode, or edit extras without an address: the three built-in chips, with
                    // the last one built selected.
                    initLabs();
                }
            }else{
                initLabs();
            }
            myClick();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Attached outside the try, so the save button is wired even if the setup above fails. The
        // checks run in order and stop at the first failure: name, phone present, phone format,
        // region, detail; only then is the address geocoded, which in turn starts the save
        // request.
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(userName.getText().toString().equals("")){
                    ToastUtils.INSTANCE.showToastBottom("请输入收货人姓名");
                    return;
                }
                if(phoneNum.getText().toString().equals("")){
                    ToastUtils.INSTANCE.showToastBottom("请输入收货人手机号码");
                    return;
                }
                if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())){
                    ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                    return;
                }

                if(selectAddress.getText().toString().equals("")){
                    ToastUtils.INSTANCE.showToastBottom("请选择地址");
                    return;
                }
                if(addressDetail.getText().toString().equals("")){
                    ToastUtils.INSTANCE.showToastBottom("请输入详细地址");
                    return;
                }
                getGeocoder();
            }
        });
    }

    /**
     * Each built-in chip is inserted at index 0 and preselected, so the screen shows 家, 公司, 学校 in
     * that order, and 家, built last, ends up selected and stored in tagg.
     */
    private void initLabs(){
        labList.add("学校");
        labList.add("公司");
        labList.add("家");
        for(int i=0;i<labList.size();i++){
            labs.addView(addLab(labList.get(i),true),0);
        }
    }
    /**
     * type picks the preselected chip: 1 selects labList index 2, 2 selects index 1, 3 selects
     * index 0, and 4 selects the custom label at index 3, which needs a non-empty name or get(3)
     * throws. Chips go in at index 0, so for type 4 the custom chip shows first; any other type
     * adds no chips.
     */
    private void initLabs(int type,String name){
        labList.add("学校");
        labList.add("公司");
        labList.add("家");
        if(name!=null&&!name.equals("")){
            labList.add(name);
        }
        if(type==1){
            labs.addView(addLab(labList.get(0),false),0);
            labs.addView(addLab(labList.get(1),false),0);
            labs.addView(addLab(labList.get(2),true),0);
        }else if(type==2){
            labs.addView(addLab(labList.get(0),false),0);
            labs.addView(addLab(labList.get(1),true),0);
            labs.addView(addLab(labList.get(2),false),0);
        }else if(type==3){
            labs.addView(addLab(labList.get(0),true),0);
            labs.addView(addLab(labList.get(1),false),0);
            labs.addView(addLab(labList.get(2),false),0);
        }else if(type==4){
            labs.addView(addLab(labList.get(0),false),0);
            labs.addView(addLab(labList.get(1),false),0);
            labs.addView(addLab(labList.get(2),false),0);
            labs.addView(addLab(labList.get(3),true),0);
        }
    }

    /**
     * Wires the default switch, the add-label button, which opens AddressLabsNewActivity for a
     * result, and the region field, which opens a BottomDialog whose result replaces the region
     * text.
     */
    @Override public void myClick() {
        isDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultAddress=isChecked;
            }
        });
        addLab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent=new Intent(mContext,AddressLabsNewActivity.class);
                startActivityForResult(intent,0);
            }
        });
        // One dialog is built here and reused for every tap on the region field.
        BottomDialog dialog=new BottomDialog(this);
        dialog.setResultCallBack(new BottomDialog.OnSelectedResultCallBack() {
            @Override public void onResult(String data) {
                selectAddress.setText(String.format(data));
            }
        });
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.show();
            }
        });
    }

    /**
     * Any returned intent, whatever the request or result code, adds its lab extra to labList and
     * as an unselected chip at the front; a result without an intent adds nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if(data!=null){
                String lab= data.getStringExtra("lab");
                labList.add(lab);
                labs.addView(addLab(lab,false),0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Delete confirmation callbacks: confirming sends the remove request, cancelling only closes
     * the shared dialog.
     */
    CallBackOkDelete okDelete=new CallBackOkDelete() {
        @Override public void getDelete(int position) {
            getRemoveAddress();
        }

        @Override public void getCancel(int position) {
            DialogUtils.mShareDialog.dismiss();
        }
    };
    private CommonTabLayout tabLyout;
    private RecyclerView addressListView;
    private MainRecycleAdapter addressAdapter;
    private java.util.ArrayList<String> tabTitle=new java.util.ArrayList<String>();
    private BottomSheetDialog bottomDialog;
    private java.util.ArrayList<CustomTabEntity> tabList=new java.util.ArrayList<CustomTabEntity>();
    private  java.util.ArrayList<String> addressList=new java.util.ArrayList<String>();
    private AppCompatImageView closeIcon;
    /**
     * Selected label text sent by the add request; it stays empty if no chip is ever selected.
     */
    private String tagg="";
    /**
     * Builds a bottom-sheet region picker: a tab strip of the chosen levels plus a list of seven
     * fixed entries. Starting from one placeholder tab, each pick is inserted at the front of
     * tabTitle; three picks bring it to four entries, and the fourth pick closes the sheet
     * instead.
     */
    private void initPop(){
        addressList.clear();
        View dialog_view = getLayoutInflater().inflate(R.layout.pop_bottom_address, null);
        tabLyout=(CommonTabLayout) dialog_view.findViewById(R.id.addressTab);
        addressListView=(RecyclerView) dialog_view.findViewById(R.id.addressList);
        closeIcon=(AppCompatImageView)dialog_view.findViewById(R.id.closeIcon);
        for(int i=0;i<7;i++){
            addressList.add("成都");
        }
        addressAdapter=new MainRecycleAdapter("",mContext,R.layout.pop_item_address,addressList);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(tabTitle.size()>3){
                    bottomDialog.dismiss();
                }else{
                    tabTitle.add(0,addressList.get(position));
                    addTab(tabTitle);
                }
            }
        });
        addressListView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        addressListView.addItemDecoration(
                new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_vertical));
        addressListView.setAdapter(addressAdapter);
        // tabTitle always ends with the placeholder tab, and picks go in front of it, newest
        // first.
        tabTitle.clear();
        tabTitle.add("请选择");
        addTab(tabTitle);
        bottomDialog=new BottomSheetDialog(this);
        bottomDialog.setContentView(dialog_view);
        // Makes the sheet's container transparent so only the inflated layout's own background
        // shows.
        bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomDialog.show();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds the region text from tabTitle, skipping the trailing placeholder and walking
     * backwards so the oldest pick comes first: for ["B", "A", placeholder] it reads index 1, then
     * 0, giving "AB". It then replaces the tab strip with one tab per entry in tabs.
     */
    private void addTab(java.util.ArrayList<String> tabs){
        selectAddress.setText("");
        for (int i=tabTitle.size()-2;i>=0;i--){
            selectAddress.setText(
                    SpannableStringUtils.getBuilder(selectAddress.getText().toString()).append(tabTitle.get(i)).create());
        }
        tabList.clear();
        for(int i=0;i<tabs.size();i++){
            int finalI = i;
            // Each tab entity captures its index and reads its title from tabs when asked; it has
            // no icons.
            CustomTabEntity entity=new CustomTabEntity() {
                @Override public String getTabTitle() {
                    return tabs.get(finalI);
                }

                @Override public int getTabSelectedIcon() {
                    return 0;
                }

                @Override public int getTabUnselectedIcon() {
                    return 0;
                }
            };
            tabList.add(entity);
        }
        tabLyout.setTabData(tabList);
        tabLyout.post(null);
        tabLyout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                selectAddress.setText("");
                if(tabTitle.size()>=1){
                    for (int i=position;i<tabTitle.size()-2;i++){
                        tabTitle.remove(position);
                    }
                }
                addTab(tabTitle);
            }

            @Override public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Handles the only menu item, shown in edit mode, by opening the delete confirmation wired to
     * okDelete.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DialogUtils.WWDialogStytle(mContext, R.layout.dialog_tipes_delete, okDelete, 0);
        return false;
    }

    /**
     * Removes the edited address and needs courseListBean, so it only works in edit mode. On
     * success it clears the app's cached address if that has the same id, then returns 1001 and
     * closes; on failure it only closes the dialog.
     */
    private void getRemoveAddress(){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initRemoveAddress().toString());
        Constants.callBackInit(this, getGetApi().getRemoveAddress(body), new RetrofitCallbackInter() {
            @Override public void onResponse(String success, String data) {
                try {
                    AddressBean cached = MyApplicationMain.getInstance().getAddressBean();
                    if (cached != null && cached.getAddressId() == courseListBean.getAddress_id())
                        MyApplicationMain.getInstance().setAddressBean(null);
                    ToastUtils.INSTANCE.showToastBottom(success);
                    DialogUtils.mShareDialog.dismiss();
                    setResult(1001);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onFailure(String msg, String throwable) {
                DialogUtils.mShareDialog.dismiss();
            }
        });
    }

    /**
     * Remove-request body: just the session token and the edited address id.
     */
    private JSONObject initRemoveAddress() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("addressId", courseListBean.getAddress_id());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
