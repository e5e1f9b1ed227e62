/*
 * Lists replies under a dynamic post, one ReplyListBean per row, showing the replier, the
 * reviewer, the reply text and the reply time. Rows come only from MoreDynamicReviewAdapterList,
 * because onBindViewHolder and getItemCount read mList alone. The list handed to the two-argument
 * constructor goes to mLists, which neither of them reads. Row taps are forwarded to
 * OnItemClickListener with the bound position.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.MoreDynamicReviewBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.util.List;

public class MoreDynamicReviewAdapter extends RecyclerView.Adapter<MoreDynamicReviewAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The rows shown. It stays null until MoreDynamicReviewAdapterList is called, and the list
     * then shows zero rows.
     */
    private List<MoreDynamicReviewBean.DataBean.ReplyListBean> mList;


    private List<String> mLists;
    private OnItemClickListener mOnItemClickListener;


    public MoreDynamicReviewAdapter(Context context) {
        this.mContext = context;
    }

    public MoreDynamicReviewAdapter(Context context, List<String> DyMlList) {
        this.mContext = context;
        this.mLists = DyMlList;
    }

    /**
     * Keeps the list by reference without notifying, so the caller must trigger a redraw.
     */
    public void MoreDynamicReviewAdapterList(List<MoreDynamicReviewBean.DataBean.ReplyListBean> DyMlList) {
        this.mList = DyMlList;
    }

    //定义接口，需要绑定子项的点击事件，就必须设置监听，优点是子项类似于容器，可以绑定多个事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_moredynamic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final MoreDynamicReviewBean.DataBean.ReplyListBean MoreDynamicReviewBean = mList.get(position);

        holder.tv_moredynamic_replyername.setText(MoreDynamicReviewBean.getReplyerName());
        // Adds ": " so the reviewer name reads as a label before the reply text.
        holder.tv_moredynamic_reviewername.setText(MoreDynamicReviewBean.getReviewerName() + ": ");
        holder.tv_moredynamic_replycontext.setText(MoreDynamicReviewBean.getReplyContext());

        // Prefixing "" turns a null reply time into the text "null" before it is handed to
        // ConvertTimeutils.
        holder.tv_moredynamic_replytime.setText(ConvertTimeutils.showTimes(ConvertTimeutils.showTimed("" + MoreDynamicReviewBean.getReplyTime())));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is set. position is captured at bind time.
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so binding never reads a null mList.
        return null == mList ? 0 : mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_moredynamic_replyername;
        TextView tv_moredynamic_reviewername;
        TextView tv_moredynamic_replycontext;
        TextView tv_moredynamic_replytime;

        public MyViewHolder(View itemView) {

            super(itemView);
            tv_moredynamic_replyername = (TextView) itemView.findViewById(R.id.tv_moredynamic_replyername);
            tv_moredynamic_reviewername = (TextView) itemView.findViewById(R.id.tv_moredynamic_reviewername);
            tv_moredynamic_replycontext = (TextView) itemView.findViewById(R.id.tv_moredynamic_replycontext);
            tv_moredynamic_replytime = (TextView) itemView.findViewById(R.id.tv_moredynamic_replytime);

        }
    }

}
