/*
 * Binds after-sales records into rows, reusing the order row layout. Price text and the first
 * button are hidden, and only a "查看详情" button is shown. Each record's return status id is turned
 * into a label and a colour, and products are shown either as one named item or as a strip of
 * thumbnails. The details button is the only click handler; it sends the row position and return
 * status id to a listener that must already be set, because it is called with no null check.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.RefundBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class MyOrderRefundListAdapter extends RecyclerView.Adapter<MyOrderRefundListAdapter.ViewHolder> {
    private Context context;
    private List<RefundBean> refundBeans;
    private OnRecyclerItemClickListener monItemClickListener;

    private String typeStr;

    public MyOrderRefundListAdapter(Context context, List<RefundBean> refundBeans, String typeStr) {
        this.context = context;
        this.typeStr = typeStr;
        this.refundBeans = refundBeans;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public int getItemCount() {
        return refundBeans == null ? 0 : refundBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the ordinary order layout, whatever its view type.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.myorder_putong_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RefundBean refundBean = refundBeans.get(position);

        holder.order_no.setText(refundBean.getOrder_sn());
        holder.labs02.setVisibility(View.VISIBLE);
        // Price text, labs01 and the status colour are set on each bind, because the shared layout
        // shows the order price and a second button that after-sales rows do not use.
        holder.goods_price.setVisibility(View.GONE);
        holder.labs02.setText("查看详情");
        holder.labs01.setVisibility(View.GONE);

        // Return status ids not listed in the switch leave orderStatus at its initial value, and
        // the label is set from it.
        String orderStatus = "";
        // Red is the default colour. Finished, cancelled and refunded states (4, 12, 7) switch it
        // to grey below.
        holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.redF72736));

        int return_status_id = refundBean.getReturn_status_id();

        switch (return_status_id) {
            case 1:
                orderStatus = "待审核";
                break;
            case 4:
                orderStatus = "售后完成";
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case 2:
            // Ids 2, 6, 9 and 10 all display as approved; 3 and 5 both display as rejected.
            case 6:
            case 9:
            case 10:
                orderStatus = "审核通过";
                break;
            case 12:
                orderStatus = "售后已取消";
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                break;


            case 7:
                orderStatus = "退款成功";
                holder.zhuangtai_text.setTextColor(context.getResources().getColor(R.color.hui));
                break;
            case 3:
            case 5:
                orderStatus = "审核未通过";
                break;
            default:
                break;
        }
        holder.zhuangtai_text.setText(orderStatus);

        // If the product list is null or empty, neither branch runs, so goods_layout and
        // add_linear keep whatever visibility this holder had before.
        if (refundBean.getProducts() != null && refundBean.getProducts().size() > 0) {
            // One product shows its name and image in goods_layout. Several products hide
            // goods_layout and fill add_linear with one thumbnail each.
            if (refundBean.getProducts().size() == 1) {
                holder.goods_layout.setVisibility(View.VISIBLE);
                holder.add_linear.setVisibility(View.GONE);

                holder.tv_commodity_name.setText( refundBean.getProducts().get(0).getProduct_name());
                Constants.initImage(context, refundBean.getProducts().get(0).getImage(), holder.rounded_image);
            } else {
                holder.goods_layout.setVisibility(View.GONE);
                holder.add_linear.setVisibility(View.VISIBLE);
                // Empties thumbnails from an earlier bind before adding this record's; otherwise a
                // recycled holder would show both.
                holder.add_linear.removeAllViews();
                for (int i = 0; i < refundBean.getProducts().size(); i++) {
                    RefundBean.ProductsBean orders = refundBean.getProducts().get(i);
                    // The context must be an Activity, because it is cast to get the layout
                    // inflater.
                    View view = ((Activity) context).getLayoutInflater().inflate(R.layout.add_linear_putong, null);
                    RoundedImageView roundedImage = (RoundedImageView) view.findViewById(R.id.image);
                    Constants.initImage(context, refundBean.getProducts().get(i).getImage(), roundedImage);
                    holder.add_linear.addView(view);
                }
            }
        }
        holder.labs02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status passed on is the return status id, not an order status, so callers
                // must read it against the return-status codes above.
                monItemClickListener.onItemClick(position, refundBean.getReturn_status_id());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView rounded_image;//商品图片
        LinearLayout text_linear;
        TextView goods_price;//共几件商品，实付款
        TextView order_no;//订单编号
        TextView zhuangtai_text;//状态
        TextView tv_commodity_name;//商品名称
        RoundTextView labs02;//查看详情
        RoundTextView labs01;
        LinearLayout goods_layout;
        LinearLayout add_linear;

        public ViewHolder(View itemView) {
            super(itemView);

            rounded_image = itemView.findViewById(R.id.rounded_image);
            text_linear = itemView.findViewById(R.id.text_linear);
            goods_price = itemView.findViewById(R.id.goods_price);
            order_no = itemView.findViewById(R.id.order_no);
            zhuangtai_text = itemView.findViewById(R.id.zhuangtai_text);
            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            labs02 = itemView.findViewById(R.id.labs02);
            labs01 = itemView.findViewById(R.id. labs01);
            goods_layout = itemView.findViewById(R.id.goods_layout);
            add_linear = itemView.findViewById(R.id.add_linear);
        }
    }

    /**
     * Only the details button reports clicks, through this single callback.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, int status);
    }
}
