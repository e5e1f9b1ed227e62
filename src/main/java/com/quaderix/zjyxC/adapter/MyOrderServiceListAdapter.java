/*
 * Shows a list of service orders, one card per ServiceListBean.Orders, and fills each card with
 * one inflated row per course. onBindViewHolder first resets the status colour and the price row
 * and writes the default amount line. A switch on the order status then sets the status label and
 * the two action buttons labs01 and labs02, and for statuses 1 and 7 rewrites the amount line.
 * Taps on a course row, labs01 or labs02 go to the OnRecyclerItemClickListener, together with the
 * adapter position and the order status.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.ServiceListBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class MyOrderServiceListAdapter extends RecyclerView.Adapter<MyOrderServiceListAdapter.ViewHolder> {
    private Context context;
    private List<ServiceListBean.Orders> orderListBeans ;
    private String typeStr;
    private int type;
    /**
     * Receives every tap from the cards and is called without a null check, so it has to be set
     * through setRecyclerItemClickListener before the user can tap a card.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    public MyOrderServiceListAdapter(Context context, List<ServiceListBean.Orders> orderListBeans, String typeStr,int type){
        this.context = context;
        this.typeStr = typeStr;
        this.orderListBeans = orderListBeans;
        this.type = type;
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener lis){
        this.monItemClickListener = lis;
    }
    @Override
    public MyOrderServiceListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.myorder_service_item,viewGroup,false);

        return new MyOrderServiceListAdapter.ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // status is final so that the click handlers created below report the status the card was
        // bound with.
        final ServiceListBean.Orders orders = orderListBeans.get(position);
        final int status = orders.getStatus();
        // Statuses 5, 7 and 9 turn the label grey, so red is restored on every bind before the
        // switch runs.
        holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.redF72736));
        // Statuses 2, 3 and 4 hide the price row, so show it again before the status is applied.
        holder.text_linear.setVisibility(View.VISIBLE);
        // Default amount line, e.g. 2 courses with total 12.5 give "共2件商品 实付款：¥12.50". When there
        // is no course list the line keeps its previous text.
        List<ServiceListBean.Orders.Course> courseList = orders.getCourseList();
        if (courseList!=null) {
            //实付款
            holder.goods_price.setText("共" + orders.getCourseList().size() + "件商品 实付款：¥" + String.format("%.2f", orders.getTotal()));
        }
        // Any status without a case, such as 6 or 8, reaches default and changes neither the label
        // nor the buttons.
        switch (status) {
            case 1:
                // Only labs01 is shown and it becomes the pay button; the amount line below
                // replaces the default wording.
                holder.zhuangtai_text.setText("待付款");
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("去支付");
                if (orders.getCourseList()!=null) {
                    //需付款
                    holder.goods_price.setText("共" + orders.getCourseList().size() + "件商品 需付款：¥" + String.format("%.2f", orders.getTotal()));
                }
                break;
            case 2:
                // The price row is hidden and only labs02 is shown. Its text is not set here, so
                // it keeps whatever the layout or an earlier bind gave it.
                holder.zhuangtai_text.setText("待开课");
                holder.text_linear.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                break;
            // Statuses 3 and 4 get the same label, hide the price row and show both buttons.
            case 3:
            case 4:
                holder.zhuangtai_text.setText("开课中");
                holder.text_linear.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.labs01.setVisibility(View.VISIBLE);
                holder.zhuangtai_text.setText("已完成");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.GONE);
                holder.labs02.setText("删除订单");
                holder.labs01.setText("再次购买");
                break;
            case 7:
                // Only labs02 is shown, and the amount line is rewritten with a third wording.
                holder.zhuangtai_text.setText("已取消");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setText("删除订单");
                holder.labs01.setText("再次购买");
                if (orders.getCourseList()!=null) {
                    //应付款
                    holder.goods_price.setText("共" + orders.getCourseList().size() + "件商品 应付款：¥" + String.format("%.2f", orders.getTotal()));
                }
                break;
            case 9:
                holder.zhuangtai_text.setText("退款成功");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setText("删除订单");
                break;
            case 14:
                holder.zhuangtai_text.setText("待评价");
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("评价");
                break;
            default:
                break;
        }
        // Removes the course rows added by an earlier bind. Without this, a rebound card would
        // stack old rows above the new ones.
        holder.add_linear.removeAllViews();
        holder.order_no.setText("订单编号："+orders.getOrder_sn());
        if(orders!=null && orders.getCourseList()!=null) {
            for (int i = 0;  i < orders.getCourseList().size(); i++) {
                final ServiceListBean.Orders.Course course = orders.getCourseList().get(i);
                // The context is cast to Activity to get its inflater, so the adapter must be
                // built with an Activity context or binding throws ClassCastException.
                LayoutInflater inflaters = ((Activity) context).getLayoutInflater();
                // Inflated without a parent, so the child root's layout_ attributes are not
                // applied. addView later gives the row the LinearLayout's default layout params.
                View fragmentAllOrder_layout_10 = inflaters.inflate(R.layout.myorder_service_child_item, null);
                RoundedImageView roundedImage = (RoundedImageView) fragmentAllOrder_layout_10.findViewById(R.id.rounded_image);
                TextView tv_commodity_name = (TextView) fragmentAllOrder_layout_10.findViewById(R.id.tv_commodity_name);
                tv_commodity_name.setText(course.getCourseName());
                Constants.initImage(context, course.getImage(), roundedImage);
                fragmentAllOrder_layout_10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping any course row reports the order's position, not the index of
                        // the course inside the order.
                        monItemClickListener.onItemClick(position, status);
                    }
                });
                holder.add_linear.addView(fragmentAllOrder_layout_10);
            }
        }
        holder.labs01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labs01 always calls onPayClick, whatever its label (pay, buy again or evaluate),
                // so the listener has to branch on the status code.
                monItemClickListener.onPayClick(position, status);
            }
        });
        holder.labs02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // labs02 always calls onLabsClick, whether it reads delete order or keeps the
                // layout's text for statuses 2, 3 and 4.
                monItemClickListener.onLabsClick(position,status);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no cards instead of failing.
        if (orderListBeans == null)
            return 0;
        return orderListBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position. onCreateViewHolder ignores viewType and inflates the same layout each time.
        return position;
    }
    /**
     * Looks up the card's views once so that each bind does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout text_linear,add_linear;
        TextView goods_price,order_no,zhuangtai_text,labs01,labs02;


        public ViewHolder(View view) {
            super(view);
            text_linear = view.findViewById(R.id.text_linear);
            add_linear = view.findViewById(R.id.add_linear);
            goods_price = view.findViewById(R.id.goods_price);
            order_no = view.findViewById(R.id.order_no);
            zhuangtai_text = view.findViewById(R.id.zhuangtai_text);
            labs01 = view.findViewById(R.id.labs01);
            labs02 = view.findViewById(R.id.labs02);
        }
    }
    public interface OnRecyclerItemClickListener {
        /**
         * In every callback, code is the order status captured at bind time.
         */
        void onPayClick(int position, int code);
        void onItemClick(int position, int code);
        void onLabsClick(int position, int code);
    }
}
