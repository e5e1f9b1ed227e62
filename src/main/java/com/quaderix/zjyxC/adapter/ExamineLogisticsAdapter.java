/*
 * Lists logistics tracking steps in a RecyclerView, each row showing the step text and its time on
 * two lines. The first row gets a distinct marker image. getItemViewType returns the position
 * itself, so every row has its own view type and RecyclerView never reuses a holder from one
 * position at another.
 */
package com.quaderix.zjyxC.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.Logistics;
import com.quaderix.zjyxC.R;

import java.util.List;

public class ExamineLogisticsAdapter extends RecyclerView.Adapter<ExamineLogisticsAdapter.ViewHolder> {
    private List<Logistics.DataBean> logisticsList;
    private Context context;
    private OnRecyclerItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }
    public ExamineLogisticsAdapter(Context context,List<Logistics.DataBean> logisticsList) {
        this.context = context;
        this.logisticsList = logisticsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.examine_logistics_item,parent,false);
        ExamineLogisticsAdapter.ViewHolder holder = new ExamineLogisticsAdapter.ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Logistics.DataBean dataBean = logisticsList.get(position);
        // Text and time are joined with a newline; null values appear as "null".
        holder.xiangqing_text.setText(dataBean.getContext()+"\n"+dataBean.getTime());
        // Only row 0 changes its image, and other rows keep the image from the layout. Because
        // view types are per position, a holder set up for row 0 is not rebound at another
        // position.
        if(position==0){
            holder.type_image.setImageResource(R.mipmap.logistics_yqs_red);
        }
    }
    @Override
    public int getItemCount() {
        return logisticsList==null?0: logisticsList.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position; onCreateViewHolder ignores it and always inflates the same
        // layout.
        return position;
    }
    /**
     * 对Holder对象进行初始化
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView type_image;
        TextView xiangqing_text;
        public ViewHolder(View view) {
            super(view);
            type_image = view.findViewById(R.id.type_image);
            xiangqing_text = view.findViewById(R.id.xiangqing_text);
        }
    }

    /**
     * item点击接口
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int parentPosition,int childPosition);
    }
}
