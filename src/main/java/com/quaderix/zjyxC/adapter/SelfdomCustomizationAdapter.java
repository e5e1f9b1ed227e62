/*
 * RecyclerView adapter that inflates customiza_classify_item rows for a fixed count of three.
 * Binding places no data in the rows. The condition list and the image-click listener are only
 * stored.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.ClockInConditionEntity;

import java.util.List;

public class SelfdomCustomizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnImageItemClickListener listener;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Kept from the constructor; neither the item count nor binding reads it.
     */
    private List<ClockInConditionEntity> conditionEntities;

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.listener = onImageItemClickListener;
    }
    public SelfdomCustomizationAdapter(Context context, List<ClockInConditionEntity> conditionEntities) {
        this.context = context;
        this.conditionEntities = conditionEntities;
        // The inflater is taken once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClockInHolder(mInflater.inflate(R.layout.customiza_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is cast to ClockInHolder, the only type onCreateViewHolder returns, but
        // nothing is bound into it.
        ClockInHolder clockInHolder = (ClockInHolder) holder;

    }

    // 设置item数量
    @Override
    public int getItemCount() {
        // Always three rows, whatever the length of conditionEntities.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, which holds steady here because the count never
        // changes.
        return position;
    }

    private class ClockInHolder extends RecyclerView.ViewHolder {

        public ClockInHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Callback for an image tap, carrying the view, the picked ImageItem and its position; stored
     * by setOnImageItemClickListener.
     */
    public interface OnImageItemClickListener {
        void onImageItemClick(View view, ImageItem imageItem, int postion);
    }

}
