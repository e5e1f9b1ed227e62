/*
 * Replaces the parent's popup with a bottom panel holding a horizontal strip of every device
 * image, plus gallery, camera and publish buttons. After the storage permission is granted, image
 * paths are read from MediaStore, reversed and handed to BasePhotoAdapter. Selection changes come
 * back two ways: from the strip through onUserEvent, and from the full picker through
 * handleGallery. Both refresh the camera button, publish label and count badge, and keep
 * selectedPhotos and the adapter in step. A tap on a strip item opens BaseBigImageActivity at that
 * position, and publishText is a hook for subclasses.
 */
package com.tb.framelibrary.base;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tb.framelibrary.R;
import com.tb.framelibrary.eventBus.EventBusInfo;
import com.tb.framelibrary.hipermission.HiPermission;
import com.tb.framelibrary.hipermission.PermissionCallback;
import com.tb.framelibrary.hipermission.PermissionItem;
import com.tb.framelibrary.util.DimensUtil;
import com.tb.framelibrary.util.FontUtil;

import java.util.ArrayList;
import java.util.Collections;

public class BasePhotoBottomActivity extends BasePhotoPickerActivity {

    /**
     * Raw list of image paths. The same instance is the adapter's data and is passed to the
     * big-image screen.
     */
    protected ArrayList fileNames;
    protected RecyclerView recyclerView;
    protected BasePhotoAdapter photoAdapter;
    protected TextView selectGallery;
    protected RadioButton takePhoto;
    protected TextView publishText, photoNum;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setView() {
        // Overrides the parent's setView, which the parent's initData calls after popWindowUtil
        // and selectedPhotos exist.
        fileNames = new ArrayList();
        // Inflated without a parent because the view is placed in a popup, not in the activity
        // layout.
        View view = LayoutInflater.from(context).inflate(R.layout.frame_bottom_gallery, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        selectGallery = (TextView) view.findViewById(R.id._selectGallery);
        takePhoto = (RadioButton) view.findViewById(R.id._takePhoto);
        publishText = (TextView) view.findViewById(R.id._publishText);
        photoNum = (TextView) view.findViewById(R.id._photoNum);

        selectGallery.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        publishText.setOnClickListener(this);

        //替换字体
        FontUtil.replaceFont(view, Constant.fontType);

        // Popup sized from the x720 and y540 dimensions; the remaining arguments go straight to
        // PopWindowUtil.
        popWindowUtil.makePopupWindow(context, view,
                DimensUtil.getDimensValue(R.dimen.x720),
                DimensUtil.getDimensValue(R.dimen.y540),
                R.style.PopupWindow_anim_style, R.color.transparent, true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts the permission request and image loading as soon as the panel is built.
        getImageFile();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The gallery allows up to nine photos without crop, and the camera allows one without
        // crop.
        if (v.getId() == R.id._selectGallery) {
            handleSelect("gallery", 9, 1, 1);
        } else if (v.getId() == R.id._takePhoto) {
            handleSelect("camera", 1, 1, 1);
        } else if (v.getId() == R.id._publishText) {
            publishText();
        }
    }

    /**
     * Empty hook called from the publish button; subclasses supply the action.
     */
    protected void publishText() {

    }

    protected void getImageFile() {
        // Puts the panel in its nothing-selected state: camera usable, publish label in blue,
        // count hidden.
        takePhoto.setChecked(true);
        takePhoto.setClickable(true);
        publishText.setTextColor(ContextCompat.getColor(context, R.color.blue));
        publishText.setText(getResources().getString(R.string.bottomPublishText));
        photoNum.setVisibility(View.GONE);

        // permissionItems is a shared inherited list, so it is cleared to request only the storage
        // permission.
        permissionItems.clear();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "图库权限", R.drawable.permission_ic_camera));

        HiPermission.create(context)
                .title("请设置权限")
                .permissions(permissionItems)
                .filterColor(ContextCompat.getColor(context, R.color.colorPrimary))//图标的颜色
                .msg("为了正常使用请开启权限")
                .style(R.style.PermissionDefaultGreenStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        // Closing the permission dialog ends the whole activity.
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        // photoAdapter exists only once this callback has run; onUserEvent and
                        // handleGallery both dereference it.
                        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                        while (cursor.moveToNext()) {
                            // Reads each row's DATA column as bytes and drops the final byte
                            // before building the path string.
                            byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            fileNames.add(new String(data, 0, data.length - 1));
                        }
                        cursor.close();
                        // Reverses the query order in place before the adapter receives the same
                        // list.
                        Collections.reverse(fileNames);
                        photoAdapter = new BasePhotoAdapter(fileNames, context);
                        recyclerView.setAdapter(photoAdapter);
                        // Item taps are routed to this activity's recyclerOnItemClick.
                        photoAdapter.setRecyclerClickListener(BasePhotoBottomActivity.this);
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }

    @Override
    public <T> void recyclerOnItemClick(T tag, int position) {
        // Passes the full path list and the tapped layout position; the tag argument is ignored.
        startActivity(new Intent(context, BaseBigImageActivity.class)
                .putExtra("imgUrls",fileNames)
                .putExtra("position",position));
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // eventBundle is inherited and read after super.onUserEvent; only events flagged by
        // BasePhotoAdapter are handled here.
        if (eventBundle.getString("flag").equals("BasePhotoAdapter")) {
            // selectedPhotos is rebuilt from the adapter, so a later "gallery" picker opens with
            // these paths preselected.
            selectedPhotos.clear();
            if (eventBundle.getInt("photoNum") == 0) {
                takePhoto.setChecked(true);
                takePhoto.setClickable(true);
                publishText.setTextColor(ContextCompat.getColor(context, R.color.blue));
                publishText.setText(getResources().getString(R.string.bottomPublishText));
                photoNum.setVisibility(View.GONE);
            } else {
                // With one or more selected, the camera button is disabled and the publish button
                // switches to a green confirm label with the count.
                takePhoto.setChecked(false);
                takePhoto.setClickable(false);
                publishText.setTextColor(ContextCompat.getColor(context, R.color.green));
                publishText.setText(getResources().getString(R.string.bottomSure));
                photoNum.setVisibility(View.VISIBLE);
                photoNum.setText(eventBundle.getInt("photoNum") + "");
                selectedPhotos.addAll(photoAdapter.getPhoto());
            }
        }
    }

    @Override
    protected void handleGallery() {
        // Called by the parent after selectedPhotos was replaced from the picker's result. Both
        // branches push that list into the adapter, so the strip's checkboxes match the picker.
        if (selectedPhotos.size() == 0) {
            takePhoto.setChecked(true);
            takePhoto.setClickable(true);
            publishText.setTextColor(ContextCompat.getColor(context, R.color.blue));
            publishText.setText(getResources().getString(R.string.bottomPublishText));
            photoNum.setVisibility(View.GONE);
            photoAdapter.notifyPhoto(selectedPhotos);
        } else {
            takePhoto.setChecked(false);
            takePhoto.setClickable(false);
            publishText.setTextColor(ContextCompat.getColor(context, R.color.green));
            publishText.setText(getResources().getString(R.string.bottomSure));
            photoNum.setVisibility(View.VISIBLE);
            photoNum.setText(selectedPhotos.size() + "");
            photoAdapter.notifyPhoto(selectedPhotos);
        }
    }

}
