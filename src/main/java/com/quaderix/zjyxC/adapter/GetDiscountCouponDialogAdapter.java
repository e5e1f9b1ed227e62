/*
 * Shows discount coupons in a RecyclerView as single-choice rows, filling each row from its
 * CouponsBean and setting its checkbox from the bean's check flag. Tapping a row flips that
 * coupon's flag and clears every other one, so at most one coupon stays checked. It then redraws
 * the list and passes the position to the registered listener. The CouponsBean list belongs to the
 * caller and is changed in place. The listener has to be set before a checked row is bound or any
 * row is tapped.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class GetDiscountCouponDialogAdapter extends RecyclerView.Adapter<GetDiscountCouponDialogAdapter.ViewHolder>  {
    private List<CouponsBean> couponsBeans;
    private Context context;
    private OnRecyclerItemClickListener monItemClickListener;
    private String  typeStr;
    private float total;

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;

    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    /**
     * Receives the position of a row that was tapped or bound while checked; this adapter always
     * passes an empty string as the id.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, String id);
    }
    public  GetDiscountCouponDialogAdapter(Context context, List<CouponsBean> couponsBeans){
        this.context=context;
        this.couponsBeans=couponsBeans;

    }


    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public GetDiscountCouponDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GetDiscountCouponDialogAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.get_coupon_dialog_item, parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An exception anywhere in binding is printed and ends binding for that row, so later
        // steps such as the click handler or background stay unset.
        try {
            final CouponsBean p=couponsBeans.get(position);
            holder.start_end_time.setText(p.getDateStart()+"-"+p.getDateEnd());
            holder.man_shiyong.setText("满"+p.getMinAmount()+"元可使用");
            // The int cast drops any fractional part, so a discount of 9.9 would show as 9.
            holder.daijin_edu1.setText(""+(int) p.getDiscount());
            holder.checkbox.setChecked(p.isCheck());
            // A checked coupon reports its position to the listener each time its row is bound,
            // including the rebind that follows a tap.
            if (p.isCheck()){
                monItemClickListener.onItemClick(position,"");
            }
            holder.linear2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Single-choice toggle: with flags [false, true, false], tapping row 2 gives
                    // [false, false, true], and tapping the already checked row 1 gives all false.
                    for (int i=0;i<couponsBeans.size();i++){
                       if (i==position){
                           if (couponsBeans.get(position).isCheck()){
                               couponsBeans.get(position).setCheck(false);
                           }else {
                               couponsBeans.get(position).setCheck(true);
                           }
                       }else {
                           couponsBeans.get(i).setCheck(false);
                       }
                    }
                    // Every row is redrawn so the cleared checkboxes show their new state, not
                    // only the tapped one.
                    notifyDataSetChanged();
                    monItemClickListener.onItemClick(position,"");

                }
            });
            holder.zhiding_youhui.setText(p.getName());
            // Scene 2 coupons use the coupon_2 background and all other scenes use coupon, set on
            // every bind because holders may be reused.
            if (p.getScene()==2){
                holder.linear2.setBackgroundResource(R.drawable.coupon_2);
            }else {
                holder.linear2.setBackgroundResource(R.drawable.coupon);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return couponsBeans == null ? 0 : couponsBeans.size();

    }
    /**
     * Caches the six row views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        LinearLayout linear2;
        TextView start_end_time;
        TextView zhiding_youhui;
        TextView man_shiyong;
        TextView daijin_edu1;
        public ViewHolder(View itemView) {
            super(itemView);
            checkbox=itemView.findViewById(R.id.checkbox);
            linear2=itemView.findViewById(R.id.linear2);
            start_end_time=itemView.findViewById(R.id.start_end_time);
            zhiding_youhui=itemView.findViewById(R.id.zhiding_youhui);
            man_shiyong=itemView.findViewById(R.id.man_shiyong);
            daijin_edu1=itemView.findViewById(R.id.daijin_edu1);

        }

    }
}
