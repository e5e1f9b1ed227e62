/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists the given course
 * contents in an expandable list backed by ChakanKebiaoAdapter. init is called from the
 * constructor and does all the work: it inflates the layout, sizes the window, attaches the
 * adapter, expands every group and makes imageXiangxia close the dialog.
 */
package com.quaderix.zjyxC.area;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.ChakanKebiaoAdapter;
import com.quaderix.zjyxC.databinding.DialogChakanKebiaoBinding;
import com.quaderix.zjyxC.entity.DandaoSubscribeEntity;

import java.util.List;

/**
 * 查看课表
 */
public class ChakanKebiaoDialog extends Dialog {
    /**
     * 数据绑定
     */
    private DialogChakanKebiaoBinding mDialogBinding;
    private ChakanKebiaoAdapter courseAdapter;
    private int position;
    private OnSelectedResultCallBack resultCallBack;
    private List<DandaoSubscribeEntity.CourseScheduly.CourseContent> courseContents;
    private String shouhou;

    public ChakanKebiaoDialog(@NonNull Context context, List<DandaoSubscribeEntity.CourseScheduly.CourseContent> courseContents) {
        super(context, R.style.bottom_dialog);
        // The list must be assigned before init runs, because init hands it straight to the
        // adapter.
        this.courseContents = courseContents;
        init(context);
    }

    private void init(Context context) {
        mDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chakan_kebiao, null, false);
        setContentView(mDialogBinding.getRoot());
        // Width and gravity are applied after setContentView, which gives a full-width sheet at
        // the bottom of the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置适配器
        courseAdapter = new ChakanKebiaoAdapter(context, courseContents);
        mDialogBinding.myExpandableListView.setAdapter(courseAdapter);
        //隐藏ExpandableListView自带的指示器
        mDialogBinding.myExpandableListView.setGroupIndicator(null);
        //默认展开所有一级条目
        for (int i = 0; i < courseAdapter.getGroupCount(); i++) {
            // Groups can only be expanded once the adapter is attached. The count comes from the
            // adapter, so an empty list expands nothing.
            mDialogBinding.myExpandableListView.expandGroup(i);
        }
        mDialogBinding.imageXiangxia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only close action wired here, and closing reports no result.
                dismiss();
            }
        });
    }

    public void setResultCallBack(OnSelectedResultCallBack resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    public interface OnSelectedResultCallBack {
        void onResult(String expressCode, int pos);
    }
}
