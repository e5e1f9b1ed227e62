/*
 * Lists product entries in a RecyclerView, each row showing the product's name and an image handed
 * to Constants.initImage. The divider line is hidden when the list holds a single product.
 * getItemViewType returns the position, so each row has its own view type and holders are not
 * shared between positions.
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
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class ExamineLogisticsGoodsAdapter extends RecyclerView.Adapter<ExamineLogisticsGoodsAdapter.ViewHolder> {
    private List<Produces> products;
    private Context context;
    private String type;
    private OnRecyclerItemClickListener monItemClickListener;
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener){
        this.monItemClickListener = monItemClickListener;
    }
    public ExamineLogisticsGoodsAdapter(Context context,List<Produces> products) {
        this.context = context;
        this.products = products;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.examine_logistics_goods_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The local variable shadows the field, so the field is reached through this.products
        // below.
        Produces products = this.products.get(position);
        holder.tv_commodity_name.setText(products.getName());
        Constants.initImage(context,products.getImage(),holder.iv_show_pic);
        // Checks the size of the whole list, not the row. With one product its only row loses the
        // divider; with two or more, every row keeps it.
        if(this.products.size() == 1){
            holder.line_view.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is only called when the list exists.
        return products==null?0:products.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Unique per position; onCreateViewHolder ignores it and inflates one layout.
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
