/*
 * Shows the courses for the stored token in a pull-to-refresh, paged list and opens a detail
 * screen for a tapped course. initData builds the toolbar, refresh layout, list and adapter, then
 * asks for page 1. onRefresh, onLoadMore and a result code of 1000 from a detail screen all call
 * getMyCourseList again, which posts the page index and token. The response either appends the
 * returned courses or shows the empty or network-error panel. The page counter and courseList are
 * shared by all these paths: refresh and reload reset both before fetching, while load-more only
 * advances the page.
 */
package com.quaderix.zjyxC.activity.Course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.DimensUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.MyCourseEntity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseListActivity extends MyBaseTitleActivity {

    /**
     * Bound by MyCourseListActivity$$ViewBinder; these package-private fields stay null until
     * ButterKnife.bind runs in onCreate.
     */
    RecyclerView smartRecyclerView;
    private MainRecycleAdapter smartAdapter;
    /**
     * Holds the last parsed response, replaced on every successful call; the handler checks it
     * before reinstalling the click listener.
     */
    private MyCourseEntity courseEntity;


    AppBarLayout appBarLayout;
    TextView tb_toolbar_center_text;
    TextView heathMainTile;
    SmartRefreshLayout mainRefresh;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;

    /**
     * Any message reruns initRecycle, but only once a response has been parsed into courseEntity;
     * exceptions are printed, not propagated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (courseEntity != null) {
                    initRecycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so the views exist before the
        // superclass's creation code runs.
        setContentView(R.layout.activity_my_course_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    //获取我的课程
    private void getMyCourseList(final String refresh) {
        // refresh is a mode tag. "refresh" and "loadMore" pick which refresh-layout animation to
        // stop, and the empty string used by the first load and by reload stops neither. The
        // progress dialog opened here is dismissed in both callbacks.
        showProgressDialog("");
            // The body is the JSON from initResult1, so the value of page at call time decides
            // which page is fetched.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
            Constants.callBackInit(this, getGetApi().getMyCourseList(body), new RetrofitCallbackInter() {
                @Override
                public void onResponse(String states, String data) {
                    try {
                        // A null entity leaves the list and panels as they were. The finish and
                        // dismiss calls below sit outside the try, so they run even if parsing
                        // throws.
                        courseEntity = new Gson().fromJson(data, MyCourseEntity.class);
                        if (courseEntity != null) {
                            smartRecyclerView.setVisibility(View.VISIBLE);
                            linear_null.setVisibility(View.GONE);
                            // Non-empty pages are appended and never replace earlier ones; refresh
                            // and reload clear courseList beforehand.
                            if (courseEntity.getCourseList()!=null&&courseEntity.getCourseList().size() > 0) {
                                courseList.addAll(courseEntity.getCourseList());
                                smartAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page has two meanings. If nothing is loaded yet, the
                                // empty panel is shown. If earlier pages are already shown, it
                                // marks the end of the data and is reported by a toast.
                                if (courseList.size() == 0) {
                                    linear_null_image.setImageResource(R.drawable.empty);
                                    linear_null_text.setText("暂无数据");
                                    smartRecyclerView.setVisibility(View.GONE);
                                    linear_null.setVisibility(View.VISIBLE);
                                } else {
                                    ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (refresh.equals("refresh")) {
                        mainRefresh.finishRefresh();
                    } else if (refresh.equals("loadMore")) {
                        mainRefresh.finishLoadMore();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(String states, String data) {
                    if (refresh.equals("refresh")) {
                        mainRefresh.finishRefresh();
                    } else if (refresh.equals("loadMore")) {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, page 2 becomes 3, the call fails, page
                        // returns to 2, and the next attempt requests 3 again.
                        page = page - 1;
                        mainRefresh.finishLoadMore();
                    }
                    // The error panel replaces the list even when earlier pages are loaded.
                    smartRecyclerView.setVisibility(View.GONE);
                    linear_null.setVisibility(View.VISIBLE);
                    linear_null_image.setImageResource(R.drawable.network_error);
                    linear_null_text.setText("网络错误");
                    dismissProgressDialog();
                }
            });
    }
    private JSONObject initResult1() {
        // Builds {pageIndex, token}. A JSONException is rethrown unchecked, so it surfaces out of
        // getMyCourseList.
        try {
            JSONObject my = new JSONObject();
            my.put("pageIndex",page);
            my.put("token", MyApplicationMain.getInstance().getToken());
            return my;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    //初始化recyclerview
    List<MyCourseEntity.CourseList> courseList =null;
    /**
     * Only installs the item click listener. smartAdapter is dereferenced here, so initData must
     * create the adapter first.
     */
    private void initRecycle() throws Exception{
        //设置点击事件
        smartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Taps are ignored when Utils.isNotFastClick() returns false.
                    if(!Utils.isNotFastClick()){
                        return;
                    }
                    Intent intent = null;
//                    TypeId类型 1:功法，2：打道
                    MyCourseEntity.CourseList courseListBean = courseList.get(position);
                    int type = courseListBean.getTypeId();
                    // Type 1 opens GongfaDetalisActivity and type 2 opens DandaoDetalisActivity,
                    // each only for status 0 to 3. The tapped item goes along as the serializable
                    // "courseInfo" extra.
                    switch (type){
                        case 1:
                            int  status = courseListBean.getStatus();
                            if (status ==0||status==1||status==2||status==3){
                                intent = new Intent(MyCourseListActivity.this,GongfaDetalisActivity.class);
                            }
                            break;
                        case 2:
                            int  status1 = courseListBean.getStatus();
                            if (status1 ==0||status1==1||status1==2||status1==3){
                                intent = new Intent(MyCourseListActivity.this,DandaoDetalisActivity.class);
                            }
                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo",courseListBean);
                    intent.putExtras(bundle);
                    // Uses request code 1000; onActivityResult reloads when the returning screen
                    // sets result code 1000.
                    startActivityForResult(intent,1000);
                }catch (Exception e){}
            }
        });
    }


    public void initStatusBar1() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when the bar is expanded and grows in magnitude as it
                // collapses. Dividing by the x60 dimension, taking the absolute value and clamping
                // gives a fade factor. At i = 0, f = 0: heathMainTile is opaque and the centered
                // toolbar title is invisible. Once |i| reaches the dimension, f = 1 and the two
                // swap.
                float  f = Math.abs(i / DimensUtil.INSTANCE.getDimensValue(R.dimen.x60));
                if (f >= 1) {
                    f = 1;
                } else if (f <= 0) {
                    f = 0;
                }
                tb_toolbar_center_text.setAlpha(f);
                heathMainTile.setAlpha(1.0f - f);
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, reporting every menu click as unhandled.
        item.getItemId();
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("我的课程", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        initStatusBar1();
        initSmartRefresh(mainRefresh, true, true, false,
                new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background, R.color.line_background, R.color.tb_text_black);
        try {
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);
            // courseList must exist before the adapter, which is given this same list. Later
            // fetches fill and clear it in place and then notify the adapter. Any exception in
            // this block is swallowed, leaving the screen without data.
            courseList = new ArrayList<>();
            smartAdapter = new MainRecycleAdapter("main",this, R.layout.item_my_course_list, courseList);
            smartRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            smartRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
            smartRecyclerView.setAdapter(smartAdapter);
            initRecycle();
            // First load: page is still 1, and the empty tag stops no refresh animation.
            getMyCourseList("");
        }catch (Exception e ){}

    }

    /**
     * One-based page index sent as pageIndex. onRefresh and reload reset it to 1, onLoadMore
     * raises it, and a failed load-more lowers it back.
     */
    private int page = 1;
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears and notifies before fetching, so stale rows vanish while page 1 loads.
        page = 1;
        courseList.clear();
        smartAdapter.notifyDataSetChanged();
        getMyCourseList("refresh");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances first, because initResult1 reads page when the request is built.
        page = page+1;
        getMyCourseList("loadMore");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode: any returning screen that sets 1000 triggers a full
        // reload from page 1, with no refresh animation to stop.
        if(resultCode==1000){
            page = 1;
            courseList.clear();
            smartAdapter.notifyDataSetChanged();
            getMyCourseList("");
        }
    }
}
