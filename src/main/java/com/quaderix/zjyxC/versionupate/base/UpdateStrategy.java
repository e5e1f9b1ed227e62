package com.quaderix.zjyxC.versionupate.base;

import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Decides which notifiers are shown.
 */
public interface UpdateStrategy {
    boolean isShowUpdateDialog(Update update);

    boolean isShowDownloadDialog();
}
