/*
 * Lists the items of a refund request in order_refund_item rows, taking them from one of two lists
 * chosen by the constructor: a Produces list or a list of OrderServiceDetailsBean.CourseList. In
 * both getItemCount and onBindViewHolder, products is checked before courseLists, so only one list
 * drives the rows. Each row shows the name, the price with two decimals, the quantity (getQuantity
 * or getAmount) and an image. Rows have no click handling.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.OrderServiceDetailsBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

//退货列表
public class OrderRefundAdapter extends RecyclerView.Adapter<OrderRefundAdapter.ViewHolder> {
    private Context context;
    private List<Produces> products ;
    private List<OrderServiceDetailsBean.CourseList> courseLists;
    private OnRecyclerItemClickListener monItemClickListener;
    /**
     * Product-order source; courseLists stays null.
     */
    public OrderRefundAdapter(Context context, List<Produces> products) {
        this.context = context;
        this.products = products;
    }
    /**
     * Course-order source; products stays null, so this list is used for binding and counting.
     */
    public OrderRefundAdapter(Context context, List<OrderServiceDetailsBean.CourseList> courseLists,String type) {
        this.context = context;
        this.courseLists = courseLists;
    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener lis){
        this.monItemClickListener = lis;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.order_refund_item,viewGroup,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Filled from whichever list backs the row, then passed to Constants.initImage after both
        // branches.
        String photo = "";
        if (products!=null){
            Produces produces = products.get(position);
            photo = produces.getImage();
            holder.tv_commodity_name.setText(produces.getName());
            // Two decimals, e.g. 9.9 gives "¥9.90".
            holder.tv_commodity_price.setText("¥"+ String.format("%.2f", produces.getPrice()));
            // Concatenating with "" gives setText a String, not an int that the setText(int)
            // overload would look up as a string resource id.
            holder.goods_num.setText(""+produces.getQuantity());
            // The divider is hidden only when the list holds a single item.
            if (products.size()==1)
                holder.line_view.setVisibility(View.GONE);
        }else {
            if (courseLists!=null){
                OrderServiceDetailsBean.CourseList produces = courseLists.get(position);
                photo = produces.getImage();
                holder.tv_commodity_name.setText(produces.getName());
                holder.tv_commodity_price.setText("¥"+ String.format("%.2f", produces.getPrice()));
                holder.goods_num.setText(""+produces.getAmount());
                if (courseLists.size()==1)
                    holder.line_view.setVisibility(View.GONE);
            }
        }

        Constants.initImage(context,photo, holder.iv_show_pic);
    }

    @Override
    public int getItemCount() {
        // Same precedence as onBindViewHolder. If products is set, courseLists is never counted.
        if (products!=null)
            return products.size();
        else if (courseLists!=null)
            return courseLists.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            View line_view;
            RoundedImageView iv_show_pic;
            TextView goods_num,tv_commodity_price,tv_commodity_name;
        public ViewHolder(View view) {
            super(view);
            line_view = view.findViewById(R.id.line_view);
            iv_show_pic = view.findViewById(R.id.iv_show_pic);
            goods_num = view.findViewById(R.id.goods_num);
            tv_commodity_price = view.findViewById(R.id.tv_commodity_price);
            tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
        }
    }


    public interface OnRecyclerItemClickListener {
        void onPayClick(int position, int code);
        void onItemClick(int position, int code);
        void onLabsClick(int position, int code);
    }
}
