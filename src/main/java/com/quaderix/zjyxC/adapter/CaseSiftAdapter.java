/*
 * Fills a RecyclerView with case_sift_item rows. The row count is fixed at four, and binding only
 * casts the holder, so the rows show the layout as inflated. The condition list and the
 * image-click listener are kept in fields. The callback type carries the clicked view, an
 * image-picker ImageItem and a position.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.ClockInConditionEntity;

import java.util.List;

public class CaseSiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                        context;
    private List<ClockInConditionEntity>   conditionEntities;
    private LayoutInflater mInflater;
    private OnImageItemClickListener listener;
    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public CaseSiftAdapter(Context context, List<ClockInConditionEntity> conditionEntities) {
        this.context = context;
        this.conditionEntities = conditionEntities;
        // Created once from the constructor's context and reused for every row in
        // onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClockInHolder(mInflater.inflate(R.layout.case_sift_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ClockInHolder clockInHolder = (ClockInHolder) holder;

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count does not depend on conditionEntities, so a null or short list still yields
        // four rows.
        return 4;
    }

    /**
     * Holds only the inflated row view; it looks up no child views.
     */
    private class ClockInHolder extends RecyclerView.ViewHolder {
         public ClockInHolder(View v){
             super(v);
         }
    }

    public interface OnImageItemClickListener {
        void onImageItemClick(View view, ImageItem imageItem, int position);
    }
}
