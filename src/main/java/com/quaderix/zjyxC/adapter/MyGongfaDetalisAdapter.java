/*
 * Feeds an ExpandableListView with plan groups and their content items, where each child row
 * carries its own booking status rather than one status shared by the whole list. Group rows reuse
 * the parent layout of the other plan adapter but hide its status label. Child rows map the
 * numeric status to a label, parse and format the start and end times, and show the first teacher.
 * An optional CallBackOkCancel is told, with true, whenever a child with status 1 is bound.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.GongfaDetalisEntity;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.util.ConvertTimeutils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyGongfaDetalisAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<GongfaDetalisEntity.CustomerPlan> parentInfoList;
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    /**
     * Optional; stays null until setCallBackOkCancel is called, and getChildView checks for null
     * before use.
     */
    private CallBackOkCancel callBackOkCancel;

    public MyGongfaDetalisAdapter(Context context, List<GongfaDetalisEntity.CustomerPlan> parentsInfo) {
        this.context = context;
        this.parentInfoList = parentsInfo;
    }

    public void setCallBackOkCancel(CallBackOkCancel callBackOkCancel) {
        this.callBackOkCancel = callBackOkCancel;
    }

    @Override
    public int getGroupCount() {//一级列表数量
        // The list passed to the constructor and each plan's content list must be non-null, since
        // sizes are read directly.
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
        // Inflation and tag reuse sit outside the try, so a failure there reaches the caller.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dandao_detalis_parents, null);
            viewHolderP = new ViewHolderP(convertView);
            convertView.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolderP) convertView.getTag();
        }

        try {
            viewHolderP.item_text.setText(parentInfoList.get(groupPosition).getPlanName());
            // Group rows never show a status here; it is hidden on every bind, recycled rows
            // included.
            viewHolderP.shangke_zhuangtai.setVisibility(View.GONE);

            // Markers repeat every three groups: position 4 gives i 5, and 5 mod 3 is 2, so blue;
            // position 5 gives i 6, remainder 0, so green.
            int i = groupPosition + 1;
            if (i % 3 == 1) {//红色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_red);
            } else if (i % 3 == 2) {//蓝色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_bule_);
            } else {//绿色
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_green);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gongfa_detalis_childs, null);
            viewHolderS = new ViewHolderS(convertView);
            convertView.setTag(viewHolderS);
        } else {
            viewHolderS = (ViewHolderS) convertView.getTag();
        }
        try {
            GongfaDetalisEntity.CustomerPlan.CustomerContentPlan customerContentPlan = parentInfoList.get(groupPosition).getCustomerContentPlanList().get(childPosition);
            viewHolderS.course_name.setText(customerContentPlan.getName());//课程名称
            viewHolderS.shangke_zhuangtai.setVisibility(View.VISIBLE);
            // Statuses 1 to 4 map to labels; any other value sets an empty label, so a recycled
            // row never keeps an old one.
            String str = "";
            if (customerContentPlan.getStatus() == 1) {
                str = "待预约";
            } else if (customerContentPlan.getStatus() == 2) {
                str = "已预约";
            } else if (customerContentPlan.getStatus() == 3) {
                str = "已签到";
            } else if (customerContentPlan.getStatus() == 4) {
                str = "已打卡";
            }
            viewHolderS.shangke_zhuangtai.setText(str);
            try {
                // Both times must match this pattern: a four-digit year and a 24-hour clock with
                // seconds. On a parse failure the error is logged and labs01 is cleared.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = simpleDateFormat.parse(customerContentPlan.getStartTime());
                Date d2 = simpleDateFormat.parse(customerContentPlan.getEndTime());
                // Here the times arrive as strings and are parsed to Date before showTimes2
                // formats them.
                String time = ConvertTimeutils.showTimes2(d1) + "-" + ConvertTimeutils.showTimes2(d2);
                viewHolderS.labs01.setText(time);//时间
            } catch (Exception e) {
                viewHolderS.labs01.setText("");
                e.printStackTrace();
            }
            viewHolderS.labs02.setText(customerContentPlan.getAddress());//地址
            // Status 1 hides the time, the address and the teacher block, and calls the callback
            // each time such a child is bound, so scrolling can invoke it repeatedly; other
            // statuses show all three.
            if (customerContentPlan.getStatus() == 1) {//待预约
                viewHolderS.labs01.setVisibility(View.GONE);
                viewHolderS.labs02.setVisibility(View.GONE);
                viewHolderS.teacher_linear.setVisibility(View.GONE);
                if (callBackOkCancel != null) {
                    callBackOkCancel.getOkCancel(true);
                }
            } else {
                viewHolderS.labs01.setVisibility(View.VISIBLE);
                viewHolderS.labs02.setVisibility(View.VISIBLE);
                viewHolderS.teacher_linear.setVisibility(View.VISIBLE);
            }

            // This check runs after the status branch, so it sets the final visibility of
            // teacher_linear. A status-1 child with at least one teacher shows the block again,
            // any child without teachers hides it, and only the first teacher is used.
            if (customerContentPlan.getStoreTeachers() != null && !customerContentPlan.getStoreTeachers().isEmpty()) {
                viewHolderS.teacher_name.setText(customerContentPlan.getStoreTeachers().get(0).getUser_name());//老师名字
                Constants.initImageMoren(context, customerContentPlan.getStoreTeachers().get(0).getImage(), viewHolderS.image_head);
                viewHolderS.teacher_linear.setVisibility(View.VISIBLE);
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
     * Group-row holder whose three package-private fields ButterKnife fills in the constructor.
     */
    class ViewHolderP {
        TextView item_text;
        TextView shangke_zhuangtai;
        ImageView yuanquan;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child-row holder with nine fields, filled by ButterKnife in the constructor.
     */
    class ViewHolderS {
        TextView course_name;
        TextView shangke_zhuangtai;
        TextView labs01;
        TextView labs02;
        CircleImageView image_head;
        TextView teacher_name;
        LinearLayout teacher_linear;
        RelativeLayout relative_line;
        RelativeLayout relative;

        ViewHolderS(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
