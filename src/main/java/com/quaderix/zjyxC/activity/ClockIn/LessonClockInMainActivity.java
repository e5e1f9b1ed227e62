/*
 * Screen for submitting a clock-in for a course: the user picks up to nine images, writes text,
 * chooses a course, chooses an address and sets an open flag. Images come back from the picker in
 * onActivityResult, are appended to selImageList and are uploaded. The upload callback then
 * appends the returned strings to photos, and the deletion handlers remove the same index from
 * both lists so they stay aligned. getCheckList fills clockInBeans, which backs the course dialog.
 * Location comes from GPSUtils and seeds the address picker. onUClick checks images, text, course
 * and address in that order before getDynamic posts the JSON built by initResult.
 */
package com.quaderix.zjyxC.activity.ClockIn;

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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quaderix.zjyxC.Bean.ChoiceAddressBean;
import com.quaderix.zjyxC.Bean.ClockInBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.GPSUtils;
import com.quaderix.zjyxC.Tool.HttpUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImagePreviewDelActivity;
import com.quaderix.zjyxC.adapter.ClockInCourseAdapter;
import com.quaderix.zjyxC.adapter.ImagePickerAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackStringPhotoData;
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

public class LessonClockInMainActivity extends MyBaseTitleActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {


    /**
     * The position value the image adapter reports for its add tile; onItemClick uses it to tell
     * adding apart from previewing.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the image grid. The result is handled only when the result code is 1004.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview/delete screen. The result is handled only when the result code
     * is 1005.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ChoiceAddressBean choiceAddressBean;
    /**
     * Upper bound on selected images. It is shared by the adapter and the picker, and each new
     * pick is limited to the remainder, maxImgCount minus selImageList.size().
     */
    private int maxImgCount = 9;
    private LocationManager locationManager = null;
    /**
     * The last batch returned by the picker. It is kept so that a failed upload can remove exactly
     * that batch from selImageList again.
     */
    ArrayList<ImageItem> imagesAll;
    /**
     * Set by the GPS callback. A null value, or a latitude of exactly 0.0, makes the address click
     * restart location instead of opening the address picker.
     */
    private Location locations;
    LinearLayout choice_course;
    TextView course_name_text,course_name_times;
    /**
     * Stays null until getCheckList parses a response. onUClick refuses to open the course dialog
     * while it is null or empty.
     */
    private List<ClockInBean> clockInBeans;
    private HttpUtil httpUtil;
    /**
     * Menu titles and their matching ids, filled with one entry each in initData before initMenu
     * reads them.
     */
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();

