/*
 * Shows team clock-in members in a RecyclerView, one TeamClockInBean.CustomerListBean per row.
 * Each row has a name tag, an optional group title, an avatar, and a panel whose visibility
 * depends on the member's status. Binding runs inside a try block that prints and drops any
 * exception, so a failing row stays partly bound instead of stopping the list.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.Bean.TeamClockInBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 团队列表adapter
 */

public class TeamClockInAdapter extends RecyclerView.Adapter<TeamClockInAdapter.ClockInHolder> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Null stands for an empty list, since getItemCount returns 0 for it.
     */
    private List<TeamClockInBean.CustomerListBean> conditionEntities = null;

    /**
     * Set through setOnImageItemClickListener; its callback takes a row position.
     */
    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(int pos);

    }

    public TeamClockInAdapter(Context context, List<TeamClockInBean.CustomerListBean> conditionEntities) {
        super();
        this.context = context;
        this.conditionEntities = conditionEntities;
        // The inflater is created once from the constructor's context and reused by every
        // onCreateViewHolder call.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ClockInHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ClockInHolder(mInflater.inflate(R.layout.team_clock_in_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final com.quaderix.zjyxC.adapter.TeamClockInAdapter.ClockInHolder holder, final int position) {

        try {
            final TeamClockInBean.CustomerListBean bean = conditionEntities.get(position);

            holder.biaoqian.setText(bean.getCustomerName());
            // The title text is set only when the member has a sign group; otherwise the view
            // keeps its current text.
            if(bean.getSignGroup()!=null) {
                holder.chenghao_text.setText(bean.getSignGroup().getName());
            }
            // Avatar loading goes through Constants.initImageHead with the circular image view.
            Constants.initImageHead(context, bean.getAvatar(), holder.cliv_mine_userhead);
            // Status 4 hides linear_hui, and any other status shows it, so both branches reset
            // visibility on recycled rows.
            if(bean.getStatus()==4){
                holder.linear_hui.setVisibility(View.GONE);
            }else {
                holder.linear_hui.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is not reached with a null list.
        return conditionEntities == null ? 0 : conditionEntities.size();
    }

    public class ClockInHolder extends RecyclerView.ViewHolder {
        private CircleImageView cliv_mine_userhead;
        private RoundTextView biaoqian;
        private RoundTextView chenghao_text;
        private LinearLayout linear_hui;

        public ClockInHolder(View itemView) {
            super(itemView);
            linear_hui = (LinearLayout) itemView.findViewById(R.id.linear_hui);
            biaoqian = (RoundTextView) itemView.findViewById(R.id.biaoqian);
            chenghao_text = (RoundTextView) itemView.findViewById(R.id.chenghao_text);
            cliv_mine_userhead = (CircleImageView) itemView.findViewById(R.id.cliv_mine_userhead);
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Returning the position makes every row its own view type, so holders are reused only at
        // the same position.
        return i;
    }

}
