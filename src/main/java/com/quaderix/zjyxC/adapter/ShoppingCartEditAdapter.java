/*
 * Shows the cart entries of a ShoppingCartBean list as rows of item_shopping_cart_layout. Each row
 * has a selection box, spec, name, count, image and price. Row gestures only change the bean's own
 * flags, then hand off to callbacks set by the host: the box goes to CheckInterface, plus, minus
 * and delete to ModifyCountInterface, long press to VisibilityInterface, collect to MoveCollect
 * and delete also to DeleteGoods. A long press marks the bean with popupedit, and each bind shows
 * or hides the row's edit panel from that flag. Every callback receives the position the row had
 * when it was bound.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.Bean.CollectBean;
import com.quaderix.zjyxC.Bean.ShoppingCartBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.Mine.MineCollectActivity;
import com.quaderix.zjyxC.object.OnItemClickListener;
import com.quaderix.zjyxC.object.OnLongClickListener;
import com.quaderix.zjyxC.util.CollectUtils;
import com.quaderix.zjyxC.util.EditTextUtils;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.quaderix.zjyxC.util.SpaTextUtils;

import java.util.List;

public class ShoppingCartEditAdapter extends RecyclerView.Adapter<ShoppingCartEditAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. It is null until setShoppingCartBeanList is
     * called, and until then getItemCount reports zero rows.
     */
    private List<ShoppingCartBean> shoppingCartBeanList;
    /**
     * This is called without a null check when a row's box is clicked, so it must be set before
     * rows can be tapped. The same holds for the other host callbacks, except the item click and
     * long-click listeners.
     */
    private CheckInterface checkInterface;

    /**
     * These three callbacks belong to each adapter instance; a setter call replaces them only for
     * that adapter.
     */
    public ModifyCountInterface modifyCountInterface;
    public MoveCollect moveCollect;
    public DeleteGoods mDeleteGoods;
    private VisibilityInterface visibilityInterface;
    private OnItemClickListener mOnItemClickListener;
    private OnLongClickListener mOnLongClickListener;
    /**
     * Only the delete action uses this helper, and it removes the entry by the bean's getId value.
     */
    private MyCartUtils myCartUtils;
    private List<String> mList;
    private CollectUtils mCollectUtils;


    /**
     * The constructor builds only the cart and collect helpers from the context; the list and all
     * callbacks come later through the setters.
     */
    public ShoppingCartEditAdapter(Context mContext) {
        this.mContext = mContext;
        this.mCollectUtils = new CollectUtils(mContext);
        this.myCartUtils = new MyCartUtils(mContext);
    }

    /**
     * Replacing the list redraws every row, which also rebinds the listeners so they capture fresh
     * positions.
     */
    public void setShoppingCartBeanList(List<ShoppingCartBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setLongClickListener(OnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    /*给提供Visibility的接口成员变量赋值*/
    public void setVisibilityInterface(VisibilityInterface visibilityInterface) {
        this.visibilityInterface = visibilityInterface;
    }

    /*给CheckBox赋值的接口成员变量赋值*/
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /*给监听增减变化数的接口成员变量赋值*/
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /*监听移入收藏接口*/
    public void setMoveCollect(MoveCollect moveCollect) {
        this.moveCollect = moveCollect;
    }

    /*监听删除物品接口*/
    public void setDeleteGoods(DeleteGoods deleteGoods) {
        this.mDeleteGoods = deleteGoods;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself. The holder is also
        // stored as the view's tag, so code that holds only the view can get it back.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_layout, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The listeners created below capture this bean and the bind-time position. The list must
        // be rebound after entries are added or removed for callbacks to receive current indices.
        final ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);

        // Both branches are needed because a recycled holder keeps the check state of the row it
        // showed before.
        if (shoppingCartBean.isChoosed()) {
            holder.ckOneChose.setChecked(true);
        } else {
            holder.ckOneChose.setChecked(false);
        }

        holder.tvCommodityAttr.setText(shoppingCartBean.getSpec_name());
        holder.tvCommodityName.setText(shoppingCartBean.getShoppingName());
        // For a count of 3 the summary reads " X3" and the edit-state field reads "3".
        holder.tvCommodityNum.setText(" X" + shoppingCartBean.getCount());
        holder.tvCommodityShowNum.setText(shoppingCartBean.getCount() + "");
        Constants.initImage(mContext, shoppingCartBean.getImageUrl(), holder.ivShowPic);

        // EditTextUtils formats the price, a ¥ sign is put in front, and SpaTextUtils turns the
        // result into a SpannableString before display.
        SpannableString span = SpaTextUtils.changTVsize("¥" + EditTextUtils.decimalFormat(shoppingCartBean.getPrice()));
        holder.tvCommodityPrice.setText(span);


        holder.ckOneChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's flag is written before checkGroup runs, so the host already sees the
                // new state when it handles the change.
                shoppingCartBean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host gets the edit-state count view so it can update the shown number
                // directly, together with whether this row is currently checked.
                modifyCountInterface.doIncrease(position, holder.tvCommodityShowNum, holder.ckOneChose.isChecked());
            }
        });

        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(position, holder.tvCommodityShowNum, holder.ckOneChose.isChecked());
            }
        });
        /*长按*/
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onLongClick(view, position);
                }
                // The panel state is stored on the bean, not the view, so the bind code below
                // reapplies it whenever this row is bound again.
                shoppingCartBean.setPopupedit(true);
                visibilityInterface.visibilityInterface(position, true);
                // Returning true consumes the press, so the row's ordinary click listener does not
                // fire as well.
                return true;
            }
        });

        //点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        // Visibility is set in both branches because a recycled holder may still show another
        // row's panel.
        if (shoppingCartBean.popupedit) {
            holder.rl_popup_edit.setVisibility(View.VISIBLE);

        } else {
            holder.rl_popup_edit.setVisibility(View.GONE);

        }
        //弹出移入收藏
        holder.btn_shopcart_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                moveCollect.collect(shoppingCartBean, position);
                // This hides the panel on this view at once, without waiting for a rebind.
                holder.rl_popup_edit.setVisibility(View.GONE);

            }
        });
        //删除
        holder.tv_shopcart_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete runs three steps in order: the host's childDelete with the position,
                // local removal through MyCartUtils by getId, then DeleteGoods with getCart_id and
                // the position. The two ids come from different bean fields.
                modifyCountInterface.childDelete(position);

                myCartUtils.DelData(shoppingCartBean.getId());
                mDeleteGoods.deletegoods(shoppingCartBean.getCart_id(),position);
                holder.rl_popup_edit.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the RecyclerView can be shown before any data arrives.
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an entry's id changes when entries before it are removed.
        return i;
    }


    /**
     * Each child view is looked up once per holder, so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox ckOneChose;
        ImageView ivShowPic;
        TextView ivSub;
        TextView ivAdd;
        TextView tvCommodityName;
        TextView tvCommodityAttr;
        TextView tvCommodityPrice;
        TextView tvCommodityNum;
        TextView tvCommodityShowNum;
        ImageView tvCommodityDelete;
        LinearLayout rlEdit;
        RelativeLayout rl_popup_edit;
        Button btn_shopcart_collection;
        TextView tv_shopcart_delete;


        public ViewHolder(View itemView) {
            super(itemView);

            ckOneChose = itemView.findViewById(R.id.ck_chose);
            ivShowPic = itemView.findViewById(R.id.iv_show_pic);
            ivSub = itemView.findViewById(R.id.iv_sub);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommodityAttr = itemView.findViewById(R.id.tv_commodity_attr);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            tvCommodityNum = itemView.findViewById(R.id.tv_commodity_num);
            tvCommodityShowNum = itemView.findViewById(R.id.tv_commodity_show_num); //编辑状态的数量
            tvCommodityDelete = itemView.findViewById(R.id.tv_commodity_delete);//删除
            rlEdit = itemView.findViewById(R.id.rl_edit);
            rl_popup_edit = itemView.findViewById(R.id.rl_popup_edit);
            btn_shopcart_collection = itemView.findViewById(R.id.btn_shopcart_collection);
            tv_shopcart_delete = itemView.findViewById(R.id.tv_shopcart_delete);

        }
    }

    /**
     * The host is called after the clicked bean's choosed flag has already been updated.
     */
    public interface CheckInterface {
        /*检验*/
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * The view passed to doIncrease and doDecrease is the row's edit-state count text. childDelete
     * is the first step of the delete sequence.
     */
    public interface ModifyCountInterface {
        /*增加*/
        void doIncrease(int position, View v, boolean isChecked);

        /*减少*/
        void doDecrease(int position, View v, boolean isChecked);

        /*删除*/
        void childDelete(int position);

    }

    /**
     * This receives true from a long press, after the bean's popupedit flag is set.
     */
    public interface VisibilityInterface {
        /*弹出移入收藏*/
        void visibilityInterface(int position, boolean isLongchecked);
    }

    /**
     * This receives the bound bean object itself, together with its bind-time position.
     */
    public interface MoveCollect {
        /*移入收藏*/
        void collect(ShoppingCartBean collectBean, int position);
    }

    /**
     * The first argument is the bean's cart id, which is a different field from the id used for
     * local removal.
     */
    public interface DeleteGoods {
        /*删除*/
        void deletegoods(int cart,int position);
    }

    /**
     * Copies each chosen bean's image, name and price into a new CollectBean and appends it to
     * MineCollectActivity.listCollect. Count, size and attribute are only written to the log. The
     * list must be set first, because this loop iterates it directly.
     */
    private void Collection() {

        for (ShoppingCartBean shoppingCartBean : shoppingCartBeanList) {
            if (shoppingCartBean.isChoosed()) {

                String name = shoppingCartBean.getShoppingName();
                String image = shoppingCartBean.getImageUrl();
                int count = shoppingCartBean.getCount();
                double price = shoppingCartBean.getPrice();

                int size = shoppingCartBean.getDressSize();
                String attr = shoppingCartBean.getAttribute();

                Log.d("购物车界面所选中的数据------->>>", shoppingCartBean.getId() + "----id---" + name + "---" + count + "---" + price + "--size----" + size + "--attr---" + attr);
                CollectBean collectBean = new CollectBean();
                collectBean.setImage(image);
                collectBean.setTitle(name);
                collectBean.setPrice(price);

                MineCollectActivity.listCollect.add(collectBean);
            }
        }
    }

}
