/*
 * Binds coupon rows whose look depends on typeStr. "unused" shows owned coupons with a "去使用" (use
 * now) action, and "expired" shows greyed coupons with no action. Any other value, including null,
 * shows coupons to claim, in a claimed or "立即领取" (claim now) state taken from isReceive. Every row
 * shows the name, minimum spend and discount, plus a yyyy/MM/dd date range reformatted from
 * yyyy-MM-dd HH:mm text. Taps pass the position and the current typeStr to the registered
 * listener; setTypeStr does not rebind rows, so set it before the list binds.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tb.design.library.tbUtil.TimeUtils;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.R;

import java.util.List;

public class GetDiscountCouponAdapter extends RecyclerView.Adapter<GetDiscountCouponAdapter.ViewHolder> {


    private List<CouponsBean> couponsBeans;
    private Context context;

    public GetDiscountCouponAdapter(Context context, List<CouponsBean> couponsBeans) {
        this.context = context;
        this.couponsBeans = couponsBeans;
    }

    /**
     * Display mode for every row, compared against the literal strings "unused" and "expired";
     * anything else is treated as the claim list.
     */
    private String typeStr;

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Receives the tapped position and the mode string, so one handler can tell using, expired and
     * claiming apart.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, String typeStr);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.get_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception during binding is only logged and skips the remaining steps, so a failing
        // row can keep partly old content and get no click listener from this bind.
        try {
            CouponsBean couponsBean = couponsBeans.get(position);
            // Expired coupons always get the invalid background; otherwise scene 2 picks coupon_2,
            // and every other scene gets the default coupon background.
            if ("expired".equals(typeStr)) { // 已过期或者无效，
                holder.linear2.setBackgroundResource(R.drawable.coupon_invalid);
            } else {
                if (couponsBean.getScene() == 2) {
                    holder.linear2.setBackgroundResource(R.drawable.coupon_2);
                } else {
                    holder.linear2.setBackgroundResource(R.drawable.coupon);
                }
            }
            holder.coupon_leixing.setText(couponsBean.getName());
            // The cast truncates, so a minimum of 99.9 displays as 99, never rounded up.
            holder.man_shiyong.setText("满" + ((int) couponsBean.getMinAmount()) + "元可使用"); // 不要显示小数，强转为int去
            holder.daijin_edu1.setText(couponsBean.getDiscount() + "");

            // The "unused" and "expired" modes show the validity window from dateStart and
            // dateEnd, while the claim mode uses useStart and useEnd.
            if (typeStr != null && typeStr.equals("unused")) { //待使用
                holder.get_image.setVisibility(View.GONE);
                holder.is_get.setText("去使用");
                holder.is_get.setVisibility(View.VISIBLE);
                holder.linear_image.setVisibility(View.VISIBLE);
                holder.is_get.setTextColor(context.getResources().getColor(R.color.redF72736));

                // Each bound is parsed with the pattern yyyy-MM-dd HH:mm and reformatted to
                // yyyy/MM/dd, and the two are joined by "-".
                holder.start_end_time.setText(TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getDateStart(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd") + "-"
                        + TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getDateEnd(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd"));
            } else if (typeStr != null && typeStr.equals("expired")) { //已过期
                holder.get_image.setVisibility(View.GONE);
                holder.is_get.setVisibility(View.GONE);
                holder.linear_image.setVisibility(View.GONE);
                // The action text is hidden in this mode, so the color set here never shows.
                holder.is_get.setTextColor(context.getResources().getColor(R.color.blue376));
                holder.start_end_time.setText(TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getDateStart(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd") + "-"
                        + TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getDateEnd(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd"));

            } else {

                holder.start_end_time.setText(TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getUseStart(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd") + "-"
                        + TimeUtils.millis2String(TimeUtils.string2Millis(couponsBean.getUseEnd(), "yyyy-MM-dd HH:mm"), "yyyy/MM/dd"));
                // isReceive 0 shows the stamp image with red "已领取" (claimed) text; any other value
                // hides the image and shows a blue "立即领取" (claim now) prompt.
                if (couponsBean.getIsReceive() == 0) {
                    holder.get_image.setVisibility(View.VISIBLE);
                    holder.is_get.setText("已领取");
                    holder.is_get.setTextColor(context.getResources().getColor(R.color.redF72736));
                } else {
                    holder.get_image.setVisibility(View.GONE);
                    holder.is_get.setText("立即领取");
                    holder.is_get.setTextColor(context.getResources().getColor(R.color.blue376));
                }
            }


            holder.get_coupon_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // typeStr is read from the field at tap time, not at bind time.
                    monItemClickListener.onItemClick(position, typeStr);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return couponsBeans == null ? 0 : couponsBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position as view type gives each row its own holder type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the coupon row views, found once in get_coupon_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView coupon_leixing, zhiding_youhui, man_shiyong, is_get, daijin_edu1, start_end_time;
        ImageView get_image, linear_image;
        LinearLayout linear2;
        RelativeLayout get_coupon_linear;

        public ViewHolder(View itemView) {
            super(itemView);
            coupon_leixing = itemView.findViewById(R.id.coupon_leixing);
            is_get = itemView.findViewById(R.id.is_get);
            get_image = itemView.findViewById(R.id.get_image);
            linear_image = itemView.findViewById(R.id.linear_image);
            get_coupon_linear = itemView.findViewById(R.id.get_coupon_linear);
            linear2 = itemView.findViewById(R.id.linear2);
            start_end_time = itemView.findViewById(R.id.start_end_time);
            zhiding_youhui = itemView.findViewById(R.id.zhiding_youhui);
            man_shiyong = itemView.findViewById(R.id.man_shiyong);
            daijin_edu1 = itemView.findViewById(R.id.daijin_edu1);
        }
    }


}
