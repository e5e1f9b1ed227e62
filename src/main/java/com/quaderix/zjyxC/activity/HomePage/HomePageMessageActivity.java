/*
 * Builds the messages screen: a ViewPager holding the system-message and interaction-message
 * fragments, with a TabLayout bound to it for switching.
 */
package com.quaderix.zjyxC.activity.HomePage;

import android.os.Bundle;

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
        setContentView(R.layout.activity_homepage_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("消息", R.color.tb_text_black, R.dimen.x30);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MessageSystemFragment());
        fragments.add(new MessageInteractFragment());
        // Fragments and tab titles are given in the same order, so index 0 is 系统消息 and index 1 is
        // 互动消息.
        viewPager.setAdapter(new FragmentVPAdapter2(getSupportFragmentManager(), fragments, Arrays.asList("系统消息", "互动消息")));
        // setupWithViewPager creates the tabs from the pager's adapter and its page titles, and
        // keeps the selected tab and the visible page in step both ways.
        tabLayout.setupWithViewPager(viewPager);
    }
}
