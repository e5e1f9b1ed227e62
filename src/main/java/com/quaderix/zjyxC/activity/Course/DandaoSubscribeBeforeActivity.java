/*
 * Shows a course's name before the user signs up, then hands the same course object on to
 * DandaoSubscribeActivity. The course arrives as the serializable "courseInfo" extra, which
 * initData reads and onUClick forwards unchanged. initData also makes the system bars transparent
 * and pads the toolbar and the bottom container so content clears the status bar and any
 * navigation bar.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.util.StatusBarUtil;

public class DandaoSubscribeBeforeActivity extends MyBaseTitleActivity {

    TextView kecheng_name;
    Toolbar tb_toolbar;
    TextView kechenghao;
    LinearLayout linear;
    private MyCourseEntity.CourseList courseListBean;

    /**
     * Receives whether a navigation bar is present and its height, and pads the bottom of linear
     * by that height; for example a 126 px bar gives 126 px of bottom padding, and with no bar the
     * padding is reset to zero.
     */
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean hasNavigation, int height) {
            if (hasNavigation) {
                linear.setPadding(0, 0, 0, height);
            } else {
                linear.setPadding(0, 0, 0, 0);
            }
        }
    };

    /**
     * The layout is set and views are bound before super.onCreate, so the bound fields already
     * hold views by the time the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dandao_subscribe_before);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

        }
        return false;
    }

    @Override
    public void initData() {
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);

        Bundle extras = getIntent().getExtras();
        // Without extras none of the padding or name setup runs and courseListBean stays null.
        if (extras != null) {
            StatusBarUtil.isNavigationBarExist(this, listener);
            // Pushes the toolbar down by the status bar height because the transparent status bar
            // lets the window draw beneath it.
            tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
            courseListBean = (MyCourseEntity.CourseList) extras.getSerializable("courseInfo");
            kecheng_name.setText(courseListBean.getName());
        }
    }

    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.liji_baoming:
                Intent intent = new Intent(DandaoSubscribeBeforeActivity.this, DandaoSubscribeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseInfo", courseListBean);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen, so going back from the sign-up screen does not
                // return here.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
