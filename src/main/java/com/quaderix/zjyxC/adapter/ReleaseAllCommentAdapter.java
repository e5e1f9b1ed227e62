/*
 * Lists the comments on a dynamic post. Each row shows the commenter's avatar, name, text and
 * converted review time, a preview of up to two replies, and a link that opens
 * ReleaseSeeReplyActivity with the comment's review id. The comment list is supplied through
 * ReleaseAllCommentAdapterList after construction and is read by getItemCount and
 * onBindViewHolder. In each reply preview, spans over the built string color the replier's name
 * black, and also the replied-to name with its colon.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaderix.zjyxC.Bean.AllDynamicReviewBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.Mine.ReleaseSeeReplyActivity;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAllCommentAdapter extends RecyclerView.Adapter<ReleaseAllCommentAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mLists;
    /**
     * Set only by ReleaseAllCommentAdapterList. Until then, getItemCount returns 0.
     */
    private List<AllDynamicReviewBean.DataBean.DynamicReviewBean> mList;
    private BottomSheetDialog dialog;
    private List<AllDynamicReviewBean.DataBean.DynamicReviewBean.ReplyListBean> mReplyListBean = new ArrayList<>();

    public ReleaseAllCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ReleaseAllCommentAdapter(Context mContext, List<String> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    /**
     * Stores the list without notifying the adapter, so the caller must call a notify method
     * afterwards.
     */
    public void ReleaseAllCommentAdapterList(List<AllDynamicReviewBean.DataBean.DynamicReviewBean> mList) {
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_allcomment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AllDynamicReviewBean.DataBean.DynamicReviewBean mDynamicReviewBean = mList.get(position);


        Constants.initImage(mContext, mDynamicReviewBean.getAvatar(), holder.cliv_reviewer_userhead);
            holder.tv_reviewer_name.setText(mDynamicReviewBean.getReviewer_name());
            holder.tv_reviewer_context.setText(mDynamicReviewBean.getReview_context());
        // Concatenation turns the review time into a String for ConvertTimeutils.showTimed, and
        // that result is passed to showTimes for display.
        holder.tv_review_time.setText(ConvertTimeutils.showTimes(ConvertTimeutils.showTimed("" + mDynamicReviewBean.getReview_time())));
        System.out.println("这是第几条数据 --------- " + position + "这是数组的长度" + mDynamicReviewBean.getReplyList());

        // The link appears only from two replies on. A reply count of 2 shows 查看2条评论, while 0 or 1
        // hides it.
        if (mDynamicReviewBean.getReplyCount() >= 2) {
            holder.tvReleaseLook.setVisibility(View.VISIBLE);
            holder.tvReleaseLook.setText("查看" + mDynamicReviewBean.getReplyCount() + "条评论");
        } else {
            holder.tvReleaseLook.setVisibility(View.GONE);
        }

        // Each branch sets the reply area and the second reply line explicitly, because a recycled
        // holder may carry another row's state. A null or empty reply list hides the whole area.
        if (mDynamicReviewBean.getReplyList() == null || mDynamicReviewBean.getReplyList().isEmpty()) {
            holder.ll_reviewer_reply.setVisibility(View.GONE);
        } else if (mDynamicReviewBean.getReplyList().size() == 1) {
            // 有一条数据的时候 第二条数据隐藏掉
            holder.ll_reviewer_reply.setVisibility(View.VISIBLE);
            holder.tv_reply_text02.setVisibility(View.GONE);

            String fiestRepltContext = mDynamicReviewBean.getReplyList().get(0).getReplyContext(); //第一条回复的内容
            String fistReplyarName = mDynamicReviewBean.getReplyList().get(0).getReplyerName(); //第一条回复的名字
            String twofirstReviewerName = mDynamicReviewBean.getReplyList().get(0).getReviewerName(); //被回复者的名字

            String fistReplyText = fistReplyarName + "回复" + twofirstReviewerName + ":" + fiestRepltContext;
            SpannableStringBuilder builder = new SpannableStringBuilder(fistReplyText);

            // Span offsets are measured on the built text. For replier Ab, reviewer Cd and content
            // hi, the text is Ab回复Cd:hi, so black covers 0 to 2 and, with indexOf("Cd:") at 4,
            // also 4 to 7.
            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, fistReplyarName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Including the colon keeps the match off a replier name that starts with the same
            // letters. For replier Cdx and reviewer Cd, the text is Cdx回复Cd:..., and "Cd:" is
            // found at 5, not at 0.
            builder.setSpan(new ForegroundColorSpan(Color.BLACK),
                    fistReplyText.indexOf(twofirstReviewerName + ":"),
                    fistReplyText.indexOf(twofirstReviewerName + ":") + (twofirstReviewerName + ":").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_reply_text01.setText(builder);

        } else if (mDynamicReviewBean.getReplyList().size() >= 2) {
            // 有两条及以上数据的时候
            holder.ll_reviewer_reply.setVisibility(View.VISIBLE);
            holder.tv_reply_text02.setVisibility(View.VISIBLE);
            String fiestRepltContext = mDynamicReviewBean.getReplyList().get(0).getReplyContext(); //第一条回复的内容
            String fistReplyarName = mDynamicReviewBean.getReplyList().get(0).getReplyerName(); //第一条回复的名字
            String twofirstReviewerName = mDynamicReviewBean.getReplyList().get(0).getReviewerName(); //被回复者的名字


            String fistReplyText = fistReplyarName + "回复" + twofirstReviewerName + ":" + fiestRepltContext;
            SpannableStringBuilder builder = new SpannableStringBuilder(fistReplyText);

            builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, fistReplyarName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.BLACK),
                    fistReplyText.indexOf(twofirstReviewerName + ":"),
                    fistReplyText.indexOf(twofirstReviewerName + ":") + (twofirstReviewerName + ":").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_reply_text01.setText(builder);


            // The second reply is built the same way from index 1. Replies beyond the second are
            // not shown in this row.
            String sencondReplyContext = mDynamicReviewBean.getReplyList().get(1).getReplyContext(); //第2条回复的内容
            String sencodnReplyarName = mDynamicReviewBean.getReplyList().get(1).getReplyerName(); //第2条回复的名字
            String twosencodnReviewerName = mDynamicReviewBean.getReplyList().get(1).getReviewerName(); //第2条被回复者的名字

            String sencondReplyText = sencodnReplyarName + "回复" + twosencodnReviewerName + ":" + sencondReplyContext;
            SpannableStringBuilder secondBuilder = new SpannableStringBuilder(sencondReplyText);

            secondBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sencodnReplyarName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only this second reviewer span is wrapped in a try. If it throws, the exception is
            // printed and the line is still shown with the replier name colored.
            try {
                secondBuilder.setSpan(new ForegroundColorSpan(Color.BLACK),
                        sencondReplyText.indexOf(twosencodnReviewerName + ":"),
                        sencondReplyText.indexOf(twosencodnReviewerName + ":") + (twosencodnReviewerName + ":").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_reply_text02.setText(secondBuilder);
        }
        // Set on every bind so the captured comment matches the row now shown. The id is sent
        // under the extra key review_id.
        holder.tvReleaseLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ReleaseSeeReplyActivity.class);
                intent.putExtra("review_id",mDynamicReviewBean.getCustomer_dynamic_review_id());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView cliv_reviewer_userhead;
        TextView tv_reviewer_name;
        TextView tv_reviewer_context;
        TextView tv_review_time;

        TextView tv_reply_text01;
        TextView tv_reply_text02;
        TextView tvReleaseLook;
        LinearLayout ll_reviewer_reply;

        public MyViewHolder(View view) {
            super(view);
            tv_reply_text01 = view.findViewById(R.id.tv_reply_text01);
            tv_reply_text02 = view.findViewById(R.id.tv_reply_text02);

            tvReleaseLook =  view.findViewById(R.id.tv_release_allcomment_look);
            cliv_reviewer_userhead = view.findViewById(R.id.cliv_reviewer_userhead);
            ll_reviewer_reply = view.findViewById(R.id.ll_reviewer_reply);

            tv_reviewer_name = view.findViewById(R.id.tv_reviewer_name);
            tv_reviewer_context = view.findViewById(R.id.tv_reviewer_context);
            tv_review_time = view.findViewById(R.id.tv_review_time);


        }
    }


}
