/*
 * Builds an order-confirmation screen by filling three LinearLayout containers (delivery, invoice
 * and coupon, price breakdown) with inflated rows, switching the address block between details and
 * a prompt, and wiring clicks. initData runs the builders in sequence, and each builder clears its
 * container first, so calling it again replaces its rows instead of adding more. The delivery time
 * is picked in a bottom sheet that is built on first use and kept in bottomDialog. The picked time
 * and the "ticket" extra from onNewIntent are written back into rows found by child index, so row
 * order in those containers must not change.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.roundview.RoundTextView
import com.flyco.tablayout.CommonTabLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.adapter.SureOrderAdapter
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.quaderix.zjyxC.view.RecycleViewDivider

class SureOrderActivity : MyBaseTitleActivity() {
    private var adapter: SureOrderAdapter<String>? = null
    private lateinit var timeAdapter: MainRecycleAdapter<String>
    private lateinit var timeListView: RecyclerView
    private lateinit var tabLyout: CommonTabLayout
    private var bottomDialog: BottomSheetDialog? = null
    private var timeList: ArrayList<String> = ArrayList()
    private lateinit var closeIcon: AppCompatImageView
    /**
     * The layout is set before super.onCreate, so the views already exist if the base class looks
     * any of them up during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_sure_order)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initToolBar(null, R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0)
        setTitleCenter("确认订单", R.color.tb_text_black, R.dimen.x30)

        // The builders fill the containers first, and the address block is switched to its detail
        // views. Click listeners are attached last.
        initAdapter()
        initSendTypeLinear(true)
        initPiaoLinear()
        initPriceLinear(true, true)
        viewVisible(true)
        myClick()
    }

    /**
     * 接受票据信息
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The invoice row is child 0 of fapiaoLinear because initPiaoLinear adds it first.
        // intent!! throws if the activity is re-delivered a null intent.
        val view = findViewById<LinearLayout>(R.id.fapiaoLinear).getChildAt(0).findViewById<TextView>(R.id.itemLinear02Content)
        view.text = intent!!.getStringExtra("ticket")
    }

    /**
     * 配送方式地址入口
     */
    private fun initSendTypeLinear(isSelectAddress: Boolean) {
        findViewById<LinearLayout>(R.id.sendTypeLinear).removeAllViews()
        if (isSelectAddress) {
            for (i in 0..1) {
                // Inflating without a parent drops the root element's layout params from the XML,
                // so the container's default params apply on addView.
                val listView = layoutInflater.inflate(R.layout.item_sure_order_linear01, null)
                val titleText = listView.findViewById<TextView>(R.id.itemLinear01Name)
                val contentText = listView.findViewById<TextView>(R.id.itemLinear01Content)
                val icon = listView.findViewById<AppCompatImageView>(R.id.itemLinear01Icon)
                val describeText = listView.findViewById<TextView>(R.id.itemLinear01Describe)
                val rootView = listView.findViewById<RelativeLayout>(R.id.itemLinear01Root)
                when (i) {
                    0 -> {
                        titleText.text = "配送服务"
                        contentText.text = "配送员配送"
                        describeText.visibility = View.GONE
                        icon.visibility = View.GONE
                        contentText.setPadding(0, 0, DimensUtil.getDimensValue(R.dimen.x15), 0)
                    }
                    1 -> {
                        titleText.text = "配送时间"
                        contentText.text = "尽快送达"
                        describeText.text = "晚上八点之后下单最快明日送达"
                        // Only the time row opens the picker. The service row stays static.
                        rootView.setOnClickListener {
                            initSendTime()
                        }
                    }

                }

                findViewById<LinearLayout>(R.id.sendTypeLinear).addView(listView)
            }
        } else {
            val listView = layoutInflater.inflate(R.layout.item_sure_order_linear01, null)
            val titleText = listView.findViewById<TextView>(R.id.itemLinear01Name)
            val contentText = listView.findViewById<TextView>(R.id.itemLinear01Content)
            val describeText = listView.findViewById<TextView>(R.id.itemLinear01Describe)
            val icon = listView.findViewById<AppCompatImageView>(R.id.itemLinear01Icon)
            contentText.setPadding(0, 0, 0, 0)
            icon.visibility = View.GONE
            titleText.text = "配送服务"
            contentText.text = "快递\t免邮"
            describeText.text = "超出配送范围，则以快递方式发送"
            findViewById<LinearLayout>(R.id.sendTypeLinear).addView(listView)
        }


    }

    /**
     * 初始化配送时间布局
     */
    private fun initSendTime() {
        if (bottomDialog != null) {
            bottomDialog!!.show()
            return
        }
        val rootView = layoutInflater.inflate(R.layout.pop_bottom_address, null)
        tabLyout = rootView.findViewById(R.id.addressTab)
        timeListView = rootView.findViewById(R.id.addressList)
        closeIcon = rootView.findViewById(R.id.closeIcon)
        tabLyout.visibility = View.GONE
        timeList.add("尽快送达")
        timeList.add("4小时内送达")
        timeList.add("明日送达")
        timeList.add("周末送达")
        // The adapter receives the same timeList instance that the click handler indexes, so a
        // position i maps directly to timeList[i].
        timeAdapter = MainRecycleAdapter("", mContext, R.layout.pop_item_send_time, timeList)
        timeListView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        timeListView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_vertical))
        timeListView.adapter = timeAdapter
        bottomDialog = BottomSheetDialog(this)
        bottomDialog!!.setContentView(rootView)
        // design_bottom_sheet is the frame that BottomSheetDialog wraps around the content. Making
        // it transparent lets the inflated layout's own background and shape show. window!! relies
        // on setContentView having created the window.
        val parent = bottomDialog!!.window!!.findViewById<View>(R.id.design_bottom_sheet)
        parent.setBackgroundResource(android.R.color.transparent)
        bottomDialog!!.show()
        closeIcon.setOnClickListener {
            bottomDialog!!.dismiss()
        }
        // A tap clears the flag for every index in the adapter's sparseArray and then sets index
        // i, so exactly one entry is flagged when the list redraws. For example, tapping position
        // 2 sets flags 0, 1 and 3 to false and 2 to true. The time row then shows "明日送达" and the
        // sheet closes. getChildAt(1) assumes the two-row layout from initSendTypeLinear(true).
        timeAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                for (x in 0 until timeList.size) {
                    timeAdapter.sparseArray.put(x, false)
                }
                timeAdapter.sparseArray.put(i, true)
                timeAdapter.notifyDataSetChanged()
                val contentView = findViewById<LinearLayout>(R.id.sendTypeLinear).getChildAt(1).findViewById<TextView>(R.id.itemLinear01Content)
                contentView.text = timeList[i]
                bottomDialog!!.dismiss()
            }
        })

    }

    /**
     * 发票优惠地址入口
     */
    private fun initPiaoLinear() {
        findViewById<LinearLayout>(R.id.fapiaoLinear).removeAllViews()
        for (i in 0..1) {
            val listView = layoutInflater.inflate(R.layout.item_sure_order_linear02, null)
            val titleText = listView.findViewById<TextView>(R.id.itemLinear02Name)
            val contentText = listView.findViewById<TextView>(R.id.itemLinear02Content)
            when (i) {
                0 -> {
                    titleText.text = "发票信息"
                    contentText.hint = "个人(电子普通发票)商品明细"
                    contentText.setOnClickListener {
                        startActivity(Intent(mContext, TicketsMessageActivity::class.java))
                    }
                }
                1 -> {
                    titleText.text = "优惠券"
                    contentText.text = "无可用"
                    contentText.setOnClickListener {
                        ToastUtils.showToastBottom("sadasdsa")
                    }
                }
            }
            findViewById<LinearLayout>(R.id.fapiaoLinear).addView(listView)
        }
    }

    /**
     * 价格明细
     */
    private fun initPriceLinear(isFee: Boolean, isCoupon: Boolean) {
        findViewById<LinearLayout>(R.id.priceLinear).removeAllViews()
        for (i in 0..2) {
            val listView = layoutInflater.inflate(R.layout.item_sure_order_linear02, null)
            val titleText = listView.findViewById<TextView>(R.id.itemLinear02Name)
            val contentText = listView.findViewById<TextView>(R.id.itemLinear02Content)
            val icon = listView.findViewById<AppCompatImageView>(R.id.itemLinear02Icon)
            icon.visibility = View.GONE
            when (i) {
                0 -> {
                    titleText.text = "商品金额"
                    contentText.text = "¥0.00元"
                }
                1 -> {
                    titleText.text = "运费"
                    contentText.setTextColor(ContextCompat.getColor(mContext, R.color.priceColor))
                    contentText.text = "¥0.00元"
                }
                2 -> {
                    titleText.text = "优惠券"
                    contentText.setTextColor(ContextCompat.getColor(mContext, R.color.priceColor))
                    contentText.text = "-¥200元"
                }
            }
            findViewById<LinearLayout>(R.id.priceLinear).addView(listView)
        }
    }

    /**
     * true shows the name, address and tag views and hides the "select address" prompt. false does
     * the opposite, so exactly one of the two states is visible.
     */
    private fun viewVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<TextView>(R.id.userName).visibility = View.VISIBLE
            findViewById<TextView>(R.id.address).visibility = View.VISIBLE
            findViewById<RoundTextView>(R.id.isDefault).visibility = View.VISIBLE
            findViewById<RoundTextView>(R.id.addressLabs).visibility = View.VISIBLE
            findViewById<TextView>(R.id.selectAddressText).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.userName).visibility = View.GONE
            findViewById<TextView>(R.id.address).visibility = View.GONE
            findViewById<RoundTextView>(R.id.isDefault).visibility = View.GONE
            findViewById<RoundTextView>(R.id.addressLabs).visibility = View.GONE
            findViewById<TextView>(R.id.selectAddressText).visibility = View.VISIBLE
        }
    }

    override fun myClick() {
        // Tapping the address block starts AddressActivity. This class does not read a result back
        // from it.
        findViewById<RelativeLayout>(R.id.selectAddress).setOnClickListener {
            val intent = Intent(mContext, AddressActivity::class.java)
            startActivity(intent)
        }
        // Submitting the order currently only shows a toast, and no order data is sent.
        findViewById<TextView>(R.id.commitOrder).setOnClickListener {
            ToastUtils.showToastBottom("asasd")
        }
    }

    private fun initAdapter() {
    }

    /**
     * Returning false leaves toolbar menu clicks unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

}
