/*
 * Collects three identity-card photos and submits them with the user's name and id number for
 * approval. Each of three tap areas opens a camera-or-album dialog and launches the image picker
 * with request code 1, 2 or 3. onActivityResult stores the picked path in pickedPaths under that
 * code and starts an upload. The stringData callback puts the upload's returned strings in strs1,
 * strs2 or strs3 and shows the kept path in the matching image view. The confirm button submits
 * only once all three arrays are set, then closes the screen with result 11 on success.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackStringData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传身份证
 */
public class UploadingIdentityCardActivity extends MyBaseTitleActivity {

    /**
     * Latest picker result. The upload callback shows the path kept for its own slot in
     * pickedPaths, not images.get(0).
     */
    private ArrayList<ImageItem> images;
    /**
     * Indexed by request code 1 to 3, so a later pick for another slot cannot overwrite a path
     * still waiting for its upload callback.
     */
    private final String[] pickedPaths = new String[4];

    RoundedImageView cleanIcon;
    RelativeLayout cleanIcon_lin;
    RelativeLayout image_fanmian_lin;
    RelativeLayout shouchi_zhengmian_lin;
    RoundedImageView image_fanmian;
    RoundedImageView shouchi_zhengmian;
    ImageView back_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are already set for whatever the
        // base class's onCreate runs; back_image is hidden only after both.
        setContentView(R.layout.identity_card_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        back_image.setVisibility(View.GONE);
    }

    private String realName;//用户姓名
    private String shenfenCode;//用户身份证

