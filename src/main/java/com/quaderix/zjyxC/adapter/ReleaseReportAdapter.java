/*
 * Lists report reasons taken from ReportDialogBean entries given through
 * ReleaseAllCommentAdapterList, with a selection icon on each entry whose choosed flag is set. A
 * tap first notifies the optional OnItemClickListener, then marks that entry chosen, then reports
 * the position and true to the VisibilityInterface. The VisibilityInterface must be set before any
 * row is tapped.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.ReportDialogBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.object.OnItemClickListener;

import java.util.List;

public class ReleaseReportAdapter extends RecyclerView.Adapter<ReleaseReportAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> mLists;
    /**
     * Reasons to show; null until ReleaseAllCommentAdapterList is called, which also leaves
     * notifying the adapter to the caller.
     */
    private List<ReportDialogBean> mstrList;
    private OnItemClickListener mOnItemClickListener;
    private VisibilityInterface visibilityInterface;

    public ReleaseReportAdapter(Context context) {
        mContext = context;
    }

    public ReleaseReportAdapter(Context context, List<String> list) {
        mContext = context;
        mLists = list;

    }

    public void ReleaseAllCommentAdapterList(List<ReportDialogBean> list) {
        mstrList = list;
    }

    /**
     * Callback that receives the tapped position and a chosen flag; this adapter always passes
     * true.
     */
    public interface VisibilityInterface {
        void visibilityInterface(int position, boolean choose);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setVisibilityInterface(VisibilityInterface visibilityInterface) {
        this.visibilityInterface = visibilityInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myHolder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_release_report, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The bean is captured final so the click listener below can flag this same entry.
        final ReportDialogBean mList = mstrList.get(position);
        holder.tv_report_reason.setText(mList.getReason());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
                // Only sets this entry's flag; no other entry is cleared here, so any
                // single-choice behaviour depends on the VisibilityInterface receiver.
                mList.setChoosed(true);
                // Unlike the item listener, this callback has no null check.
                visibilityInterface.visibilityInterface(position, true);
            }
        });

        // The icon is set both ways on every bind so a recycled holder never keeps another row's
        // selection mark.
        if (mList.choosed) {
            holder.iv_report_selection.setVisibility(View.VISIBLE);
        } else {
            holder.iv_report_selection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mstrList == null ? 0 : mstrList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_report_reason;
        ImageView iv_report_selection;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_report_reason = itemView.findViewById(R.id.tv_report_reason);
            iv_report_selection= itemView.findViewById(R.id.iv_report_selection);
        }
    }
}
