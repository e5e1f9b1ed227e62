/*
 * Lists courses in a RecyclerView using one row layout. Each row shows the course name and a line
 * built from a name plus start and end dates converted by ConvertTimeutils. Row taps go straight
 * to the listener given to the constructor, together with the tapped position.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quaderix.zjyxC.Bean.ClockInBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.text.ParseException;
import java.util.List;

public class ClockInCourseAdapter extends RecyclerView.Adapter<ClockInCourseAdapter.MyViewHolder> {

    private Context mContext;
    private List<ClockInBean> clockInBeans;
    private BottomSheetDialog dialog;
    //前端进来的点击事件
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * The listener is taken up front and called directly from every row's click handler.
     */
    public ClockInCourseAdapter(Context mContext, List<ClockInBean> clockInBeans, OnRecyclerItemClickListener monItemClickListener) {
        this.mContext = mContext;
        this.clockInBeans = clockInBeans;
        this.monItemClickListener = monItemClickListener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_clockin_course,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ClockInBean dataBean= clockInBeans.get(position);
        //课程名称
        holder.course_name.setText(dataBean.getCourse_name());
        //开课时间
        String startDate=null;
        String endDate=null;
        // Both dates are converted in one try block. If the start conversion throws, neither is
        // set and both stay null; if only the end conversion throws, the start value is kept.
        try {
            startDate= ConvertTimeutils.ConvertTimesss(dataBean.getStart_date()+"");
            endDate= ConvertTimeutils.ConvertTimesss(dataBean.getEnd_date()+"");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null dates are concatenated as the text "null"; the brackets here are full-width
        // characters.
        holder.course_name_time.setText(dataBean.getName()+"（"+startDate+"-"+endDate+"）");
        //点击
        holder.item_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, hence the SuppressLint on the
                // parameter.
                monItemClickListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return clockInBeans==null?0: clockInBeans.size();
    }
    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_linear;
        TextView course_name_time,course_name;;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            item_linear=itemView.findViewById(R.id.item_linear);
            course_name_time=itemView.findViewById(R.id.course_name_time);
            course_name=itemView.findViewById(R.id.course_name);
        }
    }

    /**
     * item点击接口
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int parentPosition);
    }

}
