package com.quaderix.zjyxC.versionupate.base;

import android.app.Activity;

import com.quaderix.zjyxC.versionupate.UpdateBuilder;
import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Tells the user about a found update; the user's answer goes back through sendDownloadRequest or
 * sendUserCancel.
 */
public abstract class CheckNotifier {
    protected UpdateBuilder builder;
    protected Update update;

    public void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    public abstract void show(Activity activity);

    protected void sendDownloadRequest() {
        builder.download(update);
    }

    protected void sendUserCancel() {
        builder.getCheckCallback().onUserCancel();
    }
}
