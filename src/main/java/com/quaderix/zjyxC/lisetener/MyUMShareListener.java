/*
 * Share listener for the UMeng social SDK. It reports failure and cancellation with a bottom
 * toast. Start and success callbacks leave no visible effect.
 */
package com.quaderix.zjyxC.lisetener;

import android.content.Context;

import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.framelibrary.dialog.DialogProgress;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {

    private Context context;
    private DialogProgress dialogProgress;

    /**
     * Only the context is set here, and the stored context is not read by the methods below.
     */
    public MyUMShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Each of the four listed platforms falls through to break, so starting a share does
        // nothing for any platform.
        switch (share_media) {
            case WEIXIN:       //微信好友
                break;
            case WEIXIN_CIRCLE:       //微信朋友圈
                break;
            case QQ:       //qq好友
                break;
            case QZONE:       //qq空间
                break;
        }
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The throwable is not inspected, so every failure shows the same message whatever the
        // platform or cause.
        ToastUtils.INSTANCE.showToastBottom("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancellation gets its own message, separate from the error toast.
        ToastUtils.INSTANCE.showToastBottom("分享取消");
    }
}
