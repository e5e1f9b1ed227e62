/*
 * Read-only form of the course list. Groups are CustomerContentPlan entries showing the plan name
 * and a decorate image cycled by position. Children are their StoreInfo rows showing the
 * organisation, start time, capacity with remaining places, and the first teacher. Unlike the
 * checkbox adapter, it keeps no selection flag and writes nothing into the entities.
 * GongfaSubscribeKebiaoAdapter builds one per plan that has a content list and expands all of its
 * groups, so every store row is visible at once.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class GongfaSubscribeChildkebiaoAdapter extends BaseExpandableListAdapter {


    /**
     * Reassigned on each view call, so these hold only the last row bound.
     */
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    private Context context;
    private HashMap<String, Boolean> statusHashMap;
    private List<GongfaCourseEntity.CustomerPlan.CustomerContentPlan> chlidInfoList;

    /**
     * The list is kept by reference, and every count and lookup reads it directly.
     */
    public GongfaSubscribeChildkebiaoAdapter(Context context, List<GongfaCourseEntity.CustomerPlan.CustomerContentPlan> chlidInfoList) {
        this.context = context;
        this.chlidInfoList = chlidInfoList;
    }

    @Override
    public int getGroupCount() {
        return chlidInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The plan's store list must be non-null, and its size is the number of child rows for
        // that group.
        return chlidInfoList.get(i).getStoreInfoList().size();
    }

    @Override
    public Object getGroup(int i) {
        return chlidInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return chlidInfoList.get(i).getStoreInfoList().get(i1);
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
        // A new row is inflated on every call, and the recycled view argument is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.item_gongfa_course_child, null);
        viewHolderP = new ViewHolderP(view);
        view.setTag(viewHolderP);
        viewHolderP.item_text.setText(chlidInfoList.get(i).getName());
        // This is the same three-step cycle as the checkbox adapter: groups 0, 3 and 6 get
        // decorate_red, groups 1, 4 and 7 get decorate_bule_, and groups 2, 5 and 8 get
        // decorate_green.
        if((i+1)%3==1){
            viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_red);
        }else if((i+1)%3==2){
            viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_bule_);
        }else{
            viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_green);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.gongfa_child_child_subscribe_kebiao_item, null);
        viewHolderS = new ViewHolderS(view);
        view.setTag(viewHolderS);
        // The entity is only read here, and no check flags are touched.
        GongfaCourseEntity.CustomerPlan.CustomerContentPlan.StoreInfo storeInfo = chlidInfoList.get(i).getStoreInfoList().get(i1);
        viewHolderS.course_name.setText(storeInfo.getOrganize_name());
        viewHolderS.time_text.setText("时间：" + storeInfo.getStartTime());
        // Remaining places are attendances minus persons, so 30 and 25 show 5.
        viewHolderS.renshu_text.setText("人数：" + storeInfo.getAttendances() + "人 (剩余"+(storeInfo.getAttendances()-storeInfo.getPersons())+"位)");
        // Only the first teacher is shown. A null or empty list leaves the teacher views as
        // inflated.
        if (storeInfo.getStoreTeachers()!=null&&storeInfo.getStoreTeachers().size()>0){
            Constants.initImageMoren(context,storeInfo.getStoreTeachers().get(0).getImage(),viewHolderS.image_head);
            viewHolderS.teacher_name.setText(storeInfo.getStoreTeachers().get(0).getUser_name());
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;//必须true
    }

    class ViewHolderP {
        ImageView yuanquan;
        TextView item_text;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);

        }
    }

    class ViewHolderS {

        TextView course_name;
        TextView time_text;
        TextView renshu_text;
        TextView teacher_name;
        LinearLayout check_relative;
        CircleImageView image_head;

        ViewHolderS(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
