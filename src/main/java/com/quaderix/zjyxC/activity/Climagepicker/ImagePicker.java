package com.quaderix.zjyxC.activity.Climagepicker;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Settings shared by the picker screens, plus the loader that shows picked images. Results come back
 * with RESULT_CODE_ITEMS (ImageGridActivity, EXTRA_RESULT_ITEMS) or RESULT_CODE_BACK
 * (ImagePreviewDelActivity, EXTRA_IMAGE_ITEMS and the removed positions in EXTRA_REMOVED).
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_REMOVED = "listInt";
    public static final String EXTRA_TAKE = "TAKE";

    private static ImagePicker mInstance;
    private int selectLimit = 9;
    private boolean multiMode = true;
    private final ImageLoader imageLoader = new ImageLoader();

    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /**
     * The picker offers no cropping step, so images always come back as picked.
     */
    public void setCrop(boolean crop) {
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /**
     * Multi mode picks up to the limit and confirms with a button; otherwise one tap picks one image.
     */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class ImageLoader {

        /**
         * Shows a local file path (or URL) in the view; a width and height above 0 fix the decoded size.
         */
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            RequestBuilder<Drawable> request = Glide.with(activity).load(path).diskCacheStrategy(DiskCacheStrategy.NONE);
            if (width > 0 && height > 0) {
                request = request.override(width, height);
            }
            request.into(imageView);
        }
    }
}
