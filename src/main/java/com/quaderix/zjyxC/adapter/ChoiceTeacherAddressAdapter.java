/*
 * Shows SubscribeTeatherBean entries as rows with an avatar and a user name. Avatars load through
 * Constants.initImageMoren. A tap flips that bean's check flag in the shared list and rebinds
 * every row, so the caller reads the selection from the list it passed in. Nothing clears other
 * beans, so several entries can be checked at once. A checked row shows its name and avatar border
 * in redF72736. An unchecked row shows a gray666666 name and a white border.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.ChoiceAddressBean;
import com.quaderix.zjyxC.Bean.SubscribeTeatherBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoiceTeacherAddressAdapter extends RecyclerView.Adapter<ChoiceTeacherAddressAdapter.ViewHolder> {

    private OnRecyclerItemClickListener monItemClickListener;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<SubscribeTeatherBean> choiceTeacherBeans;

    private String edit;

    public ChoiceTeacherAddressAdapter(Context mContext, List<SubscribeTeatherBean> choiceTeacherBeans) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.choiceTeacherBeans = choiceTeacherBeans;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.choice_daoshi_item, parent, false));
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            final SubscribeTeatherBean choiceAddressBean = choiceTeacherBeans.get(position);
            holder.tv_commodity_name.setText(choiceAddressBean.getUser_name());
            // Hands the context, the image value and the target view to Constants.initImageMoren,
            // which does the loading.
            Constants.initImageMoren(mContext, choiceAddressBean.getImage(), holder.cliv_mine_userhead);
            // Each branch sets both the name color and the border color, so a row rebound after a
            // tap shows only its current state.
            if (choiceAddressBean.isCheck()) {
                holder.tv_commodity_name.setTextColor(mContext.getResources().getColor(R.color.redF72736));
                holder.cliv_mine_userhead.setBorderColor(mContext.getResources().getColor(R.color.redF72736));
            } else {
                holder.cliv_mine_userhead.setBorderColor(mContext.getResources().getColor(R.color.white));
                holder.tv_commodity_name.setTextColor(mContext.getResources().getColor(R.color.gray666666));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks the bean up again by the captured position and inverts its flag.
                    // notifyDataSetChanged then redraws every row.
                    if (choiceTeacherBeans.get(position).isCheck()) {
                        choiceTeacherBeans.get(position).setCheck(false);
                    } else {
                        choiceTeacherBeans.get(position).setCheck(true);
                    }
                    notifyDataSetChanged();

                }
            });
        } catch (Exception e) {
            // Any exception while binding is printed, and the views not yet set keep their earlier
            // content.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so a holder is never reused for a different position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return choiceTeacherBeans == null ? 0 : choiceTeacherBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView cliv_mine_userhead;
        TextView        tv_commodity_name;

        public ViewHolder(View itemView) {
            super(itemView);
            cliv_mine_userhead = itemView.findViewById(R.id.cliv_mine_userhead);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
        }

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ChoiceAddressBean choiceAddressBean);
    }
}
