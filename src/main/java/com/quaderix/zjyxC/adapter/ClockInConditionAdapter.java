/*
 * Shows clock-in entries in a RecyclerView, picking one of three row layouts from each entry's
 * sign-info text. getItemViewType maps that text to a numeric type, and onCreateViewHolder maps
 * the type to a layout. onBindViewHolder fills a shared set of views and forwards row taps, by
 * position, to the listener set through setOnImageItemClickListener. The list passed to the
 * constructor is kept by reference, so its contents decide the row count and every bound row.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.Bean.ClockInBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class ClockInConditionAdapter extends RecyclerView.Adapter<ClockInConditionAdapter.ClockInHolder> {
    private Context context;

    private List<ClockInBean> conditionEntities;

    private LayoutInflater mInflater;

    /**
     * Called directly from each row's click handler, so it must be set before any row is tapped.
     */
    private OnImageItemClickListener listener;

    public void setOnImageItemClickListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public ClockInConditionAdapter(Context context, List<ClockInBean> conditionEntities) {
        this.context = context;
        this.conditionEntities=conditionEntities;
        mInflater=LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public ClockInHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Types 4 and 1 get their own layouts. Every other value, including 2 and the 0 returned
        // for a null list, falls to the last layout.
        if (i == 4) {
            return new ClockInHolder(mInflater.inflate(R.layout.item_clock_in_condition_yidaka, viewGroup, false));
        } else if (i == 1) {
            return new ClockInHolder(mInflater.inflate(R.layout.item_clock_in_condition_queka, viewGroup, false));
        } else {
            return new ClockInHolder(mInflater.inflate(R.layout.item_clock_in_condition_daidaka, viewGroup, false));

        }

    }

    @Override
    public int getItemViewType(int position) {

        if (conditionEntities != null) {
            // Compared with equals against fixed strings: "已打卡" gives 4, "缺卡" gives 1, and any
            // other text gives 2. A "缺卡" entry is therefore inflated from the queka layout.
            String type = conditionEntities.get(position).getSignInfo();
            if (type.equals("已打卡")) {
                return 4;
            } else if (type.equals("缺卡")) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ClockInHolder clockInHolder, int i) {
        // Any exception while binding is caught and printed, leaving the row with whatever text
        // was set before the failure.
        try {
            ClockInBean conditionEntity = conditionEntities.get(i);
            clockInHolder.time_text.setText("08:00-09:00");
            clockInHolder.course_name.setText(conditionEntity.getCourse_name());
            clockInHolder.addressLabs.setText(conditionEntity.getSignInfo());
            // Joins name, start date and end date as name(start-end), using the raw values without
            // formatting.
            clockInHolder.kecheng_jianjie.setText(conditionEntity.getName() + "(" + conditionEntity.getStart_date() + "-" + conditionEntity.getEnd_date() + ")");
            clockInHolder.relative_chlid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, not the holder's current adapter
                    // position.
                    listener.onImageItemClick(i);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return conditionEntities == null ? 0 : conditionEntities.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * One holder class serves all three layouts, so each layout must define these ids for the
     * lookups to find their views.
     */
    public class ClockInHolder extends RecyclerView.ViewHolder {
        private TextView time_text;
        private TextView course_name;
        private RoundTextView kecheng_jianjie;
        private RoundTextView addressLabs;
        LinearLayout relative_chlid;
        private ImageView yuanquan;

        public ClockInHolder(View itemView) {
            super(itemView);
            //打卡条件
            relative_chlid=itemView.findViewById(R.id.relative_chlid);
            time_text=itemView.findViewById(R.id.time_text);
            course_name=itemView.findViewById(R.id.course_name);
            kecheng_jianjie=itemView.findViewById(R.id.kecheng_jianjie);
            addressLabs = itemView.findViewById(R.id.address_labs);
        }
    }

    public interface OnImageItemClickListener {
        public void onImageItemClick(int position);
    }
}
