/*
 * Shows and edits the signed-in user's profile: avatar, nickname, masked phone, sex and birthday.
 * initData first fills the views from the profile cached in MyApplicationMain, then requests the
 * profile from the server; the reply overwrites the views and builds the birthday picker. Sex,
 * birthday and avatar edits each post a JSON body from initResult that holds the token and one
 * changed field. Each edit then reloads the profile, except that a failed or unreadable avatar
 * reply triggers no reload. Avatar images arrive through onActivityResult, are uploaded by
 * Constants.uploadImage and reach the update call through callBack, while the nickname comes back
 * from ModifyNicknameActivity.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.CustomerInfoManageBean;
import com.quaderix.zjyxC.Bean.JsonBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.CallBackStringData;
import com.quaderix.zjyxC.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PersonalMessageActivity extends MyBaseTitleActivity {
    private Context mContext = this;
    /**
     * Profile cached in the application object, read in initViewDate to fill the views before the
     * network reply arrives.
     */
    private CustomerInfoBean customerInfoBean;
    /**
     * These view fields are filled by the generated ViewBinder from ids of the same names and are
     * set to null again on unbind.
     */
    CircleImageView head_image;
    TextView tv_show_sex;
    TextView tv_show_birthday;
    TextView nick_name;
    TextView phone_text;
    LinearLayout ll_root;
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    /*网络请求相关*/
    private String nickname = "";
    private int sex; //用户性别
    /**
     * Picked birthday as yyyy-MM-dd, for example 1990-03-07; the picker callback sets it just
     * before getUpdateBirthday sends it.
     */
    private String birthday;
    //调用接口
    private GetApi getApi = new Retrofit.Builder()
            .baseUrl(Applica.baseUrl)//自己的接口
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi.class);
    /**
     * Built only at the end of a successful profile reply and null until then, so the birthday row
     * does nothing before the first load completes.
     */
    private TimePickerView pvCustomLunar;
    /**
     * Birthday text that seeds the picker's starting date: either the server value or 1980-5-15.
     */
    private String showData;
    /**
     * Upload results delivered to callBack; only the first entry is sent as the avatar.
     */
    private String[] strs;
    /**
     * Last parsed profile reply, replaced on every reload; the nickname row reads it only after a
     * null check.
     */
    private CustomerInfoManageBean mCustomerInfoManageBean;
    /**
     * onActivityResult accepts picked images only when the request code matches this value.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private int maxImgCount =1 ;    //允许最大图片选择数量
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are already filled
        // when the base class runs.
        setContentView(R.layout.personal_message_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        // Top padding equals the status bar height, so the content starts below the status bar.
        ll_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(PersonalMessageActivity.this),0,0);
        // Write permission is requested with request code 2 when it is missing. The request is
        // asynchronous, and the profile load below does not wait for the answer.
        if (Build.VERSION.SDK_INT > 16) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2); // 磁盘读写权限
            }
        }

        // getCustomerInfoManage only enqueues the request, so initViewDate fills the views from
        // the cache first and the server reply overwrites them later.
        getCustomerInfoManage();
        initViewDate();
    }

    /**
     * Fills the avatar, the name and the masked phone from the cached profile. Nothing changes
     * when the cache is null, and an exception from a helper is printed and ends the fill early.
     */
    public void initViewDate(){
        customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
        try {
            if(customerInfoBean != null){
                Constants.initImageHead(this,customerInfoBean.getImgUrl(),head_image);
                nick_name.setText(customerInfoBean.getCustomerName());
                phone_text.setText(""+Constants.getStarMobile(customerInfoBean.getTelephone()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds a SelectDialog with the given labels and shows it only while the activity is not
     * finishing; the dialog is returned in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Single click target for four rows, chosen by view id. The head row offers camera or album,
     * set_pass opens nickname editing, the sex row opens a two-choice dialog and the birthday row
     * shows the picker.
     */
    public void PersonalOnclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_personal_message_head:
                List<String> names = new ArrayList<>();
                names.add("拍照");
                names.add("相册");
//                1.拍照2.图片
                SelectDialog.SelectDialogListener dialogItemListener =  new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 asks ImageGridActivity to open the camera directly through
                        // the TAKE extra, and position 1 opens the image grid. Both use
                        // REQUEST_CODE_SELECT, so onActivityResult handles either.
                        switch (position){
                            case 0:{
                                Intent intent = new Intent(PersonalMessageActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                PersonalMessageActivity.this.startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                            break;
                            case 1:{
                                Intent intent = new Intent(PersonalMessageActivity.this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            }
                            break;
                        }
                    }
                };
                showDialog(dialogItemListener, names);
                break;
            case R.id.set_pass:
                // Reads the profile reply; the row does nothing until mCustomerInfoManageBean holds
                // data.
                if (mCustomerInfoManageBean == null || mCustomerInfoManageBean.getData() == null) {
                    break;
                }
                // The server's full name is the fallback. A nickname returned earlier by
                // ModifyNicknameActivity takes precedence, so the editor starts from the latest
                // edit even before the profile reloads.
                String  selldate = mCustomerInfoManageBean.getData().getFullName();
                intent = new Intent(PersonalMessageActivity.this, ModifyNicknameActivity.class);
                if(nickname.equals("")){
                    intent.putExtra("name",selldate);
                    startActivityForResult(intent,1);
                }else{
                    intent.putExtra("name",nickname);
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.ll_personal_message_sex:
                // The two choice views are taken from DialogUtils.Dialogview after this call. Both
                // go to SexDialogOnclick, which tells them apart by id.
                DialogUtils.MWDialogStytle(mContext,R.layout.dialog_personal_head);
                tv_textshow_one = (TextView)DialogUtils.Dialogview.findViewById(R.id.tv_textshow_one);
                tv_textshow_one.setOnClickListener(SexDialogOnclick);
                tv_textshow_two = (TextView)DialogUtils.Dialogview.findViewById(R.id.tv_textshow_two);
                tv_textshow_two.setOnClickListener(SexDialogOnclick);
                tv_textshow_one.setText("男");
                tv_textshow_two.setText("女");
                break;
            case R.id.ll_personal_message_birthday:
                if (pvCustomLunar != null) {
                    pvCustomLunar.show();
                }
                break;
        }
    }

    /**
     * The two choices of the sex dialog, looked up again each time the dialog opens.
     */
    private TextView tv_textshow_one,tv_textshow_two;


    /**
     * Receives the upload result from Constants.uploadImage. strs must be stored before
     * getUpdateAvatar runs, because initResult(4) reads strs[0].
     */
    CallBackStringData callBack = new CallBackStringData() {
        @Override
        public void getEntity(String[] smallpic, int bigpic) {
            strs=smallpic;
            getUpdateAvatar();  //接口修改头像

        }
    };
    /*性别 选择的点击事件*/
    View.OnClickListener SexDialogOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each choice closes the shared dialog, sets the label at once and stores sex before
            // calling getUpdateSex, because initResult(2) reads that field.
            switch (v.getId()) {
                case R.id.tv_textshow_one:
                    /**1:男*/
                    DialogUtils.mShareDialog.dismiss();
                    tv_show_sex.setText("男");
                    sex = 1;
                    getUpdateSex();

                    break;
                case R.id.tv_textshow_two:
                    /**2：女*/
                    DialogUtils.mShareDialog.dismiss();
                    tv_show_sex.setText("女");
                    sex = 2;
                    getUpdateSex();

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 carries picked images, and only the first item of extra_result_items is
        // uploaded. Result code 1001 carries the edited nickname, which is kept in nickname so the
        // next nickname edit starts from it.
        if(resultCode==1004){
                    //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT ) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null){
                   Constants.uploadImage(images.get(0),callBack,0);
                }
            }
        }else if(resultCode == 1001){
            Bundle ext = data.getExtras();
            nickname = ext.getString("nickname");
            nick_name.setText(nickname);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                CustomerInfoManageBean details = mCustomerInfoManageBean;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    private Thread thread;
    private boolean isLoaded = false;
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Fetches the profile with a token-only body and redraws every field from the reply. On
     * Android, Retrofit delivers onResponse on the main thread, so views are set directly. All
     * steps share one try block, so a missing body or data object stops the redraw at that point
     * and the picker is not rebuilt.
     */
    private void getCustomerInfoManage(){

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(1).toString());
        getApi.getCustomerInfoManage(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    String jsonStr= response.body().string();
                    System.out.println("个人信息接口所得到的数据 =======- ------------- "+jsonStr);
                    // The same JSON is parsed twice; the result of the second parse, into
                    // CustomerInfoBean.customerInfoManageBean, is only printed.
                    mCustomerInfoManageBean = new Gson().fromJson(jsonStr, CustomerInfoManageBean.class);
                    CustomerInfoBean.customerInfoManageBean mCustomerInfoManageBean2 = new Gson().fromJson(jsonStr, CustomerInfoBean.customerInfoManageBean.class);
                    System.out.println("对比的数据 =======- ------------- "+mCustomerInfoManageBean.getData().getFullName());
                    System.out.println("数据存进去了吗 =======- ------------- "+mCustomerInfoManageBean2.getData().getFullName());
                    Constants.initImageHead(PersonalMessageActivity.this,mCustomerInfoManageBean.getData().getImgUrl(),head_image);
                    nick_name.setText(mCustomerInfoManageBean.getData().getFullName());
                    Date date = null;
                    // The server's yyyy-MM-dd birthday is shown as yyyy/MM/dd, so 1990-03-07
                    // becomes 1990/03/07. A null birthday turns into the text "null", fails to
                    // parse, and the label keeps its old text.
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        date = simpleDateFormat.parse(""+mCustomerInfoManageBean.getData().getBirthday());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");;
                        String dateString = formatter.format(date);
                        tv_show_birthday.setText(dateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String nubmber=mCustomerInfoManageBean.getData().getTelephone();
                    // Characters at indices 3 to 6 become stars and the rest stay, so 12345678901
                    // shows as 123****8901. A number of six characters or fewer leaves the label
                    // unchanged.
                    if(nubmber.length()>6){
                        StringBuilder s = new StringBuilder();
                        for (int i = 0; i < nubmber.length(); i++) {
                            char c = nubmber.charAt(i);
                            if (i < 3 || i > 6) {
                                s.append(c);
                            } else {
                                s.append('*');
                            }
                        }
                        //展示到控件上
                        phone_text.setText(s.toString());
                    }
                    // Sex codes 0, 1 and 2 get the labels 保密, 男 and 女; any other code leaves the
                    // label as it was.
                    if(mCustomerInfoManageBean.getData().getSex()==0){
                        tv_show_sex.setText("保密");
                    }else if(mCustomerInfoManageBean.getData().getSex()==1){
                        tv_show_sex.setText("男");
                    }else if(mCustomerInfoManageBean.getData().getSex()==2) {
                        tv_show_sex.setText("女");
                    }
                    // A missing or empty birthday opens the picker at 1980-5-15. The single-digit
                    // month still parses with yyyy-MM-dd.
                    if(mCustomerInfoManageBean.getData().getBirthday() == null || mCustomerInfoManageBean.getData().getBirthday().equals("")){
                        showData="1980-5-15";
                    }else{
                        showData=mCustomerInfoManageBean.getData().getBirthday();

                    }
                    // The picker is rebuilt on every reply so its starting date follows the latest
                    // birthday.
                    initLunarPicker();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * 修改性别接口
     *
     */
    private void getUpdateSex(){

        // Posts the token and the current sex value; the reply body is read and then discarded.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(2).toString());
        getApi.getUpdateSex(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    String jsonStr= response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reloads the profile so the label shows the value the server holds.
                getCustomerInfoManage();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // When the call fails, the reload puts back the server's value over the label that
                // SexDialogOnclick set before the call.
                getCustomerInfoManage();
            }
        });
    }
    /**
     * 修改生日接口
     *
     */
    private void getUpdateBirthday(){
        // Posts the token and birthday as yyyy-MM-dd, the value the picker callback stored.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(3).toString());
        getApi.getUpdateBirthday(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    String jsonStr= response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reloads the profile so the label shows the value the server holds.
                getCustomerInfoManage();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // When the call fails, the reload replaces the label text that onTimeSelect set
                // before the call.
                getCustomerInfoManage();
            }
        });
    }
    private void getUpdateAvatar(){
        // Posts strs[0], the first upload result. The profile reloads only when the reply body can
        // be read, and a failed call leaves the old avatar on screen.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(4).toString());
        getApi.getUpdateAvatar(body).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    String jsonStr= response.body().string();
                    System.out.println("修改头像成功？？？？？ ------- "+jsonStr);
                    getCustomerInfoManage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Every type carries the token; types 2, 3 and 4 add sex, birthday or avatar in turn, and type
     * 1, used for the profile load, sends the token alone. A JSONException is rethrown as an
     * unchecked exception.
     */
    private JSONObject initResult(final int type){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            if(type==2){
                //如果等于2是性别
                jsonObject.put("sex",sex);   //修改性别接口  0保密   1男  2女
            }else if(type == 3){
                jsonObject.put("birthday",birthday);
            }else if(type == 4){
                jsonObject.put("avatar",strs[0]);
            }
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    // init lunar Pickers
    private void initLunarPicker() {
        // Calendar months are zero-based, so the range runs from 1 January 1950 to 31 December
        // 2018.
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();//终止时间
        endDate.set(2018, 11, 31);
        // Choosing a date stores it in birthday as yyyy-MM-dd, sends the update and shows it as
        // yyyy/MM/dd, so 1990-03-07 displays as 1990/03/07. Only the year, month and day wheels
        // are enabled.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday=getTime(date);
                getUpdateBirthday();
                tv_show_birthday.setText(showTime(date));
            }
        })
                .setDate(CalendarTime(showData))
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's date to the OnTimeSelectListener
                                // above, which sends the update; the cancel button only closes the
                                // picker.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(0xFFCCCCCC)
                .build();
    }

    //yyyy-MM-dd 格式化时间
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //yyyy/MM/dd 格式化时间
    private String showTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }
    //将String的时间 转换成Calendar

    private Calendar CalendarTime(String datetime) {
        // Turns the yyyy-MM-dd text into a Calendar that seeds the picker, so 1980-5-15 gives 15
        // May 1980.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(datetime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
}
