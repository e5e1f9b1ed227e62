/*
 * Shows a paged list of student reviews for one course, with pull-to-refresh and load-more.
 * initData reads the course id, builds the list and asks for the first page. onRefresh resets to
 * page 1 and clears the list, onLoadMore advances the page, and all three go through
 * getReviewList. That method posts the course id, token and page number as JSON and appends the
 * returned reviews to the shared list. It switches to the empty placeholder when nothing has been
 * loaded at all. The page counter and the review list are the state these calls share.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tb.design.library.tbView.DividerGridItemDecoration;
import com.quaderix.zjyxC.Bean.ReviewsBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.PingjiaRecycleAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateListActivity extends MyBaseTitleActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };


    RecyclerView pingjiaRecyclerView;
    private PingjiaRecycleAdapter recycleAdapter;
    SmartRefreshLayout mainRefresh;
    private List<ReviewsBean.ReviewsListBean> reviewsBeans;
    /**
     * Read once from the "id" extra in initData; it is 0 when the extra is absent.
     */
    private int course_id;
    /**
     * One-based page index sent as pageIndex. onRefresh resets it to 1, onLoadMore raises it
     * before the request, and a failed load-more lowers it back.
     */
    private int page = 1;
    LinearLayout linear_null;
    ImageView linear_null_image;
    TextView linear_null_text;

    private GetApi getApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not stored, so getIntent and course_id still reflect the intent that
        // first started the screen.
        super.onNewIntent(intent);
    }


    /**
     * from tells which gesture started the call. "refresh" and "loadMore" close the matching
     * refresh animation, while any other value, such as the "" of the first load, closes none.
     */
    private void getReviewList(String from) {
        showProgressDialog("");

        RequestBody req = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(this, getGetApi().getReviewList(req), new RetrofitCallbackInter() {

            @Override
            public void onResponse(String tag, String result) {
                try {
                    Gson gson = new Gson();
                    ReviewsBean bean = gson.fromJson(result, ReviewsBean.class);
                    // A null bean leaves the views unchanged, but the code below still ends the
                    // refresh animation and the dialog.
                    if (bean != null) {
                        pingjiaRecyclerView.setVisibility(View.VISIBLE);
                        linear_null.setVisibility(View.GONE);
                        if (bean.getReviewsList() != null && bean.getReviewsList().size() > 0) {
                            reviewsBeans.addAll(bean.getReviewsList());
                            recycleAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page with nothing loaded yet shows the empty placeholder.
                            // An empty page after reviews are already listed marks the end of the
                            // data and only shows a toast.
                            if (reviewsBeans.size() == 0) {
                                linear_null_image.setImageResource(R.drawable.empty);
                                linear_null_text.setText("暂无数据");
                                pingjiaRecyclerView.setVisibility(View.GONE);
                                linear_null.setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, so the code after the catch still ends the
                    // animation and the dialog.
                    e.printStackTrace();
                }

                if (from.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (from.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errCode, String msg) {
                if (from.equals("refresh")) {
                    mainRefresh.finishRefresh();
                } else if (from.equals("loadMore")) {
                    mainRefresh.finishLoadMore();
                    // Undoes the increment from onLoadMore. After a failed load of page 3 the
                    // counter is back at 2, so the next load-more asks for page 3 again.
                    page = page - 1;
                }
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", course_id);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("pageIndex", page);
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of yielding a null body.
            throw new RuntimeException(e);
        }
    }

    private void initRecycle() throws Exception {
        // The list handed to the adapter is the one getReviewList appends to and onRefresh clears,
        // each time followed by notifyDataSetChanged.
        reviewsBeans = new ArrayList<>();
        recycleAdapter = new PingjiaRecycleAdapter(this, reviewsBeans);
        pingjiaRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pingjiaRecyclerView.addItemDecoration(new DividerGridItemDecoration(0, (int) getResources().getDimension(R.dimen.x5), 0, false));
        pingjiaRecyclerView.setAdapter(recycleAdapter);
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns false for every item, so no menu click is consumed here.
        menuItem.getItemId();
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("学员评价", R.color.tb_text_black, R.dimen.x30);
        try {
            initSmartRefresh(mainRefresh, true, true, false, new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background, R.color.line_background, R.color.tb_text_black);
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);

            // The id is read before the first request because initResult1 sends it. initRecycle
            // must also run first, since the response handler uses reviewsBeans and
            // recycleAdapter.
            course_id = getIntent().getIntExtra("id", 0);
            initRecycle();
            getReviewList("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        page = 1;
        // Clearing before the request means the response sees an empty list, so a first page with
        // no reviews shows the placeholder.
        reviewsBeans.clear();
        recycleAdapter.notifyDataSetChanged();
        getReviewList("refresh");
    }


    @Override
    public void onLoadMore(final RefreshLayout refreshlayout) {
        // The page is raised before the request so that initResult1 sends the next page number.
        page = page + 1;
        getReviewList("loadMore");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
