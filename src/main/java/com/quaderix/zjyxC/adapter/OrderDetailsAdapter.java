/*
 * Binds each Produces item of an order to an order_details_item row showing quantity and spec,
 * name, price and image. The after-sale button appears only when setTypeStr was given "wancheng"
 * or "pingjia" and the item is either returnable or already has a return id, and its label depends
 * on which of the two holds. After setType(2) the price shows as a whole number followed by 分.
 * Button taps go to the listener with the row position and code 0.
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
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

//订单详情页适配器
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {
    private Context context;
    private List<Produces> products ;
    private String type;
    private OnRecyclerItemClickListener monItemClickListener;
    private int typeInt;
    public OrderDetailsAdapter(Context context, List<Produces> products) {
        this.context = context;
        this.products = products;
    }
    public void setTypeStr(String type){
        this.type = type;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener lis){
        this.monItemClickListener = lis;
    }
    public void setType(int typeInt){
        this.typeInt = typeInt;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.order_details_item,viewGroup,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Produces produces = products.get(position);
        holder.guige_shuliang.setText("数量："+produces.getQuantity()+"  规格："+produces.getSpec_name());
        holder.tv_commodity_name.setText(produces.getName());
        // Price with two decimals, e.g. 12.5 gives "¥12.50元". It may be overwritten below when
        // typeInt is 2.
        holder.tv_commodity_attr.setText("¥"+String.format("%.2f", produces.getPrice())+"元");
        // The divider is hidden only when the order has a single item. Nothing here sets it back
        // to visible.
        if (products.size()==1)
        {
            holder.line_view.setVisibility(View.GONE);
        }
        // This check decides visibility first. The return check below can then only hide the
        // button or change its text, never show it.
        if("wancheng".equals(type)||"pingjia".equals(type))
        {
            holder.apply_for_shouhou.setVisibility(View.VISIBLE);
        }else{
            holder.apply_for_shouhou.setVisibility(View.GONE);
        }
        if (produces.isReturn_able())
        {
            holder.apply_for_shouhou.setText("申请售后");
        }else {
            // A non-returnable item with a return id links to the existing after-sale record; with
            // neither, the button is hidden whatever the type string says.
            if (produces.getReturn_id() != 0) {
                holder.apply_for_shouhou.setText("售后详情");
            } else {
                holder.apply_for_shouhou.setVisibility(View.GONE);
            }
        }
        if (typeInt==2)
        {
            // The cast truncates the price, e.g. 12.9 becomes "12分".
            holder.tv_commodity_attr.setText((int)produces.getPrice()+"分");
        }
        holder.apply_for_shouhou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is always 0; the position alone tells the listener which item was
                // tapped.
                monItemClickListener.onItemClick(position,0);
            }
        });
        //商品图片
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
        // Each position gets its own view type, so holders are reused only for the same position.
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
