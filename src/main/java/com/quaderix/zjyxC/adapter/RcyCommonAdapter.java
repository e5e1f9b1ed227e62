/*
 * Shows a list of strings as single text rows. A tap on a row's text is reported to the listener
 * registered through setRecyclerItemClickListener, together with that row's position and string.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.R;

import java.util.List;

public class RcyCommonAdapter extends RecyclerView.Adapter<RcyCommonAdapter.ViewHolder> {

    /**
     * This may be null, which getItemCount reports as zero rows.
     */
    private List<String> strings;
    private Context context;
    private OnRecyclerItemClickListener monItemClickListener;

    public RcyCommonAdapter(Context context, List<String> strings) {
        this.context = context;
        this.strings = strings;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rcy_common_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.text.setText(strings.get(position));
        // The listener is called without a null check, so it must be set before any row is tapped.
        // The position passed is the one captured when the row was bound.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(position, strings.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings == null ? 0 : strings.size();
    }

    /**
     * Ids equal positions, so an item's id follows its place in the list, not its content.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, String model);
    }

}
