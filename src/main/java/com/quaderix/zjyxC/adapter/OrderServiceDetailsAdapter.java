/*
 * Binds each course of a service order (OrderServiceDetailsBean.CourseList) to the
 * order_details_item layout, showing amount, capacity as the spec, name, two-decimal price and
 * image. When setType has been given "kaike", every row shows a refund button labelled 退款; any
 * other value, including null, hides it. Taps on that button go to the listener set through
 * setRecyclerItemClickListener, with the row position and code 0.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.OrderServiceDetailsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class OrderServiceDetailsAdapter extends RecyclerView.Adapter<OrderServiceDetailsAdapter.ViewHolder> {
    private Context context;
    private List<OrderServiceDetailsBean.CourseList> products ;
    private OnRecyclerItemClickListener monItemClickListener;
    private String type;
    public OrderServiceDetailsAdapter(Context context, List<OrderServiceDetailsBean.CourseList> products) {
        this.context = context;
        this.products = products;
    }
    public void setType(String type){
        this.type = type;
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener lis){
        this.monItemClickListener = lis;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.order_details_item,viewGroup,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OrderServiceDetailsBean.CourseList produces = products.get(position);
        // E.g. amount 2 and capacity "30" give "数量：2  规格：30".
        holder.guige_shuliang.setText("数量："+produces.getAmount()+"  规格："+produces.getCapacity());
        holder.tv_commodity_name.setText(produces.getName());
        holder.tv_commodity_attr.setText("¥"+String.format("%.2f", produces.getPrice()));
        // The divider is hidden only for a single-course order.
        if (products.size()==1)
            holder.line_view.setVisibility(View.GONE);
        // "kaike".equals(type) is written this way round so that a null type, before setType is
        // called, simply hides the button.
        if ("kaike".equals(type))
        {
            holder.apply_for_shouhou.setVisibility(View.VISIBLE);
            holder.apply_for_shouhou.setText("退款");
        }else {
            holder.apply_for_shouhou.setVisibility(View.GONE);
        }
        holder.apply_for_shouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is always 0; the listener only needs the position to find the course to
                // refund.
                monItemClickListener.onItemClick(position,0);
            }
        });
        Constants.initImage(context,produces.getImage(), holder.iv_show_pic);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (products == null)
            return 0;
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            RoundTextView apply_for_shouhou;
            View line_view;
            RoundedImageView iv_show_pic;
            TextView tv_commodity_attr,guige_shuliang,tv_commodity_name;
        public ViewHolder(View view) {
            super(view);
            apply_for_shouhou = view.findViewById(R.id.apply_for_shouhou);
            line_view = view.findViewById(R.id.line_view);
            iv_show_pic = view.findViewById(R.id.iv_show_pic);
            tv_commodity_attr = view.findViewById(R.id.tv_commodity_attr);
            guige_shuliang = view.findViewById(R.id.guige_shuliang);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
        }
    }
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, int code);
    }
}