    /**
     * Upload results per slot, null until that slot's callback arrives; initResult1 sends element
     * 0 of each.
     */
    private String[] strs1;
    private String[] strs2;
    private String[] strs3;

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        try {
            realName = getIntent().getStringExtra("realName");
            shenfenCode = getIntent().getStringExtra("shenfenCode");
            // The write-storage permission is requested only on API level 17 and above, only if
            // not yet granted, with request code 2.
            if (Build.VERSION.SDK_INT > 16) {
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(UploadingIdentityCardActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(UploadingIdentityCardActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Target of all four click listeners from the binder; the three photo areas share one branch
     * and differ only in the request code chosen later.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.cleanIcon_lin:
            case R.id.image_fanmian_lin:
            case R.id.shouchi_zhengmian_lin:
                List<String> strings = new ArrayList<>();
                strings.add("拍照");
                strings.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View itemView, int position,
                                            long id) {
                        // Positions 0 and 1 match the order of the strings just added. The clicked
                        // view, captured from onUClick, picks the request code: cleanIcon_lin
                        // gives 1, image_fanmian_lin 2, shouchi_zhengmian_lin 3.
                        if (position == 0) {//拍照
                            ImagePicker.getInstance().setSelectLimit(1);
                            Intent intent = new Intent(UploadingIdentityCardActivity.this, ImageGridActivity.class);
                            // The camera path sets only the limit and the TAKE extra; crop and
                            // multi mode stay as the picker singleton last had them.
                            intent.putExtra("TAKE", true);
                            switch (view.getId()) {
                                case R.id.cleanIcon_lin:
                                    startActivityForResult(intent, 1);
                                    break;
                                case R.id.image_fanmian_lin:
                                    startActivityForResult(intent, 2);
                                    break;
                                case R.id.shouchi_zhengmian_lin:
                                    startActivityForResult(intent, 3);
                                    break;
                            }
                        } else if (position == 1) {//相册
                            ImagePicker.getInstance().setSelectLimit(1);
                            // These settings stay on the shared picker singleton, so they also
                            // hold for later camera picks.
                            ImagePicker.getInstance().setCrop(false);
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent = new Intent(UploadingIdentityCardActivity.this, ImageGridActivity.class);
                            switch (view.getId()) {
                                case R.id.cleanIcon_lin:
                                    startActivityForResult(intent, 1);
                                    break;
                                case R.id.image_fanmian_lin:
                                    startActivityForResult(intent, 2);
                                    break;
                                case R.id.shouchi_zhengmian_lin:
                                    startActivityForResult(intent, 3);
                                    break;
                            }
                        }
                    }
                }, strings);
                break;
            case R.id.confirmPW_bt:
                // Checked in slot order 1, 2, 3; the first missing result stops with its own
                // toast, so the request is sent only with all three present.
                if (strs1 == null) {
                    ToastUtils.INSTANCE.showToastBottom("缺少身份证正面照");
                    return;
                }
                if (strs2 == null) {
                    ToastUtils.INSTANCE.showToastBottom("缺少身份证反面照");
                    return;
                }
                if (strs3 == null) {
                    ToastUtils.INSTANCE.showToastBottom("缺少手持身份证照");
                    return;
                }

                getCustomerApproved();

                break;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> name) {
        SelectDialog dialog = new SelectDialog(UploadingIdentityCardActivity.this, R.style.transparentFrameWindowStyle, listener, name);
        // The dialog is built even while the activity is finishing, but shown only when it is not.
        if (!UploadingIdentityCardActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void getCustomerApproved() {
        showProgressDialog("");
        // The progress dialog opened just above is closed in both callbacks.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(UploadingIdentityCardActivity.this, getGetApi().getCustomerApproved(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String response, String msg) {
                try {
                    // On success the caller gets result code 11 and this screen closes; the
                    // response text is not read.
                    setResult(11);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errorEntity, String msg) {
                // On failure the screen stays open with the error text shown, so the user can
                // confirm again.
                ToastUtils.INSTANCE.showToastBottom(errorEntity);
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResult1() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("phone", MyApplicationMain.getInstance().getCustomerInfoBean().getTelephone());
            jsonObject.put("customerName", realName);
            jsonObject.put("idCard", shenfenCode);
            // Reached only after the confirm checks, so all three null checks pass and each image
            // key is sent with element 0 of its array.
            if (strs1 != null) {
                jsonObject.put("idImgFront", strs1[0]);
            }
            if (strs2 != null) {
                jsonObject.put("idImgBack", strs2[0]);
            }
            if (strs3 != null) {
                jsonObject.put("idImgHand", strs3[0]);
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of returning a partial object.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with an Intent is handled; the picked items come from the
        // extra_result_items extra.
        if (resultCode == 1004 && data != null) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null) {
                // This progress dialog is dismissed at the end of stringData's callback.
                showProgressDialog("图片正在上传中");
                switch (requestCode) {
                    case 1:
                        cleanIcon_lin.setBackground(getResources().getDrawable(R.drawable.shape_corner_shenfen));
                        pickedPaths[1] = images.get(0).path;
                        Constants.uploadImage(images.get(0), stringData, 1);
                        break;
                    case 2:
                        // Example: a pick for request code 2 marks image_fanmian_lin, stores its
                        // path in pickedPaths[2] and uploads as slot 2; the image is displayed
                        // only once the callback returns.
                        image_fanmian_lin.setBackground(getResources().getDrawable(R.drawable.shape_corner_shenfen));
                        pickedPaths[2] = images.get(0).path;
                        Constants.uploadImage(images.get(0), stringData, 2);
                        break;
                    case 3:
                        shouchi_zhengmian_lin.setBackground(getResources().getDrawable(R.drawable.shape_corner_shenfen));
                        pickedPaths[3] = images.get(0).path;
                        Constants.uploadImage(images.get(0), stringData, 3);
                        break;
                }
            }
        }
    }

    CallBackStringData stringData = new CallBackStringData() {
        @Override
        public void getEntity(String[] strs, int a) {
            switch (a) {
                case 1:
                    strs1 = strs;
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, pickedPaths[1], cleanIcon, 0, 0);
                    break;

                case 2:
                    strs2 = strs;
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, pickedPaths[2], image_fanmian, 0, 0);
                    break;

                case 3:
                    strs3 = strs;
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, pickedPaths[3], shouchi_zhengmian, 0, 0);
                    break;

                default:
                    break;
            }
            dismissProgressDialog();
        }
    };

    @Override
    protected void onDestroy() {
        // Only the base class's cleanup runs here.
        super.onDestroy();
    }
}
