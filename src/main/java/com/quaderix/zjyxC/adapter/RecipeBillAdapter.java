/*
 * Drives a RecyclerView of recipe_bill_item rows and holds the callbacks a cart screen uses: item
 * click, long click, check state and quantity change. onCreateViewHolder inflates each row and
 * tags the row's root view with its holder. Binding sets nothing, and the item count is a fixed 4.
 * A private helper builds a centered dialog with two actions: one shows a favorite toast, and the
 * other passes the row's position to ModifyCountInterface.childDelete.
 */
package com.quaderix.zjyxC.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.ShoppingCartBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.object.OnLongClickListener;
import com.quaderix.zjyxC.util.ToastUtil;

import java.util.List;

/**
 * 购物车适配器
 */
public class RecipeBillAdapter extends RecyclerView.Adapter<RecipeBillAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Replaced by setShoppingCartBeanList, which also calls notifyDataSetChanged. getItemCount
     * does not read this list.
     */
    private List<ShoppingCartBean> shoppingCartBeanList;
    private OnItemClickListener mOnItemClickListener;
    private OnLongClickListener mOnLongClickListener;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    /**
     * Both dialog actions dismiss the dialog after acting. The delete action calls
     * modifyCountInterface without a check, so setModifyCountInterface must have been called
     * before that button is tapped.
     */
    private void DeleteDialog(final int position) {
        final Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_shopping_delete, null);
        Button btn_collection = view.findViewById(R.id.btn_shopcart_collection);
        TextView tv_delete = view.findViewById(R.id.tv_shopcart_delete);
        btn_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showL(mContext, "已加入收藏");
                mShareDialog.dismiss();
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.childDelete(position);
                mShareDialog.dismiss();
            }
        });
        window.setContentView(view);
        mShareDialog.show();
        // After show(), the dialog window is stretched to the full width, with a height that wraps
        // the inflated content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setShoppingCartBeanList(List<ShoppingCartBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    public RecipeBillAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setLongClickListener(OnLongClickListener onLongClickListener) {
        mOnLongClickListener = onLongClickListener;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    // 增加或删减按钮的回调接口
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recipe_bill_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Stores the holder as the root view's tag, so code that has only the row view can get its
        // holder back.
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 4 rows, whatever shoppingCartBeanList holds.
        int length = 4;
        return length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 监听checkBox接口
     */
    public interface CheckInterface {
        /**
         * @param position  组元素的位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * 增加或删减的接口
     */
    public interface ModifyCountInterface {

        /**
         * @param position          组元素的位置
         * @param countView         用于展示商品数量的TextView
         * @param isChecked         子元素选中与否
         */
        void doIncrease(int position, View countView, boolean isChecked);

        /**
         * @param position          组元素的位置
         * @param countView         用于展示商品数量的TextView
         * @param isChecked         子元素选中与否
         */
        void doDecrease(int position, View countView, boolean isChecked);

        /**
         * 子元素删除监听
         */
        void childDelete(int position);
    }
}
