/*
 * Runs an update check and a download for one activity, handing results to callbacks on the main
 * thread. The order of calls is create, setCheckCallback, optionally setDownloadCallback, then
 * check; check calls the check callback without a null test, so it must be set first. When a
 * dialog is shown, the notifier receives this builder through setBuilder, and download is the
 * entry point for fetching the file.
 */
package com.quaderix.zjyxC.versionupate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.quaderix.zjyxC.https.HttpNet;
import com.quaderix.zjyxC.versionupate.base.CheckCallback;
import com.quaderix.zjyxC.versionupate.base.CheckNotifier;
import com.quaderix.zjyxC.versionupate.base.DownloadCallback;
import com.quaderix.zjyxC.versionupate.model.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One update check against UpdateConfig's URL: posts {"versionCode": installed code}, parses the reply
 * with the configured parser and, for a higher version code, tells the check callback and shows the
 * check notifier. A download (asked for through the notifier) saves the APK in the app's cache folder,
 * reports to both download callbacks and then opens the installer through the app's FileProvider
 * ("<package>.provider").
 */
public class UpdateBuilder {
    private final Activity activity;
    /**
     * Check and download reports are posted through this handler, since OkHttp runs enqueue
     * callbacks on its own threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CheckCallback checkCallback;
    /**
     * Optional; deliver reads it when each event runs, so one set later still gets events already
     * queued.
     */
    private DownloadCallback downloadCallback;

    private UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    public static UpdateBuilder create(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public CheckCallback getCheckCallback() {
        return checkCallback;
    }

    public void check() {
        final UpdateConfig config = UpdateConfig.getConfig();
        checkCallback.onCheckStart();
        final int installedCode = installedVersionCode();
        JSONObject body = new JSONObject();
        try {
            body.put("versionCode", installedCode);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Request request;
        // A null or malformed URL makes building throw a RuntimeException, which is reported
        // through onCheckError on the calling thread, and no request is sent.
        try {
            request = new Request.Builder().url(config.getUrl())
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        } catch (RuntimeException e) {
            checkCallback.onCheckError(e);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkCallback.onCheckError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Update parsed = null;
                Throwable error = null;
                // Catching Throwable captures both body read failures and any parser error for
                // onCheckError, and finally closes the response on every path.
                try {
                    ResponseBody responseBody = response.body();
                    parsed = config.getUpdateParser().parse(responseBody == null ? null : responseBody.string());
                } catch (Throwable t) {
                    error = t;
                } finally {
                    response.close();
                }
                final Update update = parsed;
                final Throwable failure = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            checkCallback.onCheckError(failure);
                        } else if (update == null || update.getVersionCode() <= installedCode) {
                            checkCallback.noUpdate();
                        } else if (update.isIgnore()) {
                            checkCallback.onCheckIgnore(update);
                        } else {
                            checkCallback.hasUpdate(update);
                            showCheckNotifier(config, update);
                        }
                    }
                });
            }
        });
    }

    private void showCheckNotifier(UpdateConfig config, Update update) {
        CheckNotifier notifier = config.getCheckNotifier();
        // No dialog when no notifier is configured, the activity is finishing, or a strategy is
        // set and declines; a null strategy means show.
        if (notifier == null || activity.isFinishing()
                || (config.getUpdateStrategy() != null && !config.getUpdateStrategy().isShowUpdateDialog(update))) {
            return;
        }
        notifier.setBuilder(this);
        notifier.setUpdate(update);
        notifier.show(activity);
    }

    /**
     * Downloads the update's APK; an already complete download is installed again without fetching.
     */
    public void download(Update update) {
        UpdateConfig config = UpdateConfig.getConfig();
        // The second callback exists only when a download notifier is configured and no strategy
        // turns the download dialog off; a new one is created for each download.
        final DownloadCallback notifierCallback = config.getDownloadNotifier() == null
                || (config.getUpdateStrategy() != null && !config.getUpdateStrategy().isShowDownloadDialog())
                ? null : config.getDownloadNotifier().create(update, activity);
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used instead.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // Named by version code, so version 13 is update_13.apk and a second download of 13 finds
        // the same file.
        final File apk = new File(dir, "update_" + update.getVersionCode() + ".apk");
        // This code gives a file the final name only through the rename below, so an existing file
        // is a finished download; it goes straight to onComplete with no onDownloadStart.
        if (apk.exists()) {
            onComplete(notifierCallback, apk);
            return;
        }
        final File part = new File(dir, apk.getName() + ".part");
        deliver(notifierCallback, new Event() {
            @Override
            public void send(DownloadCallback callback) {
                callback.onDownloadStart();
            }
        });
        // Every report from this callback leaves through deliver, which posts to the main thread.
        HttpNet.httpDownLoadApk(update.getUpdateUrl(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError(notifierCallback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes out, in and body on every path; the .part file is
                // opened before the status check, so a failed status leaves a file for the catch
                // to delete.
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when unknown; percent then stays -1, equal to the
                    // starting lastPercent, so no progress event is sent at all.
                    final long total = body.contentLength();
                    byte[] buf = new byte[8192];
                    long current = 0;
                    long lastPercent = -1;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        current += len;
                        long percent = total > 0 ? current * 100 / total : -1;
                        // Events fire only when the whole percent changes, at most 101 of them:
                        // with a total of 819200, each full 8192-byte read adds 1%.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long done = current;
                            deliver(notifierCallback, new Event() {
                                @Override
                                public void send(DownloadCallback callback) {
                                    callback.onDownloadProgress(done, total);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Deleting the partial file lets the next attempt start fresh, and return
                    // skips the rename.
                    part.delete();
                    onError(notifierCallback, e);
                    return;
                }
                // The rename runs after all streams are closed; renameTo signals failure by
                // returning false, which becomes an error report.
                if (part.renameTo(apk)) {
                    onComplete(notifierCallback, apk);
                } else {
                    onError(notifierCallback, new IOException("cannot save " + apk));
                }
            }
        });
    }

    private void onComplete(DownloadCallback notifierCallback, final File apk) {
        // The callbacks and the installer are posted to the same main-thread handler, so
        // onDownloadComplete runs before the install intent starts.
        deliver(notifierCallback, new Event() {
            @Override
            public void send(DownloadCallback callback) {
                callback.onDownloadComplete(apk);
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The manifest must declare a FileProvider with this authority whose paths cover
                // the cache folder used, or getUriForFile throws IllegalArgumentException.
                intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void onError(DownloadCallback notifierCallback, final Throwable t) {
        deliver(notifierCallback, new Event() {
            @Override
            public void send(DownloadCallback callback) {
                callback.onDownloadError(t);
            }
        });
    }

    private void deliver(final DownloadCallback notifierCallback, final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // downloadCallback gets each event before the notifier callback; when both are
                // null the event is dropped.
                if (downloadCallback != null) {
                    event.send(downloadCallback);
                }
                if (notifierCallback != null) {
                    event.send(notifierCallback);
                }
            }
        });
    }

    private int installedVersionCode() {
        try {
            // A lookup failure yields 0, so any server version code above 0 counts as newer.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private interface Event {
        void send(DownloadCallback callback);
    }
}
