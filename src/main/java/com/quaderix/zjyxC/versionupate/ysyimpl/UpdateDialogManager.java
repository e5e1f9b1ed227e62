/*
 * Connects the update flow to one dialog kept in a static field. The check notifier dismisses any
 * dialog still showing, builds a new one from the Update and stores it. It wires confirm to start
 * the download, and cancel to dismiss the dialog and report the cancellation. The download
 * notifier captures whichever dialog is stored when create runs and forwards each download event
 * to it, so create must follow show for the events to reach that dialog.
 */
package com.quaderix.zjyxC.versionupate.ysyimpl;

import android.app.Activity;
import android.view.View;

import com.quaderix.zjyxC.versionupate.MineSettingUpdateAlertDialog;
import com.quaderix.zjyxC.versionupate.base.CheckNotifier;
import com.quaderix.zjyxC.versionupate.base.DownloadCallback;
import com.quaderix.zjyxC.versionupate.base.DownloadNotifier;
import com.quaderix.zjyxC.versionupate.model.Update;

import java.io.File;

/**
 * Both notifiers share one MineSettingUpdateAlertDialog: the check notifier opens it, and the
 * download notifier shows the download's progress and outcome on its button.
 */
public class UpdateDialogManager {
    /**
     * Last dialog opened by DialogCheckNotifier and shared by both notifiers; it is never cleared
     * here, so it may still point to a dismissed dialog.
     */
    private static MineSettingUpdateAlertDialog dialog;

    public static class DialogCheckNotifier extends CheckNotifier {

        @Override
        public void show(Activity activity) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            final MineSettingUpdateAlertDialog updateDialog = new MineSettingUpdateAlertDialog(activity);
            updateDialog.setVersionName(update.getVersionName()).setDesc(update.getUpdateContent());
            updateDialog.setFocus(update.isForced());
            // Unlike cancel, the confirm listener does not dismiss the dialog, so the download
            // notifier can keep updating it.
            updateDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDownloadRequest();
                }
            });
            updateDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    sendUserCancel();
                }
            });
            dialog = updateDialog;
            updateDialog.show();
        }
    }

    public static class DialogDownloadNotifier extends DownloadNotifier {

        @Override
        public DownloadCallback create(Update update, Activity activity) {
            // Captured once, so events keep going to the dialog that was current at create time
            // even if a later show replaces the static field; a null here makes every event a
            // no-op.
            final MineSettingUpdateAlertDialog updateDialog = dialog;
            return new DownloadCallback() {
                @Override
                public void onDownloadStart() {
                    if (updateDialog != null) {
                        updateDialog.onEventBus(1, 0);
                    }
                }

                @Override
                public void onDownloadComplete(File file) {
                    if (updateDialog != null) {
                        updateDialog.onEventBus(0, 100);
                    }
                }

                @Override
                public void onDownloadProgress(long current, long total) {
                    // Skips an unknown or zero total, which would otherwise divide by zero;
                    // otherwise it sends a whole percent, e.g. 512 of 2048 bytes gives 25.
                    if (updateDialog != null && total > 0) {
                        updateDialog.onEventBus(2, (int) (current * 100 / total));
                    }
                }

                @Override
                public void onDownloadError(Throwable t) {
                    if (updateDialog != null) {
                        updateDialog.onEventBus(-1, 0);
                    }
                }
            };
        }
    }
}
