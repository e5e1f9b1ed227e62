/*
 * Lets the user pick device photos, or take one with the camera, and hands them back to the
 * caller. initData reads the TAKE extra, sets up the toolbar, confirm button and grid, and checks
 * permissions. start() then either launches the camera or loads the photo list on a background
 * thread. Grid taps go to onImageClick, and every successful exit goes through returnItems. The
 * images, selected and cameraUri fields are touched only on the UI thread; the background query
 * builds its own list.
 */
package com.quaderix.zjyxC.activity.Climagepicker.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photos (MediaStore, newest first) in a grid. Multi mode toggles up to the picker's limit
 * and returns them with the confirm button; single mode returns the tapped photo. With extra "TAKE"
 * the camera opens at once and the photo taken is returned. Results use ImagePicker.RESULT_CODE_ITEMS.
 */
public class ImageGridActivity extends MyBaseTitleActivity {
    /**
     * This request code is matched in onRequestPermissionsResult; REQUEST_CAMERA below is matched
     * in onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Used both for the grid's span count and to size each square cell.
     */
    private static final int COLUMNS = 3;

    private RecyclerView rlv_image_grid;
    private TextView tv_image_grid_complete;
    private final List<ImageItem> images = new ArrayList<>();
    /**
     * Kept in tap order, so a photo's index here plus one is the number on its badge. ImageItem
     * has no equals, so lookups match by identity. This works because taps pass the same instances
     * held in images.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker imagePicker;
    private boolean take;
    /**
     * Content URI of the MediaStore row the camera writes into; it is non-null while a capture is
     * pending.
     */
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A camera capture in progress survives the activity being recreated.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        setContentView(R.layout.activity_image_grid);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void initData() {
        super.initData();
        rlv_image_grid = findViewById(R.id.rlv_image_grid);
        tv_image_grid_complete = findViewById(R.id.tv_image_grid_complete);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        imagePicker = ImagePicker.getInstance();
        take = getIntent().getBooleanExtra(ImagePicker.EXTRA_TAKE, false);
        setTitleCenter(take ? "拍照" : "图片", R.color.tb_text_black, R.dimen.x30);
        // The confirm button is shown only in multi mode outside camera mode; single mode returns
        // on the first tap.
        tv_image_grid_complete.setVisibility(imagePicker.isMultiMode() && !take ? View.VISIBLE : View.GONE);
        tv_image_grid_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    ToastUtils.INSTANCE.showToastBottom("请选择图片");
                } else {
                    returnItems(selected);
                }
            }
        });
        rlv_image_grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        rlv_image_grid.setAdapter(new GridAdapter());
        // Shows the starting count, e.g. "完成(0/9)" with the default limit of 9.
        updateComplete();
        // Camera mode needs CAMERA, plus WRITE_EXTERNAL_STORAGE before API 29 to insert into
        // shared storage. Gallery mode needs READ_MEDIA_IMAGES from API 33 and
        // READ_EXTERNAL_STORAGE before that.
        String[] permissions = take
                ? (Build.VERSION.SDK_INT < 29 ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[]{Manifest.permission.CAMERA})
                : new String[]{Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE};
        // If any one permission is missing, the whole set is requested and start() waits for
        // onRequestPermissionsResult.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
                return;
            }
        }
        start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        // A single denial ends the screen with a hint. The caller then gets RESULT_CANCELED, since
        // no result was set.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.INSTANCE.showToastBottom(take ? "请允许使用相机" : "请允许读取相册");
                finish();
                return;
            }
        }
        start();
    }

    private void start() {
        if (take) {
            // A capture is already pending from before recreation, and its result still arrives in
            // onActivityResult.
            if (cameraUri != null) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Inserting an empty JPEG row first gives the camera app a URI to write the full-size
            // photo into. A null URI means the row could not be created.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (cameraUri == null) {
                ToastUtils.INSTANCE.showToastBottom("无法打开相机");
                finish();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            try {
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                // With no camera app, the empty row would stay in MediaStore, so it is removed.
                getContentResolver().delete(cameraUri, null, null);
                ToastUtils.INSTANCE.showToastBottom("无法打开相机");
                finish();
            }
        } else {
            loadImages();
        }
    }

    /**
     * The MediaStore query runs off the UI thread. Results are collected in a local list and only
     * swapped into images on the UI thread, where the adapter reads them.
     */
    private void loadImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageItem> found = new ArrayList<>();
                // Fetches only the file-path column, skips rows of size 0 and sorts newest first.
                Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        ImageItem item = new ImageItem();
                        item.path = cursor.getString(0);
                        // Rows without a path are dropped, since ImageItem carries nothing else.
                        if (item.path != null) {
                            found.add(item);
                        }
                    }
                    cursor.close();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        images.clear();
                        images.addAll(found);
                        rlv_image_grid.getAdapter().notifyDataSetChanged();
                        if (images.isEmpty()) {
                            ToastUtils.INSTANCE.showToastBottom("相册里没有图片");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        String path = null;
        // The path comes from the DATA column of the row the camera filled.
        if (resultCode == RESULT_OK) {
            Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        }
        // A cancelled or unreadable capture deletes the row and leaves with RESULT_CANCELED, as no
        // result was set.
        if (path == null) {
            getContentResolver().delete(cameraUri, null, null);
            finish();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> result = new ArrayList<>();
        result.add(item);
        returnItems(result);
    }

    /**
     * The list travels as a Serializable extra under EXTRA_RESULT_ITEMS, and the result code is
     * RESULT_CODE_ITEMS rather than RESULT_OK.
     */
    private void returnItems(ArrayList<ImageItem> items) {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private void updateComplete() {
        tv_image_grid_complete.setText("完成(" + selected.size() + "/" + imagePicker.getSelectLimit() + ")");
    }

    /**
     * Single mode returns the tapped photo at once. In multi mode a tap toggles the photo.
     * Deselecting is checked first, so once the limit of 9 is reached, a tenth photo is refused
     * with a toast while a selected one can still be removed.
     */
    private void onImageClick(ImageItem item) {
        if (!imagePicker.isMultiMode()) {
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            returnItems(result);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= imagePicker.getSelectLimit()) {
            ToastUtils.INSTANCE.showToastBottom("最多选择" + imagePicker.getSelectLimit() + "张图片");
            return;
        } else {
            selected.add(item);
        }
        updateComplete();
        // The whole grid is rebound because removing a photo renumbers the badges of every photo
        // picked after it. With A, B and C selected, removing A turns B's 2 into 1 and C's 3 into
        // 2.
        rlv_image_grid.getAdapter().notifyDataSetChanged();
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are square: on a 1080-pixel-wide screen each cell is 360 pixels high, matching
            // the width the grid gives it.
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            View cell = LayoutInflater.from(ImageGridActivity.this).inflate(R.layout.item_image_grid, parent, false);
            cell.getLayoutParams().height = size;
            return new ViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ImageItem item = images.get(position);
            int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            // Decodes the thumbnail at cell size rather than at full resolution.
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, holder.thumb, size, size);
            // An index of -1 means unselected, which shows an empty badge on a dark circle;
            // otherwise the badge shows the 1-based pick number on an orange circle.
            int order = selected.indexOf(item);
            holder.check.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            holder.check.setText(order >= 0 ? String.valueOf(order + 1) : "");
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(ContextCompat.getColor(ImageGridActivity.this, order >= 0 ? R.color.orangeFFB568 : R.color.black66000000));
            circle.setStroke(2, ContextCompat.getColor(ImageGridActivity.this, R.color.white));
            holder.check.setBackground(circle);
            // The listener is set on every bind because a recycled holder may now show a different
            // photo.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumb;
            TextView check;

            ViewHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.iv_image_grid_thumb);
                check = itemView.findViewById(R.id.tv_image_grid_check);
            }
        }
    }
}
