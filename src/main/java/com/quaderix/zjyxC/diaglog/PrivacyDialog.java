/*
 * Shows the first-run consent dialog: a fixed notice with two text ranges that open
 * PrivacyActivity and Agreement2Activity when tapped, plus cancel and agree buttons. initView
 * builds everything from onCreate, so the views exist only after the dialog is first shown or
 * created. Button taps go to the ClickInterface, which must be set with setClickListener. The
 * dialog itself never dismisses on either button.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.Agreement2Activity;
import com.quaderix.zjyxC.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    
    private TextView btnYes;
    private TextView btnNo;
    Context context;
    private TextView tvContent;
    private ClickInterface clickInterface;

    public PrivacyDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        setContentView(view);

        btnNo = view.findViewById(R.id.tv_cancel);
        tvContent=view.findViewById(R.id.tv_1);
        btnYes = view.findViewById(R.id.tv_agree);

        // LinkMovementMethod is what delivers taps to the ClickableSpan ranges; without it the
        // text is drawn but not clickable. It is set again below, just before setText.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder sp = new SpannableStringBuilder();
        String str="感谢您选择示例商城商户端APP!我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
        sp.append(str);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PrivacyActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, 66, 72, 0);//给特定位置设置点击事件
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, Agreement2Activity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, 73, 79, 0);

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(sp, TextView.BufferType.SPANNABLE);
        btnNo.setOnClickListener(new ClickListener());
        btnYes.setOnClickListener(new ClickListener());

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, truncated to an int; a 1080 px screen gives 864.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);

    }

    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // The null check means taps before setClickListener do nothing instead of
                    // throwing.
                    if(clickInterface !=null){
                        clickInterface.doCancel();
                    }
                    break;
                case R.id.tv_agree:
                    if(clickInterface !=null){
                        clickInterface.doCofirm();
                    }
                    break;
            }
        }

    }
    /**
     * Implemented by the caller to react to cancel through doCancel and to agree through doCofirm.
     */
    public interface ClickInterface{
        /**
         * @描述:取消
         */
        public void doCancel();

        /**
         * @描述:确定
         */
        public void doCofirm();
    }
    public void setClickListener(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
}
