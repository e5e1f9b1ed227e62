/*
 * Shows one row per product in a list, each with an image, a name, a points price and a quantity
 * that can be raised or lowered with add and reduce buttons. getView reuses recycled rows through
 * a ViewHolder kept in the view's tag. It casts each item to Produces and writes quantity changes
 * straight into that object. Every change redraws the list with notifyDataSetChanged and then
 * passes the row position and the new quantity to the SureAddReduceListener. Any item that is not
 * a Produces fails the cast, whatever T is.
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
import com.quaderix.zjyxC.lisetener.SureAddReduceListener

class SureOrderIntegralAdapter<T>(
    var dataList: ArrayList<T>,
    var context: Context,
    var listener: SureAddReduceListener
) :
    BaseAdapter() {

    private val inflater: LayoutInflater
    /**
     * Holds the holder of the row most recently bound by getView, and is reassigned on every call.
     */
    private lateinit var viewHolder: ViewHolder

    init {
        inflater = LayoutInflater.from(context)!!
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_sure, null)

            viewHolder = ViewHolder(convertView)
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val dataEntity = dataList[position] as Produces
        Constants.initImage(context, dataEntity.image, viewHolder.goodsImage)
        // A stored quantity of 0 is raised to 1 the first time the row is shown, and this changes
        // the data object itself, so a shown row never displays 0.
        if (dataEntity.quantity== 0) {
            dataEntity.quantity = 1
        }
        viewHolder.goodNme.setText(dataEntity.name)
        viewHolder.price.setText(dataEntity.exchangePoints.toString() + "分")
        viewHolder.goodsNum.setText(dataEntity.quantity.toString())
        // Add has no upper bound: with quantity 3, a tap stores 4, shows 4, redraws and then calls
        // the listener with this position and 4.
        viewHolder.add.setOnClickListener {
            dataEntity.quantity = dataEntity.quantity + 1
            viewHolder.goodsNum.setText(dataEntity.quantity.toString())
            notifyDataSetChanged()
            listener.onAddReduce(position, dataEntity.quantity)
        }
        viewHolder.reduce.setOnClickListener {
            // Reduce acts only above 1, so a row at 1 stays at 1 and the listener is not called.
            if (dataEntity.quantity > 1) {
                dataEntity.quantity = dataEntity.quantity - 1
                viewHolder.goodsNum.setText(dataEntity.quantity.toString())
                notifyDataSetChanged()
                listener.onAddReduce(position, dataEntity.quantity)
            }
        }



        // convertView is non-null here because both branches above leave it set.
        return convertView!!
    }


    override fun getItem(position: Int): T {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id changes if rows are inserted or removed
        // before it.
        return position.toLong()
    }

    override fun getCount(): Int {
        return dataList.size
    }


    /**
     * Looks up the six child views once per inflated row, so reused rows skip findViewById.
     */
    class ViewHolder(view: View) {
        var goodsImage: RoundedImageView = view.findViewById<RoundedImageView>(R.id.goodsImage)
        var goodNme: TextView = view.findViewById<TextView>(R.id.goodNme)
        var price: TextView = view.findViewById<TextView>(R.id.price)
        var reduce: TextView = view.findViewById<TextView>(R.id.reduce)
        var goodsNum: TextView = view.findViewById<TextView>(R.id.goodsNum)
        var add: TextView = view.findViewById<TextView>(R.id.add)
    }
}
