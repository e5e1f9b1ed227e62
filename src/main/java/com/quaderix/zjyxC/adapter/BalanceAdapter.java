/*
 * Shows balance records as rows, one row per BalanceBean.ListBean, each with payment type, signed
 * amount in 元 and date. The amount's sign picks its color and the process type picks the title
 * color. A tap on a row's linear_view goes to the listener registered through
 * setRecyclerItemClickListener, with the row's position.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.BalanceBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount treats a null list as empty.
     */
    private List<BalanceBean.ListBean> listBeans;
    private Context context;

    public BalanceAdapter(Context context, List<BalanceBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    /**
     * Read only inside the click handler, so it can be set after the adapter is attached, as long
     * as that happens before the first tap.
     */
    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.balance_adapter_item, parent, false);
        ViewHolder mViewHolder = new ViewHolder(view);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed, and the views not yet set keep what they showed
        // before.
        try {
            BalanceBean.ListBean listBean = listBeans.get(position);
            holder.biaoti_text1.setText("" + listBean.getPaymentType());
            // Only amounts above zero get a "+" and redF72736. Zero and negative amounts print as
            // stored in black000. For example, 5 shows "+5元", -3 shows "-3元" and 0 shows "0元".
            if (listBean.getAmount() > 0) {
                holder.mon_text.setTextColor(context.getResources().getColor(R.color.redF72736));
                holder.mon_text.setText("+" + listBean.getAmount() + "元");
            } else {
                holder.mon_text.setTextColor(context.getResources().getColor(R.color.black000));
                holder.mon_text.setText("" + listBean.getAmount() + "元");
            }
            holder.time_text.setText("" + listBean.getDate());
            // A process type of 0 colors the title greed6ecc. Every other value falls to default
            // and gets black000.
            switch (listBean.getProcessType()) {
                case 0:
                    holder.biaoti_text1.setTextColor(context.getResources().getColor(R.color.greed6ecc));
                    break;
                default:
                    holder.biaoti_text1.setTextColor(context.getResources().getColor(R.color.black000));
                    break;
            }
            // The handler captures the position at bind time and always passes 0 as the second
            // argument.
            holder.linear_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monItemClickListener.onItemClick(position, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so each position gets its own holder pool and a holder is
        // never reused for a different position.
        return position;
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_view;
        TextView biaoti_text1, mon_text, time_text;

        public ViewHolder(View itemView) {
            super(itemView);
            linear_view = itemView.findViewById(R.id.linear_view);
            biaoti_text1 = itemView.findViewById(R.id.biaoti_text1);
            mon_text = itemView.findViewById(R.id.mon_text);
            time_text = itemView.findViewById(R.id.time_text);
        }
    }

    public interface OnRecyclerItemClickListener {
        /**
         * In this adapter, int0 always arrives as 0.
         */
        void onItemClick(int postion, int int0);
    }


}
