/*
 * Provides a base screen for picking one photo from the camera or the gallery through a bottom
 * popup. A tap asks for the needed permission with HiPermission. Once it is granted, PhotoPicker
 * is launched with options chosen by a type string. Results arrive in onActivityResult, keyed by
 * request code, and are passed to the handleGallery and handleTakePhoto hooks, which subclasses
 * override. initData creates selectedPhotos and popWindowUtil before it calls the overridable
 * setView, so subclass panels can rely on both.
 */
package com.tb.framelibrary.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tb.framelibrary.R;
import com.tb.framelibrary.hipermission.HiPermission;
import com.tb.framelibrary.hipermission.PermissionCallback;
import com.tb.framelibrary.hipermission.PermissionItem;
import com.tb.framelibrary.util.DimensUtil;
import com.tb.framelibrary.util.FontUtil;
import com.tb.framelibrary.util.PopWindowUtil;
import com.tb.framelibrary.util.SystemBarUtil;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class BasePhotoPickerActivity extends TitleBaseActivity {

    protected LinearLayout frame_photo_root;
    protected LinearLayout frame_photo_content;
    protected PopWindowUtil popWindowUtil;
    /**
     * Replaced with the picker's returned list on each OK result with request code 233, and passed
     * as the preselection when type is "gallery".
     */
    protected ArrayList<String> selectedPhotos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.colorPrimary, this);
        // The layout is set before the superclass onCreate, so the views exist when the inherited
        // setup runs.
        setContentView(R.layout.frame_activity_photo_picker);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here, before setView and before any result can arrive, because both use it.
        selectedPhotos = new ArrayList<>();
        frame_photo_root = (LinearLayout) findViewById(R.id.frame_photo_root);
        frame_photo_content = (LinearLayout) findViewById(R.id.frame_photo_content);

        popWindowUtil = new PopWindowUtil();

        // Comes last because it needs popWindowUtil created above.
        setView();

    }

    protected void setView() {
        // Default popup with take-photo, gallery and cancel actions; subclasses may replace it
        // completely.
        View view = LayoutInflater.from(context).inflate(R.layout.frame_bottom_select_photo, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhoto);
        TextView selectGallery = (TextView) view.findViewById(R.id.selectGallery);
        TextView frameCancel = (TextView) view.findViewById(R.id.frameCancel);

        takePhoto.setOnClickListener(this);
        selectGallery.setOnClickListener(this);
        frameCancel.setOnClickListener(this);

        //替换字体
        FontUtil.replaceFont(view, Constant.fontType);

        popWindowUtil.makePopupWindow(context, view,
                DimensUtil.getDimensValue(R.dimen.x720),
                DimensUtil.getDimensValue(R.dimen.y460),
                R.style.PopupWindow_anim_style, R.color.transparent, true);

    }

    /**
     * Empty hook, run after selectedPhotos has been refreshed from a result with request code 233.
     */
    protected void handleGallery() {

    }

    /**
     * Empty hook receiving the path from a result with request code 101.
     */
    protected void handleTakePhoto(String photoPath) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data or no list, selectedPhotos still ends up empty and handleGallery still
        // runs.
        if (resultCode == RESULT_OK && requestCode == 233) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            handleGallery();
        }

        if (resultCode == RESULT_OK && requestCode == 101) {
            // Reads the CAMEAR_PATH extra under that exact key.
            String photoPath = data.getStringExtra("CAMEAR_PATH");
            handleTakePhoto(photoPath);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.takePhoto) {
            // Both default actions pick one photo cropped at a 1:1 ratio.
            handleSelect("cameraAndCrop", 1, 1, 1);
        } else if (v.getId() == R.id.selectGallery) {
            handleSelect("galleryAndCrop", 1, 1, 1);
        } else if (v.getId() == R.id.frameCancel) {
            popWindowUtil.dissmiss();
        }
    }

    /**
     * 权限申请，相册访问
     */
    protected void handleSelect(final String type, final int photoNum, final int cropX, final int cropY) {
        // Only the two gallery types ask for storage; any other type asks for the camera. For
        // example, "camera" requests CAMERA.
        permissionItems.clear();
        if (type.equals("galleryAndCrop") || type.equals("gallery")) {
            permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));
        } else {
            permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        }

        HiPermission.create(context)
                .title("请设置权限")
                .permissions(permissionItems)
                .filterColor(ContextCompat.getColor(context, R.color.colorPrimary))//图标的颜色
                .msg("为了正常使用请开启权限")
                .style(R.style.PermissionDefaultGreenStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {

                        // A type matching none of the four branches gets the permission request
                        // but launches nothing.
                        if (type.equals("galleryAndCrop")) {
                            // One photo, no preview, cropped to cropX by cropY.
                            PhotoPicker.builder()
                                    .setPhotoCount(1)
                                    .setPreviewEnabled(false)
                                    .setCrop(true)
                                    .setCropXY(cropX, cropY)
                                    .setCropColors(R.color.colorPrimary, R.color.colorPrimary)
                                    .start((Activity) context);
                        } else if (type.equals("cameraAndCrop")) {
                            PhotoPicker.builder()
                                    .setOpenCamera(true)
                                    .setCrop(true)
                                    .setCropXY(cropX, cropY)
                                    .setCropColors(R.color.colorPrimary, R.color.colorPrimary)
                                    .start((Activity) context);
                        } else if (type.equals("gallery")) {
                            // Up to photoNum photos with preview and no camera tile, starting with
                            // the current selectedPhotos checked; no crop.
                            PhotoPicker.builder()
                                    .setPhotoCount(photoNum)
                                    .setShowCamera(false)
                                    .setPreviewEnabled(true)
                                    .setSelected(selectedPhotos)
                                    .setCropColors(R.color.colorPrimary, R.color.colorPrimary)
                                    .start((Activity) context);
                        } else if (type.equals("camera")) {
                            PhotoPicker.builder()
                                    .setOpenCamera(true)
                                    .setCrop(false)
                                    .setCropColors(R.color.colorPrimary, R.color.colorPrimary)
                                    .start((Activity) context);
                        }
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }

}
