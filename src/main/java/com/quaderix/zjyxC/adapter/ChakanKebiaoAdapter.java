/*
 * Feeds a two-level list from a list of CourseContent. Each group shows its plan name, a circle
 * image that cycles through three resources by position, and dash connectors. Each group's
 * children come from its content list and show a name and an "HH:mm-HH:mm" range. Rows are
 * recycled through convertView: the ViewHolderP or ViewHolderS stored as its tag is fetched again,
 * and ButterKnife fills it through the $$ViewBinder classes. Every count and lookup reads
 * parentInfoList directly, so the list and each group's content list must be non-null.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.framelibrary.util.PopWindowUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.entity.DandaoSubscribeEntity;

import java.util.List;

public class ChakanKebiaoAdapter extends BaseExpandableListAdapter {
    /**
     * Reassigned at the start of every getGroupView or getChildView call before it is used, so no
     * state carries from one call to the next.
     */
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    private Context context;

    private PopWindowUtil popWindowUtil;

    private String headUrl;

    private List<DandaoSubscribeEntity.CourseScheduly.CourseContent> parentInfoList;

    public ChakanKebiaoAdapter(Context context, List<DandaoSubscribeEntity.CourseScheduly.CourseContent> parentInfoList) {
        this.context = context;
        this.parentInfoList = parentInfoList;
    }

    /**
     * 获取分组的个数
     */
    @Override
    public int getGroupCount() {

        return parentInfoList.size();
    }

    /**
     * 获取指定分组中的子选项的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        // Dereferences the group's content list directly, so a group with a null content list
        // fails here.
        return parentInfoList.get(groupPosition).getContentList().size();
    }

    /**
     * 获取指定的分组数据
     */
    @Override
    public Object getGroup(int groupPosition) {

        return parentInfoList.get(groupPosition);
    }

    /**
     * 获取指定分组中的指定子选项数据
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentInfoList.get(groupPosition).getContentList().get(childPosition);
    }

    /**
     * 获取指定分组的ID, 这个ID必须是唯一的
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 获取子选项的ID, 这个ID必须是唯一的
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 分组和子选项是否持有稳定的ID, 就是说底层数据的改变会不会影响到它们
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 获取显示指定组的视图对象
     */
    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_parents, null);
            // A new view is bound once and its holder kept as the tag. A recycled view skips the
            // findViewById work by reading that tag.
            viewHolderP = new ViewHolderP(convertView);
            convertView.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolderP) convertView.getTag();
        }
        // The first group hides the upper connector and shows the lower one. The last-group branch
        // sets the same visibility as the middle case, showing both. With a single group, position
        // 0 takes the first branch.
        if (groupPosition == 0) {
            viewHolderP.dash_view.setVisibility(View.GONE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        } else if (groupPosition == parentInfoList.size() - 1) {
            viewHolderP.dash_view.setVisibility(View.VISIBLE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        } else {
            viewHolderP.dash_view.setVisibility(View.VISIBLE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        }
        viewHolderP.item_text.setText(parentInfoList.get(groupPosition).getPlanName());
        // Shifting by one maps positions 0, 1 and 2 to decorate_red, decorate_bule_ and
        // decorate_green. Position 3 gets 1 again and the cycle repeats, for example position 4
        // gives (4+1)%3 = 2, which is decorate_bule_. Every remainder is covered, so a recycled
        // view always gets its image replaced.
        switch ((groupPosition + 1) % 3) {
            case 1:
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_red);
                break;
            case 2:
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_bule_);
                break;
            case 0:
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_green);
                break;
        }
        return convertView;
    }

    /**
     * 获取显示指定分组中的指定子选项的视图对象
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_childs, null);
            viewHolderS = new ViewHolderS(convertView);
            convertView.setTag(viewHolderS);
        } else {
            viewHolderS = (ViewHolderS) convertView.getTag();
        }
        viewHolderS.itemText.setText(parentInfoList.get(groupPosition).getContentList().get(childPosition).getName());
        // Times are expected as "<date> HH:mm:ss". The part after the space is cut to hours and
        // minutes, so 09:30:00 and 11:00:00 show "09:30-11:00". A value without a space or colon
        // throws here, and item_time is cleared.
        try {
            String str = parentInfoList.get(groupPosition).getContentList().get(childPosition).getStartTime();
            String[] split = str.split(" ");
            String uptime = split[1];
            String[] split1 = uptime.split(":");
            String uptime1 = split1[0] + ":" + split1[1];


            String str1 = parentInfoList.get(groupPosition).getContentList().get(childPosition).getEndTime();
            String[] split2 = str1.split(" ");
            String uptime2 = split2[1];
            String[] split3 = uptime2.split(":");
            String uptime3 = split3[0] + ":" + split3[1];
            viewHolderS.item_time.setText(uptime1 + "-" + uptime3);
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing is needed because a recycled child view would otherwise keep the previous
            // child's time range.
            viewHolderS.item_time.setText("");
        }

        return convertView;
    }

    /**
     * Fields stay package-private so the generated binder in the same package can assign them.
     */
    class ViewHolderP {
        ImageView yuanquan;
        TextView  item_text;
        View      dash_view_below;
        View      dash_view;

        ViewHolderP(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderS {
        TextView itemText;
        TextView item_time;

        ViewHolderS(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
