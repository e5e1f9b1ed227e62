/*
 * Lists the courses of a health order in a RecyclerView, one row per CourseListBean. Each row
 * shows a label line with quantity, duration tag in days and head count, plus the name, a price
 * text and an image. getItemCount treats a null list as empty, and onBindViewHolder indexes the
 * list directly by position.
 */
package com.quaderix.zjyxC.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.Bean.HealthSureOrderBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.util.StringUtil;

import java.util.List;

public class SureHealthOrderCourseAdapter extends RecyclerView.Adapter<SureHealthOrderCourseAdapter.ViewHolder> {

    private OnRecyclerItemClickListener monItemClickListener;
    private Context context;
    private String type;
    private List<HealthSureOrderBean.CourseListBean> courseListBeans;

    public SureHealthOrderCourseAdapter(Context context,List<HealthSureOrderBean.CourseListBean> courseListBeans) {
        this.context = context;
        this.courseListBeans= courseListBeans;
    }

    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.monItemClickListener = listener;
    }

    @Override
    public SureHealthOrderCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the position (see getItemViewType), but every row inflates the same course
        // layout.
        return new SureHealthOrderCourseAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.health_order_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Relies on getItemCount: positions run from 0 to size − 1, and a null list produces no
        // rows, so this line is not reached then.
        HealthSureOrderBean.CourseListBean bean = courseListBeans.get(position);
        // Joins the quantity, the tag followed by the day unit, and the capacity followed by the
        // person unit; quantity 1, tag 7 and capacity 2 give "数量：1  时长：7日  人数：2人".
        holder.guige_shuliang.setText("数量："+bean.getQuantity()+"  时长："+bean.getTag()+"日  人数："+bean.getCapacity()+"人");
        holder.tv_commodity_name.setText(bean.getName());
        String price="¥" + bean.getPrice();
        // Prefixing "¥" and appending ".00" gives e.g. "¥99.00" for a price of 99, which
        // StringUtil.getSpannableString then styles.
        holder.tv_commodity_attr.setText(StringUtil.getSpannableString(price+".00"));
        // Lets clickable spans in the price text respond to taps.
        holder.tv_commodity_attr.setMovementMethod(LinkMovementMethod.getInstance());
        String urls=bean.getImage();
        // Only a single-row list hides the divider; with several rows every row keeps it.
        if (getItemCount() == 1) {
            holder.line_view.setVisibility(View.GONE);
        }
        Constants.initImage(context, urls, holder.iv_show_pic);
    }

    @Override
    public int getItemCount() {
        if (courseListBeans==null){
            return 0;
        }else{
            return courseListBeans.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View line_view;
        RoundedImageView iv_show_pic;
        TextView tv_commodity_attr;
        TextView guige_shuliang;
        TextView tv_commodity_name;

        public ViewHolder(View itemView) {
            super(itemView);
            line_view = itemView.findViewById(R.id.line_view);
            iv_show_pic = (RoundedImageView) itemView.findViewById(R.id.iv_show_pic);
            tv_commodity_attr = (TextView) itemView.findViewById(R.id.tv_commodity_attr);
            guige_shuliang = (TextView) itemView.findViewById(R.id.guige_shuliang);
            tv_commodity_name = (TextView) itemView.findViewById(R.id.tv_commodity_name);
        }
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids shift if the list changes order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are recycled only for the same position.
        return position;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(int groupPosition, int childPosition);
    }
}
