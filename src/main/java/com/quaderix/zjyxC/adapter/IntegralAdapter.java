/*
 * Lists points records in a RecyclerView, one row per IntegralBean.PointsDetailBean showing its
 * date, source and points. Row taps go to the listener set through setRecyclerItemClickListener.
 * Each position gets its own view type, and errors while binding are caught and printed.
 */
package com.quaderix.zjyxC.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.IntegralBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {
    private Context context;
    private List<IntegralBean.PointsDetailBean> pointsDetailBeans;

    public IntegralAdapter(Context context, List<IntegralBean.PointsDetailBean> pointsDetailBeans) {
        this.context = context;
        this.pointsDetailBeans = pointsDetailBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.integral_adapter_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Any exception while binding is printed and swallowed, leaving the row filled only as far
        // as it got.
        try {
            IntegralBean.PointsDetailBean pointsDetailBean = pointsDetailBeans.get(position);
            holder.integral_time.setText(pointsDetailBean.getDate());
            holder.biaoti_text1.setText(pointsDetailBean.getSource());
            // Appending "" turns the points into text; passing a bare int to setText would make
            // TextView look it up as a string resource id.
            holder.integral_num.setText(pointsDetailBean.getPoints()+"");


            holder.linear_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured at bind time and a fixed 0 as the second
                    // argument. The listener field is read when the row is tapped, so it must be
                    // set by then.
                    monItemClickListener.onItemClick(position,0);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pointsDetailBeans == null ? 0 : pointsDetailBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder from one position at another.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView integral_time, biaoti_text1,integral_num;
        LinearLayout linear_view;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linear_view = itemView.findViewById(R.id.linear_view);

            biaoti_text1 = itemView.findViewById(R.id.biaoti_text1);
            integral_time = itemView.findViewById(R.id.integral_time);
            integral_num = itemView.findViewById(R.id.integral_num);
        }
    }

    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, int i);
    }
}