    /**
     * Runs on the thread that created it and copies formatted_address into address_my, so the view
     * is written from that thread only. The message content is ignored.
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


    private ArrayList<String> photos;
    /**
     * Removes the same index from both image lists. photos.remove is wrapped because photos can
     * hold fewer entries than selImageList, for example while an upload is still pending, and an
     * out-of-range index then throws.
     */
    ImagePickerAdapter.OnRecyclerClearClickListener clickListener = new ImagePickerAdapter.OnRecyclerClearClickListener() {
        @Override
        public void onItemClick(int position) {
            if (selImageList != null && selImageList.size() > 0) {
                selImageList.remove(position);
                adapter.setImages(selImageList);
                try {
                    photos.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * Stores the reported fix. On a null result the address field shows a failure message instead.
     */
    GPSUtils.OnLocationResultListener onLocationResultListener = new GPSUtils.OnLocationResultListener() {
        @Override
        public void onLocationResult(Location location) {
            locations = location;
            if (locations == null) {
                address_my.setText("定位失败");
            }

        }

        @Override
        public void OnLocationChange(Location location) {

        }


    };


    /**
     * Receives the upload result. A non-null list is appended to photos in the order returned, and
     * the adapter is refreshed with selImageList, which already holds the batch. A null list
     * removes the batch in imagesAll from selImageList. Both branches dismiss the progress dialog
     * shown before the upload.
     */
    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(ArrayList<String> strings, int type) {
            if (strings != null) {
                photos.addAll(strings);
                adapter.setImages(selImageList);
            } else {
                selImageList.removeAll(imagesAll);
                adapter.setImages(selImageList);
            }
            dismissProgressDialog();
        }
    };

    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    RecyclerView recyclerView;

    Switch switch_kaiguan;

    TextView address_my;

    EditText content_edit;

    private String formatted_address = "";

    /**
     * The layout and ButterKnife binding must come before initWidget, because initWidget uses
     * recyclerView, which is only assigned by the bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_release_message);
        ButterKnife.bind(this);
        httpUtil = new HttpUtil();
        ImagePicker.getInstance().setSelectLimit(maxImgCount);
        initWidget();
        super.onCreate(savedInstanceState);

    }


    /**
     * The adapter is given the same selImageList instance that the rest of the class edits, and
     * setImages is called after each edit to refresh it. Images are laid out in a grid of 3
     * columns.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter.setOnClearClickListener(clickListener);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * A tap on a real image opens the preview with the adapter's current list and the tapped
     * index. Its result arrives under REQUEST_CODE_PREVIEW. A tap on the add tile offers a camera
     * or album choice.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position != IMAGE_ITEM_ADD) {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {

                    switch (position2) {
                        case 0:
                            // The limit shrinks by what is already chosen: with 4 images selected,
                            // the camera path may return at most 5.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intents = new Intent(LessonClockInMainActivity.this, ImageGridActivity.class);
                            intents.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intents, REQUEST_CODE_SELECT);
                            break;
                        case 1:

                            // The album path also turns cropping off and multi-select on before
                            // opening the grid. The camera path leaves those settings as they
                            // were.
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            ImagePicker.getInstance().setCrop(false);
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent = new Intent(LessonClockInMainActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        }
    }







    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }






    /**
     * Any menu item opens the clock-in condition screen, and the method returns false in every
     * case.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        startActivity(new Intent(LessonClockInMainActivity.this, ClockInConditionActivity.class));
        return false;
    }

    /**
     * photos is created here and not in onCreate, so the upload and removal callbacks depend on
     * initData having run. It then sets up the single menu entry, the switch listener, location
     * and the course list request.
     */
    @Override
    public void initData() {
        super.initData();

        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);

        setTitleCenter("功课打卡", R.color.tb_text_black, R.dimen.x30);
        photos = new ArrayList<>();
        arrayListOf.add(0);
        arrayList.add("打卡情况");

        initMenu(arrayList, arrayListOf);
        switch_kaiguan.setOnCheckedChangeListener(changeListener);
        initLocation();
        getCheckList();
    }

    /**
     * 开始定位
     */
    private void initLocation() {
        // From API 23, both location permissions are requested together under code 1 if either is
        // missing; otherwise GPS is queried directly. Write-storage permission is requested
        // separately under code 2.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat
                    .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //多个权限一起申请
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                GPSUtils.getInstance(this).getLngAndLat(onLocationResultListener);
            }

        }
        if (Build.VERSION.SDK_INT > 16 && ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 2);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Code 1 restarts initLocation only when both results are granted, and that call now
        // reaches the GPS branch. On refusal, a toast pointing to the settings screen is shown
        // when the system will not show a rationale for either permission. Code 2 is ignored.
        switch (requestCode) {
            case 1:
                // 如果请求被取消，这些结果数组是空的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {

                    if (!ActivityCompat
                            .shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            !ActivityCompat
                                    .shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        Toast.makeText(this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by result code first: 1004 comes from the image grid, 1005 from
        // preview, and 1001 under request 1000 from the address picker.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imagesAll != null) {
                    // The batch is added to selImageList before the upload finishes. The adapter
                    // is refreshed only when callBackStringData reports back.
                    selImageList.addAll(imagesAll);
                    showProgressDialog("图片正在上传中");
                    Constants.uploadImage(LessonClockInMainActivity.this,imagesAll, callBackStringData, 0);

                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                // Indexes deleted in the preview screen. Each one is removed from photos in list
                // order, and a failing removal is caught so the rest are still tried.
                ArrayList<Integer> listInt = ( ArrayList<Integer>) data.getSerializableExtra("listInt");

                if (images != null) {

                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if(listInt!=null&&listInt.size()>0){
                        for (int i = 0; i < listInt.size(); i++) {
                            try {

                                photos.remove((int) listInt.get(i));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        } else if (requestCode == 1000 && resultCode == 1001) {
            // 地址回显
            if (data != null) {
                // This bean also gates submission in onUClick and supplies lng_lat in initResult.
                choiceAddressBean = (ChoiceAddressBean) data.getExtras().getSerializable("choiceAddressBean");
                if (choiceAddressBean != null) {
                    address_my.setText(choiceAddressBean.getAddress());

                }
            }
        }

    }

    private void getGeocoder1(String jingweidu) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(jingweidu)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                try {
                    JSONObject object = new JSONObject(result);
                    String results = object.getString("result");
                    JSONObject object2 = new JSONObject(results);
                    formatted_address = object2.getString("formatted_address");
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * Posts the clock-in body. On success it shows a toast, opens the success screen and finishes
     * this activity, so the form cannot be sent twice from here. On failure it only dismisses the
     * progress dialog.
     */
    private void getDynamic() {
        showProgressDialog("打卡中");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getDynamic(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String data) {

                try {
                    ToastUtils.INSTANCE.showToastBottom("课程打卡成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();

                Intent intent = new Intent(LessonClockInMainActivity.this, PunchSuccessActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg, String data) {
                dismissProgressDialog();
            }


        });

    }


    /**
     * Builds the submit body from the current form state. The address is the displayed text,
     * whether it came from the picker or from a failure message.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();


            jsonObject.put("address", address_my.getText().toString());


            // Longitude comes first: a picked point at 116.4, 39.9 gives "116.4,39.9", and with no
            // point the value is just ",".
            if (choiceAddressBean != null) {
                jsonObject.put("lng_lat", choiceAddressBean.getLongitude() + "," + choiceAddressBean.getLatitude());
            } else {
                jsonObject.put("lng_lat", ",");
            }
            // Both course fields fall back to empty strings when no course is chosen, although
            // onUClick blocks submission in that case.
            jsonObject.put("customer_course_id", clockInBean == null ? "" : clockInBean.getCustomer_course_id());
            jsonObject.put("customer_course_content_id", clockInBean == null ? "" : clockInBean.getId());
            // 1 when the switch is on, 0 when it is off. It is also 0 if the switch was never
            // toggled.
            jsonObject.put("open", isOpen);
            jsonObject.put("context", content_edit.getText().toString());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());

            JSONArray jsonArray = new JSONArray();
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    // Only entries for which TextUtilNull.hasText returns true are sent. This is
                    // the same test onUClick uses to require non-empty content.
                    if (TextUtilNull.hasText(photos.get(i))) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("image", photos.get(i));
                        jsonArray.put(jsonObject1);
                    }
                }

            } else {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("image", "");
                jsonArray.put(jsonObject1);
            }

            jsonObject.put("imageList", jsonArray);

            return jsonObject;

        } catch (JSONException e) {
            // A JSON error is rethrown unchecked, so getDynamic gets no body and the request is
            // not sent.
            throw new RuntimeException(e);
        }
    }


    /**
     * 获取功课列表
     */
    private void getCheckList() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCheck().toString());
        Constants.callBackInit(this, getGetApi().getCheckList(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String data) {

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String courseChecks = jsonObject.getString("courseChecks");
                    clockInBeans = new Gson().fromJson(courseChecks, new TypeToken<List<ClockInBean>>() {
                    }.getType());

                    ToastUtils.INSTANCE.showToastBottom(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, String data) {


            }
        });
    }

    private JSONObject initResultCheck() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());

            return jsonObject;

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    private int isOpen;


    /**
     * Keeps isOpen in step with the switch so initResult reads the current state.
     */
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


    /**
     * Shared click handler for the address row, the course row and the submit button.
     */
    public void onUClick(View view) {

        switch (view.getId()) {
            case R.id.address_my:

                // A latitude of exactly 0.0 counts as having no fix, so the tap restarts location
                // instead of opening the picker with empty coordinates.
                if (locations != null && locations.getLatitude() != 0.0) {

                    Intent intent = new Intent(LessonClockInMainActivity.this, ChoiceAddressActivity.class);
                    intent.putExtra("Longitude", locations.getLongitude());
                    intent.putExtra("Latitude", locations.getLatitude());
                    startActivityForResult(intent, 1000);

                } else {
                    initLocation();
                }

                break;
            case R.id.choice_course:

                if(clockInBeans == null || clockInBeans.size()==0){
                    ToastUtils.INSTANCE.showToastBottom("当前无课程");
                    return;
                }

                courseDialog();


                break;
            case R.id.liji_baoming:

                // The checks run in a fixed order and stop at the first one that fails: images,
                // then text, then course, then address. Only when all of them pass is getDynamic
                // called.
                if (selImageList == null || selImageList.size() == 0) {
                    ToastUtils.INSTANCE.showToastBottom("图片不能为空");
                    return;
                }
                if (!TextUtilNull.hasText(content_edit.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入打卡内容");
                    return;
                }
                if (clockInBean ==null) {
                    ToastUtils.INSTANCE.showToastBottom("请选择课程");
                    return;
                }

                if (choiceAddressBean == null) {
                    ToastUtils.INSTANCE.showToastBottom("请选择地址");
                    return;
                }
                getDynamic();
                break;

        }
    }


    private Dialog mShareDialog = null;

    /**
     * Builds a bottom-aligned dialog listing clockInBeans. Tapping the outer layout or outside the
     * dialog closes it, and picking a row goes to itemClickListener. A new dialog replaces
     * mShareDialog on each call.
     */
    private void courseDialog() {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mShareDialog.setCancelable(true);
        Window w = mShareDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        View v = View.inflate(mContext, R.layout.dialog_release_allcomment, null);//自定义的dialog布局
        RelativeLayout rlShowAllComment = (RelativeLayout) v.findViewById(R.id.rl_release_allcomment);

        TextView dialog_title= (TextView) v.findViewById(R.id.dialog_title);

        dialog_title.setText("请选择");

        rlShowAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        RecyclerView mAllCommentRLV = (RecyclerView) v.findViewById(R.id.rlv_release_allcomment);
        mAllCommentRLV.setLayoutManager(new LinearLayoutManager(mContext)); // 布局管理器。
        mAllCommentRLV.setAdapter(new ClockInCourseAdapter(mContext, clockInBeans, itemClickListener));

        w.setContentView(v);
        mShareDialog.show();

        // The width and height are set after show, making the sheet full width and as tall as its
        // content.
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }



    private ClockInBean clockInBean;
    /**
     * Stores the picked course, shows its course name and builds the time line. With name "Week 1"
     * and formatted dates S and E, the line reads "Week 1（S-E）". If either date fails to format,
     * only the name is shown.
     */
    ClockInCourseAdapter.OnRecyclerItemClickListener itemClickListener = new ClockInCourseAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(final int position) {

            clockInBean=clockInBeans.get(position);
            course_name_text.setText(clockInBean.getCourse_name());
            String start="";
            String end="";

            try {
                // The dates are turned into strings by concatenation before formatting. A
                // ParseException leaves both values empty, which selects the name-only branch
                // below.
                start = ConvertTimeutils.ConvertTimesss(clockInBean.getStart_date() + "");
                end = ConvertTimeutils.ConvertTimesss(clockInBean.getEnd_date() + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }


            if(clockInBeans.size()==0){
                course_name_times.setVisibility(View.GONE);
            }else {
                course_name_times.setVisibility(View.VISIBLE);
            }


            if(TextUtilNull.hasText(start)&&TextUtilNull.hasText(end)){
                // 时间拼接
                course_name_times.setText(clockInBean.getName()+"（"+start+"-"+end+"）");

            }else{
                course_name_times.setText(clockInBean.getName());

            }

            // Closes the dialog opened by courseDialog, whose field this listener reads.
            mShareDialog.dismiss();

        }
    };


}
