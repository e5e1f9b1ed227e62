/*
 * Backs a read-only list of courses on a purchase confirmation screen, one row per item with
 * image, name and price. Every item is treated as a HealthServiceEntity.data.Course, whatever T
 * is. Rows are recycled through a ViewHolder kept in each view's tag, and they have no quantity
 * controls. The SureAddReduceListener passed in is only stored in a property.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.tb.design.library.tbUtil.SpannableStringUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.Tool.Constants
import com.quaderix.zjyxC.entity.HealthServiceEntity
import com.quaderix.zjyxC.lisetener.SureAddReduceListener

class SureOrderCourseAdapter<T>(
    var dataList: ArrayList<T>, var context: Context,
    var listener: SureAddReduceListener
) :
    BaseAdapter() {


    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)!!
    }

    /**
     * Shared field that getView reassigns to the holder of the row being bound.
     */
    private lateinit var viewHolder: ViewHolder

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?):View? {
        var convertView = convertView
        // New rows are inflated without a parent, and recycled ones reuse the holder stored in
        // their tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_course_buy_order_sure,null)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        }else{
            viewHolder = convertView!!.tag as ViewHolder
        }
        // The list must hold Course objects, or this cast throws ClassCastException.
        val dataEntity = dataList[position] as HealthServiceEntity.data.Course
        val image = dataEntity.image
        Constants.initImage(context, image, viewHolder.goodsImage)
        viewHolder.goodNme.setText(dataEntity.name)
        // A "¥" prefix is followed by the price to two decimals, for example 199.0 becomes
        // "¥199.00", with proportion 1.1 set on the span builder.
        viewHolder.price.setText(SpannableStringUtils.getBuilder("¥").append(String.format("%.2f", dataEntity.price)).setProportion(1.1f).create())

        return convertView
    }

    override fun getItem(position: Int): T {
        return dataList.get(position)
    }


    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Row position doubles as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    class ViewHolder(view: View) {
        var goodsImage: RoundedImageView = view.findViewById(R.id.goodsImage)
        var goodNme: TextView = view.findViewById(R.id.goodNme)
        var price: TextView = view.findViewById(R.id.price)
    }
}
