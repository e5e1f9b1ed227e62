/*
 * Shows the confirm-order goods rows for two lists at once, products first and then non-wine
 * items, in one RecyclerView that uses a single row layout. getItemCount adds the sizes of
 * whichever lists are non-null. onBindViewHolder maps each adapter position back into one list:
 * positions below the product count read productList, and the rest read nonWineList shifted by
 * that count. Each bound row gets a quantity and spec line, a name, a price text built from the
 * bean price, and its image, and the last row hides its divider.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.HealthSureOrderBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.util.StringUtil;

import java.util.List;

public class SureHealthOrderAdapter extends RecyclerView.Adapter<SureHealthOrderAdapter.ViewHolder> {

    private OnRecyclerItemClickListener monItemClickListener;
    private Context context;
    private String type;
    private HealthSureOrderBean sureOrderBean;
    private List<HealthSureOrderBean.NonWineBean.NonWineListBean> nonWineList;
    private List<HealthSureOrderBean.ProductsBean.ProductListBean> productList;

    public SureHealthOrderAdapter(Context context, List<HealthSureOrderBean.ProductsBean.ProductListBean> productList, List<HealthSureOrderBean.NonWineBean.NonWineListBean> nonWineList) {
        this.context = context;
        this.nonWineList= nonWineList;
        this.productList= productList;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public SureHealthOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType (which getItemViewType sets to the position)
        // does not change what is inflated.
        return new SureHealthOrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.health_order_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Products come first, followed by the non-wine items
        String urls="";
        if (productList!=null) {
            // Example: with 3 products and 2 non-wine items the count is 5; positions 0 to 2 read
            // productList, and position 4 reads nonWineList index 4 − 3 = 1.
            if(position<productList.size()) {
                HealthSureOrderBean.ProductsBean.ProductListBean bean = productList.get(position);
                holder.guige_shuliang.setText("数量："+bean.getQuantity()+"  规格："+bean.getSpec_name());
                holder.tv_commodity_name.setText(bean.getName());
                String price="¥" + bean.getPrice();
                // The price is the bean price with "¥" in front and ".00" appended, so a price of
                // 128 yields "¥128.00" before StringUtil.getSpannableString turns it into styled
                // text.
                holder.tv_commodity_attr.setText(StringUtil.getSpannableString(price+".00"));
                // LinkMovementMethod lets any clickable spans in that spannable react to taps.
                holder.tv_commodity_attr.setMovementMethod(LinkMovementMethod.getInstance());
                urls=bean.getImage();
            }else{
                // getItemCount yields positions past the products only when nonWineList has items,
                // so this branch binds nothing in the other cases.
                if (nonWineList!=null&&nonWineList.size()>0) {
                    HealthSureOrderBean.NonWineBean.NonWineListBean bean = nonWineList.get(position - productList.size());
                    holder.guige_shuliang.setText("数量："+bean.getQuantity()+"  规格："+bean.getSpec_name());
                    holder.tv_commodity_name.setText(bean.getName());
                    String price="¥" + bean.getPrice();
                    holder.tv_commodity_attr.setText(StringUtil.getSpannableString(price+".00"));
                    holder.tv_commodity_attr.setMovementMethod(LinkMovementMethod.getInstance());
                    urls=bean.getImage();
                }
            }
        } else {
            // With no product list, positions map one-to-one onto nonWineList.
            if (nonWineList != null) {
                HealthSureOrderBean.NonWineBean.NonWineListBean bean = nonWineList.get(position);
                holder.guige_shuliang.setText("数量："+bean.getQuantity()+"  规格："+bean.getSpec_name());
                holder.tv_commodity_name.setText(bean.getName());
                String price="¥" + bean.getPrice();
                holder.tv_commodity_attr.setText(StringUtil.getSpannableString(price+".00"));
                holder.tv_commodity_attr.setMovementMethod(LinkMovementMethod.getInstance());
                urls=bean.getImage();
            }
        }
        if (getItemCount() == 1) {
            holder.line_view.setVisibility(View.GONE);
        }
        // The final position hides the divider under its row; with one item this is position 0,
        // the same row the check above handles.
        if(position==getItemCount()-1){
            holder.line_view.setVisibility(View.GONE);
        }
        Constants.initImage(context, urls, holder.iv_show_pic);
    }

    @Override
    public int getItemCount() {
        // Holds the sum only in the branch where both lists exist; every other branch returns
        // directly.
        int i=0;
        // No lists gives 0, one list gives its size, and both give the sum, e.g. 3 products plus 2
        // non-wine items gives 5.
        if (nonWineList==null){
            if (productList!=null){
                return productList.size();
            }else {
                return 0;
            }
        }else{
            if (productList!=null){
                i=productList.size()+nonWineList.size();
            }else {
                return nonWineList.size();
            }
        }
        return i;
    }

    /**
     * Caches the row's divider, image and three text views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View line_view;
        RoundedImageView iv_show_pic;
        TextView tv_commodity_attr;
        TextView guige_shuliang;
        TextView tv_commodity_name;

        public ViewHolder(View itemView) {
            super(itemView);
            line_view = itemView.findViewById(R.id.line_view);
            iv_show_pic = (RoundedImageView) itemView.findViewById(R.id.iv_show_pic);
            tv_commodity_attr = (TextView) itemView.findViewById(R.id.tv_commodity_attr);
            guige_shuliang = (TextView) itemView.findViewById(R.id.guige_shuliang);
            tv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a row at
        // the same position.
        return position;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }
}
