/*
 * Presents a full-width dialog anchored to the bottom of the screen that lists six fixed cancel
 * reasons as single-choice checkboxes and reports the chosen reason id through
 * OnSelectedResultCallBack. The constructor overwrites the caller's list with the built-in
 * reasons. init then inflates one row per entry into addCheckLinear and wires the buttons. Row
 * clicks and the confirm button share reasonId: rows write it, confirm reads it, and 0 means no
 * choice yet. The context must be an Activity, because each row is inflated through its layout
 * inflater.
 */
package com.quaderix.zjyxC.area;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.databinding.DialogCancelReasonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消原因选择弹窗
 */
public class CancelReasonDialog extends Dialog {
    /**
     * 数据绑定
     */
    private DialogCancelReasonBinding mDialogBinding;
    private OnSelectedResultCallBack resultCallBack;
    private List<LogisticsBean.ReasonsBean> reasonList;
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Holds the selected reason id. 0 means nothing has been chosen, and no built-in reason uses
     * it because their ids run from 1 to 6.
     */
    private int reasonId = 0;

    public CancelReasonDialog(@NonNull Context context, List<LogisticsBean.ReasonsBean> reasonList) {
        super(context, R.style.bottom_dialog);
        if (reasonList != null) {
            // The caller's list is cleared and refilled in place, so after construction it holds
            // the same six beans and the caller can map a returned id back to its name.
            reasonList.clear();
            reasonList.addAll(getReasonList());
        }
        this.reasonList = reasonList;
        init(context);
    }

    private List<LogisticsBean.ReasonsBean> getReasonList() {
        List<LogisticsBean.ReasonsBean> reasonsBeans = new ArrayList<>();
        // Builds ids 1 through 6, since the loop stops before 7, and the switch below pairs each
        // id with its label.
        for (int i = 1; i < 7; i++) {
            LogisticsBean.ReasonsBean reasonsBean = new LogisticsBean.ReasonsBean();
            reasonsBean.setId(i);
            switch (i) {
                case 1:
                    reasonsBean.setName("商品无货");
                    break;
                case 2:
                    reasonsBean.setName("不想要了");
                    break;
                case 3:
                    reasonsBean.setName("商品信息填写错误");
                    break;
                case 4:
                    reasonsBean.setName("地址信息填写错误");
                    break;
                case 5:
                    reasonsBean.setName("商品降价");
                    break;
                case 6:
                    reasonsBean.setName("其他");
                    break;
            }
            reasonsBeans.add(reasonsBean);
        }
        return reasonsBeans;
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_cancel_reason, null, false);
        setContentView(mDialogBinding.getRoot());
        for (int i = 0; i < reasonList.size(); i++) {
            LogisticsBean.ReasonsBean products = reasonList.get(i);
            // The cast needs an Activity context; any other Context type throws ClassCastException
            // here.
            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.add_linear_reason_item, null);
            // Each row gets its own drawable instance, so each checkbox owns its own bounds and
            // checked-state drawing.
            Drawable drawable = context.getResources().getDrawable(R.drawable.select_pay_check_order);
            //第一0是距左边距离，第二0是距上边距离，38分别是长宽
            drawable.setBounds(0, 0, 38, 38);
            // setCompoundDrawables draws with the bounds already set on the drawable, which is why
            // setBounds runs first; without it the icon would have empty bounds and not appear.
            CheckBox check1 = view.findViewById(R.id.check1);
            //只放左边
            check1.setCompoundDrawables(drawable, null, null, null);
            check1.setText(products.getName());
            checkBoxes.add(check1);
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every row before checking this one makes the rows a single choice.
                    // For example, clicking row 3 after row 1 leaves only row 3 checked and sets
                    // reasonId to 3.
                    for (int k = 0; k < checkBoxes.size(); k++) {
                        checkBoxes.get(k).setChecked(false);
                    }
                    check1.setChecked(true);
                    reasonId = products.getId();
                }
            });
            mDialogBinding.addCheckLinear.addView(view);
        }
        initView();
        // Window sizing runs after setContentView, so the dialog spans the full screen width and
        // sits at the bottom.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        mDialogBinding.closeImage.setOnClickListener(onClickListener);
        mDialogBinding.quxiaoText.setOnClickListener(onClickListener);
    }

    /**
     * 点击事件
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.quxiaoText) {
                // If no row has been clicked, confirming only shows a toast and the dialog stays
                // open.
                if (reasonId == 0) {
                    ToastUtils.INSTANCE.showToastBottom("请选择原因！");
                    return;
                }
                // resultCallBack must be set before confirming. The expressCode argument is always
                // an empty string here, and this branch does not dismiss the dialog.
                resultCallBack.onResult("", reasonId);
            } else if (i == R.id.close_image) {
                dismiss();
            }
        }
    };

    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    /**
     * 回调接口
     */
    public interface OnSelectedResultCallBack {
        void onResult(String expressCode, int pos);
    }
}
