/*
 * Shows a vertical RecyclerView list under a toolbar with a back icon. onCreate binds the list
 * through ButterKnife and gives it a LinearLayoutManager and a MyAdapter, and initData sets up the
 * toolbar.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.MyAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布 我的评论 查看评论的 评论布局
 * */
public class ReleaseSeeCommentActivity extends MyBaseTitleActivity {

    private static final String TAG = "MineReleaseActivity";
    RecyclerView rlv_mine_release;
    private MyAdapter mAdapter;
    private List<String> mDatas= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding come before super.onCreate, so rlv_mine_release is already set
        // when the base activity runs its own setup.
        setContentView(R.layout.activity_mine_release);
        ButterKnife.bind(this);

        //模拟一些假数据
        for (int i = 0; i < 10; i++)
        {
            mDatas.add("");
        }
        // RecyclerView lays out no rows until it has a layout manager; this one stacks items
        // vertically, one below another.
        rlv_mine_release.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAdapter(this);

        rlv_mine_release.setAdapter(mAdapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
