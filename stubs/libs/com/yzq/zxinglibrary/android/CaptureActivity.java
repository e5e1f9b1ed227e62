// Stand-in for yzq zxing: small working replacement, written from this app's calls.
package com.yzq.zxinglibrary.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a code from a picture taken with the camera app or chosen from the gallery, and returns
 * its text as the "codedContent" extra with RESULT_OK.
 */
public class CaptureActivity extends Activity {
    private static final int TAKE = 1, PICK = 2;
    private ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) config = new ZxingConfig();
        // Unlike the zxing library's CaptureActivity, which scans a live camera preview inside a
        // viewfinder frame, this stub shows only a hint and two buttons and decodes one still
        // picture.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xFF000000);
        TextView hint = new TextView(this);
        hint.setText("拍摄或选择含有二维码的图片");
        // The library uses reactColor for the corners of its scan frame; with no frame here, it
        // colours the hint text instead, and a value of 0 leaves the text white.
        hint.setTextColor(config.getReactColor() != 0 ? ContextCompat.getColor(this, config.getReactColor()) : 0xFFFFFFFF);
        root.addView(hint);
        Button take = new Button(this);
        take.setText("拍照扫码");
        take.setOnClickListener(v -> open(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE));
        root.addView(take);
        Button pick = new Button(this);
        pick.setText("从相册选择");
        pick.setOnClickListener(v -> open(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK));
        root.addView(pick);
        setContentView(root);
    }

    private void open(Intent intent, int requestCode) {
        if (intent.resolveActivity(getPackageManager()) != null) startActivityForResult(intent, requestCode);
        else Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap b = null;
        if (requestCode == TAKE && data.getExtras() != null) b = (Bitmap) data.getExtras().get("data");
        if (requestCode == PICK && data.getData() != null) b = load(data.getData());
        String text = b == null ? null : decode(b);
        if (text == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (config.isPlayBeep()) new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        if (config.isShake() && ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED)
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }

    private Bitmap load(Uri uri) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        try {
            o.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1600) o.inSampleSize *= 2;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, o);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private String decode(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (!config.isDecodeBarCode()) hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
