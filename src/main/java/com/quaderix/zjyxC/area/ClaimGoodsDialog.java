/*
 * Reuses the refund-reason layout as a two-option pickup-method chooser in a full-width dialog at
 * the bottom of the screen. The constructor's position preselects an option. init styles the
 * checkboxes and sizes the window, and initView relabels the title and the first two checkboxes
 * and hides the other two. A click on either option clears both, checks the clicked one, reports
 * its label and id through OnSelectedResultCallBack, then dismisses the dialog; the close image
 * only dismisses it.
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.databinding.DialogRefundReasonBinding;

public class ClaimGoodsDialog extends Dialog {
    /**
     * 数据绑定
     */
    private DialogRefundReasonBinding mDialogBinding;
    private OnSelectedResultCallBack resultCallBack;
    /**
     * The preselection index, which is read only in initView.
     */
    private int position;

    public ClaimGoodsDialog(@NonNull Context context, int position) {
        super(context, R.style.bottom_dialog);
        this.position = position;
        init(context);
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_refund_reason, null, false);
        setContentView(mDialogBinding.getRoot());
        // Each checkbox gets its own drawable instance, so their bounds and checked-state drawing
        // are not shared. setBounds is needed because setCompoundDrawables uses the bounds already
        // on the drawable.
        Drawable drawable = context.getResources().getDrawable(R.drawable.refund_reason_check);
        //第一0是距左边距离，第二0是距上边距离，38分别是长宽
        drawable.setBounds(0, 0, 38, 38);
        Drawable drawable02 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        //第一0是距左边距离，第二0是距上边距离，38分别是长宽
        drawable02.setBounds(0, 0, 38, 38);
        Drawable drawable1 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        //第一0是距左边距离，第二0是距上边距离，38分别是长宽
        drawable1.setBounds(0, 0, 38, 38);
        Drawable drawable2 = context.getResources().getDrawable(R.drawable.refund_reason_check);
        //第一0是距左边距离，第二0是距上边距离，38分别是长宽
        drawable2.setBounds(0, 0, 38, 38);
        //只放右边
        mDialogBinding.check1.setCompoundDrawables(null, null, drawable, null);
        mDialogBinding.check2.setCompoundDrawables(null, null, drawable02, null);
        mDialogBinding.check3.setCompoundDrawables(null, null, drawable1, null);
        mDialogBinding.check4.setCompoundDrawables(null, null, drawable2, null);
        initView();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        mDialogBinding.title.setText("取货方式");
        mDialogBinding.check1.setText("配送服务");
        mDialogBinding.check2.setText("上门自提");
        // check3 and check4 stay in the layout but are hidden, which leaves two choices.
        mDialogBinding.check3.setVisibility(View.GONE);
        mDialogBinding.check4.setVisibility(View.GONE);
        // Positions 0 and 1 both check check1, and 2 checks check2. For example, position 5
        // matches no case, so nothing starts checked.
        switch (position) {
            case 0:
            case 1:
                mDialogBinding.check1.setChecked(true);
                break;
            case 2:
                mDialogBinding.check2.setChecked(true);
                break;
        }
        // Only check1, check2 and the close image receive the listener here.
        mDialogBinding.check1.setOnClickListener(onClickListener);
        mDialogBinding.check2.setOnClickListener(onClickListener);
        mDialogBinding.closeImage.setOnClickListener(onClickListener);
    }

    /**
     * 点击事件
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.check1) {
                // check() unchecks both visible options first, so only the clicked one ends up
                // checked.
                check();
                mDialogBinding.check1.setChecked(true);
                // resultCallBack must be set before an option is clicked. It receives the label
                // and id, for example 配送服务 with 1.
                resultCallBack.onResult(mDialogBinding.check1.getText().toString(), 1);
            } else if (i == R.id.check2) {
                check();
                mDialogBinding.check2.setChecked(true);
                resultCallBack.onResult(mDialogBinding.check2.getText().toString(), 2);
            } else if (i == R.id.check3) {
                check();
                mDialogBinding.check3.setChecked(true);
                resultCallBack.onResult(mDialogBinding.check3.getText().toString(), 3);
            } else if (i == R.id.check4) {
                check();
                mDialogBinding.check4.setChecked(true);
                resultCallBack.onResult(mDialogBinding.check4.getText().toString(), 4);
            }
            // Every click that reaches this listener dismisses the dialog: after the callback for
            // an option, or straight away for the close image.
            dismiss();
        }
    };

    /**
     * 清除选中状态
     */
    private void check() {
        mDialogBinding.check1.setChecked(false);
        mDialogBinding.check2.setChecked(false);
    }

    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    /**
     * 回调接口
     */
    public interface OnSelectedResultCallBack {
        void onResult(String expressCode, int id);
    }
}
