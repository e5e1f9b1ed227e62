/*
 * Outer level of a nested course list. Each CustomerPlan is a group showing its plan name. Its one
 * child is a MyExpandableListView built on each request; that view hosts a
 * GongfaSubscribeChildkebiaoAdapter over the plan's content plans with every inner group expanded.
 * Group rows are reused through the view tag. Binding the last group position calls
 * callBackGongfaData.getEntity(null, true).
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;
import com.quaderix.zjyxC.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class GongfaSubscribeKebiaoAdapter extends BaseExpandableListAdapter {


    private ViewHolderP viewHolderP;
    private Context context;
    private CallBackGongfaData callBackGongfaData;
    private List<GongfaCourseEntity.CustomerPlan> parentInfoList;

    public GongfaSubscribeKebiaoAdapter(Context context, List<GongfaCourseEntity.CustomerPlan> parentInfoList, CallBackGongfaData callBackGongfaData) {
        this.context = context;
        this.callBackGongfaData = callBackGongfaData;
        this.parentInfoList = parentInfoList;
    }

    @Override
    public int getGroupCount() {
        return parentInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group reports exactly one child, the nested list, whatever the size of its content
        // list.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return parentInfoList.get(i);
    }

    /**
     * Index i1 is applied to the content plan list. Since only child 0 exists, this gives the
     * first content plan, and the list must be non-null.
     */
    @Override
    public Object getChild(int i, int i1) {
        return parentInfoList.get(i).getCustomerContentPlanList().get(i1);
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
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A recycled row brings its holder in the tag, so the layout is inflated only when the
        // list passes null.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_gongfa_course_parents, null);
            viewHolderP = new ViewHolderP(view);
            view.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolderP) view.getTag();
        }
        viewHolderP.item_text.setText(parentInfoList.get(i).getPlanName());
        // A plan with no content list hides its name text.
        if (parentInfoList.get(i).getCustomerContentPlanList() == null) {
            viewHolderP.item_text.setVisibility(View.GONE);
        } else {
            viewHolderP.item_text.setVisibility(View.VISIBLE);
        }
        // the last group has been laid out
        if (i == parentInfoList.size() - 1) {
            // This runs on every bind of the last position, not only the first one, and passes
            // null as the entity.
            callBackGongfaData.getEntity(null, true);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (parentInfoList.get(i).getCustomerContentPlanList() != null) {
            // The nested list's height comes from the number of content plans, not from their
            // store rows.
            MyExpandableListView expandableListView = getExpandableListView(parentInfoList.get(i).getCustomerContentPlanList().size());
            expandableListView.setDivider(null);
            // A new inner adapter is built on every call, and it shares the same entity list.
            GongfaSubscribeChildkebiaoAdapter adapter = new GongfaSubscribeChildkebiaoAdapter(context, parentInfoList.get(i).getCustomerContentPlanList());

            expandableListView.setAdapter(adapter);
            // Expanding every inner group up front shows all store rows without the user opening
            // them.
            for (int m = 0; m < adapter.getGroupCount(); m++) {
                expandableListView.expandGroup(m);
            }
            List<Boolean> booleanList = new ArrayList<>();
            return expandableListView;
        } else {
            // A plain View keeps the child slot filled for plans that have no content list.
            return new View(context);
        }

    }

    public MyExpandableListView getExpandableListView(int line) {
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 115*line);
        MyExpandableListView view = new MyExpandableListView(context);
        // A null group indicator removes the expand arrow from the inner group rows.
        view.setGroupIndicator(null);
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;//必须true
    }

    class ViewHolderP {
        TextView item_text;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
