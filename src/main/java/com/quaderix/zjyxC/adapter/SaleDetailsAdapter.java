/*
 * Shows the product rows of a sale: name, quantity, price as yuan with two decimals, and an image
 * loaded through Constants.initImage. The product list is fixed at construction. An
 * OnRecyclerItemClickListener can be registered through setRecyclerItemClickListener.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.SaleDetailsBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;

import java.util.List;

public class SaleDetailsAdapter extends RecyclerView.Adapter<SaleDetailsAdapter.ViewHolder> {
    private List<SaleDetailsBean.ProductsBean> productsBeans;
    private Context context;


    public SaleDetailsAdapter(Context context,List<SaleDetailsBean.ProductsBean> productsBeans) {
        this.context=context;
        this.productsBeans=productsBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.sale_details_item,viewGroup,false));
    }
    /**
     * Click callback reporting a position and a type code; stored by setRecyclerItemClickListener.
     */
    private OnRecyclerItemClickListener monItemClickListener;
    //写接口
    public  interface OnRecyclerItemClickListener {
        void onItemClick(int position,int type);
    }
    public void setRecyclerItemClickListener(OnRecyclerItemClickListener monItemClickListener) {
        this.monItemClickListener = monItemClickListener;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
       SaleDetailsBean.ProductsBean productsBean=productsBeans.get(position);
        holder.tv_commodity_name.setText(productsBean.getProduct_name());
        // Appending "" turns the numeric quantity into text, so setText does not treat it as a
        // string resource id.
        holder.shuliang.setText(productsBean.getQuantity()+"");
        // Formats to two decimals, for example 12.5 becomes "¥12.50"; String.format uses the
        // default locale, which decides the decimal separator.
        holder.tv_commodity_price.setText("¥"+String.format("%.2f",productsBean.getPrice()));
        Constants.initImage(context,productsBean.getImage(),holder.iv_show_pic);
    }

    @Override
    public int getItemCount() {
        return productsBeans==null?0:productsBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so ids change whenever rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder across
        // positions and inflates a row for each new position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View line_view;
        RoundedImageView iv_show_pic;
        TextView tv_commodity_name,tv_commodity_price,shuliang;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            line_view = itemView.findViewById(R.id.line_view);
            iv_show_pic = itemView.findViewById(R.id.iv_show_pic);
            shuliang = itemView.findViewById(R.id.shuliang);
            tv_commodity_price=itemView.findViewById(R.id.tv_commodity_price);
            tv_commodity_name=itemView.findViewById(R.id.tv_commodity_name);

        }
    }
}
