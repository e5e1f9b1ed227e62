/*
 * Lists ChoiceAddressBean entries as rows showing a name and an address. When text has been set
 * through setEdit, each name is passed through EditTextUtils.putstr together with that text before
 * it is shown. A tap on any part of a row hands that row's bean, not its position, to the
 * registered listener. setEdit only stores the text, so rows change only when they are next bound.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.ChoiceAddressBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.util.EditTextUtils;

import java.util.List;

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder> {

    private OnRecyclerItemClickListener monItemClickListener;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<ChoiceAddressBean> choiceAddressBeans;

    /**
     * While this is null, or while TextUtilNull.hasText rejects it, names are shown unchanged.
     */
    private String edit;

    public ChoiceAddressAdapter(Context mContext, List<ChoiceAddressBean> choiceAddressBeans) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.choiceAddressBeans = choiceAddressBeans;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.choice_address_item, parent, false));
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Declared final so the click handler hands over this exact bean captured at bind
            // time.
            final ChoiceAddressBean choiceAddressBean = choiceAddressBeans.get(position);
            // The name goes through EditTextUtils.putstr with edit only when
            // TextUtilNull.hasText(edit) returns true. Otherwise it is shown as is.
            if (TextUtilNull.hasText(edit)){
                CharSequence putstr = EditTextUtils.putstr(edit, choiceAddressBean.getName(), mContext);
                holder.address_name.setText(putstr);
            }else{
                holder.address_name.setText(choiceAddressBean.getName());
            }
            holder.address_xiangxi.setText(choiceAddressBean.getAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monItemClickListener.onItemClick(choiceAddressBean);
                }
            });
        } catch (Exception e) {
            // Any exception during binding is printed, and the views not yet set keep their
            // earlier content.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so a holder is never rebound to another position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return choiceAddressBeans == null ? 0 : choiceAddressBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView address_name, address_xiangxi;

        public ViewHolder(View itemView) {
            super(itemView);
            address_name = itemView.findViewById(R.id.address_name);
            address_xiangxi = itemView.findViewById(R.id.address_xiangxi);
        }

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ChoiceAddressBean choiceAddressBean);
    }
}
