/*
 * Displays one review's images in a RecyclerView, one image view per entry, each handed to
 * Constants.initImage with the entry's image value.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.GoodsDetailEvaluateBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class EvaluateImageAdapter extends RecyclerView.Adapter<EvaluateImageAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * May be null, which gives zero items.
     */
    private List<GoodsDetailEvaluateBean.DataBean.ImagesBean> list;

    public EvaluateImageAdapter(Context mContext, List<GoodsDetailEvaluateBean.DataBean.ImagesBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_detail_evaluate_image,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }
    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,int position) {
        GoodsDetailEvaluateBean.DataBean.ImagesBean dataBean=list.get(position);
        // Passes the context, the entry's image value and the row's image view on every bind. A
        // recycled view is therefore handed the current entry's image rather than keeping the
        // earlier one.
        Constants.initImage(mContext,dataBean.getImage(),holder.iv_evaluate_image);
    }
    /**
     * Only the one image view is looked up, once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_evaluate_image;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_evaluate_image=itemView.findViewById(R.id.iv_evaluate_image);
        }
    }
}
