// Stand-in for PhotoPicker: small working replacement, written from this app's calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens PhotoPickerActivity: the gallery answers request 233 with "SELECTED_PHOTOS", the camera
 * answers request 101 with "CAMEAR_PATH".
 */
public class PhotoPicker {
    private static final int REQUEST_CODE = 233;
    private static final int CAMERA_REQUEST_CODE = 101;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent extras = new Intent();
        private boolean openCamera;

        public PhotoPickerBuilder setPhotoCount(int count) {
            extras.putExtra(PhotoPickerActivity.COUNT, count);
            return this;
        }

        /** The list has no preview page, so this changes nothing. */
        public PhotoPickerBuilder setPreviewEnabled(boolean enabled) {
            return this;
        }

        /** The list has no camera entry, so this changes nothing. */
        public PhotoPickerBuilder setShowCamera(boolean show) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            extras.putStringArrayListExtra(PhotoPickerActivity.SELECTED, selected);
            return this;
        }

        public PhotoPickerBuilder setOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
            extras.putExtra(PhotoPickerActivity.CAMERA, openCamera);
            return this;
        }

        public PhotoPickerBuilder setCrop(boolean crop) {
            extras.putExtra(PhotoPickerActivity.CROP, crop);
            return this;
        }

        public PhotoPickerBuilder setCropXY(int x, int y) {
            extras.putExtra(PhotoPickerActivity.CROP_X, x);
            extras.putExtra(PhotoPickerActivity.CROP_Y, y);
            return this;
        }

        /** Colour resources for the picker's bar and its button. */
        public PhotoPickerBuilder setCropColors(int barColorRes, int buttonColorRes) {
            extras.putExtra(PhotoPickerActivity.BAR_COLOR, barColorRes);
            extras.putExtra(PhotoPickerActivity.BUTTON_COLOR, buttonColorRes);
            return this;
        }

        public void start(Activity activity) {
            Intent i = new Intent(activity, PhotoPickerActivity.class).putExtras(extras);
            activity.startActivityForResult(i, openCamera ? CAMERA_REQUEST_CODE : REQUEST_CODE);
        }
    }
}
