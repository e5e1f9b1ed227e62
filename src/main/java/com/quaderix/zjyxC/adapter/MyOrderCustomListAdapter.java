/*
 * Binds a list of customized-order entries into order cards, one card per entry. Each card shows
 * the order number, a deposit line, a status label, up to two action buttons and, when the entry
 * has an order, its goods. onBindViewHolder reads the entry's customization (status code, order
 * number, paid amount) and its optional order. It fills the goods either as one detailed row or as
 * a strip of thumbnails with summed totals, then sets texts and visibilities from the status code.
 * Taps on the card body and both buttons go to the registered OnRecyclerItemClickListener with the
 * row position and status code.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.CustomizedOrderBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class MyOrderCustomListAdapter extends RecyclerView.Adapter<MyOrderCustomListAdapter.ViewHolder> {

    private Context context;
    private String typeStr;
    private OnRecyclerItemClickListener monItemClickListener;
    private int type;
    /**
     * Reassigned on every single-item bind to the price TextView inside the newly inflated child
     * row, so it points at whichever such row was bound last; it is a different view from the
     * holder's own goods_price.
     */
    private TextView goods_price;
    /**
     * Held by reference, so the caller's list is the data source and the adapter must be notified
     * after it changes.
     */
    private List<CustomizedOrderBean.CustomizationsBean> orderListBeans;

    public MyOrderCustomListAdapter(Context context, List<CustomizedOrderBean.CustomizationsBean> orderListBeans, String typeStr, int type) {
        this.context = context;
        this.typeStr = typeStr;
        this.orderListBeans = orderListBeans;
        this.type = type;
    }

    //定义接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(int i, int type);

        void onPayClick(int i, int type);

        void onLabsClick(int i, int type);
    }

    /**
     * Must be set before the user can tap a card, since the click handlers call the listener
     * without a null check.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        ViewHolder holder = null;

        // Inflating against parent without attaching gives the root correct layout params while
        // leaving the attach step to RecyclerView.
        view = LayoutInflater.from(context).inflate(R.layout.myorder_custom_item, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Each entry must carry a non-null customization; only the order part may be null, and
        // that case is handled below.
        CustomizedOrderBean.CustomizationsBean.CustomizationBean customization = orderListBeans.get(i).getCustomization();
        CustomizedOrderBean.CustomizationsBean.OrderBean order = orderListBeans.get(i).getOrder();
        final int statusCode = customization.getStatusCode();

        // Reset to red on every bind because statuses 7 (reviewed) and 8 turn the label grey, and
        // the same holder can be bound again.
        holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.redF72736));
        holder.order_no.setText("订单编号：" + customization.getOrderSn());
        holder.tv_handsel.setText("【定制酒定金】设计费");
        // Default header amount, which statuses 1, 3 and 8 overwrite; amounts are whole numbers
        // with ".00" appended, so a payment of 200 shows "实付款：¥200.00".
        holder.goods_price.setText("实付款：¥" + customization.getPaymentMoney() + ".00");
//          remove全部数据，恢复初始状态
        holder.add_linear.removeAllViews();
        holder.ll_gcustom_goods_image.removeAllViews();
        // Hidden by default; only status 3 makes it visible again.
        holder.tv_yizhifu.setVisibility(View.GONE);

        if (order != null) {
            // With exactly one detail, a full row with image, title and price goes into
            // add_linear; the loop runs once, for index 0.
            if (order.getCustomOrderDetails().size() == 1){
                for (int j = 0; j < 1; j++) {
                    // The cast requires the adapter's context to be an Activity. Inflating with a
                    // null parent lets the row be added to add_linear afterwards.
                    View view = ((Activity) context).getLayoutInflater().inflate(R.layout.myorder_custom_child_item, null);
                    RoundedImageView rounded_image = view.findViewById(R.id.rounded_image);
                    TextView tv_commodity_name = view.findViewById(R.id.tv_commodity_name);
                    goods_price = view.findViewById(R.id.goods_price);
                    Constants.initImage(context, order.getCustomOrderDetails().get(j).getImage(), rounded_image);
                    tv_commodity_name.setText(order.getCustomOrderDetails().get(j).getTitle());
                    // Status 3 labels the amount "需付款" (amount due); every other status uses "实付款"
                    // (amount paid).
                    if (statusCode == 3) {  //待付尾款
                        goods_price.setText("共" + order.getCustomOrderDetails().get(j).getNum() + "件商品 需付款：¥" + order.getCustomOrderDetails().get(j).getTotal() + ".00");
                    } else {
                        goods_price.setText("共" + order.getCustomOrderDetails().get(j).getNum() + "件商品 实付款：¥" + order.getCustomOrderDetails().get(j).getTotal() + ".00");
                    }
                    holder.add_linear.addView(view);
                }

            }else if(order.getCustomOrderDetails().size() > 1){
                holder.ll_custom_goods.setVisibility(View.VISIBLE);
                // Summed as ints across all details: details of 1 item at 300 and 2 items at 600
                // give "共3件商品 … ¥900.00".
                int total_num = 0, total_price = 0;
//          动态添加子布局
                for (int j = 0; j < order.getCustomOrderDetails().size(); j++) {
                    final View view = ((Activity) context).getLayoutInflater().inflate(R.layout.myorder_custom_goods_image, null);
                    RoundedImageView rounded_goods_image = view.findViewById(R.id.rounded_goods_image);
                    Constants.initImage(context, order.getCustomOrderDetails().get(j).getImage(), rounded_goods_image);
                    holder.ll_gcustom_goods_image.addView(view);
                    total_num += order.getCustomOrderDetails().get(j).getNum();
                    total_price += order.getCustomOrderDetails().get(j).getTotal();

                }
                if (statusCode == 3) {  //待付尾款
                    holder.tv_goods_price.setText("共" + total_num + "件商品 需付款：¥" + total_price + ".00");
                } else {
                    holder.tv_goods_price.setText("共" + total_num + "件商品 实付款：¥" + total_price + ".00");
                }
            }

        } else {
            // Without an order, no goods are shown and payment_money below falls back to the
            // customization amount alone.
            System.out.println(" --------- Order字段为空 --------");
        }

        // The grand total is the customization payment plus the order total; for example 200 +
        // 1000 = 1200, shown as "费用合计：¥1200.00" for statuses 4, 5 and 7.
        int payment_money;
        if (order != null) {
            payment_money = customization.getPaymentMoney() + order.getTotal();
        } else {
            payment_money = customization.getPaymentMoney();
        }
        // A status code outside 1 to 8 matches no case, so the label, button texts and
        // visibilities stay as the layout or an earlier bind left them.
        switch (statusCode) {
            case 1:  // 待付定金
                holder.zhuangtai_text.setText("待付定金");
                // Status 1 hides the goods rows and the total, leaving only the deposit amount due
                // and the pay/cancel buttons.
                holder.add_linear.setVisibility(View.GONE);
                holder.tv_total_cost.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setText("去支付");
                holder.labs02.setText("取消定制");
                holder.goods_price.setText("需付款：¥" + customization.getPaymentMoney() + ".00");
                break;
            case 2:  // 待付尾款
                holder.zhuangtai_text.setText("待付尾款");
                holder.add_linear.setVisibility(View.GONE);
                holder.tv_total_cost.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.GONE);
                break;
            case 3:
                holder.zhuangtai_text.setText("待付尾款");
                holder.add_linear.setVisibility(View.VISIBLE);
                holder.tv_total_cost.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.tv_yizhifu.setVisibility(View.VISIBLE);
                holder.goods_price.setText("实付款：¥" + customization.getPaymentMoney() + ".00");
                break;
            case 4:  // 待发货
                holder.zhuangtai_text.setText("待发货");
                holder.add_linear.setVisibility(View.VISIBLE);
                holder.tv_total_cost.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs02.setText("提醒发货");
                String share_total_cost = "费用合计：¥" + payment_money + ".00";
                SpannableStringBuilder style = new SpannableStringBuilder(share_total_cost);
                // The span covers characters 0 to 5, the four-character "费用合计" plus the full-width
                // colon, colouring them black; the amount keeps the TextView's own colour.
                style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_total_cost.setText(style);
                break;
            case 5:  // 待收货
                holder.zhuangtai_text.setText("待收货");
                holder.add_linear.setVisibility(View.VISIBLE);
                holder.tv_total_cost.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setText("确认收货");
                holder.labs02.setText("查看物流");
                share_total_cost = "费用合计：¥" + payment_money + ".00";
                style = new SpannableStringBuilder(share_total_cost);
                style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_total_cost.setText(style);
                break;
            case 6:  // 已送达
                holder.zhuangtai_text.setText("已送达");
                holder.add_linear.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setText("确认收货");
                holder.labs02.setText("已送达，请验收");
                break;
            case 7:  // 已完成
                // Status 7 splits on the entry's reviewed flag: reviewed orders show a grey "已完成"
                // with delete, the others show "待评价" with review and contact buttons.
                if (orderListBeans.get(i).isReviewed()) {
                    holder.zhuangtai_text.setText("已完成");
                    holder.zhuangtai_text.setTextColor(Color.parseColor("#999999"));
                    holder.add_linear.setVisibility(View.VISIBLE);
                    holder.tv_total_cost.setVisibility(View.VISIBLE);
                    holder.labs01.setVisibility(View.GONE);
                    holder.labs02.setVisibility(View.VISIBLE);
                    holder.labs02.setText("删除订单");
                    share_total_cost = "费用合计：¥" + payment_money + ".00";
                    style = new SpannableStringBuilder(share_total_cost);
                    style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_total_cost.setText(style);
                } else {
                    holder.zhuangtai_text.setText("待评价");
                    holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.redF72736));
                    holder.add_linear.setVisibility(View.VISIBLE);
                    holder.tv_total_cost.setVisibility(View.VISIBLE);
                    holder.labs01.setVisibility(View.VISIBLE);
                    holder.labs01.setText("评价");
                    holder.labs02.setVisibility(View.VISIBLE);
                    holder.labs02.setText("联系客服");
                    share_total_cost = "费用合计：¥" + payment_money + ".00";
                    style = new SpannableStringBuilder(share_total_cost);
                    style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_total_cost.setText(style);
                }
                break;
            case 8:  // 已取消
                holder.zhuangtai_text.setText("已取消");
                holder.zhuangtai_text.setTextColor(Color.parseColor("#999999"));
                holder.add_linear.setVisibility(View.VISIBLE);
                holder.tv_total_cost.setVisibility(View.GONE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs02.setText("删除订单");
                holder.goods_price.setText("需付款：¥" + customization.getPaymentMoney() + ".00");
                break;
        }
        // The handlers capture the position i and statusCode as they were at bind time and report
        // those values when tapped.
        holder.ll_custom_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(i, statusCode);
            }
        });
        holder.labs01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPayClick(i, statusCode);
            }
        });
        holder.labs02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onLabsClick(i, statusCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list is supplied.
        return orderListBeans == null ? 0 : orderListBeans.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position it was created for.
        return position;
    }

    /**
     * Looks up the card's views once per inflated row so that each bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout add_linear, text_linear, ll_custom_details, ll_custom_goods, ll_gcustom_goods_image;
        TextView zhuangtai_text, tv_handsel, labs01, labs02, goods_price, tv_goods_price, order_no, tv_total_cost, tv_yizhifu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_custom_goods = itemView.findViewById(R.id.ll_custom_goods);
            ll_gcustom_goods_image = itemView.findViewById(R.id.ll_gcustom_goods_image);
            ll_custom_details = itemView.findViewById(R.id.ll_custom_details);
            add_linear = itemView.findViewById(R.id.add_linear);
            text_linear = itemView.findViewById(R.id.text_linear);
            tv_total_cost = itemView.findViewById(R.id.tv_total_cost);
            goods_price = itemView.findViewById(R.id.goods_price);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            order_no = itemView.findViewById(R.id.order_no);
            tv_yizhifu = itemView.findViewById(R.id.tv_yizhifu);
            tv_handsel = itemView.findViewById(R.id.tv_handsel);
            zhuangtai_text = itemView.findViewById(R.id.zhuangtai_text);
            labs01 = itemView.findViewById(R.id.labs01);
            labs02 = itemView.findViewById(R.id.labs02);
        }
    }
}
