package com.quaderix.zjyxC.versionupate.base;

import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Events of an update check, delivered on the main thread.
 */
public interface CheckCallback {
    void onCheckStart();

    void hasUpdate(Update update);

    void noUpdate();

    void onCheckIgnore(Update update);

    void onCheckError(Throwable t);

    void onUserCancel();
}
