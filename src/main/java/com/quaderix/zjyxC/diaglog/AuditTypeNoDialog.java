/*
 * Shows a centered dialog with a close icon and one button. The icon only dismisses the dialog.
 * The button reports false to the CallBackOkCancel and does not dismiss, so the caller decides
 * whether the dialog closes.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;

public class AuditTypeNoDialog extends Dialog {
    private  Button tv_save_album;
    private ImageView iv_share_clear;
    public AuditTypeNoDialog(Context context, int theme, final CallBackOkCancel okCancel) {
        super(context, theme);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_audit_no_type, null);
        setContentView(contentView);
        //得到当前窗体
        Window dialogWindow = this.getWindow();
        // Same centering as the other audit dialog: change the window attributes, then write them
        // back.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        tv_save_album=contentView.findViewById(R.id.tv_save_album);
        iv_share_clear=contentView.findViewById(R.id.iv_share_clear);
        iv_share_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_save_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; passing false to the callback is this button's only
                // effect.
                okCancel.getOkCancel(false);
            }
        });
    }
}
