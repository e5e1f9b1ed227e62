/*
 * Shows the posts of the customer whose id arrives in the "customer_id" extra. initData wires up
 * the list and loads page 1 through getMineRelease. The adapter's click callback passes the tapped
 * view, whose id picks either the all-comments dialog (getAllDynamicReview) or the report dialog
 * (showReportDialog, then getAccusationDynamic). Each request sends a JSON body built with
 * JSONObject. Two requests go through Constants.callBackInit, while the comment request calls
 * Retrofit directly and parses the raw body.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.AllDynamicReviewBean;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.MineReleaseBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MineReleaseAdapter;
import com.quaderix.zjyxC.adapter.ReleaseAllCommentAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我发布的内容: the posts of customer "customer_id" (customerSign/discover), with likes, comments and
 * sharing handled by MineReleaseAdapter. "查看全部…条评论" shows all comments of a post in a bottom
 * sheet; the report icon reports the post with a chosen reason.
 */
public class MineReleaseActivity extends MyBaseTitleActivity {
    /**
     * Whose posts are shown; ReleaseSeeReplyActivity titles itself "<title>发布的内容".
     */
    public static String title;
    private RecyclerView rlv_mine_release;
    private MineReleaseAdapter mAdapter;
    private final List<MineReleaseBean.CustomerDynamicReviewBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_release);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter(getIntent().getStringExtra("title"), R.color.tb_text_black, R.dimen.x30);
        CustomerInfoBean customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
        // The static title is set from the signed-in customer's name, or left empty without
        // customer info, not from the "title" extra. Because it is static, it keeps its value
        // after this screen closes until another instance sets it.
        title = customerInfoBean == null ? "" : customerInfoBean.getCustomerName();
        rlv_mine_release = findViewById(R.id.rlv_mine_release);
        rlv_mine_release.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineReleaseAdapter(this);
        // The adapter is handed mList, which getMineRelease refills in place before calling
        // notifyDataSetChanged.
        mAdapter.MineReleaseAdapterList(mList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos indexes mList. The clicked view's id decides the action, and clicks on other
                // views are ignored here.
                int id = mList.get(pos).getCustomer_dynamic_id();
                if (v.getId() == R.id.tv_release_viewall) {
                    getAllDynamicReview(id);
                } else if (v.getId() == R.id.iv_sharing_reports) {
                    showReportDialog(id);
                }
            }
        });
        rlv_mine_release.setAdapter(mAdapter);
        getMineRelease();
    }

    private void getMineRelease() {
        // The progress dialog is dismissed in both callbacks, including after a parse error.
        showProgressDialog("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            // Only page 1 is requested, and the customer id is passed through as the string from
            // the intent.
            jsonObject.put("customer_id", getIntent().getStringExtra("customer_id"));
            jsonObject.put("pageIndex", 1);
        } catch (JSONException e) {
            // JSONException is a checked exception, so it is rethrown as an unchecked one.
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Constants.callBackInit(this, getGetApi().getDiscover(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                try {
                    // data is {"customerDynamicReview": [post, ...]}.
                    String posts = new JSONObject(result).optString("customerDynamicReview", "[]");
                    List<MineReleaseBean.CustomerDynamicReviewBean> list = new Gson().fromJson(posts,
                            new TypeToken<List<MineReleaseBean.CustomerDynamicReviewBean>>() {
                            }.getType());
                    // Clearing before adding keeps a reload from duplicating posts.
                    mList.clear();
                    if (list != null) {
                        mList.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (mList.isEmpty()) {
                        ToastUtils.INSTANCE.showToastBottom("暂无数据");
                    }
                } catch (Exception e) {
                    // A malformed reply throws before mList is cleared, so the previous posts
                    // stay.
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String result) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads every comment of one post and shows them in a dialog. Unlike the other requests, it
     * shows no progress dialog and handles the raw response body itself.
     */
    private void getAllDynamicReview(int customerDynamicId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_dynamic_id", customerDynamicId);
            // pageIndex is sent as the string "1" here, while getMineRelease sends the number 1.
            jsonObject.put("pageIndex", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Retrofit delivers these callbacks on the Android main thread, so the dialog can be built
        // directly in onResponse.
        getGetApi().getAllDynamicReview(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply is {"data": {"dynamicReview": [comment, ...]}}.
                    String reviews = new JSONObject(response.body().string()).getJSONObject("data").optString("dynamicReview", "[]");
                    List<AllDynamicReviewBean.DataBean.DynamicReviewBean> list = new Gson().fromJson(reviews,
                            new TypeToken<List<AllDynamicReviewBean.DataBean.DynamicReviewBean>>() {
                            }.getType());
                    // The dialog's views are reached afterwards through DialogUtils' static
                    // Dialogview, and the dialog is closed through the static mShareDialog.
                    DialogUtils.MWDialogStytle(MineReleaseActivity.this, R.layout.dialog_release_allcomment);
                    DialogUtils.Dialogview.findViewById(R.id.rl_release_allcomment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtils.mShareDialog.dismiss();
                        }
                    });
                    RecyclerView rlv_release_allcomment = DialogUtils.Dialogview.findViewById(R.id.rlv_release_allcomment);
                    rlv_release_allcomment.setLayoutManager(new LinearLayoutManager(MineReleaseActivity.this));
                    ReleaseAllCommentAdapter adapter = new ReleaseAllCommentAdapter(MineReleaseActivity.this);
                    // A null list from Gson is replaced with an empty one, so the dialog opens
                    // with no rows.
                    adapter.ReleaseAllCommentAdapterList(list == null ? new ArrayList<AllDynamicReviewBean.DataBean.DynamicReviewBean>() : list);
                    rlv_release_allcomment.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("加载评论失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // This handles network-level failures only; HTTP error statuses arrive in
                // onResponse.
                ToastUtils.INSTANCE.showToastBottom("网络异常，请检查网络!");
            }
        });
    }

    private void showReportDialog(final int customerDynamicId) {
        // The same list is handed to SelectDialog, so the tapped position maps straight back to
        // the reason text that is sent.
        final List<String> reasons = Arrays.asList("标题夸张", "低俗色情", "错别字多", "旧闻重复", "广告软文", "内容不实", "涉嫌违法犯罪", "侵权（抄袭、侵犯名誉等）", "其他");
        new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getAccusationDynamic(customerDynamicId, reasons.get(position));
            }
        }, reasons).show();
    }

    /**
     * Reports a post with the chosen reason as "content". On success, the message passed to
     * onResponse is shown as a toast.
     */
    private void getAccusationDynamic(int customerDynamicId, String content) {
        showProgressDialog("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_dynamic_id", customerDynamicId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Constants.callBackInit(this, getGetApi().getAccusationDynamic(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String result) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String result) {
                // On failure, this only closes the progress dialog.
                dismissProgressDialog();
            }
        });
    }
}
