/*
 * Renders a delivery-history timeline for a RecyclerView: each HistorysBean becomes one row with a
 * time stamp, a status title, a detail line and a status icon, all chosen by the entry's order
 * status id. The value given to setMethod picks between two wordings and icon sets for statuses 3
 * and 11. The first list entry is treated as the current step: rows sharing its status get darker
 * text, and row 0 gets a red icon in place of the gray one. Taps on the detail text of status 3 or
 * 4 rows go to the registered click listener with type 0.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.LogisticsPeisongBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.util.List;

public class ExamineLogisticsNewAdapter extends RecyclerView.Adapter<ExamineLogisticsNewAdapter.ViewHolder> {

    /**
     * Delivery mode read during binding: 1 switches statuses 3 and 11 to the merchant-delivery
     * wording and icons, and any other value, including the default 0, uses the courier wording.
     * setMethod does not notify the adapter, so call it before the list binds.
     */
    private int method;
    private List<LogisticsPeisongBean.HistorysBean> historysBeans;
    private Context context;

    public ExamineLogisticsNewAdapter(Context context, List<LogisticsPeisongBean.HistorysBean> historysBeans) {
        this.context = context;
        this.historysBeans = historysBeans;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    private SpannableString spannableString;

    private OnRecyclerItemClickListener monItemClickListener;

    /**
     * Callback for taps on a row's detail text; position is the adapter position, and this adapter
     * only ever passes 0 as type.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position, int type);
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.examine_logistics_new_item1, parent, false));
    }

    /**
     * Colors the text from the first "[" up to but not including the first "]" red; for example
     * "a[12]b" makes "[12" red. If either bracket is missing, or "]" comes before "[", setSpan
     * throws, and the callers catch that to fall back to plain text. The result is also kept in
     * the spannableString field.
     */
    private SpannableString getSpannableString(String comment) {
        //将从"["开始到"]"之前的文字标为红色
        spannableString = new SpannableString(comment);

        spannableString.setSpan(new ForegroundColorSpan(Color.RED), comment.indexOf("["), comment.indexOf("]"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LogisticsPeisongBean.HistorysBean historysBean = historysBeans.get(position);
        // The first entry's status marks the current step, and every row whose status equals it
        // gets the darker text color below.
        final int minId = historysBeans.get(0).getOrderStatusId();
        final int orderStatusId = historysBean.getOrderStatusId();
        if (minId == orderStatusId) {
            holder.xiangqing_text.setTextColor(context.getResources().getColor(R.color.black2727));
            holder.neirong_text.setTextColor(context.getResources().getColor(R.color.black2727));
            holder.time_text.setTextColor(context.getResources().getColor(R.color.black2727));
        }
        try {
            // The date text needs a date part and a time part separated by a space, like
            // yyyy-MM-dd HH:mm. Splitting on the space, then the time on ":" and the date on "-",
            // gives hour, minute, month and day.
            boolean isToday = ConvertTimeutils.IsToday("" + historysBean.getDateAdded());
            boolean aBoolean = ConvertTimeutils.IsYesterday("" + historysBean.getDateAdded());
            String[] split = historysBean.getDateAdded().split(" ");
            String[] split1 = split[1].split(":");
            String[] split2 = split[0].split("-");
            // Today and yesterday show as a Chinese label over HH:mm; older entries show MM-dd
            // over HH:mm, dropping the year and any seconds.
            if (isToday) {
                //今天
                holder.time_text.setText("今天\n" + split1[0] + ":" + split1[1]);
            } else if (aBoolean) {
                //昨天
                holder.time_text.setText("昨天\n" + split1[0] + ":" + split1[1]);

            } else {
                holder.time_text.setText(split2[1] + "-" + split2[2] + "\n" + split1[0] + ":" + split1[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handled status ids are 3, 4, 5, 8, 10, 11, 15 and 16; any other id leaves the title,
        // detail and icon as inflated or as last bound.
        switch (orderStatusId) {
            case 3:
                if (method == 1) {
                    holder.xiangqing_text.setText("商家自送");
                    holder.type_image.setImageResource(R.mipmap.logistics_psz_gray);
                } else {
                    holder.xiangqing_text.setText("配送员已取件");
                    holder.type_image.setImageResource(R.mipmap.logistics_ylj_gray);
                }
                // Comments for statuses 3 and 4 may carry a bracketed part that is highlighted
                // red; a comment without brackets makes getSpannableString throw and is shown as
                // plain text instead.
                try {
                    holder.neirong_text.setText(getSpannableString(historysBean.getComment()));
                } catch (Exception e) {
                    holder.neirong_text.setText(historysBean.getComment());
                    e.printStackTrace();
                }
                break;
            case 4:
                holder.xiangqing_text.setText("订单已送达");
                try {
                    holder.neirong_text.setText(getSpannableString(historysBean.getComment()));
                } catch (Exception e) {
                    holder.neirong_text.setText(historysBean.getComment());
                    e.printStackTrace();
                }
                holder.type_image.setImageResource(R.mipmap.logistics_ddysd_gray);
                break;
            case 5:
                holder.xiangqing_text.setText("订单已完成");
                holder.neirong_text.setText("感谢您在示例商城购物，欢迎您再次光临！");
                holder.type_image.setImageResource(R.mipmap.logistics_yqs_red);
                break;
            case 10:
                holder.xiangqing_text.setText("商家已派单");
                holder.neirong_text.setText("等待配送员接单");
                holder.type_image.setImageResource(R.mipmap.logistics_yfh_gray);
                break;
            case 11:
                if (method == 1) {
                    holder.xiangqing_text.setText("商家已接单");
                    holder.neirong_text.setText("送达时间：尽快送达");
                    holder.type_image.setImageResource(R.mipmap.logistics_sjyjd_gray);
                } else {
                    holder.xiangqing_text.setText("配送员已接单");
                    holder.neirong_text.setText("正在赶往商家取件");
                    holder.type_image.setImageResource(R.mipmap.logistics_psz_gray);
                }
                break;
            // Statuses 15 and 16 share one row style and show the raw comment without
            // highlighting.
            case 15:
            case 16:
                holder.xiangqing_text.setText("待发货");
                holder.neirong_text.setText(historysBean.getComment());
                holder.type_image.setImageResource(R.mipmap.logistics_ysz_red);
                break;
            case 8:
                holder.xiangqing_text.setText("商家已接单");
                holder.neirong_text.setText("送达时间：尽快送达");
                holder.type_image.setImageResource(R.mipmap.logistics_sjyjd_gray);
                break;
        }

        // The listener is attached to every row but only fires for statuses 3 and 4, the same rows
        // whose comments get highlighting.
        holder.neirong_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderStatusId == 3 || orderStatusId == 4) {
                    monItemClickListener.onItemClick(position, 0);
                }
            }
        });


        // Row 0 is the current step, so this second switch replaces the gray icon set above with
        // its red counterpart; for 11 it also rewrites the same texts as the first switch. Status
        // 5 already has a red icon, and 15 and 16 have no case here, so they keep their icon.
        if (position == 0) {
            switch (minId) {
                case 3:
                    if (method == 1) {
                        holder.type_image.setImageResource(R.mipmap.logistics_psz_red);
                    } else {
                        holder.type_image.setImageResource(R.mipmap.logistics_ylj_red);
                    }
                    break;
                case 4:
                    holder.type_image.setImageResource(R.mipmap.logistics_ddysd_red);
                    break;
                case 5:
                    holder.type_image.setImageResource(R.mipmap.logistics_yqs_red);
                    break;
                case 10:
                    holder.type_image.setImageResource(R.mipmap.logistics_yfh_red);
                    break;
                case 11:
                    if (method == 1) {
                        holder.xiangqing_text.setText("商家已接单");
                        holder.neirong_text.setText("送达时间：尽快送达");
                        holder.type_image.setImageResource(R.mipmap.logistics_sjyjd_red);
                    } else {
                        holder.xiangqing_text.setText("配送员已接单");
                        holder.neirong_text.setText("正在赶往商家取件");
                        holder.type_image.setImageResource(R.mipmap.logistics_psz_red);
                    }
                    break;
                case 8:
                    holder.type_image.setImageResource(R.mipmap.logistics_sjyjd_red);
                    break;
            }
        }
        // The last row hides its bottom connector line, so the timeline ends at the final entry.
        if (position == getItemCount() - 1) {
            holder.view_line_bottom.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return historysBeans == null ? 0 : historysBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each row its own type. onCreateViewHolder
     * therefore runs per position, and a holder is only reused for the same position, never
     * carrying another row's colors or texts.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the five row views, looked up once from examine_logistics_new_item1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout view_line_bottom;
        TextView time_text, neirong_text, xiangqing_text;
        ImageView type_image;

        public ViewHolder(View itemView) {
            super(itemView);
            view_line_bottom = itemView.findViewById(R.id.view_line_bottom);
            time_text = itemView.findViewById(R.id.time_text);
            neirong_text = itemView.findViewById(R.id.neirong_text);
            type_image = itemView.findViewById(R.id.type_image);
            xiangqing_text = itemView.findViewById(R.id.xiangqing_text);
        }
    }


}
