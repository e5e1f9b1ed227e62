/*
 * Feeds an expandable list in which each CustomerContentPlan is a group and its StoreInfo entries
 * are the child rows. A group row shows the plan name and one of three decorate images, picked by
 * position. A child row shows the organisation name, start time, capacity with remaining places,
 * the first teacher's image and name, and a checkbox. When setIsTime has turned isTime on and a
 * plan's isDianji is false, the checkbox shows isTimeCheck, and the adapter writes that value back
 * into the entity with setCheck, so drawing a row changes data the caller may read later. Both
 * view methods inflate a new row on every call and bind it through the ButterKnife binders.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.entity.GongfaCourseEntity;
import com.quaderix.zjyxC.interfacePack.CallBackGongfaData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class GongfaSubscribeChildAdapter extends BaseExpandableListAdapter {


    /**
     * These are reassigned on every getGroupView or getChildView call, so each field holds only
     * the most recently bound row.
     */
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    private Context context;
    private CallBackGongfaData callBackGongfaData;
    private HashMap<String, Boolean> statusHashMap;
    private List<GongfaCourseEntity.CustomerPlan.CustomerContentPlan> chlidInfoList;
    /**
     * Read only by getChildView. It is false until setIsTime is called.
     */
    private boolean isTime;

    public GongfaSubscribeChildAdapter(Context context, List<GongfaCourseEntity.CustomerPlan.CustomerContentPlan> chlidInfoList,CallBackGongfaData callBackGongfaData) {
        this.context = context;
        this.callBackGongfaData = callBackGongfaData;
        this.chlidInfoList = chlidInfoList;
    }

    /**
     * Only rows bound after this call see the new value; rows already built are not changed by it.
     */
    public void setIsTime(boolean isTime){
        this.isTime = isTime;
    }

    @Override
    public int getGroupCount() {
        return chlidInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each plan's getStoreInfoList() must be non-null, possibly empty, because size() is
        // called on it directly.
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

    /**
     * The ids are plain positions, and hasStableIds returns false, so the list does not rely on
     * them across data changes.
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
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is ignored.
        view = LayoutInflater.from(context).inflate(R.layout.item_gongfa_course_child, null);
        viewHolderP = new ViewHolderP(view);
        view.setTag(viewHolderP);
        viewHolderP.item_text.setText(chlidInfoList.get(i).getName());
        // The group index maps to (i+1)%3: group 0 gives 1 and gets decorate_red, group 1 gives 2
        // and gets decorate_bule_, group 2 gives 0 and falls to decorate_green, and group 3 starts
        // the cycle again.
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
        view = LayoutInflater.from(context).inflate(R.layout.gongfa_child_child_subscribe_item, null);
        viewHolderS = new ViewHolderS(view);
        view.setTag(viewHolderS);
        // This is the same lookup as getChild: child i1 in the store list of plan i.
        GongfaCourseEntity.CustomerPlan.CustomerContentPlan.StoreInfo storeInfo = chlidInfoList.get(i).getStoreInfoList().get(i1);
        viewHolderS.course_name.setText(storeInfo.getOrganize_name());
        // If isTime is off, or the plan's isDianji is true, the box shows isCheck. Otherwise it
        // shows isTimeCheck. Example: isTime true, isDianji false and isTimeCheck true give a
        // checked box and setCheck(true), so isCheck then reads true without any user action.
        if (isTime) {
            if (chlidInfoList.get(i).isDianji()) {
                viewHolderS.checkbox.setChecked(storeInfo.isCheck());
            } else {
                viewHolderS.checkbox.setChecked(storeInfo.isTimeCheck());
                // The if/else copies isTimeCheck into check, so both flags agree after this row is
                // drawn.
                if (storeInfo.isTimeCheck()) {
                    storeInfo.setCheck(true);
                } else {
                    storeInfo.setCheck(false);
                }
            }

        } else {
            viewHolderS.checkbox.setChecked(storeInfo.isCheck());

        }
        viewHolderS.time_text.setText("时间：" + storeInfo.getStartTime());
        // Remaining places are getAttendances() minus getPersons(). For 20 and 14, the text shows
        // 20 followed by 6 in parentheses.
        viewHolderS.renshu_text.setText("人数：" + storeInfo.getAttendances() + "人 (剩余"+(storeInfo.getAttendances()-storeInfo.getPersons())+"位)");
        // Only the first teacher is shown. With a null or empty teacher list, the image and name
        // views keep what the layout set.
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
        CheckBox checkbox;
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
