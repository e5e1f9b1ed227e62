/*
 * Shows system messages in a RecyclerView, one row per MessageListBean.DataBean, with its content
 * and its add date. MyViewHolder looks up the two text views once per inflated row.
 * onBindViewHolder fills them, parsing the raw date with showTimed and reformatting it with
 * showTimes.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.MessageListBean;
import com.quaderix.zjyxC.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageSystemAdapter extends RecyclerView.Adapter<MessageSystemAdapter.MyViewHolder> {

    private Context mContext;
    private List<MessageListBean.DataBean> list;

    public MessageSystemAdapter(Context Context, List<MessageListBean.DataBean> list) {
        this.mContext = Context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_system, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        //返回一个ViewHolder
        return myViewHolder;
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of failing.
        return null == list ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        MessageListBean.DataBean DataBean = list.get(position);

        // Prefixing "" turns a null content into the text "null" instead of throwing.
        holder.tv_message_system_text.setText("" + DataBean.getContent());

        // A null date becomes the text "null", which fails to parse. showTimed then returns null
        // and showTimes prints an empty string, so the row shows no time.
        holder.tv_message_system_time.setText(showTimes(showTimed("" + DataBean.getAdd_date())));


    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_message_system_text;
        TextView tv_message_system_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_message_system_time = (TextView) itemView.findViewById(R.id.tv_message_system_time);
            tv_message_system_text = (TextView) itemView.findViewById(R.id.tv_message_system_text);
        }
    }


    /**
     * 通过年月日 24小时制
     */
    private String showTimes(Date ls_2) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String date = ls_2 == null ? "" : format.format(ls_2);

        return date;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" text into a Date and returns null when the text doesn't match.
     */
    private Date showTimed(String ls_1) {

        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // parse only needs a match at the start of the text, so trailing text after the
            // minutes, such as seconds, is ignored.
            date = format.parse(ls_1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}
