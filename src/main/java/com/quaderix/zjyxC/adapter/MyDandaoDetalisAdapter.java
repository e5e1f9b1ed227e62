/*
 * Feeds an ExpandableListView with plan groups and their content items: a group row shows the plan
 * name, a status label and a coloured marker, and a child row shows a course with time, address
 * and its first teacher. The constructor reduces the whole list to one status value, which
 * getGroupView then shows on every group. Rows are recycled through convertView, with
 * ButterKnife-filled holders kept in the view tags.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.quaderix.zjyxC.entity.DandaoDetalisEntity;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyDandaoDetalisAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<DandaoDetalisEntity.CustomerPlan> parentInfoList;
    /**
     * Both holder fields keep the holder of the last bound row; each getGroupView or getChildView
     * call reassigns them before reading, so nothing carries over between calls.
     */
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    /**
     * 0, 1 or 2, fixed in the constructor; stays 0 when the list passed in is null.
     */
    private int status;

    public MyDandaoDetalisAdapter(Context context, List<DandaoDetalisEntity.CustomerPlan> parentsInfo, int status1) {
        this.context = context;
        this.parentInfoList = parentsInfo;
        if (parentsInfo != null) {
            // A status1 of 0 is kept; any other value is replaced by a scan of the plans.
            if (status1 == 0) {
                this.status = status1;
            } else {
                int i = 0;
                // Finding a plan marked 已上课 breaks out with 1; a full pass leaves i equal to the
                // size, so the check below gives 2, which is also the result for an empty list.
                for (i = 0; i < parentsInfo.size(); i++) {
                    if (parentsInfo.get(i).getPlanStatus().equals("已上课")) {
                        status = 1;//已上课
                        break;
                    }
                }
                if (i == parentsInfo.size()) {
                    status = 2;//待上课
                }
            }

        }
    }

    @Override
    public int getGroupCount() {//一级列表数量
        // Requires a non-null list and, in getChildrenCount, a non-null content list for each
        // plan, since sizes are read directly.
        return parentInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {//二级列表数量
        return parentInfoList.get(i).getCustomerContentPlanList().size();
    }

    @Override
    public Object getGroup(int i) {
        return parentInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return parentInfoList.get(i).getCustomerContentPlanList().get(i1);
    }

    /**
     * Ids are positions and hasStableIds is false, so ids do not follow items across data changes.
     */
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        try {
            // Inflates only when nothing is recycled; the holder kept in the tag spares recycled
            // rows the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dandao_detalis_parents, null);
                viewHolderP = new ViewHolderP(convertView);
                convertView.setTag(viewHolderP);
            } else {
                viewHolderP = (ViewHolderP) convertView.getTag();
            }
            //第一个父目录的虚线去掉
            if (groupPosition == 0) {
                // A single group matches only this first branch, so it keeps its lower dash even
                // though it is also last; every branch sets both views because recycled rows carry
                // earlier settings.
                viewHolderP.dash_view.setVisibility(View.GONE);
                viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
            }
            //遍历到最后一个父目录时，下边的虚线去掉
            else if (groupPosition == (parentInfoList.size() - 1)) {
                viewHolderP.dash_view.setVisibility(View.VISIBLE);
                viewHolderP.dash_view_below.setVisibility(View.GONE);
            } else {
                viewHolderP.dash_view.setVisibility(View.VISIBLE);
                viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
            }
            viewHolderP.item_text.setText(parentInfoList.get(groupPosition).getPlanName());
            //计划状态
            parentInfoList.get(groupPosition).getPlanStatus();
            // The label and colour depend only on the list-wide status, so all groups look the
            // same here.
            if (status == 0) {
                viewHolderP.shangke_zhuangtai.setText("待预约");
                viewHolderP.shangke_zhuangtai.setTextColor(context.getResources().getColor(R.color.redF72736));
            } else if (status == 1) {
                viewHolderP.shangke_zhuangtai.setText("已上课");
                viewHolderP.shangke_zhuangtai.setTextColor(context.getResources().getColor(R.color.greed6ecc));
            } else if (status == 2) {
                viewHolderP.shangke_zhuangtai.setText("待上课");
                viewHolderP.shangke_zhuangtai.setTextColor(context.getResources().getColor(R.color.blue3f7));
            }

            // Markers cycle by position: 0 gives i 1 and red, 1 gives blue, 2 gives i 3, remainder
            // 0, and green, and 3 starts over at red.
            int i = groupPosition + 1;
            if (i % 3 == 1) {//红色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_red);
            } else if (i % 3 == 2) {//蓝色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_bule_);
            } else {//绿色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_green);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        // The whole body, inflation included, is inside a catch-all that logs and returns whatever
        // convertView holds at that point.
        try {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dandao_detalis_childs, null);
                viewHolderS = new ViewHolderS(convertView);
                convertView.setTag(viewHolderS);
            } else {
                viewHolderS = (ViewHolderS) convertView.getTag();
            }
            DandaoDetalisEntity.CustomerPlan.CustomerContentPlan customerContentPlan = parentInfoList.get(i).getCustomerContentPlanList().get(i1);
            viewHolderS.course_name.setText(customerContentPlan.getName());//课程名称
            try {
                // Start and end are formatted separately and joined with a hyphen; a failure in
                // either is logged and the remaining fields are still filled.
                String time = ConvertTimeutils.showTimes2(customerContentPlan.getStartTime()) + "-" + ConvertTimeutils.showTimes2(customerContentPlan.getEndTime());
                viewHolderS.labs01.setText(time);//时间
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolderS.labs02.setText(customerContentPlan.getAddress());//地址
            // Status 1 hides the time-and-address container; any other status shows it.
            if (customerContentPlan.getStatus() == 1) {//待预约
                viewHolderS.linear_time_dizhi.setVisibility(View.GONE);
            } else {
                viewHolderS.linear_time_dizhi.setVisibility(View.VISIBLE);
            }
            // labs03 shows only for status 3 with getOpenDynamic equal to 1.
            if (customerContentPlan.getStatus() == 3) {
                if(customerContentPlan.getOpenDynamic()==1){
                    viewHolderS.labs03.setVisibility(View.VISIBLE);
                }else{
                    viewHolderS.labs03.setVisibility(View.GONE);
                }
            } else {
                viewHolderS.labs03.setVisibility(View.GONE);
            }
            List<DandaoDetalisEntity.CustomerPlan.CustomerContentPlan.StoreTeacher> storeTeachers = customerContentPlan.getStoreTeachers();
            // Only the first teacher is shown; a null or empty list hides the teacher block.
            if (storeTeachers != null && storeTeachers.size() != 0) {
                viewHolderS.teacher_linear.setVisibility(View.VISIBLE);
                Constants.initImageMoren(context, customerContentPlan.getStoreTeachers().get(0).getImage(), viewHolderS.image_head);
                viewHolderS.teacher_name.setText(customerContentPlan.getStoreTeachers().get(0).getUser_name());

            } else {
                viewHolderS.teacher_linear.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * ButterKnife sets these package-private fields in the constructor; their names must match the
     * ones the binder assigns.
     */
    class ViewHolderP {
        TextView item_text;
        View dash_view_below;
        View dash_view;
        TextView shangke_zhuangtai;
        ImageView yuanquan;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderS {
        TextView course_name;
        TextView labs01;
        TextView labs02;
        TextView labs03;
        CircleImageView image_head;
        TextView teacher_name;
        LinearLayout teacher_linear;
        LinearLayout linear_time_dizhi;

        ViewHolderS(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
