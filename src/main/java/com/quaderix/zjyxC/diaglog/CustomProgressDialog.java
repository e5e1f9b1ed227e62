/*
 * Loading dialog on the TransDialog style whose message can be replaced through setText after
 * construction.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaderix.zjyxC.R;

public class CustomProgressDialog extends Dialog {
    View viewProgress;
    TextView textView;
    public CustomProgressDialog(@NonNull Context context) {
        super(context, R.style.TransDialog);
        viewProgress = getLayoutInflater().inflate(R.layout.layout_pop_loading, null);
        // The text view is kept in a field so that setText can reach it later.
        textView = viewProgress.findViewById(R.id.text_progress);
        setContentView(viewProgress);
    }

    /**
     * Null or empty messages are ignored, so the text already shown stays in place.
     */
    public void setText(String msg) {
        if(msg != null) {
            if(msg.length() > 0) {
                textView.setText(msg);
            }
        }
    }
}
