package com.quaderix.zjyxC.versionupate.base;

import android.app.Activity;

import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Shows the progress of a download: create returns the callback that receives its events.
 */
public abstract class DownloadNotifier {
    public abstract DownloadCallback create(Update update, Activity activity);
}
