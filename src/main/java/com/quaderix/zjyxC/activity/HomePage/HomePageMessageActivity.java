package com.quaderix.zjyxC.activity.HomePage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.FragmentVPAdapter2;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.fragment.message.MessageInteractFragment;
import com.quaderix.zjyxC.fragment.message.MessageSystemFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 消息: system messages and interaction (comment / reply) messages in two tabs.
 */
public class HomePageMessageActivity extends MyBaseTitleActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setId(R.id.tb_toolbar);
        TextView title = new TextView(this);
        title.setId(R.id.tb_toolbar_center_text);
        toolbar.addView(title, new Toolbar.LayoutParams(Gravity.CENTER));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLayout = new TabLayout(this);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFB568"));
        tabLayout.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#333333"));
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(this);
        viewPager.setId(R.id.viewPager);
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("消息", R.color.tb_text_black, R.dimen.x30);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageSystemFragment());
        fragments.add(new MessageInteractFragment());
        viewPager.setAdapter(new FragmentVPAdapter2(getSupportFragmentManager(), fragments, Arrays.asList("系统消息", "互动消息")));
        tabLayout.setupWithViewPager(viewPager);
    }
}
