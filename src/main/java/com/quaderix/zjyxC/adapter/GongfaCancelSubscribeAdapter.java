/*
 * Feeds a two-level ExpandableListView of plans and their content plans. Each group row shows a
 * plan name. Each child row shows one content plan with its time, seat counts, first teacher and a
 * decoration image. Both view methods inflate a fresh row and bind it through a ButterKnife holder
 * stored in a field, so those fields only refer to the last row built. Child binding runs inside a
 * try block, so a bad entry leaves its row partly filled instead of throwing.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.GongfaDetalisEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GongfaCancelSubscribeAdapter extends BaseExpandableListAdapter {
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    private List<GongfaDetalisEntity.CustomerPlan>parentInfoList;
    private Context context;
    private CallBackGongfaData callBackGongfaData;
    private List<GongfaDetalisEntity.CustomerPlan.CustomerContentPlan>customerContentPlans;

    public GongfaCancelSubscribeAdapter(Context context,List<GongfaDetalisEntity.CustomerPlan> parentInfoList, CallBackGongfaData callBackGongfaData){
        this.context=context;
        this.callBackGongfaData=callBackGongfaData;
        this.parentInfoList=parentInfoList;

    }
    @Override
    public int getGroupCount() {
        return parentInfoList.size();
    }

    /**
     * Each plan must have a non-null content plan list, and the child count is that list's size.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return parentInfoList.get(groupPosition).getCustomerContentPlanList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentInfoList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentInfoList.get(groupPosition).getCustomerContentPlanList().get(childPosition);
    }

    /**
     * Ids are plain positions, and hasStableIds reports false, so the list does not rely on them
     * across data changes.
     */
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
        View view = View.inflate(context, R.layout.item_gongfa_course_parents,null);
        viewHolderP=new ViewHolderP(view);
        view.setTag(viewHolderP);
        viewHolderP.item_text.setText(parentInfoList.get(groupPosition).getPlanName());

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_cancel_gongfa_course_child,null);
        viewHolderS=new ViewHolderS(view);
        view.setTag(viewHolderS);

        try {
            // Indexes straight into the plan's content list; an out-of-range index throws and is
            // caught below, leaving the fresh row empty.
            final GongfaDetalisEntity.CustomerPlan.CustomerContentPlan p= parentInfoList.get(groupPosition).getCustomerContentPlanList().get(childPosition);
            viewHolderS.item_text.setText(p.getName());
            viewHolderS.course_name.setText(p.getOrganize_name());
            viewHolderS.time_text.setText("时间："+p.getStartTime());
            // Remaining places are attendances minus persons, both parsed from strings.
            // Attendances "20" and persons "12" show 20 with 8 remaining. A non-numeric value
            // throws NumberFormatException, and the rest of the row is skipped.
            viewHolderS.renshu_text.setText("人数："+p.getAttendances()+"人 (剩余"+(Integer.parseInt(p.getAttendances())-Integer.parseInt(p.getPersons()))+"位)");
            viewHolderS.checkbox.setChecked(p.isCheck());
            // Only the first store teacher is shown; an empty teacher list throws and leaves the
            // name, avatar and decoration unset.
            viewHolderS.teacher_name.setText(p.getStoreTeachers().get(0).getUser_name());
            Constants.initImageMoren(context,p.getStoreTeachers().get(0).getImage(),viewHolderS.image_head);
            // The decoration cycles every three groups. Group 0 gives 1 (decorate_red), group 1
            // gives 2 (decorate_bule_), group 2 gives 0 (decorate_green), and group 3 starts over
            // with decorate_red.
            int i=(groupPosition+1)%3;
            if (i==1){
                viewHolderS.yuanquan.setImageResource(R.mipmap.decorate_red);
            }else if (i==2){
                viewHolderS.yuanquan.setImageResource(R.mipmap.decorate_bule_);
            }else {
                viewHolderS.yuanquan.setImageResource(R.mipmap.decorate_green);
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        return view;

    }

    /**
     * Returning true lets child rows take click events.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * ButterKnife.bind fills item_text through
     * GongfaCancelSubscribeAdapter$ViewHolderP$$ViewBinder, which needs the field to stay
     * non-private.
     */
    class ViewHolderP{
        @Bind(R.id.item_text)
        TextView item_text;
        ViewHolderP(View view){
            ButterKnife.bind(this,view);

        }
    }
    /**
     * Holds a child row's ten views, filled by ButterKnife.bind through the ViewHolderS binder,
     * which assigns these package-visible fields directly.
     */
    class ViewHolderS{
        @Bind(R.id.item_text)
        TextView item_text;
        @Bind(R.id.course_name)
        TextView course_name;
        @Bind(R.id.time_text)
        TextView time_text;
        @Bind(R.id.renshu_text)
        TextView renshu_text;
        @Bind(R.id.teacher_name)
        TextView teacher_name;

        @Bind(R.id.relative_chlid)
        RelativeLayout relative_chlid;
        @Bind(R.id.check_relative)
        LinearLayout check_relative;
        @Bind(R.id.checkbox)
        CheckBox checkbox;
        @Bind(R.id.image_head)
        CircleImageView image_head;
        @Bind(R.id.yuanquan)
        ImageView yuanquan;
        ViewHolderS(View view){
            ButterKnife.bind(this,view);
        }

    }

}
