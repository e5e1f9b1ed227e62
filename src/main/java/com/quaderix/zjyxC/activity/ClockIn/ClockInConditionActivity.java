/*
 * Shows a paged list of clock-in records with pull-to-refresh and load-more. initData creates one
 * list that the adapter shares, then requests the first page. Each response appends its records to
 * that list and notifies the adapter; a refresh clears the list and resets the page to 1 first.
 * The loadType string passed through getDynamicInfo decides which refresh indicator is stopped
 * when the reply or failure arrives. Tapping an item opens TeamClockInActivity with that record's
 * id.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.ClockInBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.ClockInConditionAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockInConditionActivity extends MyBaseTitleActivity {
    private ClockInConditionAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout mainRefresh;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.clock_in_condition);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    /**
     * position indexes clockInBeans directly, so this relies on the adapter showing that same list
     * in the same order.
     */
    ClockInConditionAdapter.OnImageItemClickListener clickListener = new ClockInConditionAdapter.OnImageItemClickListener() {
        @Override
        public void onImageItemClick(int position) {
            Intent intent = new Intent(ClockInConditionActivity.this, TeamClockInActivity.class);
            intent.putExtra("id",clockInBeans.get(position).getId());
            startActivity(intent);
        }
    };
    /**
     * Stays null until initData replaces it with the list handed to the adapter. Clearing it or
     * adding to it changes what the adapter shows.
     */
    private List<ClockInBean> clockInBeans =null;

    /**
     * loadType is refresh, loadMore, or empty for the first load. An empty value stops neither
     * indicator, only the progress dialog.
     */
    private void getDynamicInfo(final String loadType) {
        showProgressDialog("");
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getDynamicInfo(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String message) {
                try {
                    JSONObject object = new JSONObject(message);
                    // If the key is missing, getString throws and control passes to the catch,
                    // which stops the refresh or load-more indicator itself.
                    String dynamicRecords = object.getString("dynamicRecords");
                    List<ClockInBean> participants = new Gson().fromJson(dynamicRecords, new TypeToken<List<ClockInBean>>() {
                    }.getType());
                    if (participants != null && participants.size() > 0) {
                        // Records are appended, so a refresh must empty the list first, as
                        // onRefresh does.
                        clockInBeans.addAll(participants);
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty page shows a "no data yet" toast when nothing has been loaded,
                        // and otherwise a note that all data has been loaded.
                        if (clockInBeans == null || clockInBeans.size() == 0) {
                            ToastUtils.INSTANCE.showToastBottom("暂无数据");
                        } else {
                            ToastUtils.INSTANCE.showToastBottom("数据已经加载完毕");
                        }
                    }
                    if (loadType.equals("refresh")) {
                        mainRefresh.finishRefresh();
                    } else if (loadType.equals("loadMore")) {
                        mainRefresh.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadType.equals("refresh")) {
                        mainRefresh.finishRefresh();
                    } else if (loadType.equals("loadMore")) {
                        mainRefresh.finishLoadMore();
                    }
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String message) {
                if (loadType.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (loadType.equals("loadMore")) {
                    // This is the only place page is rolled back, so a failed load-more asks for
                    // the same page next time. For example, page rises to 2, the request fails,
                    // page drops to 1, and the next load-more requests 2 again. A successful reply
                    // with no records keeps the raised page.
                    page--;
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // No menu item is handled here; every click returns false.
        switch (item.getItemId()) {
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("打卡情况", R.color.tb_text_black, R.dimen.x30);
        // This call sits before the try, so an exception here is not caught by the catch below.
        initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(this), new ClassicsFooter(this),
                R.color.line_background, R.color.line_background, R.color.tb_text_black);
        try {
            // The content moves along with the header and footer while they are pulled.
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);
            // The list must exist before the adapter is built, because the adapter receives this
            // exact instance.
            clockInBeans = new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            adapter = new ClockInConditionAdapter(this, clockInBeans);
            adapter.setOnImageItemClickListener(clickListener);
            recyclerView.setAdapter(adapter);
            getDynamicInfo("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * A 1-based page number sent as pageIndex. Refresh resets it, and load-more raises it before
     * each request.
     */
    private int page=1;
    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("pageIndex", page);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page=1;
        // The list is cleared and the adapter notified before the request, so the old rows vanish
        // at once and the reply appends to an empty list.
        clockInBeans.clear();
        adapter.notifyDataSetChanged();
        getDynamicInfo("refresh");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is raised before the request because initResult1 reads it when building the body.
        page++;
        getDynamicInfo("loadMore");
    }
}
