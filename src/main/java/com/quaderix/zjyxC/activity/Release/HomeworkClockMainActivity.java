/*
 * Screen for posting a course clock-in: the user picks images, a course, a location and text, then
 * submits them together as one JSON request. Picked images are added to selImageList and the grid
 * adapter, and each new batch is uploaded at once. The returned URLs are written into per-image
 * holders in urlSlots, which buildStrs flattens into strs. The location comes from GPSUtils and is
 * reverse-geocoded over HTTP, and handler puts the resulting address on the UI. initData fetches
 * the course list into clockInBeans, which a bottom dialog offers for selection, and getDynamic
 * posts what initResult assembles.
 */
package com.quaderix.zjyxC.activity.Release;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.ClockInBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.GPSUtils;
import com.quaderix.zjyxC.Tool.HttpUtil;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImagePreviewDelActivity;
import com.quaderix.zjyxC.activity.ClockIn.ClockInConditionActivity;
import com.quaderix.zjyxC.activity.ClockIn.PunchSuccessActivity;
import com.quaderix.zjyxC.adapter.ClockInCourseAdapter;
import com.quaderix.zjyxC.adapter.ImagePickerAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackStringData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives grid clicks from ImagePickerAdapter through onItemClick. The view fields below are
 * filled by the view binder and are null until ButterKnife.bind runs in onCreate.
 */
