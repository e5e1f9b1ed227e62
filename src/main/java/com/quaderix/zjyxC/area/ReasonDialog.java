/*
 * Shows a bottom-sheet list of four reasons for an after-sale or refund request and reports the
 * one tapped. The mode string passed to the constructor picks the title and option texts, and its
 * position pre-checks one option. A tap on an option clears all four, checks the tapped one,
 * passes its text and 1-based index to the callback set through setResultCallBack, and dismisses
 * the dialog. The close image only dismisses.
 */
package com.quaderix.zjyxC.area;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.databinding.DialogRefundReasonBinding;

public class ReasonDialog extends Dialog {
    private DialogRefundReasonBinding mDialogBinding;
    private OnSelectedResultCallBack resultCallBack;
    private String shouhou;
    private int position;

    /**
     * shouhou must not be null, because initView calls equals on it. position is the 1-based
     * option to pre-check, with 0 also meaning the first option.
     */
    public ReasonDialog(Context context, String shouhou, int position) {
        super(context, R.style.bottom_dialog);
        this.shouhou = shouhou;
        this.position = position;
        init(context);
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_refund_reason, null, false);
        setContentView(mDialogBinding.getRoot());

        // Each check view gets its own drawable with explicit 38 by 38 bounds.
        // setCompoundDrawables draws a drawable at the bounds already set on it rather than at its
        // intrinsic size.
        Drawable drawable1 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        drawable1.setBounds(0, 0, 38, 38);
        Drawable drawable2 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        drawable2.setBounds(0, 0, 38, 38);
        Drawable drawable3 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        drawable3.setBounds(0, 0, 38, 38);
        Drawable drawable4 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        drawable4.setBounds(0, 0, 38, 38);
        mDialogBinding.check1.setCompoundDrawables(null, null, drawable1, null);
        mDialogBinding.check2.setCompoundDrawables(null, null, drawable2, null);
        mDialogBinding.check3.setCompoundDrawables(null, null, drawable3, null);
        mDialogBinding.check4.setCompoundDrawables(null, null, drawable4, null);

        initView();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        // Only the exact strings "shouhou" and "tuikuan" set the texts; any other mode keeps
        // whatever the layout defines.
        if (shouhou.equals("shouhou")) {
            mDialogBinding.title.setText("申请原因");
            mDialogBinding.check1.setText("商品发错");
            mDialogBinding.check2.setText("质量问题");
            mDialogBinding.check3.setText("包装损坏");
            mDialogBinding.check4.setText("其他");
        } else if (shouhou.equals("tuikuan")) {
            mDialogBinding.title.setText("退款原因");
            mDialogBinding.check1.setText("不想要了");
            mDialogBinding.check2.setText("买错/买多");
            mDialogBinding.check3.setText("地址信息填写错误");
            mDialogBinding.check4.setText("其他");
        }
        // A position outside 0 to 4, for example -1 or 5, leaves every option unchecked.
        if (position == 1 || position == 0) {
            mDialogBinding.check1.setChecked(true);
        } else if (position == 2) {
            mDialogBinding.check2.setChecked(true);
        } else if (position == 3) {
            mDialogBinding.check3.setChecked(true);
        } else if (position == 4) {
            mDialogBinding.check4.setChecked(true);
        }
        mDialogBinding.check1.setOnClickListener(onClickListener);
        mDialogBinding.check2.setOnClickListener(onClickListener);
        mDialogBinding.check3.setOnClickListener(onClickListener);
        mDialogBinding.check4.setOnClickListener(onClickListener);
        // The close image shares this handler, but its id matches no case, so it skips the
        // callback and goes straight to dismiss.
        mDialogBinding.closeImage.setOnClickListener(onClickListener);
    }

    /**
     * Clears all four options so that, once the click handler checks one, exactly one option is
     * checked.
     */
    private void check() {
        mDialogBinding.check1.setChecked(false);
        mDialogBinding.check2.setChecked(false);
        mDialogBinding.check3.setChecked(false);
        mDialogBinding.check4.setChecked(false);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.check1:
                    check();
                    mDialogBinding.check1.setChecked(true);
                    // The reported index uses the same numbering as the constructor's position, so
                    // passing it back reopens the dialog with the same option checked.
                    resultCallBack.onResult(mDialogBinding.check1.getText().toString(), 1);
                    break;
                case R.id.check2:
                    check();
                    mDialogBinding.check2.setChecked(true);
                    resultCallBack.onResult(mDialogBinding.check2.getText().toString(), 2);
                    break;
                case R.id.check3:
                    check();
                    mDialogBinding.check3.setChecked(true);
                    resultCallBack.onResult(mDialogBinding.check3.getText().toString(), 3);
                    break;
                case R.id.check4:
                    check();
                    mDialogBinding.check4.setChecked(true);
                    resultCallBack.onResult(mDialogBinding.check4.getText().toString(), 4);
                    break;
            }
            // Every click, including one on the close image, ends by dismissing the dialog.
            dismiss();
        }
    };

    /**
     * Must be called before the user taps an option, because onClick calls the callback without a
     * null check.
     */
    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public interface OnSelectedResultCallBack {
        void onResult(String text, int position);
    }
}
