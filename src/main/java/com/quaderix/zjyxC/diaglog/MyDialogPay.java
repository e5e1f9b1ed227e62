/*
 * Reuses the my_dialog_pass layout as a centered confirmation about leaving checkout. It reveals a
 * second button and its divider, overwrites the title, reminder and button texts, and wires two
 * actions. The continue button only dismisses the dialog. ok_text reports true to the
 * CallBackOkCancel without dismissing.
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

public class MyDialogPay extends Dialog {
    private TextView ok_text;
    private TextView jixu;
    private TextView remind_contents;
    private TextView tip;
    private View view_linear;

    public MyDialogPay(@NonNull Context context, int themeResId, CallBackOkCancel okCancel) {
        super(context, themeResId);
        View view = getLayoutInflater()
                .inflate(R.layout.my_dialog_pass, null);
        setContentView(view);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        tip =  view.findViewById(R.id.tip);
        jixu =  view.findViewById(R.id.jixu);
        // jixu and view_linear are switched to VISIBLE here. MyDialogPass never touches them, so
        // in that dialog their visibility is whatever the layout sets.
        jixu.setVisibility(View.VISIBLE);
        view_linear= view.findViewById(R.id.view_linear);
        view_linear.setVisibility(View.VISIBLE);
        remind_contents = view.findViewById(R.id.remind_contents);

        // Texts set in code replace whatever the shared layout defines, which lets one layout
        // serve both dialogs.
        tip.setText("确定要离开收银台？");
        jixu.setText("继续支付");
        remind_contents.setText("您的订单在30分钟内未支付将被取消，请尽快完成支付！");
        ok_text = view.findViewById(R.id.ok_text);
        ok_text.setText("确定离开");

        jixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

        ok_text.setOnClickListener((view1) -> {
            okCancel.getOkCancel(true);
        });
    }
}
