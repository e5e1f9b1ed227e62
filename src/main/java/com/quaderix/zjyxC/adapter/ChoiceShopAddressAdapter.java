/*
 * Shows SubscribeStoreBean entries as labs01 tags labelled with the organize name. A tap flips
 * that bean's check flag in the shared list and rebinds every row, so the selection lives in the
 * beans themselves and the caller reads it from the list it passed in. No other bean is cleared,
 * so several stores can be checked at once. Rows at position 10 and beyond are collapsed unless
 * setBooZhankai(true) has been called, and the flag takes effect on the next bind.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.ChoiceAddressBean;
import com.quaderix.zjyxC.Bean.SubscribeStoreBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class ChoiceShopAddressAdapter extends RecyclerView.Adapter<ChoiceShopAddressAdapter.ViewHolder> {

    private OnRecyclerItemClickListener monItemClickListener;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private List<SubscribeStoreBean> choiceAddressBeans;

    public ChoiceShopAddressAdapter(Context mContext, List<SubscribeStoreBean> choiceAddressBeans) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.choiceAddressBeans = choiceAddressBeans;
    }

    /**
     * Defaults to false, so rows from index 10 on start collapsed.
     */
    private boolean isZhankai;

    public void setBooZhankai(boolean bool) {
        this.isZhankai = bool;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.choice_shop_address_item, parent, false));
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            final SubscribeStoreBean choiceAddressBean = choiceAddressBeans.get(position);
            holder.labs01.setText(choiceAddressBean.getOrganize_name());
            // A checked bean gets redF72736 text on shape_corner_red37. An unchecked one gets
            // gray666666 text on shape_corner_f6. Both branches set text color and background, so
            // a rebind fully replaces the previous look.
            if (choiceAddressBean.isCheck()) {
                holder.labs01.setTextColor(mContext.getResources().getColor(R.color.redF72736));
                holder.labs01.setBackgroundResource(R.drawable.shape_corner_red37);
            } else {
                holder.labs01.setTextColor(mContext.getResources().getColor(R.color.gray666666));
                holder.labs01.setBackgroundResource(R.drawable.shape_corner_f6);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the bean from the list again at the captured position and inverts its
                    // flag. notifyDataSetChanged then rebinds all rows so the colors follow.
                    if (choiceAddressBeans.get(position).isCheck()) {
                        choiceAddressBeans.get(position).setCheck(false);
                    } else {
                        choiceAddressBeans.get(position).setCheck(true);
                    }
                    notifyDataSetChanged();

                }
            });
            // Only positions 10 and up ever go through setVisibility. With 15 stores and the flag
            // false, positions 10 to 14 collapse and 0 to 9 show.
            if (position >= 10) {
                if (isZhankai) {
                    setVisibility(holder.itemView, true);
                } else {
                    setVisibility(holder.itemView, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Casts to RecyclerView.LayoutParams, so the view must be a RecyclerView child. Hiding sets
     * GONE and zeroes both dimensions. Showing restores MATCH_PARENT width and WRAP_CONTENT
     * height. The params are written back in both cases so the size change is applied.
     */
    public void setVisibility(View view, boolean visible) {

        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            param.width = 0;
            param.height = 0;
        }
        view.setLayoutParams(param);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so the holder at a position is never reused elsewhere.
        // Rows below 10 keep their inflated size.
        return position;
    }

    @Override
    public int getItemCount() {
        return choiceAddressBeans == null ? 0 : choiceAddressBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView labs01;

        public ViewHolder(View itemView) {
            super(itemView);
            labs01 = itemView.findViewById(R.id.labs01);
        }

    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(ChoiceAddressBean choiceAddressBean);
    }
}
