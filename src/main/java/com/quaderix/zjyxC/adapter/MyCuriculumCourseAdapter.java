/*
 * Feeds an expandable list from a list of course plans. Each plan is a group row showing its name
 * and a colored marker, and each entry of its content list is a child row showing a name and a
 * start-end time. Rows are recycled through view tags that hold ButterKnife-bound holders, and the
 * group index alone decides the marker color and which dash connectors show. The list passed in is
 * read directly on every call, so group and child counts follow its current contents.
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
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity;

import java.util.List;

public class MyCuriculumCourseAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CurriculumDetailsEntity.CourseContent> parentInfoList;
    /**
     * Scratch holders, reassigned on every getGroupView or getChildView call; they carry no state
     * from one call to the next.
     */
    private ViewHolderP viewHolderP;
    private ViewHolderS viewHolderS;
    private PopWindowUtil popWindowUtil;
    private String headUrl;

    public MyCuriculumCourseAdapter(Context context,List<CurriculumDetailsEntity.CourseContent> parentInfoList) {
        this.context = context;
        this.parentInfoList = parentInfoList;
    }

    @Override
    public int getGroupCount() {
        return parentInfoList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count reads the plan's content list directly, so each plan must return a
        // non-null list.
        return parentInfoList.get(i).getContentList().size();
    }

    @Override
    public Object getGroup(int i) {
        return parentInfoList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return parentInfoList.get(i).getContentList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions; with hasStableIds false, the list does not rely on them across
        // data changes.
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

        // A fresh view gets a new holder stored as its tag, while a recycled view reuses the
        // tagged holder, so each inflated layout is bound only once.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course_parents, null);
            viewHolderP = new ViewHolderP(view);
            view.setTag(viewHolderP);
        } else {
            viewHolderP = (ViewHolderP) view.getTag();
        }
        // Only group 0 hides dash_view; the last group and the middle groups set the same state,
        // with both dashes visible. With a single group, index 0 takes the first branch.
        if (i == 0) {
            viewHolderP.dash_view.setVisibility(View.GONE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        } else if (i == parentInfoList.size() - 1) {
            viewHolderP.dash_view.setVisibility(View.VISIBLE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        } else {
            viewHolderP.dash_view.setVisibility(View.VISIBLE);
            viewHolderP.dash_view_below.setVisibility(View.VISIBLE);
        }
        viewHolderP.item_text.setText(parentInfoList.get(i).getPlanName());

        // Markers cycle by index: i=0 gives 1 (red), i=1 gives 2 (blue), i=2 gives 0 (green), and
        // i=3 starts again at red.
        switch (((i+1) % 3)) {
            case 1:
                //红
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_red);
                break;
            case 2:
                //蓝
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_bule_);
                break;
            default:
                //绿
                viewHolderP.yuanquan.setImageResource(R.mipmap.decorate_green);
                break;
        }
        return view;
    }

    @Override
    public View getChildView(final int i, final int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course_childs, null);
            viewHolderS = new ViewHolderS(view);
            view.setTag(viewHolderS);
        } else {
            viewHolderS = (ViewHolderS) view.getTag();
        }

        viewHolderS.itemText.setText(parentInfoList.get(i).getContentList().get(i1).getName());

        // If building the time text throws, the trace is printed and item_time keeps whatever text
        // the recycled view last had.
        try {
            viewHolderS.item_time.setText(parentInfoList.get(i).getContentList().get(i1).getStartTime() + "-" + parentInfoList.get(i).getContentList().get(i1).getEndTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report themselves selectable so that child click events are delivered.
        return true;
    }

    class ViewHolderP {
        ImageView yuanquan;
        TextView item_text;
        View dash_view_below;
        View dash_view;

        ViewHolderP(View view) {
            // ButterKnife fills these fields through the generated ViewBinder for this holder.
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
