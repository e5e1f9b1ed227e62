/*
 * Launches the manifest's launcher activity by name through Robolectric's full setup and lets the
 * main looper run. If a dialog is showing, its window is used instead of the activity's. That
 * window's texts go to standard output and a drawing of it goes to a PNG file.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the manifest's launcher activity against the backend replacement, lets
 * the main looper run, prints what the screen shows and writes target/screen.png. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        System.out.println("backend: " + System.getProperty("zjyxC.baseUrl"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName returns Class<?>, and this generic cast is not checked at run time.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity top = Robolectric.buildActivity(cls, launch).setup().get();
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed still comes back from getLatestDialog, so
        // isShowing decides which window counts as the screen.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
        System.out.println("top activity: " + top.getClass().getName() + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getName() : ""));
        System.out.println("screen shows:\n" + texts(screen));
        // Math.max keeps the bitmap at least 1 x 1, because createBitmap throws for a zero width
        // or height, which a view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder is missing.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
