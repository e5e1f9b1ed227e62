/*
 * Feeds an ExpandableListView with account transaction records: each BalanceFatherBean is a group
 * headed by its date text, and its ListBean items are the child rows. Group and child views are
 * inflated once and reused through a holder stored in the view tag, with ButterKnife filling the
 * holder fields. Child rows show a note, a signed and coloured amount, and either a
 * today/yesterday time or the full date. Taps on a child's row layout go to the registered
 * OnRecyclerItemClickListener with the group and child positions.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.framelibrary.util.PopWindowUtil;
import com.quaderix.zjyxC.Bean.BalanceFatherBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import java.util.List;

/**
 * 资金账户二级列表adapter
 */

public class TransactionDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the holder of the child row being bound; each getChildView call sets it before use, so
     * it carries nothing between calls.
     */
    private ViewHolderS viewHolderS;
    private ViewHolderP viewHolderP;
    private Context context;
    private List<BalanceFatherBean> parentInfoList;
    private PopWindowUtil popWindowUtil;
    private String headUrl;
    private TransactionDetailAdapter.OnRecyclerItemClickListener monItemClickListener;

    public TransactionDetailAdapter(Context context, List<BalanceFatherBean> parentInfoList) {
        this.context = context;
        this.parentInfoList = parentInfoList;
    }

    public void setRecyclerItemClickListener(TransactionDetailAdapter.OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return parentInfoList == null ? 0 : parentInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A group with a null list counts as having no children; parentInfoList itself must be
        // non-null, which holds whenever getGroupCount reports groups.
        return parentInfoList.get(i).getList() == null ? 0 : parentInfoList.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        // With a null list this returns 0 boxed as an Integer rather than a bean.
        return parentInfoList == null ? 0 : parentInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return parentInfoList.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so the list is told they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent, so the row is not attached here and the list adds it
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.item_transaction_parents, null);
            viewHolderP = new ViewHolderP(view);
            view.setTag(viewHolderP);
        } else {
            // A recycled view already carries its holder in the tag, so no new view lookups are
            // needed.
            viewHolderP = (ViewHolderP) view.getTag();
        }

        viewHolderP.item_text.setText(parentInfoList.get(i).getDateFinish());

        return view;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.balance_adapter_item, null);
            viewHolderS = new ViewHolderS(view);
            view.setTag(viewHolderS);
        } else {
            viewHolderS = (ViewHolderS) view.getTag();
        }

        try {
            // Everything from this lookup on runs in the try block; an exception prints its stack
            // trace, and the view is returned as far as it was bound.
            final BalanceFatherBean.ListBean bean = parentInfoList.get(groupPosition).getList().get(childPosition);

            viewHolderS.biaoti_text1.setText("" + bean.getAdminNote());
            // Positive amounts show red with a plus sign, e.g. 12.5 becomes "+12.50"; zero and
            // negative amounts show black, e.g. -3 becomes "-3.00" and 0 becomes "0.00".
            if (bean.getAmount() > 0) {
                viewHolderS.mon_text.setTextColor(context.getResources().getColor(R.color.redF72736));
                viewHolderS.mon_text.setText("+" + String.format("%.2f", bean.getAmount()));
            } else {
                viewHolderS.mon_text.setTextColor(context.getResources().getColor(R.color.black000));
                viewHolderS.mon_text.setText(String.format("%.2f", bean.getAmount()));
            }

            // Concatenating with "" turns a null date into the text "null" before the checks.
            boolean isToday = ConvertTimeutils.IsToday(bean.getDate() + "");
            boolean isYesterday = ConvertTimeutils.IsYesterday(bean.getDate() + "");

            if (isToday) {
                // For today and yesterday, only the part after the first space of the date string
                // follows the day word; other dates show the whole string.
                viewHolderS.time_text.setText("今天" + bean.getDate().split(" ")[1]);
            } else if (isYesterday) {
                viewHolderS.time_text.setText("昨天" + bean.getDate().split(" ")[1]);
            } else {
                viewHolderS.time_text.setText(bean.getDate() + "");
            }
            // Process type 0 colours the note with greed63ab, and any other value with black000.
            if(bean.getProcessType()==0){
                viewHolderS.biaoti_text1.setTextColor(context.getResources().getColor(R.color.greed63ab));
            }else{
                viewHolderS.biaoti_text1.setTextColor(context.getResources().getColor(R.color.black000));
            }

            // A new listener is set on every bind, so a recycled row always reports the positions
            // it currently shows.
            viewHolderS.linear_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monItemClickListener.onItemClick(groupPosition, childPosition);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * ButterKnife.bind fills item_text through TransactionDetailAdapter$ViewHolderP$$ViewBinder.
     */
    class ViewHolderP {

        TextView item_text;

        ViewHolderP(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * ButterKnife.bind fills the four fields through
     * TransactionDetailAdapter$ViewHolderS$$ViewBinder, so the layout must contain all four ids.
     */
    class ViewHolderS {
        TextView time_text;
        TextView mon_text;
        TextView biaoti_text1;
        LinearLayout linear_view;

        ViewHolderS(View convertView) {
            ButterKnife.bind(this, convertView);

        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }
}
