/*
 * Lists the goods of an order in a RecyclerView from one of two list types given to the
 * constructor. Whichever list is non-null is used, with the first taking precedence in both
 * getItemCount and onBindViewHolder, so both methods must agree on the source. Each row shows a
 * title and an image passed to Constants.initImage, and the divider is hidden when the order has
 * only one item. View types equal positions, so each row keeps its own holder.
 */
package com.quaderix.zjyxC.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.CustomOrderDetailBean;
import com.quaderix.zjyxC.Bean.CustomizedOrderBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class ExamineLogisticsCustomAdapter extends RecyclerView.Adapter<ExamineLogisticsCustomAdapter.ViewHolder> {
    private List<CustomizedOrderBean.CustomizationsBean.OrderBean.CustomOrderDetailsBean> orderDetailsBeans;
    private List<CustomOrderDetailBean.OrderBean.OrderDetailsBean> orderDetailsBeanList;
    private Context context;
    private String type;
    private OnRecyclerItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }
    /**
     * Either list may be null; if both are, the adapter shows nothing.
     */
    public ExamineLogisticsCustomAdapter(Context context, List<CustomizedOrderBean.CustomizationsBean.OrderBean.CustomOrderDetailsBean> orderDetailsBeans, List<CustomOrderDetailBean.OrderBean.OrderDetailsBean> orderDetailsBeanList) {
        this.context = context;
        this.orderDetailsBeans = orderDetailsBeans;
        this.orderDetailsBeanList = orderDetailsBeanList;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.examine_logistics_goods_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int positon) {
        // Same precedence as getItemCount. The first list is read whenever it is non-null, even if
        // empty, and the second only when the first is null.
        if(orderDetailsBeans != null){
            CustomizedOrderBean.CustomizationsBean.OrderBean.CustomOrderDetailsBean detailsBean = orderDetailsBeans.get(positon);
            holder.tv_commodity_name.setText(detailsBean.getTitle());
            Constants.initImage(context,detailsBean.getImage(),holder.iv_show_pic);
            // With exactly one item the divider is hidden. It is never set back to visible, so
            // this depends on per-position view types keeping the holder at its own row.
            if(orderDetailsBeans.size() == 1){
                holder.line_view.setVisibility(View.GONE);
            }
        }else if(orderDetailsBeanList != null){
            CustomOrderDetailBean.OrderBean.OrderDetailsBean detailsBean = orderDetailsBeanList.get(positon);
            holder.tv_commodity_name.setText(detailsBean.getTitle());
            Constants.initImage(context,detailsBean.getImage(),holder.iv_show_pic);
            if(orderDetailsBeanList.size() == 1){
                holder.line_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, with the first list null and the second holding 3 entries, the count is 3
        // and the rows come from the second list; with both null the count is 0.
        List list = orderDetailsBeans == null ? orderDetailsBeanList : orderDetailsBeans;
        return list==null?0:list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Unique per position, so holders are never shared between rows; onCreateViewHolder
        // ignores the value.
        return position;
    }

    /**
     * 对Holder对象进行初始化
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iv_show_pic;
        TextView tv_commodity_name;
        View line_view;
        public ViewHolder(View view) {
            super(view);
            line_view = view.findViewById(R.id.line_view);
            iv_show_pic = view.findViewById(R.id.iv_show_pic);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
        }
    }

    /**
     * item点击接口
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int parentPosition,int childPosition);
    }
}
