/*
 * Shows a centered dialog with one button; tapping it closes the dialog and reports true to the
 * CallBackOkCancel passed in.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;

public class AuditTypeDialog  extends Dialog {
    private     Button tv_save_album;
    public AuditTypeDialog(Context context, int theme, final CallBackOkCancel okCancel) {
        super(context, theme);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_audit_type, null);
        setContentView(contentView);
        //得到当前窗体
        Window dialogWindow = this.getWindow();
        // Centering is done through the window's layout attributes, which take effect only once
        // they are written back with setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        tv_save_album=contentView.findViewById(R.id.tv_save_album);
        tv_save_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes before the callback, so the caller's handler runs while the
                // dialog is already closing.
                dismiss();
                okCancel.getOkCancel(true);
            }
        });
    }
}
