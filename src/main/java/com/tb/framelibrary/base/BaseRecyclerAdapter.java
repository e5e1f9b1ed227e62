/*
 * Provides a base RecyclerView adapter over a list: subclasses give a layout for each view type
 * and bind each position. Holders cache child lookups by id. If a click listener is set, each
 * bound row reports clicks and long clicks with the RecyclerView's id and the row's current layout
 * position.
 */
package com.tb.framelibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tb.framelibrary.listenerInterface.RecyclerClickListener;
import com.tb.framelibrary.util.FontUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {

    protected List<T> dataList;
    protected Context context;
    private RecyclerClickListener recyclerClickListener;

    public void setRecyclerClickListener(RecyclerClickListener recyclerClickListener) {
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Taken from the first parent seen while still 0 and never changed after that, so an adapter
     * reused across RecyclerViews keeps reporting the first one's id.
     */
    private int parentId;

    public BaseRecyclerAdapter(List<T> mDataList, Context context) {
        this.context = context;
        this.dataList = mDataList;
    }

    /**
     * 根据不同类型引入不同layout
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (parentId == 0) {
            parentId = parent.getId();
        }

        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);

        //替换字体
        FontUtil.replaceFont(view, Constant.fontType);

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        bindData(holder, position);
        // Only rows bound after setRecyclerClickListener get listeners; rows already bound keep
        // their old state.
        if (recyclerClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after items move.
                    int layoutPosition = holder.getLayoutPosition();
                    recyclerClickListener.recyclerOnItemClick(parentId, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    recyclerClickListener.recyclerOnLongItemClick(parentId, layoutPosition);
                    // Returns false, so the long press is reported as not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * 根据view type获取布局layout的id
     */
    public abstract int getLayoutId(int viewType);

    /**
     * 数据与View绑定
     */
    protected abstract void bindData(BaseViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so getLayoutId receives the position and holders are
        // reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        //缓存已查找过的子View
        private Map<Integer, View> mViewMap = new HashMap<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each lookup by id. A null result is stored as null and looked up again on the
         * next call.
         */
        public View getView(int resId) {
            View view = mViewMap.get(resId);
            if (view == null) {
                view = itemView.findViewById(resId);
                mViewMap.put(resId, view);
            }
            return view;
        }
    }
}
