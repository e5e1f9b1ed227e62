/*
 * Shows one item's image, title and time, all taken from the extras of the Intent that started the
 * screen. initData reads the extras and resizes the image view to keep the passed width-to-height
 * ratio. It then loads the image through Constants.initImage and puts the title both in the page
 * and in the centred toolbar title.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ScreenUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class MineReleaseActivity2 extends MyBaseTitleActivity {

    ImageView iv_show;

    TextView tv_find_title;

    TextView tv_time;
    private String title;
    private String time;
    private int width;
    private int height;
    private String image;
    private Context mContext = this;
    private static final String TAG = "MineReleaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate runs, so the bound
        // fields are already set while the superclass does its own setup.
        setContentView(R.layout.activity_mine_release2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar( "",R.mipmap.return_n,R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, SystemBarUtil.INSTANCE.getStatusBarHeight(this));
        Intent intent = this.getIntent();
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        image = intent.getStringExtra("image");

        ViewGroup.LayoutParams para;
        // The image view is scaled to the full screen width. Integer math multiplies before
        // dividing: a screen 1080 wide with width 3 and height 4 gives 1080 * 4 / 3 = 1440.
        para = iv_show.getLayoutParams();
        para.height = ScreenUtil.INSTANCE.getScreenWidth(mContext) * height / width;
        iv_show.setLayoutParams(para);

        Constants.initImage(mContext, image, iv_show);
        tv_find_title.setText(title);
        tv_time.setText(time);
        // The item's title replaces the empty string that initToolBar was given as the toolbar
        // title.
        setTitleCenter( title, R.color.tb_text_black, R.dimen.x30);
    }
}
