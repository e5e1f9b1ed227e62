package com.quaderix.zjyxC.versionupate.base;

import java.io.File;

/**
 * Events of an APK download, delivered on the main thread.
 */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
