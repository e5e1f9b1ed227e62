/*
 * Shows a wellness service screen with a horizontal strip of hot courses and a vertically paged
 * course list, both fed by one remote endpoint. initData sets up the toolbar, the collapsing
 * header fade, pull-to-refresh and the list adapter, then requests the first page. getPreservation
 * posts the current page number, parses the reply with Gson into serviceEntity and appends new
 * courses to courseListBeans. It then signals the handler, which rebuilds the hot strip through
 * initRecycle. onRefresh resets paging and empties the list before fetching, onLoadMore advances
 * the page, and the argument passed to getPreservation decides which spinner is stopped.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.adapter.MainRecycleAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;
import com.quaderix.zjyxC.entity.HealthServiceEntity;
import com.quaderix.zjyxC.interfaceApi.GetApi;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthServiceActivity extends MyBaseTitleActivity {
    ImageView linear_null_image;

    TextView linear_null_text;
    RelativeLayout service;
    RecyclerView serviceRecyclerView;
    RelativeLayout smart;
    RecyclerView smartRecyclerView;
    AppBarLayout appBarLayout;
    TextView tb_toolbar_center_text;
    TextView heathMainTile;
    CollapsingToolbarLayout collapsing_tool;
    SmartRefreshLayout mainRefresh;
    LinearLayout list_linear;
    LinearLayout linear_null;

    /**
     * Bound to the looper of the thread that constructed the activity. It skips the rebuild until
     * a response has produced serviceEntity, and any failure while building the hot strip is only
     * printed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (serviceEntity != null) {
                    initRecycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private MainRecycleAdapter smartAdapter;
    /**
     * Accumulates courses across pages. It is created in initRecycle1, cleared by onRefresh and
     * grown by each non-empty response, and its size decides between the empty-screen view and a
     * toast.
     */
    private ArrayList<HealthServiceEntity.data.Course> courseListBeans;
    private HealthServiceEntity serviceEntity;
    private GetApi getApi;
    /**
     * One-based page index sent as pageIndex; incremented before a load more and rolled back if
     * that request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so anything the base class runs during its
        // onCreate already sees non-null fields.
        setContentView(R.layout.activity_health_service);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * refresh is "refresh", "loadMore" or any other value for the first load; only the first two
     * stop a spinner when the call ends.
     */
    private void getPreservation(String refresh) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Call<ResponseBody> call = getGetApi().getPreservationProgram(requestBody);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or malformed JSON throws here and lands in the catch, which
                    // skips both the list update and the handler message.
                    String string = response.body().string();
                    serviceEntity = new Gson().fromJson(string, HealthServiceEntity.class);
                    if (serviceEntity != null) {
                        list_linear.setVisibility(View.VISIBLE);
                        linear_null.setVisibility(View.GONE);
                        // An empty page means either no data at all or the end of the data. For
                        // example, if page 3 returns no courses while 20 are already shown, only a
                        // toast reports that everything is loaded.
                        if (serviceEntity.getData().getCourseList() == null || serviceEntity.getData().getCourseList().size() == 0) {
                            if (courseListBeans.size() == 0) {
                                linear_null_image.setImageResource(R.drawable.empty);
                                linear_null_text.setText("暂无数据");
                                list_linear.setVisibility(View.GONE);
                                linear_null.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        } else {
                            // New rows are appended, not replaced, so pages stack up; only
                            // onRefresh clears the old pages.
                            courseListBeans.addAll(serviceEntity.getData().getCourseList());
                            smartAdapter.notifyDataSetChanged();
                        }
                    }
                    // Sent after the list update, so the hot strip is rebuilt from this same
                    // serviceEntity.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Kept outside the try, so the header or footer stops spinning even when parsing
                // threw.
                if (refresh.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (refresh.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // With no rows yet, the whole list area is swapped for the network error view;
                // with rows already shown, they stay and only a toast appears.
                if (courseListBeans.size() == 0) {
                    list_linear.setVisibility(View.GONE);
                    linear_null.setVisibility(View.VISIBLE);
                    linear_null_image.setImageResource(R.drawable.network_error);
                    linear_null_text.setText("网络错误");
                } else {
                    ToastUtils.INSTANCE.showToastBottom("网络错误");
                }
                if (refresh.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (refresh.equals("loadMore")) {
                    // Undoes the increment from onLoadMore. If page is 2 after a failed fetch, it
                    // returns to 1, so the next load more asks for page 2 again; a failed refresh
                    // leaves page at 1.
                    page--;
                    mainRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * Builds the request body from the current page, so page 2 gives {"pageIndex":2}; a
     * JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageIndex", page);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called after every response that produced data. It builds a fresh adapter over the latest
     * hot course list and replaces the strip's adapter.
     */
    private void initRecycle() throws Exception {
        final ArrayList<HealthServiceEntity.data.Hot> hotCourseList = serviceEntity.getData().getHotCourseList();
        MainRecycleAdapter<HealthServiceEntity.data.Hot> adapter = new MainRecycleAdapter<>("main", HealthServiceActivity.this, R.layout.item_health_service, hotCourseList);
        LinearLayoutManager layout = new LinearLayoutManager(HealthServiceActivity.this, LinearLayoutManager.HORIZONTAL, false);
        serviceRecyclerView.setLayoutManager(layout);
        // The count check stops repeated calls from stacking another spacer on every refresh.
        if (serviceRecyclerView.getItemDecorationCount() == 0) {
            serviceRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HealthServiceActivity.this, CurriculumDetailsActivity.class);
                intent.putExtra("id", "" + hotCourseList.get(position).getId());
                intent.putExtra("image", "" + hotCourseList.get(position).getImage());
                // Request code 1000 is shared with the course list's click, and onActivityResult
                // only hands results to the base class.
                startActivityForResult(intent, 1000);
            }
        });
        // initRecycle1 normally sets this manager already, so this branch only adds one when the
        // list has none.
        if (smartRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager layout1 = new LinearLayoutManager(HealthServiceActivity.this, LinearLayoutManager.VERTICAL, false);
            smartRecyclerView.setLayoutManager(layout1);
            smartRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
        }
        serviceRecyclerView.setAdapter(adapter);
    }

    /**
     * Must run before any getPreservation call, because the response handlers and onRefresh use
     * courseListBeans and smartAdapter without null checks.
     */
    private void initRecycle1() throws Exception {
        courseListBeans = new ArrayList<>();
        smartAdapter = new MainRecycleAdapter<>("main", HealthServiceActivity.this, R.layout.item_health_al_servicel, courseListBeans);
        smartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (courseListBeans == null) {
                    return;
                }
                Intent intent = new Intent(HealthServiceActivity.this, CurriculumDetailsActivity.class);
                intent.putExtra("id", "" + courseListBeans.get(position).getId());
                intent.putExtra("image", "" + courseListBeans.get(position).getImage());
                startActivityForResult(intent, 1000);
            }
        });
        LinearLayoutManager layout1 = new LinearLayoutManager(HealthServiceActivity.this, LinearLayoutManager.VERTICAL, false);
        smartRecyclerView.setLayoutManager(layout1);
        smartRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), R.color.tb_white, false));
        //订课
        smartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The login check comes before the view id check, so without a token any child
                // click opens login with statuscode 15.
                if (MyApplicationMain.getInstance().getToken() == null) {
                    Intent intent15 = new Intent(HealthServiceActivity.this, LoginNewActivity.class);
                    intent15.putExtra("statuscode", 15);
                    startActivity(intent15);
                    return;
                }
                if (view.getId() == R.id.buy) {
                    if (courseListBeans == null) {
                        return;
                    }
                    CurriculumDetailsEntity.CourseInfo courseInfo = new CurriculumDetailsEntity.CourseInfo();
                    HealthServiceEntity.data.Course dataBean = courseListBeans.get(position);
                    // A zero id falls back to course_id, so either field can identify the course
                    // being bought.
                    if (dataBean.getId() != 0) {
                        courseInfo.setCourse_id(dataBean.getId());
                    } else {
                        courseInfo.setCourse_id(dataBean.getCourse_id());
                    }
                    courseInfo.setCapacity(dataBean.getCapacity());
                    courseInfo.setImage(dataBean.getImage());
                    courseInfo.setPrice(dataBean.getPrice());
                    courseInfo.setName(dataBean.getName());
                    courseInfo.setTag(dataBean.getTag());
                    courseInfo.setTypeId(dataBean.getTypeId());
                    // The favorable price is passed on as text through string concatenation.
                    courseInfo.setFavorablePrice(dataBean.getFavorablePrice() + "");
                    Intent buyCourse = new Intent(HealthServiceActivity.this, CourseBuyOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("courseInfo", courseInfo);
                    buyCourse.putExtras(bundle);
                    startActivity(buyCourse);
                }
            }
        });
        smartRecyclerView.setAdapter(smartAdapter);
    }

    /**
     * Cross-fades the two titles as the app bar collapses.
     */
    public void initStatusBar1() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负的，越滑越小
                float size = (float) Math.abs(verticalOffset) / (float) DimensUtil.INSTANCE.getDimensValue(R.dimen.x60);
                if (size >= 1) {
                    size = 1;
                } else if (size <= 0) {
                    size = 0;
                }
                tb_toolbar_center_text.setAlpha(size);
                heathMainTile.setAlpha(1 - size);
            }
        });
    }

    /**
     * Returns false for every item, so no menu click is reported as consumed here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        return false;
    }

    /**
     * An exception in any setup step, such as initRecycle1, is printed and skips the remaining
     * steps, including the first fetch.
     */
    @Override
    public void initData() {
        super.initData();
        initToolBar("养生服务", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        try {
            initStatusBar1();
            initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(HealthServiceActivity.this), new ClassicsFooter(HealthServiceActivity.this), R.color.line_background, R.color.line_background, R.color.tb_text_black);
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);
            initRecycle1();
            // The empty argument marks the first load, so no spinner is finished when it
            // completes.
            getPreservation("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and empties the shown list before fetching page 1 again, so the new first
        // page replaces the old rows instead of extending them.
        page = 1;
        courseListBeans.clear();
        smartAdapter.notifyDataSetChanged();
        getPreservation("refresh");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request so that initResult1 sends the next index; onFailure
        // lowers it again.
        page++;
        getPreservation("loadMore");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
