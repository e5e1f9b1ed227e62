/*
 * Shows one comment on a dynamic post with its replies, and lets the user report either the
 * comment or a single reply. initData requests the comment by the review_id extra, and the
 * response callback fills the header views and hands the reply list to MoreDynamicReviewAdapter.
 * Tapping the header row or a reply opens a small tip dialog, and its report row opens a bottom
 * sheet built by DialogReport. There the user picks one of six reasons, which the shared content
 * field holds. Completing the sheet sends the chosen target id and reason through
 * getAccusationDynamic.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.MoreDynamicReviewBean;
import com.quaderix.zjyxC.Bean.ReportDialogBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.adapter.MoreDynamicReviewAdapter;
import com.quaderix.zjyxC.adapter.ReleaseReportAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.DialogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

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

public class ReleaseSeeReplyActivity extends MyBaseTitleActivity implements ReleaseReportAdapter.VisibilityInterface{
    private Context mContext = this;
    RecyclerView rlv_release_more;
    CircleImageView cliv_releasemore_head;
    TextView tv_releasemore_name;
    TextView tv_releasemore_context;
    TextView tv_releasemore_time;
    private MoreDynamicReviewAdapter mMoreDynamicReviewAdapter;
    private static final String TAG = "ReleaseSeeReplyActivity";
    private List<MoreDynamicReviewBean.DataBean.ReplyListBean> mReplyListBean = new ArrayList<>();
    private MoreDynamicReviewBean MoreDynamicReviewBean;
    /**
     * Listener handed to the reply adapter. Its position indexes mReplyListBean and is passed on
     * to DialogReport with Id 1, so the report targets that reply's review id.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The lookups read DialogUtils.Dialogview right after WWDialogStytle, relying on it
            // holding the view of the dialog that was just opened.
            DialogUtils.WWDialogStytle(mContext, R.layout.dialog_tipes_find_reports);
            TextView tv_report_lateron = DialogUtils.Dialogview.findViewById(R.id.tv_report_lateron);
            LinearLayout ll_reports = DialogUtils.Dialogview.findViewById(R.id.ll_reports);
            tv_report_lateron.setText(mReplyListBean.get(position).getReplyerName() + "的评论");
            ll_reports.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtils.mShareDialog.dismiss();
                    DialogReport(position, 1);
                }
            });
        }
    };
    private ReleaseReportAdapter mReleaseReportAdapter;
    private RecyclerView rlv_release_report;
    /**
     * Reasons shown in the report sheet; the list is rebuilt on every DialogReport call.
     */
    private List<ReportDialogBean> mReportDialogBean = new ArrayList<>();//举报列表
    /**
     * Reason chosen in the current report sheet. Empty means nothing is chosen, and DialogReport
     * resets it to empty each time the sheet opens.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife is bound before super.onCreate, so the view fields are
        // already filled when the base class runs.
        super.setContentView(R.layout.activity_mine_release_seereply);
        ButterKnife.bind(this);
        System.out.println("这是onCreate方法----");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter(MineReleaseActivity.title + "发布的内容", R.color.tb_text_black, R.dimen.x30);
        // The adapter is created here but is attached to the RecyclerView only after the reply
        // data arrive.
        rlv_release_more.setLayoutManager(new LinearLayoutManager(this));
        mMoreDynamicReviewAdapter = new MoreDynamicReviewAdapter(this);
        mMoreDynamicReviewAdapter.setOnItemClickListener(onItemClickListener);
        // getExtras() must be non-null here. A missing review_id reads as 0, and that 0 is sent as
        // the id.
        getMoreDynamicReview(getIntent().getExtras().getInt("review_id"));

    }

    //举报该评论
    public void SeeReplyOnclick(View view) {
        // Until the first response has been parsed there is no comment to report, so the click is
        // ignored.
        if (MoreDynamicReviewBean == null || MoreDynamicReviewBean.getData() == null) {
            return;
        }
        DialogUtils.WWDialogStytle(mContext, R.layout.dialog_tipes_find_reports);
        TextView tv_report_lateron = DialogUtils.Dialogview.findViewById(R.id.tv_report_lateron);
        LinearLayout ll_reports = DialogUtils.Dialogview.findViewById(R.id.ll_reports);
        tv_report_lateron.setText(MoreDynamicReviewBean.getData().getReviewer_name() + "的评论");
        ll_reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.mShareDialog.dismiss();
                // Id 0 marks the comment itself; in that case the position argument is not used.
                DialogReport(0, 0);
            }
        });
    }

    //更多回复
    private void getMoreDynamicReview(int Id) {
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(Id).toString());
        // The request runs asynchronously. Retrofit on Android delivers onResponse on the main
        // thread, so the callback can set the views directly.
        getGetApi().getMoreDynamicReview(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx response Retrofit's body() is null, so this line throws and
                    // the catch leaves the screen unfilled without any message.
                    String data = response.body().string();
                    System.out.println("查看动态评论更多回复的数据 ------+++++++++++------- " + data);
                    MoreDynamicReviewBean = new Gson().fromJson(data, MoreDynamicReviewBean.class);
                    Constants.initImage(mContext, MoreDynamicReviewBean.getData().getAvatar(), cliv_releasemore_head);
                    tv_releasemore_name.setText(MoreDynamicReviewBean.getData().getReviewer_name());
                    tv_releasemore_context.setText(MoreDynamicReviewBean.getData().getReview_context());
                    // review_time is concatenated with an empty string so it can be passed to the
                    // String-taking showTimed, whose result then goes through showTimes for
                    // display.
                    tv_releasemore_time.setText(ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(MoreDynamicReviewBean.getData().getReview_time() + "")));
                    // Clearing before addAll keeps the list that the adapter and the reply
                    // listener index in step with the latest response, instead of appending to
                    // earlier data.
                    mReplyListBean.clear();
                    mReplyListBean.addAll(MoreDynamicReviewBean.getData().getReplyList());
                    mMoreDynamicReviewAdapter.MoreDynamicReviewAdapterList(mReplyListBean);
                    System.out.println("数组的长度 ------------- " + mReplyListBean.size());
                    // The adapter is attached only after its list is filled.
                    rlv_release_more.setAdapter(mMoreDynamicReviewAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Body for the reply request. pageIndex is always page 1, sent as a string, and a
     * JSONException from put is rethrown unchecked.
     */
    private JSONObject initResult(int Id) {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("customer_dynamic_review_id", Id);
            jo.put("pageIndex", "1");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jo;
    }

    /**
     * Builds a bottom-anchored, full-width report sheet. Id selects the target: 0 reports the
     * comment by the post's customer_dynamic_id, and any other value reports the reply at
     * postition by its customer_dynamic_review_id.
     */
    private void DialogReport(int postition, int Id) {
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(mContext, R.layout.dialog_release_report, null);
        TextView tv_dialog_report_complete = view.findViewById(R.id.dialog_report_title);
        TextView dialog_report_complete = view.findViewById(R.id.dialog_report_complete);
        RelativeLayout rl_report_allcomment = view.findViewById(R.id.rl_report_allcomment);
        rl_report_allcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        //完成举报
        dialog_report_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completing with no reason chosen shows a prompt and keeps the sheet open.
                if (content.equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请选择您要举报的内容");
                } else {
                    mShareDialog.dismiss();
                    if (Id==0) {
                        getAccusationDynamic(MoreDynamicReviewBean.getData().getCustomer_dynamic_id(), content);
                    } else {
                        getAccusationDynamic(mReplyListBean.get(postition).getCustomer_dynamic_review_id(), content);
                    }
                }
            }
        });
        tv_dialog_report_complete.setText("举报");
        // The list and content are reset before the six reasons are added, so a choice from an
        // earlier sheet never carries over.
        mReportDialogBean.clear();
        content = "";
        String[] strings = {"恶意评论", "低俗色情", "广告软文", "涉嫌违法犯罪", "侵权（抄袭、侵犯名誉等）", "其他"};
        for (String texts :
                Arrays.asList(strings)) {
            System.out.println(texts);
            ReportDialogBean b = new ReportDialogBean();
            b.setReason(texts);
            b.setChoosed(false);
            mReportDialogBean.add(b);
        }
        rlv_release_report = view.findViewById(R.id.rlv_release_report);
        rlv_release_report.setLayoutManager(new LinearLayoutManager(mContext));
        mReleaseReportAdapter = new ReleaseReportAdapter(mContext);
        mReleaseReportAdapter.setVisibilityInterface(this);
        // A tap clears every choosed flag, redraws the list and stores the tapped reason in
        // content. The tapped item's own flag is not set in this listener.
        mReleaseReportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                for (int i = 0; i < mReportDialogBean.size(); i++) {
                    mReportDialogBean.get(i).setChoosed(false);
                }
                mReleaseReportAdapter.notifyDataSetChanged();
                content = mReportDialogBean.get(position).getReason();
                System.out.println("点击到了de item 下标为 ： ------------    " + position + "获得的内容是 ------------ " + content);
            }
        });
        mReleaseReportAdapter.ReleaseAllCommentAdapterList(mReportDialogBean);
        rlv_release_report.setAdapter(mReleaseReportAdapter);
        window.setContentView(view);
        mShareDialog.show();
        // The layout is applied after show(), making the sheet span the screen width while
        // wrapping its content height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //举报信息
    private void getAccusationDynamic(int Id, String content) {
        // The progress dialog is dismissed in both callbacks, so it cannot stay open after either
        // result.
        showProgressDialog("");
        //创建请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(Id, content).toString());
        final Call<ResponseBody> call = getGetApi().getAccusationDynamic(body);
        Constants.callBackInit(mContext, call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String code, String data) {
                try {
                    // The code string from callBackInit is shown as-is in the toast.
                    ToastUtils.INSTANCE.showToastBottom(code);
                    System.out.println("举报 =- 页面所得到的的数据 -------------- " + data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String code, String data) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Body for a report. The id goes under customer_dynamic_id whether it came from the comment or
     * from a reply.
     */
    private JSONObject initResult(int Id, String content) {
        JSONObject jo = null;
        try {
            jo = new JSONObject();
            jo.put("customer_dynamic_id", Id);
            jo.put("content", content);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jo;
    }

    @Override
    public void visibilityInterface(int pt, boolean P) {
        // Called back by ReleaseReportAdapter: sets the choosed flag of item pt to P and redraws
        // the list.
        mReportDialogBean.get(pt).setChoosed(P);
        mReleaseReportAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("这是onResume方法----");
    }
}
