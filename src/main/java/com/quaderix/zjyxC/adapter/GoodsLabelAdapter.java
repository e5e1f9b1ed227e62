/*
 * Shows each string of the list as a small red outlined tag, one view per string in list order.
 * Every tag view is built in code, and binding only sets its text.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Small outlined tags ("新品", "热销", ...) shown on a recommended goods card.
 */
public class GoodsLabelAdapter extends RecyclerView.Adapter<GoodsLabelAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public GoodsLabelAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are dp times density; at density 3.0 the side padding is 12 px and the corner
        // radius 6 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView label = new TextView(mContext);
        label.setTextSize(10);
        label.setTextColor(Color.parseColor("#F72736"));
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding((int) (4 * density), (int) density, (int) (4 * density), (int) density);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(2 * density);
        // Half a dp of stroke, but at least one pixel: at density 1.5, (int) 0.75 is 0, so
        // Math.max makes it 1.
        border.setStroke(Math.max(1, (int) (density / 2)), Color.parseColor("#F72736"));
        label.setBackground(border);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spaces tags apart; the last tag keeps this margin too.
        lp.rightMargin = (int) (4 * density);
        label.setLayoutParams(lp);
        return new ViewHolder(label);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no tags.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
