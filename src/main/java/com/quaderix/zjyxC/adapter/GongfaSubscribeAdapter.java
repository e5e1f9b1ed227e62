/*
 * Builds the plan list for subscribing. Each group row shows a plan name, hidden when the plan has
 * no content plans. The group's child is a fully expanded nested list driven by
 * GongfaSubscribeChildAdapter. The flag set through setIsTime goes to each nested adapter built
 * afterwards. The shared callback gets getEntity(null, true) whenever the last group row is drawn,
 * and getEntity(null, false) when a store is tapped in any nested list. Taps change the caller's
 * CustomerPlan data in place and refresh only the nested adapter.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;
import com.quaderix.zjyxC.view.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level list. Each plan group with content plans has a single child, a nested expandable list of that plan's
 * content plans and their stores.
 */
public class GongfaSubscribeAdapter extends BaseExpandableListAdapter  {
    private ViewHolderP viewHolderP;
    private List<GongfaCourseEntity.CustomerPlan>parentInfoList;
    private Context context;
    private CallBackGongfaData callBackGongfaData;
  private boolean isTime;
    public GongfaSubscribeAdapter(Context context,List<GongfaCourseEntity.CustomerPlan> parentInfoList, CallBackGongfaData callBackGongfaData){
        this.context=context;
        this.callBackGongfaData=callBackGongfaData;
        this.parentInfoList=parentInfoList;

    }
    /**
     * Takes effect only for child views built after this call, since each getChildView copies the
     * flag into a new nested adapter.
     */
    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    @Override
    public int getGroupCount() {
        return parentInfoList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group with content plans, because that child is the whole nested list
        // of content plans; none when the plan has no content list.
        return parentInfoList.get(groupPosition).getCustomerContentPlanList() == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentInfoList.get(groupPosition);
    }

    /**
     * With one child per group, childPosition is 0, so this returns the plan's first content plan,
     * not the nested list shown for it.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentInfoList.get(groupPosition).getCustomerContentPlanList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder tagged on a recycled row is reused, so both the title text and its visibility
        // have to be set on every call.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.item_gongfa_course_parents,null);
            viewHolderP=new ViewHolderP(convertView);
            convertView.setTag(viewHolderP);
        }else{
            viewHolderP=(ViewHolderP) convertView.getTag();
        }
        viewHolderP.item_text.setText(parentInfoList.get(groupPosition).getPlanName());
        if (parentInfoList.get(groupPosition).getCustomerContentPlanList()==null){
            viewHolderP.item_text.setVisibility(View.GONE);
        }else {
            viewHolderP.item_text.setVisibility(View.VISIBLE);
        }
        // Fires each time the last group row is drawn, including redraws, not only the first time.
        if (groupPosition==parentInfoList.size()-1){
            callBackGongfaData.getEntity(null,true);
            // 传check为true给activity
        }

        return convertView;

    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (parentInfoList.get(groupPosition).getCustomerContentPlanList()!=null){
            // The nested list is sized from the number of content plans it will show.
            final MyExpandableListView expandableListView=getExpandableListView(parentInfoList.get(groupPosition).getCustomerContentPlanList().size());
            expandableListView.setDivider(null);
            final GongfaSubscribeChildAdapter expandAdapter2 = new GongfaSubscribeChildAdapter(context,parentInfoList.get(groupPosition).getCustomerContentPlanList(),callBackGongfaData);
            expandAdapter2.setIsTime(isTime);
            expandableListView.setAdapter(expandAdapter2);
            // Expanding every group up front shows all stores, because the nested list has no
            // group indicator to expand them by hand.
            for (int i = 0; i < expandAdapter2.getGroupCount(); i++) {
                expandableListView.expandGroup(i);

            }
            final ArrayList<String> strings = new ArrayList<>();
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition2, int childPosition2, long id) {
                   // The false flag goes out before any check state changes.
                   callBackGongfaData.getEntity(null,false);  //传check为false给activity
                   final List<GongfaCourseEntity.CustomerPlan.CustomerContentPlan>customerContentPlans2=parentInfoList.get(groupPosition).getCustomerContentPlanList();
                   final GongfaCourseEntity.CustomerPlan.CustomerContentPlan.StoreInfo storeInfo=customerContentPlans2.get(groupPosition2).getStoreInfoList().get(childPosition2);


                   // setDianji is set on the tapped store's content plan; other content plans keep
                   // their current flag.
                   customerContentPlans2.get(groupPosition2).setDianji(true);
                    // Single choice within one content plan: the tapped store flips and every
                    // other store there is cleared, while stores under other content plans are
                    // untouched. The tapped store flips once for each store whose id equals its
                    // own, so unique ids give exactly one flip.
                    for (int i=0;i<customerContentPlans2.get(groupPosition2).getStoreInfoList().size();i++){

                        if (storeInfo.getId()==customerContentPlans2.get(groupPosition2).getStoreInfoList().get(i).getId()){
                            if (storeInfo.isCheck()){
                                storeInfo.setCheck(false);
                            }else {
                                storeInfo.setCheck(true);
                            }
                        }else {
                            customerContentPlans2.get(groupPosition2).getStoreInfoList().get(i).setCheck(false);
                        }
                    }

                    // Only the nested list is refreshed, since only its stores changed.
                    expandAdapter2.notifyDataSetChanged();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
            return expandableListView;
        }


        // Reached only for a plan with a null content list, which getChildrenCount already reports
        // as having no child.
        return null;

    }
    public MyExpandableListView getExpandableListView(int size){
        // Height in pixels is size times 115, so 3 content plans give a list 345 pixels tall.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size*(40+75));
        // 创建一个expandListView
        MyExpandableListView expandListView=new MyExpandableListView(context);
        // 不显示默认的组指示器
        expandListView.setGroupIndicator(null);
        // 设置ExpandableListView的布局
        expandListView.setLayoutParams(params);

        return expandListView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * ButterKnife.bind fills item_text through GongfaSubscribeAdapter$ViewHolderP$$ViewBinder,
     * which assigns the package-visible field directly.
     */
    class ViewHolderP{
        @Bind(R.id.item_text)
        TextView item_text;
        ViewHolderP(View view){
            ButterKnife.bind(this,view);

        }
    }
}
