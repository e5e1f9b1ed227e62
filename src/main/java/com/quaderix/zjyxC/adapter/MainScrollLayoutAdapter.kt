/*
 * Feeds a ListView of check-in messages, inflating item_main_scroll_layout only when no recycled
 * view is passed in. Its two TextViews are cached in a ViewHolder stored in the view's tag, so a
 * reused view skips findViewById.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tb.design.library.tbAdapter.BaseListAdapter
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.entity.MainScrollLayoutInfo

class MainScrollLayoutAdapter(dataList: List<MainScrollLayoutInfo>?, context: Context) : BaseListAdapter<MainScrollLayoutInfo>(dataList, context) {
    /**
     * One field shared by all rows and reassigned on each getView, so it refers to the current row
     * only during that call.
     */
    private lateinit var viewHolder: ViewHolder
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = inflater.inflate(R.layout.item_main_scroll_layout, null)
            viewHolder = ViewHolder(view)
            view.tag=viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
        }
        val info = dataList!![position]
         // A null customer_name or describe becomes empty, e.g. name "A" with no describe gives
         // "A帅气的打卡成功！".
         viewHolder.describe.text = (if (info.customer_name == null) "" else info.customer_name) + (if (info.describe != null) info.describe else "") + "帅气的打卡成功！"
        viewHolder.time.text=info.time

        return view!!
    }

    private class ViewHolder(item: View) {
        val describe = item.findViewById<View>(R.id.describe) as TextView
        val time = item.findViewById<View>(R.id.time) as TextView

    }
}
