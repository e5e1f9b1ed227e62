/*
 * Shows product reviews in a RecyclerView, one row per review with author, level, content, review
 * date, a star rating and an optional reply block. Each bind also builds a nested grid
 * RecyclerView with its own EvaluateImageAdapter over the review's images. The review date goes
 * through showTimed, which parses it, and then showTimes, which formats it for display. initView
 * then sets star and reply visibility. Every visibility is set on each bind, so a recycled row
 * carries nothing over from the review it showed before.
 */
package com.quaderix.zjyxC.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.GoodsDetailEvaluateBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<GoodsDetailEvaluateBean.DataBean> list;

    public EvaluateAdapter(Context mContext, List<GoodsDetailEvaluateBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_detail_evaluate,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GoodsDetailEvaluateBean.DataBean dataBean=list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only prints the position to standard output.
                System.out.println("点击到了第几个item--------->>" + position+" ------ ");

            }
        });
        //图片list加载
        MyGridLayoutManager gridLayoutManager=new MyGridLayoutManager(mContext,5);
        //滑动属性
        gridLayoutManager.setScrollEnabled(false);
        // A new layout manager and image adapter are made on every bind, replacing the ones left
        // from the row's previous review.
        holder.rlv_evaluate_adapter.setLayoutManager(gridLayoutManager);
        // The images list is handed over as is; EvaluateImageAdapter treats null as no images.
        EvaluateImageAdapter  evaluateImageAdapter=new EvaluateImageAdapter(mContext,dataBean.getImages());
        holder.rlv_evaluate_adapter.setAdapter(evaluateImageAdapter);
        //名称
        holder.name_text.setText(dataBean.getAuthor()+"");
        //会员等级
        holder.huiyuan_dengji.setText(dataBean.getLevel()+"");
        //评价内容
        holder.pingjian_content.setText(dataBean.getContent()+"");
        //评价时间
        Date date=showTimed(dataBean.getReviewDate()+"");
        // If the review date cannot be parsed, showTimed returns null and showTimes turns that
        // into an empty string. A null date first becomes the text "null" and ends the same way.
        holder.pingfen_time.setText(showTimes(date));
        //分数
        initView(holder,dataBean);
    }
    /**
     * Formats with slashes as year/month/day, building a new formatter on each call.
     */
    private String showTimes(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String time = dateFormat.format(date);
        return time;
    }
    /**
     * Parses dashed year-month-day text, printing the stack trace and returning null on failure.
     * parse(String) reads only the leading match, so text with a trailing time part still parses
     * to the day.
     */
    private Date showTimed(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
    /**
     * Shows as many star images as the rating, from 1 to 5. A rating of 3, for example, shows
     * stars one to three and hides four and five, and any other value hides all five. Each branch
     * sets all five views, which keeps a recycled row from showing the stars of an earlier review.
     */
    public void initView(MyViewHolder holder,GoodsDetailEvaluateBean.DataBean dataBean) {
        if(dataBean.getRating()==1){//一星
            holder.image_scores1.setVisibility(View.VISIBLE);
            holder.image_scores2.setVisibility(View.GONE);
            holder.image_scores3.setVisibility(View.GONE);
            holder.image_scores4.setVisibility(View.GONE);
            holder.image_scores5.setVisibility(View.GONE);
        }else if(dataBean.getRating()==2){//两星
            holder.image_scores1.setVisibility(View.VISIBLE);
            holder.image_scores2.setVisibility(View.VISIBLE);
            holder.image_scores3.setVisibility(View.GONE);
            holder.image_scores4.setVisibility(View.GONE);
            holder.image_scores5.setVisibility(View.GONE);
        }else if(dataBean.getRating()==3){//三星
            holder.image_scores1.setVisibility(View.VISIBLE);
            holder.image_scores2.setVisibility(View.VISIBLE);
            holder.image_scores3.setVisibility(View.VISIBLE);
            holder.image_scores4.setVisibility(View.GONE);
            holder.image_scores5.setVisibility(View.GONE);
        }else if(dataBean.getRating()==4){//四星
            holder.image_scores1.setVisibility(View.VISIBLE);
            holder.image_scores2.setVisibility(View.VISIBLE);
            holder.image_scores3.setVisibility(View.VISIBLE);
            holder.image_scores4.setVisibility(View.VISIBLE);
            holder.image_scores5.setVisibility(View.GONE);
        }else if(dataBean.getRating()==5){//5星
            holder.image_scores1.setVisibility(View.VISIBLE);
            holder.image_scores2.setVisibility(View.VISIBLE);
            holder.image_scores3.setVisibility(View.VISIBLE);
            holder.image_scores4.setVisibility(View.VISIBLE);
            holder.image_scores5.setVisibility(View.VISIBLE);
        } else{//默认
            holder.image_scores1.setVisibility(View.GONE);
            holder.image_scores2.setVisibility(View.GONE);
            holder.image_scores3.setVisibility(View.GONE);
            holder.image_scores4.setVisibility(View.GONE);
            holder.image_scores5.setVisibility(View.GONE);
        }
        //回复
        if (dataBean.getReplyUser() == null || dataBean.getReplyUser().equals("")){
            // A null or empty reply author hides the whole reply block.
            holder.ll_reply.setVisibility(View.GONE);
        }else{
            // Set visible explicitly because a recycled row may have had the block hidden. The
            // author gets the suffix " 回复:", and a null reply text shows as "null".
            holder.ll_reply.setVisibility(View.VISIBLE);
            holder.tv_replyuser.setText(dataBean.getReplyUser()+" 回复:");
            holder.tv_replytext.setText(dataBean.getReplyText()+"");
        }
    }
    /**
     * Holds every view the row binds, looked up once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        RecyclerView rlv_evaluate_adapter;
        TextView  name_text,huiyuan_dengji,pingfen_time,pingjian_content,tv_replyuser,tv_replytext;
        ImageView  image_scores1,image_scores2,image_scores3,image_scores4,image_scores5;
        LinearLayout ll_reply;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rlv_evaluate_adapter=itemView.findViewById(R.id.rlv_evaluate_adapter);
            name_text=itemView.findViewById(R.id.name_text);
            huiyuan_dengji=itemView.findViewById(R.id.huiyuan_dengji);
            pingfen_time=itemView.findViewById(R.id.pingfen_time);
            pingjian_content=itemView.findViewById(R.id.pingjian_content);
            image_scores1=itemView.findViewById(R.id.image_scores1);
            image_scores2=itemView.findViewById(R.id.image_scores2);
            image_scores3=itemView.findViewById(R.id.image_scores3);
            image_scores4=itemView.findViewById(R.id.image_scores4);
            image_scores5=itemView.findViewById(R.id.image_scores5);
            ll_reply=itemView.findViewById(R.id.ll_reply);
            tv_replyuser=itemView.findViewById(R.id.tv_replyuser);
            tv_replytext=itemView.findViewById(R.id.tv_replytext);
        }
    }
}