public class HomeworkClockMainActivity extends MyBaseTitleActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    RecyclerView recyclerView;
    Switch switch_kaiguan;
    TextView address_my;
    EditText content_edit;
    LinearLayout choice_course;
    TextView course_name_text,course_name_times;





    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Upper bound on the whole selection; each picker launch is limited to the capacity still
     * left.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * Position that onItemClick treats as the add tile rather than an existing image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Checked in onActivityResult together with result codes 1004 and 1005; a branch runs only
     * when both codes match.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private HttpUtil httpUtil;
    private ClockInBean clockInBean;
    /**
     * Upload results delivered through callBack. Indices line up with selImageList, and entries
     * still "" are left out of the post.
     */
    private String[] strs;
    /**
     * One single-entry holder per selected image, in selImageList order, filled when its upload
     * returns.
     */
    private ArrayList<String[]> urlSlots = new ArrayList<>();
    /**
     * Written on the OkHttp worker thread and read on the main thread by handler.
     */
    private String formatted_address = "";
    /**
     * Latest fix from GPSUtils; onUClick refuses to submit while it is null.
     */
    private Location locations;
    private LocationManager locationManager = null;
    private ArrayList<CharSequence> arrayList = new ArrayList<CharSequence>();
    private ArrayList<Integer> arrayListOf = new ArrayList<Integer>();
    /**
     * Moves the geocoded address onto the UI thread. The message content is ignored, and only
     * formatted_address is read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                address_my.setText(formatted_address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    GPSUtils.OnLocationResultListener onLocationResultListener = new GPSUtils.OnLocationResultListener() {
        @Override
        public void onLocationResult(Location location) {
            // The fix is kept so initResult can send it as longitude,latitude, while the geocoder
            // URL passes latitude first.
            locations = location;
            String normal = String.format("http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK" + "&location=%s,%s&output=json&pois=1&coordtype=bd09ll&mcode=YOUR_BAIDU_MCODE", location.getLatitude(), location.getLongitude());
            if (locations != null) {
                getGeocoder1(normal);
            }
        }

        @Override
        public void OnLocationChange(Location location) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before bind, so recyclerView exists when initWidget runs.
        setContentView(R.layout.activity_release_homework);
        ButterKnife.bind(this);
        httpUtil = new HttpUtil();
        // Storage permission is requested with code 2, which onRequestPermissionsResult does not
        // handle, so nothing follows a grant.
        if (Build.VERSION.SDK_INT > 16) {//判断是否是android api> 16
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //判断该权限是否已经获取到
                //没有获取到的话，就向用户获取此权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        }
            // Opens the picker in camera mode as soon as the screen is created. Its result arrives
            // in onActivityResult under REQUEST_CODE_SELECT.
            Intent intent = new Intent(HomeworkClockMainActivity.this, ImageGridActivity.class);
            intent.putExtra("TAKE", true); // 是否是直接打开相机
            startActivityForResult(intent, REQUEST_CODE_SELECT);

        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        initWidget();
        super.onCreate(savedInstanceState);
    }

    private void initWidget() {
        // The same list object is handed to the adapter and later changed in place but never
        // reassigned, so this field and the adapter start on one list.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three-column grid of the selected images plus the add tile.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the dialog even when the activity is finishing and the dialog was therefore not
     * shown.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The add tile opens a camera/album chooser. Any other position opens the preview screen
        // on all current images at that position.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            // The limit is the remaining capacity; for example, 9 allowed minus 4
                            // chosen lets this launch add 5.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(HomeworkClockMainActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            // Album mode turns off cropping and allows multi-select. The camera
                            // branch leaves these picker settings as they were.
                            ImagePicker.getInstance().setCrop(false);
                            ImagePicker.getInstance().setMultiMode(true);
                            // 打开新的activity
                            Intent intent1 = new Intent(HomeworkClockMainActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        } else {
            // 打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview returns under REQUEST_CODE_PREVIEW with the kept images and the list of
            // removed positions.
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any menu item opens the clock-in condition screen; returning false leaves the event
        // unconsumed.
        startActivity(new Intent(HomeworkClockMainActivity.this, ClockInConditionActivity.class));
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        // The switch only sets isOpen, which initResult sends as open.
        switch_kaiguan.setOnCheckedChangeListener(changeListener);
        initLocation();
        // Until this request succeeds clockInBeans stays null, and choice_course answers with a
        // no-course toast.
        getCheckList();
    }

    private void initLocation() {
        // On API 23 and above, the fetch starts only when both location permissions are held.
        // Otherwise they are requested with code 1, and a grant re-enters this method. Below 23 no
        // location is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(HomeworkClockMainActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {//校验是否已具有定位权限
                GPSUtils.getInstance(HomeworkClockMainActivity.this).getLngAndLat(onLocationResultListener);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
        if (Build.VERSION.SDK_INT > 16) {//判断是否是android api> 16
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //判断该权限是否已经获取到
                //没有获取到的话，就向用户获取此权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {//判断请求码
            // Both entries are read because request code 1 asks for fine and coarse location
            // together.
            if (grantResults.length > 0              //判断权限是否设置成功的方法
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                initLocation();//设置成功再调用定位授权
            } else {
                // A denial with no rationale to show is treated as "don't ask again", and a toast
                // points the user to settings.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // 用户点击了权限申请弹窗的 "拒绝" 按钮, 同时选择了 "不再提醒"
                    Toast.makeText(HomeworkClockMainActivity.this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked first; within each branch the request code and non-null data
        // must also match.
        if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                ArrayList<Integer> listInt = (ArrayList<Integer>) data.getSerializableExtra("listInt");
                if (images != null) {
                    // The kept images replace the selection in place, so the adapter's list and
                    // selImageList stay the same object.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    // listInt holds the positions removed in preview, each taken at the moment of
                    // its deletion. Dropping the matching upload slots in the same order keeps
                    // initResult from posting them and keeps the slots in line with selImageList.
                    if (listInt != null && listInt.size() > 0) {
                        // Example: with slots A, B and C and listInt [1, 1], the first removal
                        // drops B and the second drops C, leaving A.
                        for (int i = 0; i < listInt.size(); i++) {
                            int position = listInt.get(i);
                            urlSlots.remove(position);
                        }
                    }
                    // strs is rebuilt from the remaining slots, so URLs already uploaded for kept
                    // images stay and removed ones drop out.
                    strs = buildStrs();
                }
            }
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // New holders are appended to urlSlots in the same order as the images
                    // appended to selImageList, so the indices match.
                    final List<String[]> batchSlots = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        String[] slot = {""};
                        batchSlots.add(slot);
                        urlSlots.add(slot);
                    }
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // The callback may arrive after further picks or deletions. It writes only
                    // into this batch's own holders, so each URL lands on its image even if
                    // positions moved; a removed holder is still written but no longer read.
                    Constants.uploadImage(images, new CallBackStringData() {
                        @Override
                        public void getEntity(String[] entity, int code) {
                            // Stops at the shorter of the returned array and the batch. A null
                            // result leaves every holder at "".
                            for (int i = 0; entity != null && i < entity.length && i < batchSlots.size(); i++) {
                                batchSlots.get(i)[0] = entity[i];
                            }
                            // Publishes a fresh snapshot of all holders, not only this batch,
                            // which callBack stores in strs.
                            callBack.getEntity(buildStrs(), code);
                        }
                    }, 0);
                }
            }
        }
    }

    /**
     * Fire-and-forget GET request. A failure is ignored and the shown address stays unchanged.
     */
    private void getGeocoder1(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread, so the address goes through handler instead of
                // being set on the view here.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Expects a result object holding formatted_address. A missing key ends in the
                    // catch, and the address is not updated.
                    String info = jsonObject.getString("result");
                    JSONObject jsonObject1 = new JSONObject(info);
                    formatted_address = jsonObject1.getString("formatted_address");
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Copies each holder's single entry into a new array when called, so uploads that finish later
     * do not change an array already returned.
     */
    private String[] buildStrs() {
        String[] result = new String[urlSlots.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = urlSlots.get(i)[0];
        }
        return result;
    }

    /**
     * Course chooser, created by courseDialog and dismissed by a course click or a tap on its
     * outer layout.
     */
    private Dialog mShareDialog = null;

    CallBackStringData callBack1 = new CallBackStringData() {
        @Override
        public void getEntity(String[] entity, int code) {

        }
    };
    /**
     * Replaces strs with the snapshot built after each finished upload batch.
     */
    CallBackStringData callBack = new CallBackStringData() {
        @Override
        public void getEntity(String[] entity, int code) {
            strs = entity;
        }
    };


    /**
     * Handles a pick in the course dialog: stores the bean, shows its name and plan with the
     * converted date range, then closes the dialog.
     */
    ClockInCourseAdapter.OnRecyclerItemClickListener itemClickListener = new ClockInCourseAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            clockInBean = clockInBeans.get(position);
            course_name_text.setText(clockInBean.getCourse_name());


            String mStartTime = null, mendTime = null;
            try {
                // The dates are turned into strings before conversion. On ParseException, both
                // times stay null and are shown as the text null.
                mStartTime = ConvertTimeutils.ConvertTimes(clockInBean.getStart_date() + "");
                mendTime = ConvertTimeutils.ConvertTimes(clockInBean.getEnd_date() + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(clockInBeans.size() == 0){
                course_name_times.setVisibility(View.GONE);
            }else{
                course_name_times.setVisibility(View.VISIBLE);
            }
            // Example: plan P with dates converting to x and y shows "P（x-y）", with full-width
            // brackets.
            course_name_times.setText(clockInBean.getPlan_name() + "（" + mStartTime + "-" + mendTime + "）");
            mShareDialog.dismiss();
        }
    };

    //弹出提示框
    private void courseDialog() {
        // A new dialog is built each time it opens and wraps clockInBeans, so it lists the courses
        // as they stand at that moment.
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_release_allcomment, null);
        RelativeLayout rl_release_allcomment = view.findViewById(R.id.rl_release_allcomment);
        TextView title = view.findViewById(R.id.dialog_title);
        title.setText("请选择");
        // A tap on the outer layout closes the dialog, as a touch outside it does.
        rl_release_allcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        RecyclerView rlv_release_allcomment = view.findViewById(R.id.rlv_release_allcomment);
        rlv_release_allcomment.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_release_allcomment.setAdapter(new ClockInCourseAdapter(mContext, clockInBeans, itemClickListener));
        window.setContentView(view);
        mShareDialog.show();
        // Full-width, content-height window, applied after show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Click target for the four views wired in the view binder, dispatched by view id.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.address_my:
                // Tapping the address repeats the permission check and the location fetch.
                initLocation();
                break;
            case R.id.liji_baoming:
                // 课程打卡
                if (clockInBean == null) {
                    ToastUtils.INSTANCE.showToastBottom("请选择课程");
                    return;
                } else if (locations == null) {
                    ToastUtils.INSTANCE.showToastBottom("请选择地址");
                    return;
                } else {
                    getDynamic();
                }
                break;
            case R.id.choice_course:
                // Null means the list request has not succeeded yet.
                if(clockInBeans == null || clockInBeans.size() ==0){
                    ToastUtils.INSTANCE.showToastBottom("当前无课程");
                }else{
                    courseDialog();
                }
                break;
            case R.id.iv_goback:
                this.finish();
                break;

        }
    }

    /**
     * 0 until the switch is turned on, and 1 while it is on.
     */
    private int isOpen;

    /**
     * Posts initResult as JSON. On success it opens the success screen and finishes; on failure it
     * only hides the progress dialog, so the user can submit again.
     */
    private void getDynamic() {
        showProgressDialog("打卡中");
        //发布动态
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getDynamic(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String object) {
                try {
                    ToastUtils.INSTANCE.showToastBottom("课程打卡成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                Intent intent = new Intent(HomeworkClockMainActivity.this, PunchSuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                isOpen = 1;
            } else {

                isOpen = 0;
            }
        }
    };


    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("address", address_my.getText().toString());
            // lng_lat is longitude first: 116.4 and 39.9 give "116.4,39.9", and no fix gives ",".
            if (locations != null)
                jsonObject.put("lng_lat", locations.getLongitude() + "," + locations.getLatitude());
            else
                jsonObject.put("lng_lat", ",");
            // Without a chosen course, both course ids are sent as empty strings.
            jsonObject.put("customer_course_id", clockInBean == null ? "" : clockInBean.getCustomer_course_id());
            jsonObject.put("customer_course_content_id",clockInBean == null ? "" : clockInBean.getId() );
            jsonObject.put("open", isOpen);
            jsonObject.put("context", content_edit.getText().toString());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray jsonArray = new JSONArray();
            // Only non-empty URLs are sent, so strs ["u1", ""] yields one entry. When strs is null
            // or empty, a single entry with an empty image is sent instead.
            if (strs != null && strs.length > 0) {
                for (int i = 0; i < strs.length; i++) {
                    if (!strs[i].equals("")) {
                        JSONObject object = new JSONObject();
                        object.put("image", strs[i]);
                        jsonArray.put(object);
                    }
                }
            } else {
                JSONObject object = new JSONObject();
                object.put("image", "");
                jsonArray.put(object);
            }
            jsonObject.put("imageList", jsonArray);
            return jsonObject;
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so getDynamic gets either a complete object or
            // an exception.
            throw new RuntimeException(e);
        }
    }


    private List<ClockInBean> clockInBeans;
    private void getCheckList() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCheck().toString());
        // On success the response's courseChecks array becomes clockInBeans. A failure or a parse
        // error leaves the field as it was, null at first.
        Constants.callBackInit(this, getGetApi().getCheckList(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String courseChecks = jsonObject.getString("courseChecks");
                    clockInBeans = new Gson().fromJson(courseChecks, new TypeToken<List<ClockInBean>>() {
                    }.getType());
                    // The server message is shown even on success.
                    ToastUtils.INSTANCE.showToastBottom(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, String errorMsg) {
            }
        });
    }

    private JSONObject initResultCheck() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The list request carries only the session token.
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
