/*
 * Shows one review on a posted dynamic together with its replies, and lets the user answer either
 * the review or a single reply. Intent extras supply the review, dynamic and type ids. initData
 * sets up the refresh layout and reply list, then getInteractionReview posts those ids as JSON and
 * fills both the header views and the shared replyList that MessageAdapter draws. Tapping the
 * detail handler or a reply row builds mReplyBean and opens a bottom dialog; sending from it calls
 * getDynamicReview, which reloads the screen once the send succeeds. Pull-to-refresh and load-more
 * both re-run the same fetch.
 */
package com.quaderix.zjyxC.activity.HomePage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.MessageSeeBean;
import com.quaderix.zjyxC.Bean.ReplyBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.ConvertTimeutils;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看详情页面
 */
public class MessageSeeDetailsActivity extends MyBaseTitleActivity {

    // Bound by MessageSeeDetailsActivity$$ViewBinder
    RoundedImageView serviceIcon;
    TextView dongtai_content;
    TextView reviewer_name;
    TextView review_context;
    TextView review_time;
    CircleImageView cliv_release_userhead02;
    CircleImageView image_ex;
    RelativeLayout pinglun_layout;
    /**
     * Hosts pull-to-refresh and load-more; the finish calls in the fetch callbacks end the spinner
     * for the matching gesture.
     */
    SmartRefreshLayout mainRefresh;

    private MessageAdapter mAdapter;
    private List<ReplyBean> listReply = new ArrayList<>();
    /**
     * Reset to 1 on refresh and raised by one on load-more.
     */
    private int page = 1;
    private Dialog mShareDialog;
    /**
     * The adapter holds this same list instance. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<MessageSeeBean.ReplyListBean> replyList;
    private RecyclerView rlv_message_reply;
    /**
     * These ids are read from the intent, with -1 when an extra is absent, and sent unchanged in
     * every fetch body.
     */
    private int customer_dynamic_review_id;
    private int customer_dynamic_id;
    private int review_type;
    /**
     * Holds the last parsed fetch result. It is null until the first successful response, and the
     * header, the reply dialog and the send body all read it.
     */
    private MessageSeeBean messageSeeBean;
    /**
     * The reply being composed; it is rebuilt each time a dialog opens and filled further when the
     * send succeeds.
     */
    private MessageSeeBean.ReplyListBean mReplyBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the bound views are
        // non-null from that point on.
        setContentView(R.layout.activity_homepage_message_seedetails);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("查看详情", R.color.tb_text_black, R.dimen.x30);
        //下拉刷新界面
        initSmartRefresh(mainRefresh, true, true, false,
                new ClassicsHeader(this), new ClassicsFooter(this), R.color.line_background,
                R.color.line_background, R.color.tb_text_black);
        // The reply list is looked up directly because the view binder has no field for it.
        rlv_message_reply = findViewById(R.id.rlv_message_reply);


