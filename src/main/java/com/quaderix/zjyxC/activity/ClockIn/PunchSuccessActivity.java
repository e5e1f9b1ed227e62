/*
 * Shows a full-screen success page whose background is an image fetched with Glide. initData makes
 * the system bars transparent and pads the image views below the status bar. It then builds the
 * URL from the app's domain and the customer's image path. A progress dialog stays up until the
 * load either finishes or fails.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.GlideApp;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class PunchSuccessActivity extends MyBaseTitleActivity {
    WebView wv_layout_style;
    ImageView iv_punch_success;
    ImageView iv_punch_success_clear;
    RelativeLayout rl_punch_success_clear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.punch_success_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        String backgroundImage = MyApplicationMain.getInstance().getCustomerInfoBean().getDynamicImg();
        System.out.println("我想要的数据 -------- " + backgroundImage);
        showProgressDialog("");
        // Falls back to Applica.Url when no domain is set. The image path is appended directly, so
        // any separator has to come from one of the two parts.
        String domain = MyApplicationMain.getInstance().getDomain() != null ? MyApplicationMain.getInstance().getDomain() : Applica.Url;
        // Top padding equal to the status bar height keeps the image content out from under the
        // transparent status bar. The clear icon also gets the same amount of padding on its
        // right.
        iv_punch_success.setPadding(0,SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
        iv_punch_success_clear.setPadding(0,SystemBarUtil.INSTANCE.getStatusBarHeight(this),SystemBarUtil.INSTANCE.getStatusBarHeight(this),0);
        GlideApp.with(PunchSuccessActivity.this).load(domain + backgroundImage).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                dismissProgressDialog();
                // Returning false lets Glide carry on and show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The scale type and drawable are set here as well; returning false then lets
                // Glide also deliver the resource to the target.
                iv_punch_success.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv_punch_success.setImageDrawable(resource);
                dismissProgressDialog();
                return false;
            }
        })
                .placeholder(R.mipmap.touxiang)
                .error(R.mipmap.touxiang)
                .into(iv_punch_success);

    }
    /**
     * Public, with one View parameter, which is the shape an android:onClick attribute needs; it
     * just closes the screen.
     */
    public void PunchSuccessOnclick(View view) {
        finish();
    }
}
