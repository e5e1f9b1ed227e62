/*
 * Binds recommended goods into two-per-row cart cards: each card gets a square image sized from
 * the screen width, a "name(spec)" title, a formatted price, a paid-count line and a nested grid
 * of labels. Taps on a whole card go to the optional OnItemClickListener with the clicked view and
 * the bound position.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.RecommendBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.util.EditTextUtils;
import com.quaderix.zjyxC.view.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FoodCartRecommendAdapter extends RecyclerView.Adapter<FoodCartRecommendAdapter.ViewHolder> {
    private List<RecommendBean.DataBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public FoodCartRecommendAdapter(Context mContext, List<RecommendBean.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public FoodCartRecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FoodCartRecommendAdapter.ViewHolder holder, int position) {
        // pos is captured as final so the click listener below reports the position this holder
        // was bound to.
        final int pos = position;
        RecommendBean.DataBean dataBean = mList.get(pos);
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outmetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outmetrics);
        // Half of what is left of the screen width after subtracting twice 6dp. For example, if
        // dp2px returns 18 for 6dp, a 1080px screen gives (1080 - 36) / 2 = 522px.
        int weight1 = (outmetrics.widthPixels - 2 * DensityUtils.dp2px(mContext, 6)) / 2;
        //动态设置图片宽高
        ViewGroup.LayoutParams para = holder.iv_shoppingcart_recommend.getLayoutParams();
        // Width and height both use that value, so the image is square.
        para.width = weight1;
        para.height = weight1;
        holder.iv_shoppingcart_recommend.setLayoutParams(para);

        holder.id_shoppingcart_text.setText(dataBean.getName() + "(" + dataBean.getSpec_name() + ")");
        holder.tv_shopping_price.setText("¥" + EditTextUtils.decimalFormat(dataBean.getPrice()));
        holder.tv_shopping_paynumber.setText(dataBean.getPayNumber() + "人付款");
        Constants.initImage(mContext, dataBean.getImage(), holder.iv_shoppingcart_recommend);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing until setOnItemClickListener has been called.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });


        // With a non-null new tag, hot 0 shows just that tag, and hot 1 adds the "热销"
        // (hot-selling) tag after it. A null new tag, or a hot value other than 0 or 1, leaves the
        // list empty.
        List<String> labels = new ArrayList<>();

        if (dataBean.getNewX() != null && dataBean.getHot() == 0) {
            labels.add(dataBean.getNewX());
        } else if (dataBean.getNewX() != null && dataBean.getHot() == 1) {
            labels.add(dataBean.getNewX());
            labels.add("热销");
        }

        // A fresh four-column layout manager and label adapter are built on every bind, with
        // scrolling turned off so the label grid does not scroll inside the card.
        MyGridLayoutManager manager1 = new MyGridLayoutManager(mContext, 4);
        manager1.setScrollEnabled(false);
        holder.rlv_adapter_label.setLayoutManager(manager1);
        GoodsLabelAdapter adapter = new GoodsLabelAdapter(mContext, labels);
        holder.rlv_adapter_label.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the card views, looked up once from item_shopping_cart_recommend.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rlv_adapter_label;
        ImageView iv_shoppingcart_recommend;
        TextView id_shoppingcart_text;
        TextView tv_shopping_price;
        TextView tv_shopping_new;
        TextView tv_shopping_paynumber;

        public ViewHolder(View itemView) {
            super(itemView);
            rlv_adapter_label = itemView.findViewById(R.id.rlv_adapter_label);
            iv_shoppingcart_recommend = itemView.findViewById(R.id.iv_shoppingcart_recommend);
            id_shoppingcart_text = (TextView) itemView.findViewById(R.id.id_shoppingcart_text);
            tv_shopping_price = (TextView) itemView.findViewById(R.id.tv_shopping_price);
            tv_shopping_paynumber = (TextView) itemView.findViewById(R.id.tv_shopping_paynumber);
            tv_shopping_new = (TextView) itemView.findViewById(R.id.tv_shopping_new);
        }
    }

}