        // Any exception during setup is printed and swallowed, so a failure leaves the screen open
        // with no data instead of crashing.
        try {
            mainRefresh.setEnableHeaderTranslationContent(true);
            mainRefresh.setEnableFooterTranslationContent(true);
            replyList = new ArrayList<>();
            customer_dynamic_review_id = getIntent().getIntExtra("customer_dynamic_review_id", -1);
            customer_dynamic_id = getIntent().getIntExtra("customer_dynamic_id", -1);
            review_type = getIntent().getIntExtra("review_type", -1);
            mAdapter = new MessageAdapter(this, replyList);
            rlv_message_reply.setLayoutManager(new MyLinearLayoutManager(this));
            rlv_message_reply.setAdapter(mAdapter);
            // The initial load passes an empty tag, so it calls neither finishRefresh nor
            // finishLoadMore.
            getInteractionReview("");

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * tag chooses which refresh indicator to close: "refresh" or "loadMore"; any other value
     * closes none. The body is rebuilt from the current ids on every call.
     */
    private void getInteractionReview(String tag) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this,
                getGetApi().getInteractionReview(requestBody),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String code, String response) {

                        try {
                            Gson gson = new Gson();
                            messageSeeBean = gson.fromJson(response, MessageSeeBean.class);
                            if(messageSeeBean != null){
                                // A non-null reply list replaces the current rows entirely. A null
                                // list keeps the current rows and only shows a toast: the no-data
                                // message when there are no rows yet, and the all-loaded message
                                // otherwise.
                                if(messageSeeBean.getReplyList() != null){
                                    replyList.clear();
                                    replyList.addAll(messageSeeBean.getReplyList());
                                    mAdapter.notifyDataSetChanged();
                                }else if(replyList.size() == 0){
                                    ToastUtils.INSTANCE.showToastBottom("暂无数据");
                                }else{
                                    ToastUtils.INSTANCE.showToastBottom("数据已加载完毕");
                                }
                                // The header is refreshed from every parsed response, whether or
                                // not it carried replies.
                                initViewData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs after the try block, so the indicator closes even when parsing
                        // throws.
                        if (tag.equals("refresh")) {
                            mainRefresh.finishRefresh();
                        } else if (tag.equals("loadMore")) {
                            mainRefresh.finishLoadMore();
                        }
                    }

                    // A failure only closes the indicator; the current rows and header stay as
                    // they were.
                    @Override
                    public void onFailure(String code, String response) {
                        if (tag.equals("refresh")) {
                            mainRefresh.finishRefresh();
                        } else if (tag.equals("loadMore")) {
                            mainRefresh.finishLoadMore();

                        }
                    }
                });
    }

    /**
     * Needs messageSeeBean to be set, and is called only after a non-null parse.
     */
    private void initViewData() {
        Constants.initImage(this, messageSeeBean.getImage(), serviceIcon);
        dongtai_content.setText(messageSeeBean.getContext());
        Constants.initImageHead(this, messageSeeBean.getAvatar(), cliv_release_userhead02);
        reviewer_name.setText(messageSeeBean.getReviewer_name());
        review_context.setText(messageSeeBean.getReview_context());
        // Shows only the text before the first space, so "A B" displays "A". A value with no space
        // is shown whole, because split returns it as the single element. A null time throws, and
        // the catch writes the raw value instead.
        try {
            String s = messageSeeBean.getReview_time();
            String[] split = s.split(" ");
            review_time.setText(split[0]);
        } catch (Exception e) {
            String s = messageSeeBean.getReview_time();
            review_time.setText(s);
            e.printStackTrace();
        }

    }

    /**
     * Draws the rows of replyList. It holds the activity's list by reference, so it shows whatever
     * getInteractionReview last put there.
     */
    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
        private Context mContext;
        private List<MessageSeeBean.ReplyListBean> mList;

        public MessageAdapter(Context context, List<MessageSeeBean.ReplyListBean> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public MessageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //实例化展示的view
            MessageAdapter.MyViewHolder holder = new MessageAdapter.MyViewHolder(LayoutInflater.from(MessageSeeDetailsActivity.this).inflate(R.layout.item_message_reply, parent, false));
            //实例化viewholder
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            //绑定数据
            try {
                MessageSeeBean.ReplyListBean replyBean = mList.get(position);
                holder.tv_reply_content.setText(replyBean.getReplyContext());
                holder.pinglunren.setText(replyBean.getReplyerName());
                holder.huifuren.setText(replyBean.getReviewerName());
                // Same date-only trimming as the header time, with the raw value as the fallback.
                try {
                    String s = replyBean.getReplyTime();
                    String[] split = s.split(" ");
                    holder.pinglunshijian.setText(split[0]);
                } catch (Exception e) {
                    String s = replyBean.getReplyTime();
                    holder.pinglunshijian.setText(s);
                    e.printStackTrace();
                }
                // The listener captures the position at bind time. notifyDataSetChanged after each
                // reload rebinds the rows with their current positions.
                holder.pinglun_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onItemClick(position);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList == null ? 0 : mList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_reply_content;
            TextView pinglunren;
            TextView huifuren;
            TextView pinglunshijian;
            RelativeLayout pinglun_layout;

            public MyViewHolder(View itemView) {
                super(itemView);
                pinglun_layout = itemView.findViewById(R.id.pinglun_layout);
                tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
                pinglunren = itemView.findViewById(R.id.pinglunren);
                huifuren = itemView.findViewById(R.id.huifuren);
                pinglunshijian = itemView.findViewById(R.id.pinglunshijian);

            }
        }
    }

    /**
     * Both gestures re-run the same fetch; only the tag differs, and it decides which indicator
     * closes.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getInteractionReview("refresh");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getInteractionReview("loadMore");
    }

    /**
     * Body for the detail fetch: the three intent ids, plus pageIndex fixed at 1, which is sent
     * only when review_type is 2. A JSONException is rethrown unchecked, so a failure aborts the
     * request instead of sending a partial body.
     */
    private JSONObject initResult() {
        try {
            JSONObject object = new JSONObject();
            object.put("customer_dynamic_review_id", customer_dynamic_review_id);
            object.put("customer_dynamic_id", customer_dynamic_id);
            object.put("review_type", review_type);
            if(review_type==2){
                object.put("pageIndex",1);
            }
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Has the View parameter of a click handler. It does nothing until the first fetch has filled
     * messageSeeBean. A reply from here targets the main review: the replier is the dynamic's
     * publisher and the reviewer is the review's author.
     */
    public void SeeDetailsOnclick(View view) {
        if(messageSeeBean!=null){
            mReplyBean = new MessageSeeBean.ReplyListBean();
            mReplyBean.setReplyerName(messageSeeBean.getDynamicPulisher());
            mReplyBean.setReviewerName(messageSeeBean.getReviewer_name());
            DeleteDialog(messageSeeBean.getCustomer_dynamic_review_id());
        }
    }

    /**
     * Builds a new bottom-anchored dialog on every call and stores it in mShareDialog, which the
     * send button dismisses. The id passed in is the review being answered, and the button's
     * listener captures it.
     */
    private void DeleteDialog(int customer_dynamic_review_id) {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        //点击屏幕其他地方，取消dialog;
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.dialog_message_seedetails, null);
        EditText edit_dialog_reply = view.findViewById(R.id.edit_dialog_reply);
        TextView tv_dialog_determine = view.findViewById(R.id.tv_dialog_determine);
        tv_dialog_determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reviewContext = edit_dialog_reply.getText().toString();
                // Only an exactly empty string is rejected; text made only of whitespace is still
                // sent.
                if (reviewContext.equals("")){
                    ToastUtil.showS(MessageSeeDetailsActivity.this,"请输入要回复的内容");
                }else {
                    getDynamicReview(customer_dynamic_review_id,reviewContext);
                    mShareDialog.dismiss();
                }
            }
        });

        window.setContentView(view);
        mShareDialog.show();
        //设置弹出的大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Posts the reply. On success it fills mReplyBean with the returned review id, the current
     * time and the text, then reloads the detail so the server's reply list replaces the rows.
     * Parse errors are printed and the reload still runs; a failure does nothing.
     */
    private void getDynamicReview(int customer_dynamic_review_id, String reviewContext) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), initResult1(customer_dynamic_review_id,reviewContext).toString());
        Constants.callBackInit(this,
                getGetApi().getDynamicReview(requestBody),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String code, String response) {

                        try {
                            JSONObject object = new JSONObject(response);
                            mReplyBean.setCustomer_dynamic_review_id(object.getInt("customer_dynamic_review_id"));
                            mReplyBean.setReplyTime(ConvertTimeutils.getTime());
                            mReplyBean.setReplyContext(reviewContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getInteractionReview("");

                    }

                    @Override
                    public void onFailure(String code, String response) {

                    }
                });
    }

    /**
     * Send body: the session token, the dynamic id from the loaded detail, the reply text, and the
     * id of the review or reply being answered. messageSeeBean must be set here, and both dialog
     * openers dereference it before the dialog opens.
     */
    private JSONObject initResult1(int customer_dynamic_review_id, String reviewContext) {
        try {
            JSONObject object = new JSONObject();
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("customer_dynamic_id",messageSeeBean.getCustomer_dynamic_id());
            object.put("reviewContext",reviewContext);
            object.put("customer_dynamic_review_id", customer_dynamic_review_id);
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The adapter uses this callback to report a tapped reply row by its position.
     */
    public interface OnMessageItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Opens the reply dialog for the tapped reply. The reviewer name and review id come from that
     * row of replyList, and the replier from the dynamic's publisher. The position must still be
     * valid in replyList.
     */
    OnMessageItemClickListener clickListener = new OnMessageItemClickListener() {
        @Override
        public void onItemClick(final int position) {
            mReplyBean = new MessageSeeBean.ReplyListBean();
            mReplyBean.setReviewerName(replyList.get(position).getReviewerName());
            mReplyBean.setReplyerName(messageSeeBean.getDynamicPulisher());
            DeleteDialog(replyList.get(position).getCustomer_dynamic_review_id());
        }
    };
}
