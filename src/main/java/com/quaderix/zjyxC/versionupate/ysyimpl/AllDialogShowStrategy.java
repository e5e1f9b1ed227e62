package com.quaderix.zjyxC.versionupate.ysyimpl;

import com.quaderix.zjyxC.versionupate.base.UpdateStrategy;
import com.quaderix.zjyxC.versionupate.model.Update;

/**
 * Shows both the update dialog and the download progress.
 */
public class AllDialogShowStrategy implements UpdateStrategy {

    @Override
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }
}
