/*
 * Shows a centered dialog built from my_dialog_pass whose ok_text reports true to the supplied
 * CallBackOkCancel.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;

public class MyDialogPass extends Dialog {

    private TextView ok_text;

    public MyDialogPass(@NonNull Context context, int themeResId, CallBackOkCancel okCancel) {
        super(context, themeResId);
        View view = getLayoutInflater()
                .inflate(R.layout.my_dialog_pass, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        ok_text = view.findViewById(R.id.ok_text);
        // This listener does not dismiss the dialog, so closing it is up to the callback or the
        // caller.
        ok_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(true);
        });
    }
}
