/*
 * Shows a fixed list of eight demonstration order cards in which the position alone decides the
 * status label, button texts and layout, without any backing data. getItemViewType returns the
 * position, so onCreateViewHolder chooses between two item layouts by position and a holder is
 * only rebound to the position it was made for. At positions 0 and 3 the product title is one of
 * three fixed strings picked by typeStr. Taps on the goods area and both buttons reach the
 * registered listener with the position only.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.R;

public class MyOrderPutongList1Adapter extends RecyclerView.Adapter<MyOrderPutongList1Adapter.ViewHolder> {

    private Context context;
    private String typeStr;
    private String type;
    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * typeStr must be non-null if positions 0 or 3 are bound, because equals is called on it
     * there.
     */
    public MyOrderPutongList1Adapter(Context context, String typeStr, String type) {
        this.context = context;
        this.typeStr = typeStr;
        this.type = type;
    }

    //定义接口
    public interface OnRecyclerItemClickListener {
        void onItemClick(int i);

        void onPayClick(int i);

        void onLabsClick(int i);
    }

    /**
     * Must be set before the user taps, since the handlers call the listener without a null check.
     */
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        ViewHolder holder = null;

        // viewType equals the position, so positions 1, 2 and 6 inflate myorder_putong_item1 and
        // the remaining positions myorder_putong_item.
        if (viewType != 2 && viewType != 1 && viewType != 6 && viewType != 8) {
            view = LayoutInflater.from(context).inflate(R.layout.myorder_putong_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.myorder_putong_item1, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The position acts as the status code: 0 unpaid, 1 awaiting review, 2 awaiting shipment,
        // 3 awaiting receipt, 4 completed, 5 cancelled, 6 refunded, 7 refunding.
        switch (i) {
            case 0:
                holder.zhuangtai_text.setText("待付款");
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("去支付");
                // Only "service", "customiza" and "putong" set a title; any other value leaves the
                // title the layout supplies.
                if (typeStr.equals("service")) {
                    String tv_name = "武当山丹道养生游学班";
                    holder.tv_commodity_name.setText(tv_name);
                } else if (typeStr.equals("customiza")) {
                    String tv_name = "【定制酒定金】设计费";
                    holder.tv_commodity_name.setText(tv_name);
                } else if (typeStr.equals("putong")) {
                    String tv_name = "中吉 贡酒红牡丹 茅台镇酱香型白酒 53度500ml*2 双瓶装";
                    holder.tv_commodity_name.setText(tv_name);
                }
                break;
            case 1:  // 待评价
                holder.zhuangtai_text.setText("待评价");
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.GONE);
                holder.labs01.setText("评价");
                break;
            case 2:  // 待发货
                holder.zhuangtai_text.setText("待发货");
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs02.setText("提醒发货");
                break;
            case 3:  //待收货
                holder.zhuangtai_text.setText("待收货");
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setText("确认收货");
                holder.labs02.setText("查看物流");
                if (typeStr.equals("service")) {
                    String tv_name = "武当山丹道养生游学班";
                    holder.tv_commodity_name.setText(tv_name);
                } else if (typeStr.equals("customiza")) {
                    String tv_name = "【定制酒定金】设计费";
                    holder.tv_commodity_name.setText(tv_name);
                } else if (typeStr.equals("putong")) {
                    String tv_name = "中吉 贡酒红牡丹 茅台镇酱香型白酒 53度500ml*2 双瓶装";
                    holder.tv_commodity_name.setText(tv_name);
                }
                break;
            case 4:  //已完成
                holder.zhuangtai_text.setText("已完成");
                // No colour reset is needed elsewhere because each holder stays tied to one
                // position through its view type.
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setText("删除订单");
                holder.labs01.setText("再次购买");
                break;
            case 5:  //已取消
                holder.zhuangtai_text.setText("已取消");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.VISIBLE);
                holder.labs02.setText("删除订单");
                holder.labs01.setText("再次购买");
                break;
            case 6:  //退款成功
                holder.zhuangtai_text.setText("退款成功");
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                holder.labs02.setVisibility(View.VISIBLE);
                holder.labs01.setVisibility(View.GONE);
                holder.labs02.setText("删除订单");
                break;
            case 7:  //退款中
                holder.zhuangtai_text.setText("退款中");
                // Position 7 hides the text_linear row and leaves both buttons as the layout
                // defines them.
                holder.text_linear.setVisibility(View.GONE);
                break;
        }
        // Each handler passes the bound position i, which is also the status shown on that card.
        holder.goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(i);
            }
        });
        holder.labs01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onPayClick(i);
            }
        });
        holder.labs02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onLabsClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always eight rows, positions 0 to 7, one per status case in onBindViewHolder.
        return 8;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Same position-as-view-type scheme as onCreateViewHolder relies on for its layout choice.
        return position;
    }

    /**
     * Holds the views that onBindViewHolder changes for each card, looked up once when the row is
     * created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout goods_layout, text_linear;
        TextView zhuangtai_text, tv_commodity_name, labs01, labs02;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_linear = itemView.findViewById(R.id.text_linear);
            zhuangtai_text = itemView.findViewById(R.id.zhuangtai_text);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            labs01 = itemView.findViewById(R.id.labs01);
            labs02 = itemView.findViewById(R.id.labs02);
            goods_layout = itemView.findViewById(R.id.goods_layout);
        }
    }
}
