/*
 * Lists recommended products as item_shopping_cart_recommend rows, each showing name, price and
 * image. A tap on a row is reported with its position to an OnItemClickListener if one is set.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.object.OnItemClickListener;

import java.util.List;

public class ShoppingCartRecommendAdapter extends RecyclerView.Adapter<ShoppingCartRecommendAdapter.ViewHolder> {

    private Context mContext;
    private List<HealthMainFragmentEntity.data.RroductsBean> mList;
    private OnItemClickListener mOnItemClickListener;

    //构造方法
    public ShoppingCartRecommendAdapter(Context mContext, List<HealthMainFragmentEntity.data.RroductsBean> mList) {
        // The caller's list is kept as is, so changes the caller makes to it appear once the
        // adapter is notified.
        this.mContext = mContext;
        this.mList = mList;
    }

    /*使用接口回调机制*/
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context without attaching leaves attachment to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_recommend,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        HealthMainFragmentEntity.data.RroductsBean bean = mList.get(position);
        // Appending "" turns the values into text: a null name shows as "null", and the price
        // appears unformatted, for example 12.5 as "12.5".
        holder.id_shoppingcart_text.setText(bean.getName()+"");
        holder.tv_shopping_price.setText(bean.getPrice()+"");
        Constants.initImage(mContext, bean.getImage(), holder.iv_shoppingcart_recommend);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, and without one taps are ignored. The position
                // reported is the one captured when the row was bound.
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list shows as an empty view instead of failing.
        return mList == null ? 0: mList.size();

    }

    /**
     * The image, name and price views are resolved once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_shoppingcart_recommend;
        TextView id_shoppingcart_text;
        TextView tv_shopping_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_shoppingcart_recommend = itemView.findViewById(R.id.iv_shoppingcart_recommend);
            id_shoppingcart_text = itemView.findViewById(R.id.id_shoppingcart_text);
            tv_shopping_price = itemView.findViewById(R.id.tv_shopping_price);

        }
    }
}
