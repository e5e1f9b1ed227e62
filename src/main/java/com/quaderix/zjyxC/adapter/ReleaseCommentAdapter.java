/*
 * Binds a list of comments on a post into rows that show the avatar, name, text and time, up to
 * two reply lines, and a "view all" link when there are two or more replies.
 * ReleaseCommentAdapterList supplies the list and onBindViewHolder reads it. Tapping the row or
 * the link opens ReleaseSeeReplyActivity with that comment's review id. AllDialog opens a bottom
 * input dialog whose button hands the typed text to getDynamicReview. getDynamicReview posts a
 * JSON body from initResult through the Retrofit GetApi and prints the raw reply.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AllDynamicReviewBean;
import com.quaderix.zjyxC.Bean.MineReleaseBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.Mine.ReleaseSeeReplyActivity;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReleaseCommentAdapter extends RecyclerView.Adapter<ReleaseCommentAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mLists;
    /**
     * Comment rows to display; stays null until ReleaseCommentAdapterList is called, and
     * getItemCount then reports zero rows.
     */
    private List<MineReleaseBean.CustomerDynamicReviewBean.DynamicReviewBean> mList;
    /**
     * Overwritten with the entry for each position as it is bound, so it only describes the
     * current row while onBindViewHolder runs.
     */
    private MineReleaseBean.CustomerDynamicReviewBean.DynamicReviewBean mDynamicReviewBean;
    private List<AllDynamicReviewBean.DataBean.DynamicReviewBean.ReplyListBean> mReplyListBean = new ArrayList<>();
    private BottomSheetDialog dialog;
    /**
     * Each adapter instance builds its own Retrofit client against Applica.baseUrl, with Gson
     * conversion for typed responses.
     */
    private GetApi getApi = new Retrofit.Builder()
            .baseUrl(Applica.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(GetApi.class);

    public ReleaseCommentAdapter(Context context) {
        mContext = context;
    }

    public ReleaseCommentAdapter(Context context, List<String> list) {
        mContext = context;
        mLists = list;

    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter for visible rows to
     * redraw with the new data.
     */
    public void ReleaseCommentAdapterList(List<MineReleaseBean.CustomerDynamicReviewBean.DynamicReviewBean> list) {
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_release_allcomment, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        mDynamicReviewBean =mList.get(position);
        Constants.initImageHead(mContext, mDynamicReviewBean.getAvatar(), holder.cliv_reviewer_userhead);
        holder.tv_reviewer_name.setText(mDynamicReviewBean.getReviewer_name());
        holder.tv_reviewer_context.setText(mDynamicReviewBean.getReview_context());
        // The review time is turned into text and passed through showTimed and then showTimes
        // before being shown.
        holder.tv_review_time.setText(ConvertTimeutils.showTimes(ConvertTimeutils.showTimed(mDynamicReviewBean.getReview_time()+"")));
        System.out.println("这是第几条数据 --------- "+position+"这是数组的长度"+mDynamicReviewBean.getReplyList());
        // Visibility is set in both branches because holders are recycled and may still carry the
        // state of an earlier row; for example, a reply count of 5 shows "查看5条评论", while 0 or 1
        // hides the link.
        if (mDynamicReviewBean.getReplyCount()>=2) {
           holder.tvReleaseLook.setVisibility(View.VISIBLE);
           holder.tvReleaseLook.setText("查看"+mDynamicReviewBean.getReplyCount()+"条评论");
        }else {
            holder.tvReleaseLook.setVisibility(View.GONE);
        }
        //判断改成说说有没有 回复 评论
        if (mDynamicReviewBean.getReplyList() ==null || mDynamicReviewBean.getReplyList().isEmpty()) {
            holder.ll_reviewer_reply.setVisibility(View.GONE);
        }else {
            holder.ll_reviewer_reply.setVisibility(View.VISIBLE);
            // With exactly one reply the second line is hidden, because a recycled holder may have
            // shown it for a two-reply row.
            if (mDynamicReviewBean.getReplyList().size() == 1) {
                holder.tv_reply_text02.setVisibility(View.GONE);
                String reply_context = mDynamicReviewBean.getReplyList().get(0).getReplyContext();
                String reply_name = mDynamicReviewBean.getReplyList().get(0).getReplyerName();
                String reviewer_name = mDynamicReviewBean.getReplyList().get(0).getReviewerName();
                String Replay_Name = reply_name + "回复" + reviewer_name + ":" + reply_context;
                SpannableStringBuilder builder = new SpannableStringBuilder(Replay_Name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                // Builds "replier回复reviewer:content" and colours the replier name. For replier
                // "Ann", reviewer "Bo" and text "hi", the string is "Ann回复Bo:hi", so this span
                // covers 0 to 3.
                builder.setSpan(foregroundColorSpan, 0, (reply_name).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#000000"));
                // Colours the reviewer name plus its colon, found by the first indexOf match. In
                // the example, "Bo:" starts at 5 and the span ends at 8; if the replier's own name
                // contained "Bo:", the first match would land there instead.
                builder.setSpan(foregroundColorSpan1, Replay_Name.indexOf(reviewer_name+":"), Replay_Name.indexOf(reviewer_name+":") + (reviewer_name+":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_reply_text01.setText(builder);
            } else if (mDynamicReviewBean.getReplyList().size() >= 2) {
                holder.tv_reply_text02.setVisibility(View.VISIBLE);
                String reply_context = mDynamicReviewBean.getReplyList().get(0).getReplyContext();
                String reply_name = mDynamicReviewBean.getReplyList().get(0).getReplyerName();
                String reviewer_name = mDynamicReviewBean.getReplyList().get(0).getReviewerName();
                String Replay_Name = reply_name + "回复" + reviewer_name + ":" + reply_context;
                SpannableStringBuilder builder = new SpannableStringBuilder(Replay_Name);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                builder.setSpan(foregroundColorSpan, 0, (reply_name).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#000000"));
                builder.setSpan(foregroundColorSpan1, Replay_Name.indexOf(reviewer_name+":"), Replay_Name.indexOf(reviewer_name+":") + (reviewer_name+":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_reply_text01.setText(builder);
                String reply_context1 = mDynamicReviewBean.getReplyList().get(1).getReplyContext();
                String reply_name1 = mDynamicReviewBean.getReplyList().get(1).getReplyerName();
                String reviewer_name1 = mDynamicReviewBean.getReplyList().get(1).getReviewerName();
                String Replay_Name1 = reply_name1 + "回复" + reviewer_name1 + ":" + reply_context1;
                SpannableStringBuilder builder1 = new SpannableStringBuilder(Replay_Name1);
                // Any exception from colouring the second reply is printed and skipped, and the
                // line is still set at 142, possibly with no colour.
                try {
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#000000"));
                    builder1.setSpan(foregroundColorSpan2, 0, (reply_name1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#000000"));
                    builder1.setSpan(foregroundColorSpan3, Replay_Name1.indexOf(reviewer_name1+":"), Replay_Name1.indexOf(reviewer_name1+":") + (reviewer_name1+":").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_reply_text02.setText(builder1);
            }
        }
        // Both the link and the whole row start ReleaseSeeReplyActivity with the "review_id"
        // extra, read from mList at the position captured when this row was bound.
        holder.tvReleaseLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext, ReleaseSeeReplyActivity.class);
                    intent.putExtra("review_id", mList.get(position).getCustomer_dynamic_review_id());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //进入ReleaseSeeReplyActivity 评论页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(mContext, ReleaseSeeReplyActivity.class);
                    intent.putExtra("review_id", mList.get(position).getCustomer_dynamic_review_id());
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's views once per inflated item so each bind skips findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_reply_text01, tv_reply_text02;
        public TextView tvReleaseLook;
        public CircleImageView cliv_reviewer_userhead;
        public LinearLayout ll_reviewer_reply;
        public TextView tv_reviewer_name;
        public TextView tv_reviewer_context;
        public TextView tv_review_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_reply_text01 = itemView.findViewById(R.id.tv_reply_text01);
            tv_reply_text02 = itemView.findViewById(R.id.tv_reply_text02);
            tvReleaseLook = itemView.findViewById(R.id.tv_release_allcomment_look);
            cliv_reviewer_userhead = itemView.findViewById(R.id.cliv_reviewer_userhead);
            ll_reviewer_reply =itemView.findViewById(R.id.ll_reviewer_reply);
            tv_reviewer_name=itemView.findViewById(R.id.tv_reviewer_name);
            tv_reviewer_context=itemView.findViewById(R.id.tv_reviewer_context);
            tv_review_time=itemView.findViewById(R.id.tv_review_time);
        }
    }

    /**
     * Builds a bottom-anchored dialog that closes on an outside touch or back press. Its button
     * trims the typed text, sends it with the post id and review id, then closes the dialog
     * straight away without waiting for the server.
     */
    private void AllDialog(int id,int review_id) {
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window mWindow = mShareDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        View v = View.inflate(mContext, R.layout.comment_dialog_layout, null);
        EditText edt_dialog_comment = v.findViewById(R.id.edt_dialog_comment);
        Button btn_dialog_comment = v.findViewById(R.id.btn_dialog_comment);
        btn_dialog_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String release_allcomment_reply = edt_dialog_comment.getText().toString().trim();
                getDynamicReview(id, release_allcomment_reply,review_id);
                mShareDialog.dismiss();
            }
        });
        mWindow.setContentView(v);
        mShareDialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog that is only as
        // tall as its content; the call comes after show().
        mWindow.setLayout(-1, -2);
    }

    /**
     * Sends the body as UTF-8 JSON asynchronously. On a non-success response body() is null, so
     * the read throws and the exception is printed by the catch.
     */
    private void getDynamicReview(int id, String release_allcomment_reply,int review_id) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(id, release_allcomment_reply,review_id).toString());
        getApi.getDynamicReview(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body can be read only once; here it is read just to print it.
                    String string = response.body().string();
                    System.out.println("动态：发表评论和回复的数据 ------+++++++++++------- " + string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure only shows a bottom toast; nothing is retried.
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Builds the JSON with the session token, the post id, the comment text and the id of the
     * comment being replied to. A JSONException is rethrown unchecked, so a put failure surfaces
     * as a crash in the caller.
     */
    private JSONObject initResult(int id, String release_allcomment_reply,int review_id) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_dynamic_id", id);
            jsonObject.put("reviewContext", release_allcomment_reply);
            jsonObject.put("customer_dynamic_review_id", review_id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }
}
