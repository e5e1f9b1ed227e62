/*
 * Shows interaction messages in a RecyclerView, each row with the message content and its add date
 * reformatted for display. Row taps are reported to a listener by position. Dates are parsed by
 * showTimed and formatted by showTimes, and when parsing fails the time is left blank.
 */
package com.quaderix.zjyxC.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.InteractBean;
import com.quaderix.zjyxC.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageInteractAdapter extends RecyclerView.Adapter<MessageInteractAdapter.MyViewHolder> {
    private Context mContext;
    private List<InteractBean> interactBeans;

    public MessageInteractAdapter(Context context, List<InteractBean> interactBeans) {
        this.mContext = context;
        this.interactBeans = interactBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_interact, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return interactBeans == null ? 0 : interactBeans.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            InteractBean interactBean = interactBeans.get(position);

            // String concatenation makes null content show as the text "null" instead of throwing.
            holder.tv_message_system_text.setText(interactBean.getContent() + "");
            // A null add date becomes the text "null", which fails to parse and so leaves the time
            // empty.
            Date s11 = showTimed(interactBean.getAdd_date() + "");
            holder.tv_message_system_time.setText(s11 == null ? "" : showTimes(s11));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time. The listener field is read on tap
                    // and must be set by then.
                    monItemClickListener.onItemClick(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String showTimes(Date s1) {
        // Writes the parsed time back out with slashes between the date parts and minutes as the
        // last field. A new formatter is made on each call.
        SimpleDateFormat dft = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String format = dft.format(s1);
        return format;
    }

    /**
     * Returns null when the text doesn't match the pattern. onBindViewHolder then clears the
     * time view.
     */
    private Date showTimed(String time) {
        // parse(String) needs only a leading match, so text with trailing seconds still parses,
        // with the seconds dropped. Text that doesn't start with this pattern throws
        // ParseException, which is printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //消息中心
        TextView tv_message_system_text, tv_message_system_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_message_system_time = itemView.findViewById(R.id.tv_message_system_time);
            tv_message_system_text = itemView.findViewById(R.id.tv_message_system_text);
        }
    }

    private OnRecyclerItemClickListener monItemClickListener;

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        monItemClickListener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
    }


}
