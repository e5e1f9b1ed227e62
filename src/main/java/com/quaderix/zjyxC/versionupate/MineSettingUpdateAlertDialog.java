/*
 * Update prompt dialog built on the Flyco BaseDialog: three quarters of the screen wide, with a
 * bounce entry. It shows a version name, a scrolling changelog, a close view and an animated
 * progress button. Callers set the version name, description, listeners and focus flag before
 * show, because setUiBeforShow reads those fields once when it binds the inflated layout. Outside
 * taps and back never cancel it; with focus set, the close view is hidden and back is consumed.
 * onEventBus then moves the button and close view through the start, progress, done and failure
 * states.
 */
package com.quaderix.zjyxC.versionupate;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceEnter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.versionupate.view.AnimDownloadProgressButton;

public class MineSettingUpdateAlertDialog extends BaseDialog<MineSettingUpdateAlertDialog> {

    private String desc;
    private String versionName;
    /**
     * The root inflated in onCreateView; setUiBeforShow looks up every child view from it.
     */
    private View mView;
    /**
     * Both listeners are read only in setUiBeforShow, so setting them after show does not rebind.
     */
    private View.OnClickListener sureListener;
    private View.OnClickListener cancelListener;
    private View closeView;
    //为 true 时隐藏关闭按钮并屏蔽返回键
    private boolean isFocus;
    private AnimDownloadProgressButton mProgressButton;

    public MineSettingUpdateAlertDialog(Context context) {
        super(context);
        widthScale(.75f);
        showAnim(new BounceEnter());


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public View onCreateView() {
        mView = View.inflate(mContext, R.layout.dialog_version_update, null);
        return mView;
    }

    @Override
    public void setUiBeforShow() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView tv_version = (TextView) mView.findViewById(R.id.tv_version);
        //版本介绍
        TextView mine_setting_dialog_version_dec = (TextView) mView.findViewById(R.id.mine_setting_dialog_version_dec);
        mine_setting_dialog_version_dec.setMovementMethod(ScrollingMovementMethod.getInstance());
        closeView = mView.findViewById(R.id.mine_setting_dialog_close);

        mProgressButton = (AnimDownloadProgressButton) mView.findViewById(R.id.mine_setting_dialog_update);
        // If no sure listener was set, this passes null.
        mProgressButton.setOnClickListener(sureListener);
        mProgressButton.setCurrentText("立即更新");
        // These bounds are the range for the downloadCurr value that onEventBus passes to
        // setProgressText.
        mProgressButton.setMaxProgress(100);
        mProgressButton.setMinProgress(0);
        mine_setting_dialog_version_dec.setText(desc);
        tv_version.setText(versionName);

        closeView.setOnClickListener(cancelListener);
        if (isFocus) {
            closeView.setVisibility(View.GONE);
        }
        mine_setting_dialog_version_dec.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public MineSettingUpdateAlertDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public MineSettingUpdateAlertDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }

    public void setSureListener(View.OnClickListener mListener) {
        this.sureListener = mListener;
    }

    public void setCancelListener(View.OnClickListener mListener) {
        this.cancelListener = mListener;
    }

    public void setFocus(boolean focus) {
        isFocus = focus;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here keeps a forced update dialog on screen.
        if (isFocus && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @param itemType     0：更新完成  -1：更新失败  1: 开始更新  2：正在更新
     * @param downloadCurr 当前下载progress
     */
    public void onEventBus(int itemType, int downloadCurr) {
        // closeView and mProgressButton are bound only in setUiBeforShow, so this must run after
        // show. For example, itemType 2 with downloadCurr 40 labels the button "下载中" at 40; an
        // unknown itemType changes nothing.
        if (itemType == 1) {
            closeView.setVisibility(View.GONE);
            mProgressButton.setState(1);
        } else if (itemType == 2) {
            mProgressButton.setProgressText("下载中", downloadCurr);
        } else if (itemType == 0) {
            // After completion or failure, the close view comes back unless the update is forced.
            closeView.setVisibility(isFocus ? View.GONE : View.VISIBLE);
            mProgressButton.setState(0);
            mProgressButton.setCurrentText("下载完成");
        } else if (itemType == -1) {
            closeView.setVisibility(isFocus ? View.GONE : View.VISIBLE);
            mProgressButton.setState(0);
            mProgressButton.setCurrentText("重试");
        }

    }
}
