/*
 * Backs a list of products on an order confirmation screen, one row per item, showing image, name,
 * spec, price and a quantity with add and reduce buttons. Every item is treated as a Produces,
 * whatever T is. The buttons change quantity and product_total on the item itself, refresh the
 * list and then call listener.onAddReduce with the row position and direction. The caller can use
 * that call to recompute order totals. Rows are recycled through a ViewHolder stored in each
 * view's tag.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.quaderix.zjyxC.Bean.Produces
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.Tool.Constants
import com.quaderix.zjyxC.lisetener.SureAddReduceNewListener
import com.quaderix.zjyxC.util.SpaTextUtils

class SureOrderAdapter<T>(
    var dataList: ArrayList<T>, var context: Context,
    var listener: SureAddReduceNewListener
) :
    BaseAdapter() {


    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)!!
    }

    /**
     * One shared field, reassigned to the holder of whichever row getView is binding.
     */
    private lateinit var viewHolder: ViewHolder

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        // New rows are inflated without a parent, and recycled rows take their holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_sure, null)
            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView!!.tag as ViewHolder
        }
        // The list must hold Produces objects, or this cast throws ClassCastException.
        val dataEntity = dataList[position] as Produces
        val image = dataEntity.image
        Constants.initImage(context, image, viewHolder.goodsImage)
        // A zero quantity is stored back as 1 on the item, so it is shown and counted as one unit.
        if (dataEntity.quantity == 0) {
            dataEntity.quantity = 1
        }
        viewHolder.goodNme.setText(dataEntity.name)
        viewHolder.good_spec.setText("规格： "+dataEntity.spec_name)
        // The price is formatted to two decimals before changTVsize restyles it, for example 12.5
        // becomes "¥12.50".
        viewHolder.price.setText(SpaTextUtils.changTVsize("¥" + String.format("%.2f", dataEntity.price)))
        viewHolder.goodsNum.setText(dataEntity.quantity.toString())
        viewHolder.add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // For example, with quantity 2 and price 9.9, one tap gives quantity 3 and raises
                // product_total by 9.9.
                dataEntity.quantity++
                dataEntity.product_total = dataEntity.product_total + dataEntity.price
                viewHolder.goodsNum.setText(dataEntity.quantity.toString())
                // Rebinds the rows, so each row redraws from its item's updated quantity.
                notifyDataSetChanged()
                listener.onAddReduce(position, true)
            }
        })
        viewHolder.reduce.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //购买商品数量不能小于等于0个
                if (dataEntity.quantity > 1) {
                    dataEntity.quantity--
                    dataEntity.product_total = dataEntity.product_total - dataEntity.price
                    viewHolder.goodsNum.setText(dataEntity.quantity.toString())
                    notifyDataSetChanged()
                    // The listener hears about a reduction only when one happens. A tap at
                    // quantity 1 does nothing.
                    listener.onAddReduce(position, false)
                }
            }
        })
        return convertView
    }

    override fun getItem(position: Int): T {
        return dataList.get(position)
    }


    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItemId(position: Int): Long {
        // Row position doubles as the item id.
        return position.toLong()
    }


    class ViewHolder(view: View) {
        var goodsImage: RoundedImageView = view.findViewById(R.id.goodsImage)
        var goodNme: TextView = view.findViewById(R.id.goodNme)
        var price: TextView = view.findViewById(R.id.price)
        var reduce: TextView = view.findViewById(R.id.reduce)
        var goodsNum: TextView = view.findViewById(R.id.goodsNum)
        var add: TextView = view.findViewById(R.id.add)
        var good_spec: TextView = view.findViewById(R.id.good_spec)
    }

}
