/*
 * Minimal BaseAdapter over a nullable list; it counts a null list as zero rows and uses the
 * position as the item id. getView returns null here, so subclasses supply the row views.
 */
package com.tb.design.library.tbAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

open class BaseListAdapter<T>(var dataList: List<T>?, protected var context: Context) : BaseAdapter() {

    open var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Throws if the list or the element at that position is null.
        return dataList!![position]!!
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return null
    }

    inner class ViewHolder(view: View) {
        private var name: TextView? = null
    }
}
