/*
 * Binds a list of orders into RecyclerView rows, picking one of two row layouts by how many
 * products an order has. Each row's status label, price line and two action buttons (labs01,
 * labs02) are set from the order's numeric status. Clicks on the product area go to the registered
 * listener's onItemClick, and clicks on labs01 and labs02 go to onPayClick and onLabsClick, each
 * with the row position and that status. The click handlers call the listener with no null check,
 * so setRecyclerItemClickListener must be called before any row can be tapped.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class MyOrderPutongListAdapter extends RecyclerView.Adapter<MyOrderPutongListAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.Orders> orderListBeans;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Screen mode passed in by the caller; the shown code only tests it against 4, to decide
     * whether reviewed completed orders stay visible.
     */
    private int type;

    public MyOrderPutongListAdapter(Context context, List<OrderListBean.Orders> orderListBeans, int type) {
        this.context = context;
        this.orderListBeans = orderListBeans;
        this.type = type;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    /**
     * Each distinct product count is its own view type, so RecyclerView only recycles a holder
     * between orders with the same count; a null product list counts as 0.
     */
    @Override
    public int getItemViewType(int position) {
        // view type is the number of products in the order
        return orderListBeans.get(position).getProducts() == null ? 0 : orderListBeans.get(position).getProducts().size();
    }

    @Override
    public int getItemCount() {
        return orderListBeans == null ? 0 : orderListBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Counts of 0 or 1 use the single-product layout; 2 or more use myorder_putong_item1,
        // which holds the add_linear thumbnail strip. For example, 3 products give viewType 3, so
        // the second layout is used.
        if (viewType > 1) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.myorder_putong_item1, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.myorder_putong_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OrderListBean.Orders orders = orderListBeans.get(position);
        int status = orders.getStatus();

        // Sets the default "实付款" price text, red status colour and a visible button bar on every
        // bind. Holders are recycled, so a previous status may have changed these, and some cases
        // below rely on these defaults.
        holder.goods_price.setText("共" + orders.getQuantity() + "件商品 " + "实付款：" + "¥" + String.format("%.2f", orders.getTotal()));
        holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.redF72736));
        holder.text_linear.setVisibility(View.VISIBLE);

        switch (status) {
            case 1://待付款
                holder.zhuangtai_text.setText("待付款");

                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("去支付");
                // Unpaid orders replace the default wording with "需付款" but show the same total.
                holder.goods_price.setText("共" + orders.getQuantity() + "件商品 " + "需付款：" + "¥" + String.format("%.2f", orders.getTotal()));
                break;

            case 7://已取消
                holder.zhuangtai_text.setText("已取消");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));

                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setText("删除订单");
                holder.labs01.setText("再次购买");

                // Cancelled orders show the amount as "应付款", since nothing was paid.
                holder.goods_price.setText("共" + orders.getQuantity() + "件商品 " + "应付款：" + "¥" + String.format("%.2f", orders.getTotal()));
                break;
            case 2://待发货
                holder.zhuangtai_text.setText("待发货");

                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs02.setText("提醒发货");
                break;


            case 13://已付款
                holder.zhuangtai_text.setText("已付款");

                // Paid orders hide the whole button bar rather than individual buttons.
                holder.text_linear.setVisibility(View.GONE);
                break;


            case 9://退款成功
                holder.zhuangtai_text.setText("退款成功");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));

                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setText("删除订单");
                break;



            case 14://待评价
                holder.zhuangtai_text.setText("待评价");

                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("评价");
                break;


            case 5://交易完成
                holder.labs01.setVisibility(View.VISIBLE);
                // Status 5 splits on whether the order was reviewed. Reviewed orders read as
                // finished with rebuy/delete actions; unreviewed ones read as awaiting review.
                if (orderListBeans.get(position).isReviewed()) {

                    holder.zhuangtai_text.setText("已完成");
                    holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));

                    holder.labs02.setVisibility(View.VISIBLE);
                    holder.labs02.setText("删除订单");
                    holder.labs01.setText("再次购买");

                    // With type 4, reviewed completed orders are hidden and shrunk to 0×0. Hiding
                    // alone would still leave a gap in the list.
                    if (type == 4) {
                        holder.itemView.setVisibility(View.GONE);

                        //隐藏时同时把尺寸设为0
                        AbsListView.LayoutParams params = new AbsListView.LayoutParams(0, 0);
                        holder.itemView.setLayoutParams(params);
                    }
                } else {
                    //恢复正常尺寸并显示
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(params);
                    holder.itemView.setVisibility(View.VISIBLE);

                    holder.zhuangtai_text.setText("待评价");
                    holder.labs02.setVisibility(View.GONE);
                    holder.labs01.setText("评价");
                }
                break;
            // Statuses 3 and 4 both display as awaiting receipt, with confirm-receipt and
            // logistics buttons.
            case 3:
            case 4://待收货
                holder.zhuangtai_text.setText("待收货");

                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setText("确认收货");
                holder.labs02.setText("查看物流");
                break;
        }

        // Points orders (type 2) override whatever price text the status set, showing the total
        // cast to int. For example, a total of 150.9 shows as "150分".
        if (orders.getType() == 2) {
            holder.goods_price.setText("共" + orders.getQuantity() + "件商品 " + "实付积分：" + (int) orders.getTotal() + "分");
        }

        // Clears thumbnails added by an earlier bind of this recycled holder; without this they
        // would pile up.
        holder.add_linear.removeAllViews();
        holder.order_no.setText("订单编号：" + orders.getOrder_sn());

        if (orders.getProducts() != null) {
            int size = orders.getProducts().size();
            if (size == 1) {
                // A single product shows its name followed by its spec name in full-width
                // parentheses, plus its image.
                holder.tv_commodity_name.setText(orders.getProducts().get(0).getName() + "（" + orders.getProducts().get(0).spec_name + "）");
                Constants.initImage(context, orders.getProducts().get(0).getImage(), holder.rounded_image);
            } else if (size > 1) {
                // Product clicks report the position and status captured at bind time, not values
                // read at click time.
                holder.add_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        monItemClickListener.onItemClick(position, status);
                    }
                });

                for (int i = 0; i < orders.getProducts().size(); i++) {
                    Produces datas = orders.getProducts().get(i);
                    // Casts context to Activity to reach its inflater, so the adapter must be
                    // constructed with an Activity context. Each product gets its own inflated
                    // thumbnail view.
                    View view = ((Activity) context).getLayoutInflater().inflate(R.layout.add_linear_putong, null);
                    RoundedImageView roundedImage = (RoundedImageView) view.findViewById(R.id.image);
                    Constants.initImage(context, orders.getProducts().get(i).getImage(), roundedImage);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            monItemClickListener.onItemClick(position, status);
                        }
                    });

                    holder.add_linear.addView(view);
                }
            } else {
                // Zero products hide the product section.
                holder.layout.setVisibility(View.GONE);
            }
        } else {
            holder.layout.setVisibility(View.GONE);
        }
        holder.goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onItemClick(position, status);
            }
        });

        // labs01 always reports onPayClick, whatever label the status gave it ("去支付", "再次购买", "评价"
        // or "确认收货"). The listener must use the status to tell these actions apart.
        holder.labs01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onPayClick(position, status);
            }
        });

        // labs02 always reports onLabsClick for its status-specific label, such as delete, remind
        // to ship or view logistics.
        holder.labs02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monItemClickListener.onLabsClick(position, status);
            }
        });
    }

    /**
     * Caches the row's child views by id. Both row layouts are bound through this one holder type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        LinearLayout lineargoods;
        RoundedImageView rounded_image;//商品图片
        LinearLayout text_linear;
        LinearLayout add_linear;
        TextView goods_price;//共几件商品 / 实付款：
        LinearLayout goods_layout;
        TextView order_no;//订单编号
        TextView zhuangtai_text;//状态
        TextView tv_commodity_name;//商品名称
        TextView labs01;
        TextView labs02;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            lineargoods = itemView.findViewById(R.id.lineargoods);
            rounded_image = itemView.findViewById(R.id.rounded_image);
            text_linear = itemView.findViewById(R.id.text_linear);
            add_linear = itemView.findViewById(R.id.add_linear);
            goods_price = itemView.findViewById(R.id.goods_price);
            goods_layout = itemView.findViewById(R.id.goods_layout);
            order_no = itemView.findViewById(R.id.order_no);
            zhuangtai_text = itemView.findViewById(R.id.zhuangtai_text);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            labs01 = itemView.findViewById(R.id.labs01);
            labs02 = itemView.findViewById(R.id.labs02);
        }
    }

    /**
     * Callbacks receive the adapter position and the order's status code. The receiver tells
     * actions apart by status, because one button shows different actions.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, int status);

        void onPayClick(int position, int status);

        void onLabsClick(int position, int status);
    }
}
