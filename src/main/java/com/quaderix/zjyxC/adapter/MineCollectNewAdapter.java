/*
 * Lists collected goods from CollectListBean rows, each with a checkbox, an image, a name and a
 * styled price. Each checkbox tap stores the new state in the bean's chosen flag and then reports
 * it through CheckInterface, so the bean list holds the selection. Row taps go to
 * OnItemClickListener. The price is formatted with a US locale, so getSpannableString can rely on
 * a "." separator to shrink and color parts of it.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.CollectListBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.object.OnLongClickListener;
import com.quaderix.zjyxC.util.ToastUtil;

import java.util.List;

public class MineCollectNewAdapter extends RecyclerView.Adapter<MineCollectNewAdapter.ViewHolder> {
    private Context mContext;
    private List<CollectListBean> collectBeanList;

    //定义接口，需要绑定子项的点击事件，就必须设置监听，优点是子项类似于容器，可以绑定多个事件
    private OnItemClickListener mOnItemClickListener;
    private OnLongClickListener mOnLongClickListener;

    /**
     * Mode flag from the constructor: 1 hides each row's checkbox, and any other value shows it.
     */
    private int id = 0;
    private CheckInterface checkInterface;//选择框状态接口
    private ModifyCountInterface modifyCountInterface;//删除
    /**
     * Replaced on every getSpannableString call. Only the last built string stays here; each bound
     * row keeps the one it was given.
     */
    private SpannableString spannableString;

    public MineCollectNewAdapter(Context context, int id) {
        this.mContext = context;
        this.id = id;
    }

    /**
     * Stores the list without notifying, so the caller must call a notify method after setting or
     * changing it.
     */
    public void setCollectBeanList(List<CollectListBean> collectBeanList) {
        this.collectBeanList = collectBeanList;
    }

    //设置子项的点击事件，这边是方便绑定商品的详情
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    public void setLongClickListener(OnLongClickListener listener) {
        this.mOnLongClickListener = listener;

    }

    public void setCheckInterface(CheckInterface checkInterface)//响应activity
    {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_collect_layout, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        view.setTag(myViewHolder);
        return myViewHolder;
    }

    /**
     * Shrinks the currency sign at index 0 and the text from the "." onward to 70%, and colors red
     * from index 3 to the end. For "¥12.50", ".50" is both shrunk and red; for "¥5.00", the text
     * from "." is shrunk and red covers "00". The text must contain "." and have at least three
     * characters, or setSpan throws.
     */
    private SpannableString getSpannableString(String s) {
        spannableString = new SpannableString(s);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//货币符号缩小
        spannableString.setSpan(new RelativeSizeSpan(0.7f), s.indexOf("."), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//价格小数缩小
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 3, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//价格数字颜色
        return spannableString;
    }

    @Override
    public void onBindViewHolder(final MineCollectNewAdapter.ViewHolder holder, final int position) {
        final CollectListBean collectBean = collectBeanList.get(position);
        // Set in both branches because recycled holders keep the previous row's checked state.
        if (collectBean.isChoosed()) {
            holder.ckOneChose.setChecked(true);
        } else {
            holder.ckOneChose.setChecked(false);
        }

        holder.tv_collect_goods_title.setText(collectBean.getName());
        // Locale.US fixes "." as the decimal separator that getSpannableString searches for. The
        // value is parsed as a float and rounded to two decimals, for example 3.456 becomes
        // "3.46".
        String s1 = String.format(java.util.Locale.US, "%.2f", Float.valueOf(collectBean.getPrice()));
        String aprice = "¥" + s1;
        holder.tv_collect_goods_price.setText(getSpannableString(aprice));

        Constants.initImage(mContext, collectBean.getImage(), holder.iv_collect_goods_image);
        // Visibility is set in both branches for the same recycling reason.
        if (id == 1) {
            holder.ckOneChose.setVisibility(View.GONE);
        } else {
            holder.ckOneChose.setVisibility(View.VISIBLE);

        }
        holder.ckOneChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the bean before the callback so the activity sees the new state.
                // checkInterface must be set before any tap.
                collectBean.setChoosed(((CheckBox) view).isChecked());
                // position is the one captured at bind time, valid only while rows are rebound
                // after shifts.
                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());//暴露接口给activity
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == collectBeanList ? 0 : collectBeanList.size();
    }

    /**
     * Shows a centered delete dialog for one row. The collection button only shows a toast; the
     * delete text passes position to modifyCountInterface.childDelete. Both close the dialog.
     */
    private void DeleteDialog(final int position) {
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);


        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);


        View view = View.inflate(mContext, R.layout.dialog_shopping_delete, null);

        Button btn_shopcart_collection = (Button) view.findViewById(R.id.btn_shopcart_collection);
        TextView tv_shopcart_delete = (TextView) view.findViewById(R.id.tv_shopcart_delete);
        btn_shopcart_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showL(mContext, "已加入收藏");
                mShareDialog.dismiss();
            }
        });

        tv_shopcart_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.childDelete(position);
                mShareDialog.dismiss();
            }
        });

        window.setContentView(view);

        mShareDialog.show();

        // Applied after show(): full width, height wrapping the content.
        window.setLayout(-1, -2);

    }

    @Override
    public long getItemId(int position) {
        // Position-based ids change whenever rows shift.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox ckOneChose;
        ImageView iv_collect_goods_image;
        TextView tv_collect_goods_title;
        TextView tv_collect_goods_price;


        public ViewHolder(View itemView) {

            super(itemView);
            ckOneChose = (CheckBox) itemView.findViewById(R.id.ck_chose);
            iv_collect_goods_image = (ImageView) itemView.findViewById(R.id.iv_collect_goods_image);
            tv_collect_goods_title = (TextView) itemView.findViewById(R.id.tv_collect_goods_title);
            tv_collect_goods_price = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);

        }
    }

    /*复选框接口*/
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * 改变商品数量
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position      组元素位置
         * @param showCountView 用于展示商品数量的组件
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param position      组元素位置
         * @param showCountView 用于展示商品数量的组件
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int position, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *
         * @param groupPosition 组元素位置
         */
        void childDelete(int groupPosition);
    }
}
