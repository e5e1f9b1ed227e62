/*
 * Wraps the page's layout in a vertical container that puts a toolbar row above it. The row is a
 * RelativeLayout holding a square back icon, and tapping the icon finishes the activity. initData
 * builds the toolbar and then calls initToolbar for styling, and initCenterTextView adds a
 * centered title to that same RelativeLayout.
 */
package com.tb.framelibrary.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tb.framelibrary.R;

/**
 * 带标题栏的Activity：在页面布局上方加一条标题栏（左侧返回按钮，可加居中标题）
 */
public class TitleBaseActivity extends BaseActivity implements View.OnClickListener {

    protected View toolbarView;         //标题栏
    protected ImageView toolBarLeftIcon; //返回按钮

    @Override
    protected void initData() {
        super.initData();
        // 48 density-independent pixels converted to pixels. On a density of 3.0 this gives 144
        // px, used for the row height and for each side of the icon.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        RelativeLayout toolbar = new RelativeLayout(context);
        toolBarLeftIcon = new ImageView(context);
        toolBarLeftIcon.setImageResource(R.drawable.tb_back_white);
        toolBarLeftIcon.setScaleType(ImageView.ScaleType.CENTER);
        toolBarLeftIcon.setOnClickListener(this);
        toolbar.addView(toolBarLeftIcon, new RelativeLayout.LayoutParams(height, height));
        toolbarView = toolbar;

        //标题栏放在页面布局的上方
        ViewGroup content = findViewById(android.R.id.content);
        // The page's layout, if one has been set, is the first child of the content frame.
        View page = content.getChildAt(0);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (page != null) {
            // The page has to leave its old parent before another view can take it.
            content.removeView(page);
            // A height of 0 with weight 1 makes the page fill whatever height the toolbar leaves.
            root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        content.addView(root);
        // This runs after the toolbar exists, so a subclass override can safely style toolbarView.
        initToolbar();
    }

    /**
     * 初始化标题栏样式
     */
    protected void initToolbar() {
        toolbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * 设置居中的标题
     */
    protected TextView initCenterTextView(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(18);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout) toolbarView).addView(textView, params);
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled. Other views that share this listener do nothing here
        // unless a subclass handles them.
        if (v == toolBarLeftIcon) {
            finish();
        }
    }
}
