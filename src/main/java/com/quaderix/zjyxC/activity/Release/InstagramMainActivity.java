/*
 * Screen for posting an entry made of one picture, some text and a chosen address. When storage
 * access is granted, the image picker opens straight away in camera mode. Each picked batch is
 * added to selImageList at once and sent to Constants.uploadImage, and the upload callback appends
 * the returned server strings to photos. Those two lists are meant to line up by index, and
 * removals through the clear button or the preview screen touch both. GPS supplies a fix that
 * ChoiceAddressActivity turns into choiceAddressBean. Publishing is refused until that bean
 * exists; it then posts the JSON built by initResult and moves to MainNewActivity.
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

import androidx.annotation.NonNull;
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
import com.quaderix.zjyxC.activity.ClockIn.ChoiceAddressActivity;
import com.quaderix.zjyxC.activity.ClockIn.ClockInConditionActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.adapter.ClockInCourseAdapter;
import com.quaderix.zjyxC.adapter.ImagePickerAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackStringPhotoData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.io.IOException;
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

public class InstagramMainActivity extends MyBaseTitleActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Upper bound for the picker. The remaining allowance is this minus the images already chosen,
     * so 1 - 0 = 1 while the grid is empty.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request codes for the picker and the preview screens. onActivityResult matches them together
     * with the result codes 1004 and 1005.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    RecyclerView recyclerView;
    private ImagePickerAdapter adapter;
    /**
     * Last batch returned by the picker. It is kept so a failed upload can take exactly that batch
     * back out of selImageList.
     */
    ArrayList<ImageItem> imagesAll;
    Switch switch_kaiguan;
    TextView address_my;
    EditText content_edit;
    LinearLayout choice_course;
    LinearLayout ll_publicly_visible;
    TextView liji_baoming;
    TextView course_name_text;
    /**
     * Most recent GPS fix. onUClick treats null, or a latitude of exactly 0, as having no fix.
     */
    private Location locations;
    private LocationManager locationManager = null;
    private ArrayList<CharSequence> arrayList = new ArrayList<CharSequence>();
    private ArrayList<Integer> arrayListOf = new ArrayList<Integer>();
    /**
     * The OkHttp callback in getGeocoder1 runs off the main thread, so it only stores
     * formatted_address and posts an empty message. This handler then writes the text into
     * address_my on the thread that created the activity.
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
    /**
     * Clear button on an image tile. It removes the same index from selImageList and from photos
     * to keep the two lists aligned. photos may be shorter if the upload has not returned yet, so
     * a failed removal there is caught and ignored.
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
    private HttpUtil httpUtil;
    /**
     * A null result means GPS gave nothing, so the address row shows the failure text. Later
     * location changes are ignored.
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
     * Upload result for the batch in imagesAll. A non-null list adds the server strings to photos.
     * A null list removes the whole batch from selImageList so unsent images are not displayed.
     * Either way the grid is refreshed and the progress dialog opened in onActivityResult is
     * closed.
     */
    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(ArrayList<String> entity, int isFlag) {
            if (entity != null) {
                photos.addAll(entity);
                adapter.setImages(selImageList);
            } else {
                selImageList.removeAll(imagesAll);
                adapter.setImages(selImageList);
            }
            dismissProgressDialog();
        }
    };
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private String formatted_address = "";
    private ArrayList<String> photos;//服务器上传图片筛选
    private int isOpen;
    /**
     * Maps the switch to 1 when on and 0 when off.
     */
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                isOpen = 1;
            } else {
                isOpen = 0;
            }
        }
    };
    private ChoiceAddressBean choiceAddressBean;
    private Dialog mShareDialog;
    /**
     * clockInBean is the course picked in courseDialog. clockInBeans is the list loaded by
     * getCheckList, and stays null if that call fails or cannot be parsed.
     */
    private ClockInBean clockInBean;
    private List<ClockInBean> clockInBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks up the views inside
        // it.
        setContentView(R.layout.activity_release_instagram);
        ButterKnife.bind(this);
        httpUtil = new HttpUtil();
        // Above API 16 the storage permission is checked first. If it is granted, the camera-mode
        // picker starts and the grid is built. Otherwise request code 2 is sent, and
        // onRequestPermissionsResult repeats the same steps once access is granted.
        if (Build.VERSION.SDK_INT > 16) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2);
            } else {
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                initWidget();
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化视图控件
     */
    private void initWidget() {
        // selImageList is created here and handed to the adapter, and every later setImages call
        // passes this same list back.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        adapter.setOnClearClickListener(clickListener);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Skips show while the activity is finishing but still returns the dialog.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position != -1) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int which, long l) {
                    switch (which) {
                        case 0: // 直接调起相机
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(InstagramMainActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            ImagePicker.getInstance().setCrop(false);       //不裁剪
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intentPhoto = new Intent(InstagramMainActivity.this, ImageGridActivity.class);
                            startActivityForResult(intentPhoto, REQUEST_CODE_SELECT);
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

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        startActivity(new Intent(this, ClockInConditionActivity.class));
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        photos = new ArrayList<>();
        switch_kaiguan.setOnCheckedChangeListener(changeListener);
        initLocation();
        getCheckList();
        choice_course.setVisibility(View.GONE);
        ll_publicly_visible.setVisibility(View.GONE);
        liji_baoming.setText("发布");
    }

    /**
     * Below API 23 GPS starts at once. On API 23 and up, both fine and coarse location must be
     * granted before GPS starts; otherwise request code 1 comes back to onRequestPermissionsResult.
     */
    private void initLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                GPSUtils.getInstance(this).getLngAndLat(onLocationResultListener);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else {
            GPSUtils.getInstance(this).getLngAndLat(onLocationResultListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the location request. Indexes 0 and 1 follow the order of the array
        // sent in initLocation, and both must be granted before initLocation runs again and starts
        // GPS. If either permission will no longer show a rationale, for example after "don't ask
        // again", a toast points the user to the settings screen.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    initLocation();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(InstagramMainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(InstagramMainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                        Toast.makeText(InstagramMainActivity.this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
            // Request code 2 is the storage request from onCreate. When it is granted, the picker
            // opens and the grid is built, just as when access was already held.
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    initWidget();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(InstagramMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(InstagramMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        Toast.makeText(InstagramMainActivity.this, "请前往设置界面打开权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 and 1005 are the result codes returned by the picker and the preview screens. A
        // picker batch joins selImageList at once, and the upload starts with a progress dialog
        // that the callback closes. A preview result replaces selImageList with the kept images.
        // Each index in listInt is then removed from photos in order, with failures swallowed. num
        // is an int, so remove works by index, not by value.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imagesAll != null) {
                    selImageList.addAll(imagesAll);
                    showProgressDialog("图片正在上传中");
                    Constants.uploadImage(this, imagesAll, callBackStringData, 0);
                }
            }
        } else if (resultCode == 1005) {//预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                ArrayList<Integer> listInts = (ArrayList<Integer>) data.getSerializableExtra("listInt");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (listInts != null && listInts.size() > 0) {
                        for (int i = 0; i < listInts.size(); i++) {
                            try {
                                int num = listInts.get(i);
                                photos.remove(num);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 1000 && resultCode == 1001) {
            if (data != null) {
                Bundle extras = data.getExtras();
                choiceAddressBean = (ChoiceAddressBean) extras.getSerializable("choiceAddressBean");
                if (choiceAddressBean != null) {
                    address_my.setText(choiceAddressBean.getAddress());
                }
            }
        }
    }

    /**
     * Sends a GET to the given URL and reads result.formatted_address from the JSON reply. Network
     * failures are ignored, and a JSON error leaves the address text unchanged.
     */
    private void getGeocoder1(String address) {

        // 1.创建OKHttpClient对象
        OkHttpClient okHttpClient = new OkHttpClient();
        // 2.创建Request
        Request request = new Request.Builder().url(address).build();
        // 3.创建call对象
        Call call = okHttpClient.newCall(request);
        // 4.异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 1.获取到json数据
                String bodyStr = response.body().string();
                try {
                    // 2.将string转成json对象
                    JSONObject jsonObject = new JSONObject(bodyStr);
                    // 3.得到result对应的json对象
                    String resultObj = jsonObject.getString("result");
                    JSONObject objResult = new JSONObject(resultObj);
                    String formatted_address1 = objResult.getString("formatted_address");
                    formatted_address = formatted_address1;
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On success it shows a toast, opens MainNewActivity with state "2" and finishes this screen.
     * On failure it only closes the progress dialog.
     */
    private void getDynamicPublishing() {
        showProgressDialog("发布中");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getDynamicPublishing(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String message) {
                try {
                    ToastUtils.INSTANCE.showToastBottom("分享成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
                Intent intent = new Intent(InstagramMainActivity.this, MainNewActivity.class);
                intent.putExtra("state", "2");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String error, String message) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the publish body from address, lng_lat, context, token and imageList. lng_lat is
     * "longitude,latitude" from choiceAddressBean, or just "," when no address was chosen. With
     * photos ["p1"] the list is [{"image":"p1"}]. With no photos it is one entry whose image is an
     * empty string. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult() {
        try {
            JSONObject param = new JSONObject();
            param.put("address", address_my.getText().toString());//发布地点
            if (choiceAddressBean != null) {
                param.put("lng_lat", choiceAddressBean.getLongitude() + "," + choiceAddressBean.getLatitude());//动态经纬度
            } else {
                param.put("lng_lat", ",");
            }
            param.put("context", content_edit.getText().toString());//发布内容
            param.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray array = new JSONArray();
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    // Only entries for which TextUtilNull.hasText returns true are sent.
                    if (TextUtilNull.hasText(photos.get(i))) {
                        JSONObject object = new JSONObject();
                        object.put("image", photos.get(i));
                        array.put(object);
                    }
                }
            } else {
                JSONObject object = new JSONObject();
                object.put("image", "");
                array.put(object);
            }
            param.put("imageList", array);
            return param;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Reads the courseChecks string from the reply and parses it with Gson into clockInBeans.
     * Parse errors are only printed, and a failed request changes nothing.
     */
    private void getCheckList() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultCheck().toString());
        Constants.callBackInit(this, getGetApi().getCheckList(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    String courseChecks = object.getString("courseChecks");
                    Gson gson = new Gson();
                    clockInBeans = gson.fromJson(courseChecks, new TypeToken<List<ClockInBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error, String message) {

            }
        });
    }

    /**
     * The course list request carries only the token.
     */
    private JSONObject initResultCheck() {
        try {
            JSONObject param = new JSONObject();
            param.put("token", MyApplicationMain.getInstance().getToken());
            return param;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Without a usable fix, a tap on the address row retries location instead of opening the
     * address picker. With a fix, the coordinates go to ChoiceAddressActivity under request code
     * 1000. Publishing stops with a toast until an address has been chosen.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.address_my:
                if (locations == null || locations.getLatitude() == 0) {
                    initLocation();
                    return;
                } else {
                    Intent intent1 = new Intent(InstagramMainActivity.this, ChoiceAddressActivity.class);
                    intent1.putExtra("Longitude", locations.getLongitude());
                    intent1.putExtra("Latitude", locations.getLatitude());
                    startActivityForResult(intent1, 1000);
                }
                break;
            case R.id.choice_course:
                courseDialog();
                break;
            case R.id.liji_baoming:
                if (choiceAddressBean == null) {
                    ToastUtils.INSTANCE.showToastBottom("请选择地址");
                    return;
                }
                getDynamicPublishing();
                break;
        }
    }

    /**
     * Bottom sheet listing clockInBeans. Tapping the outer layout, or anywhere outside the dialog,
     * closes it. The window is sized to full width and content height after show.
     */
    private void courseDialog() {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_release_allcomment, null);
        RelativeLayout selPlatRlay = (RelativeLayout) view.findViewById(R.id.rl_release_allcomment);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText("请选择");
        selPlatRlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mShareDialog.dismiss();
            }
        });
        RecyclerView rlv_release_allcomment = view.findViewById(R.id.rlv_release_allcomment);
        rlv_release_allcomment.setLayoutManager(new LinearLayoutManager(mContext));
        ClockInCourseAdapter adapter = new ClockInCourseAdapter(mContext, clockInBeans, itemClickListener);
        rlv_release_allcomment.setAdapter(adapter);
        window.setContentView(view);
        mShareDialog.show();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The position is taken from clockInBeans, the same list given to the dialog's adapter. The
     * chosen course is stored, its name is shown and the sheet is closed.
     */
    ClockInCourseAdapter.OnRecyclerItemClickListener itemClickListener = new ClockInCourseAdapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            clockInBean = clockInBeans.get(position);
            course_name_text.setText(clockInBean.getCourse_name());
            mShareDialog.dismiss();
        }
    };

}
