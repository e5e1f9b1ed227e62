/*
 * Bottom sheet that lists reasons as single-choice check boxes and reports the chosen reason's id.
 * The constructor builds one row per entry of the given list and keeps every check box, so that a
 * tap can clear the others. The tapped reason's id is stored in reasonId. The close icon dismisses
 * the dialog. The confirm text refuses to proceed until a reason is picked, then passes the id to
 * the callback from setResultCallBack, which must be set before that tap.
 */
package com.quaderix.zjyxC.diaglog;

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

import androidx.databinding.DataBindingUtil;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.LogisticsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.databinding.DialogCancelReasonBinding;

import java.util.ArrayList;
import java.util.List;

public class FindReportDialog extends Dialog  {
    private DialogCancelReasonBinding mDialogBinding;
    private List<CheckBox> checkBoxes=new ArrayList<>();
    private List<LogisticsBean.ReasonsBean> reasonList;
    private OnSelectedResultCallBack resultCallBack;

    /**
     * Zero stands for no selection; the confirm handler checks for it before calling back.
     */
    private int reasonId=0;
    public FindReportDialog(Context context,List<LogisticsBean.ReasonsBean>reasonList) {
        super(context, R.style.bottom_dialog);
        this.reasonList=reasonList;
        init(context);
    }
    private  void init(Context mContext){
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_cancel_reason, null,false);
        setContentView(mDialogBinding.getRoot());
        // Any exception while building rows, such as a null reason list, is printed and stops
        // further rows from being added. The listeners and window placement below are still
        // applied.
        try {
            for (int i = 0; i < reasonList.size(); i++) {
                final LogisticsBean.ReasonsBean products = reasonList.get(i);
                // The context is cast to Activity to get its inflater, so the dialog must be
                // created with an Activity.
                View view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.add_linear_report_item, null);
                Drawable icon = mContext.getResources().getDrawable(R.drawable.refund_reason_check);
                // setCompoundDrawables draws nothing without explicit bounds; here the icon is set
                // to 38 by 38 pixels.
                icon.setBounds(0, 0, 38, 38);
                final CheckBox check1 = view.findViewById(R.id.check1);
                check1.setCompoundDrawables(icon, null, null, null);
                final String name = products.getName();
                check1.setText(name);// 设置文字
                checkBoxes.add(check1);
                check1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every box and then checking the tapped one makes the group
                        // single choice, even when the same box is tapped again.
                        for (int j = 0; j < checkBoxes.size(); j++) {
                            checkBoxes.get(j).setChecked(false);
                        }
                        check1.setChecked(true);
                        reasonId=products.getId();
                    }
                });
                mDialogBinding.addCheckLinear.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width plus bottom gravity makes the dialog span the screen along its bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
    private void initView(){
        mDialogBinding.closeImage.setOnClickListener(onClickListener);
        mDialogBinding.quxiaoText.setOnClickListener(onClickListener);
    }
    View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.close_image:{
                   dismiss();
                }
                    break;
                case R.id.quxiaoText:{
                  if (reasonId==0){
                      ToastUtils.INSTANCE.showToastBottom("请选择原因！");
                      return;
                  }
                    // The dialog is not dismissed here, and an empty string is passed as the
                    // reason text.
                    resultCallBack.onResult("",reasonId);
                }
            }
        }
    };

    public void setResultCallBack(OnSelectedResultCallBack CallBack) {
        this.resultCallBack = CallBack;
    }
    public interface OnSelectedResultCallBack {
        void onResult(String reassonStr,int reasonId);
    }
}
