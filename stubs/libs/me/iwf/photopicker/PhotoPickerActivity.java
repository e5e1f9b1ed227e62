// Stand-in for PhotoPicker: small working replacement, written from this app's calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/** Lists the device's images to tick, or takes one picture with the camera app; optionally crops to CROP_X:CROP_Y. */
public class PhotoPickerActivity extends Activity {
    static final String COUNT = "MAX_COUNT", SELECTED = "ORIGINAL_PHOTOS", CAMERA = "OPEN_CAMERA", CROP = "CROP",
            CROP_X = "CROP_X", CROP_Y = "CROP_Y", BAR_COLOR = "BAR_COLOR", BUTTON_COLOR = "BUTTON_COLOR";
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (capture.resolveActivity(getPackageManager()) == null) finish();
            else startActivityForResult(capture, 1);
            return;
        }
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) paths.add(c.getString(0));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        if (getIntent().hasExtra(BAR_COLOR)) root.setBackgroundColor(ContextCompat.getColor(this, getIntent().getIntExtra(BAR_COLOR, 0)));
        if (getIntent().hasExtra(BUTTON_COLOR)) done.setBackgroundColor(ContextCompat.getColor(this, getIntent().getIntExtra(BUTTON_COLOR, 0)));
        done.setOnClickListener(v -> finishWithSelection());
        root.addView(done);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setBackgroundColor(0xFFFFFFFF);
        // Rows show each image's file path as text in a checkable list, rather than the thumbnail
        // grid that the PhotoPicker library shows.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        ArrayList<String> selected = getIntent().getStringArrayListExtra(SELECTED);
        for (int i = 0; selected != null && i < paths.size(); i++) list.setItemChecked(i, selected.contains(paths.get(i)));
        int max = getIntent().getIntExtra(COUNT, 9);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void finishWithSelection() {
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) if (list.isItemChecked(i)) picked.add(paths.get(i));
        if (picked.size() == 1) picked.set(0, crop(BitmapFactory.decodeFile(picked.get(0)), picked.get(0)));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the small bitmap in the camera app's "data" extra is saved; the PhotoPicker library
        // instead has the camera write a full-size picture to a file.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            String path = save(photo);
            if (path != null) setResult(RESULT_OK, new Intent().putExtra("CAMEAR_PATH", crop(photo, path)));
        }
        finish();
    }

    /** With CROP set, keeps the centre of the picture at CROP_X:CROP_Y and returns the new file's path. */
    private String crop(Bitmap b, String path) {
        int x = getIntent().getIntExtra(CROP_X, 1), y = getIntent().getIntExtra(CROP_Y, 1);
        if (!getIntent().getBooleanExtra(CROP, false) || b == null || x <= 0 || y <= 0) return path;
        int w = Math.min(b.getWidth(), b.getHeight() * x / y), h = Math.min(b.getHeight(), b.getWidth() * y / x);
        String out = save(Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h));
        return out != null ? out : path;
    }

    private String save(Bitmap b) {
        File f = new File(getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return f.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
