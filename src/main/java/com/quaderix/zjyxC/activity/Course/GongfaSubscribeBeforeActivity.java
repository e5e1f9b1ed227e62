/*
 * Shows, as a full-screen intro, the name of a course passed in under "courseInfo", and hands the
 * same course on when the user signs up. initData makes the system bars transparent and lets
 * content run under the navigation bar. It then pads the toolbar by the status bar height and the
 * bottom container by the navigation bar height reported to the listener. onUClick starts
 * GongfaSubscribeActivity with the course and closes this screen.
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

public class GongfaSubscribeBeforeActivity extends MyBaseTitleActivity {
    private MyCourseEntity.CourseList courseListBean;
    TextView kecheng_name;
    LinearLayout linear;
    Toolbar tb_toolbar;

    //底部导航是否显示
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean isShow, int navigationBarHeight) {
            if (isShow) {
                linear.setPadding(0, 0, 0, navigationBarHeight);
            } else {
                linear.setPadding(0, 0, 0, 0);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the fields are already set if it uses
        // them.
        setContentView(R.layout.activity_gongfa_subscribe_before);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {


        menuItem.getItemId();

        return false;
    }

    @Override
    public void initData() {

        //设置状态栏颜色
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initToolBar("", R.mipmap.return_w, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);


        Bundle bundle = getIntent().getExtras();
        // Without extras, no listener is registered, no padding is applied and courseListBean
        // stays null.
        if (bundle != null) {
            //底部显示隐藏监听
            StatusBarUtil.isNavigationBarExist(this, listener);

            //状态栏高度
            int statusBarHeight = com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this);
            // The top padding moves the toolbar below the transparent status bar.
            tb_toolbar.setPadding(0, statusBarHeight, 0, 0);

            courseListBean = (MyCourseEntity.CourseList) bundle.getSerializable("courseInfo");
            kecheng_name.setText(courseListBean.getName());
        }

    }

    public void onUClick(View view) {

        if (view.getId() == R.id.liji_baoming) {
            Intent intent = new Intent(GongfaSubscribeBeforeActivity.this, GongfaSubscribeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("courseInfo", courseListBean);
            intent.putExtras(bundle);
            startActivity(intent);
            // Closing this screen means going back from the subscribe screen skips the intro.
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
