/*
 * Shows a bottom sheet with two withdrawal options, wechat_text and pay_text, plus a cancel
 * button, and reports the choice through a callback. The position passed to the constructor
 * decides which option is highlighted in red. A tap on either option reports a fixed key and
 * index, and every tap dismisses the dialog.
 */
package com.quaderix.zjyxC.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.databinding.WithdrawDialogBinding;

public class WithdrawDialog extends Dialog {
    private WithdrawDialogBinding mDialogBinding;
    private OnSelectedResultCallBack resultCallBack;
    private String shouhou;
    private Context context;
    private int position;

    public WithdrawDialog(Context context, String shouhou, int position) {
        super(context, R.style.bottom_dialog);
        this.context = context;
        this.shouhou = shouhou;
        this.position = position;
        init(context);
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.withdraw_dialog, null, false);
        setContentView(mDialogBinding.getRoot());

        initView();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        // Only position 1 highlights the wechat option; any other value, including 0, highlights
        // the pay option. Passing back the index from an earlier result keeps the highlight
        // matching that choice.
        if (position == 1) {
            mDialogBinding.wechatText.setTextColor(context.getResources().getColor(R.color.redF72736));
            mDialogBinding.payText.setTextColor(context.getResources().getColor(R.color.black000));
        } else {
            mDialogBinding.wechatText.setTextColor(context.getResources().getColor(R.color.black000));
            mDialogBinding.payText.setTextColor(context.getResources().getColor(R.color.redF72736));
        }
        mDialogBinding.wechatText.setOnClickListener(onClickListener);
        mDialogBinding.payText.setOnClickListener(onClickListener);
        mDialogBinding.quxiaoText.setOnClickListener(onClickListener);
    }

    /**
     * Option taps report ("weixin", 1) or ("pay", 2), while cancel reports nothing. resultCallBack
     * must be set through setResultCallBack before an option is tapped.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wechat_text:
                    resultCallBack.onResult("weixin", 1);
                    break;
                case R.id.pay_text:
                    resultCallBack.onResult("pay", 2);
                    break;
                case R.id.quxiao_text:
                    dismiss();
                    break;
            }
            // This runs after every case, so the dialog closes on any tap, whether or not a choice
            // was reported.
            dismiss();
        }
    };

    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public interface OnSelectedResultCallBack {
        void onResult(String text, int position);
    }
}
