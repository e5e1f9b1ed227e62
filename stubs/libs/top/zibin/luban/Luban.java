// Stand-in for Luban: small working replacement, written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Rewrites each image larger than the ignore size as a JPEG of at most 1280 px a side in the cache folder. */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private List<String> paths = new ArrayList<>();
    private int ignoreKb = 100;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        this.paths = paths;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreKb = kb;
        return this;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (String p : paths) out.add(compress(new File(p)));
        return out;
    }

    private File compress(File in) throws IOException {
        if (in.length() <= ignoreKb * 1024L) return in;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(in.getPath(), o);
        if (o.outWidth <= 0) return in;
        o.inJustDecodeBounds = false;
        // The sample size doubled until the long side fits 1280 px is this stub's own rule; Luban
        // chooses it by another calculation and also rotates JPEGs by their EXIF orientation,
        // which this stub skips.
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
        Bitmap b = BitmapFactory.decodeFile(in.getPath(), o);
        if (b == null) return in;
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File f = new File(dir, System.currentTimeMillis() + "_" + in.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            b.recycle();
        }
        return f.length() < in.length() ? f : in;
    }
}
