/*
 * Shows a centered two-button confirmation around a caller-supplied view. ok_text reports true and
 * cancel_text reports false to a CallBackOkCancel. One constructor sets only the message text, and
 * the other also sets the title held in tip. Neither button dismisses the dialog, so the callback
 * or the caller must close it.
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

public class MyDialogRemind extends Dialog {

    private TextView cancel_text;
    private TextView ok_text;
    private TextView textView;
    private TextView tip;

    /**
     * view must already contain remind_contents, cancel_text and ok_text. Otherwise findViewById
     * returns null and the following setText or listener call throws.
     */
    public MyDialogRemind(@NonNull Context context, int width, int height, View view, int themeResId, String tips, CallBackOkCancel okCancel) {
        super(context, themeResId);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        textView =  view.findViewById(R.id.remind_contents);
        textView.setText(tips);
        cancel_text =  view.findViewById(R.id.cancel_text);
        ok_text =  view.findViewById(R.id.ok_text);
        ok_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(true);
        });
        cancel_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(false);
        });
    }

    /**
     * Same as the first constructor, but the view also needs a tip view, which receives tip1 as a
     * title; tips still goes to remind_contents.
     */
    public MyDialogRemind(@NonNull Context context, int width, int height, View view, int themeResId, String tip1,String tips, CallBackOkCancel okCancel) {
        super(context, themeResId);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        tip =  view.findViewById(R.id.tip);
        textView =  view.findViewById(R.id.remind_contents);
        textView.setText(tips);
        tip.setText(tip1);
        cancel_text =  view.findViewById(R.id.cancel_text);
        ok_text =  view.findViewById(R.id.ok_text);
        ok_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(true);
        });
        cancel_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(false);
        });
    }

}
