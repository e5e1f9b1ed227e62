/*
 * Lets the user fill in a shipping address from two parts: a FlowLayout of tag chips where at most
 * one is highlighted, and a bottom sheet for picking a region level by level. addLab builds each
 * chip and inserts it at the front, and toggleLab restyles every chip before highlighting the
 * chosen one; onNewIntent adds and selects a chip from the intent's "lab" extra. initPop resets
 * tabTitle to a single placeholder and rebuilds the sheet. Each list pick pushes onto the front of
 * tabTitle, and addTab redraws both the tabs and the selectAddress text from that shared list.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flyco.roundview.RoundTextView
import com.flyco.roundview.RoundViewDelegate
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.SpannableStringUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.quaderix.zjyxC.view.RecycleViewDivider
import com.zhy.view.flowlayout.FlowLayout

class AddAddressActivity : MyBaseTitleActivity() {

    private val labList = ArrayList<String>()
    /**
     * Picked levels, newest first, with the placeholder always kept as the last element; the tabs
     * and the selectAddress text are both rebuilt from it.
     */
    private var tabTitle = ArrayList<String>()
    private var tabList = ArrayList<CustomTabEntity>()
    private var addressList = ArrayList<String>()
    private lateinit var addressListView: RecyclerView
    private lateinit var tabLyout: CommonTabLayout
    private lateinit var bottomDialog: BottomSheetDialog
    private lateinit var closeIcon: AppCompatImageView
    private lateinit var addressAdapter: MainRecycleAdapter<String>
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // intent!! and the unchecked extra expect the activity to be re-delivered with a "lab"
        // string; the chip goes to index 0, which is why getChildAt(0) below finds it.
        findViewById<FlowLayout>(R.id.labs).addView(
            addLab(intent!!.getStringExtra("lab")),
            0
        )
        val mLayout =
            findViewById<FlowLayout>(R.id.labs)
                .getChildAt(0) as RoundTextView
        val delegate = mLayout.delegate
        delegate.setStrokeWidth(0)
        mLayout.setTextColor(ContextCompat.getColor(mContext, R.color.tb_white))
        delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
        // toggleLab then resets every chip's style, including this one, and re-applies the
        // highlight, so the new chip ends as the only selected one.
        toggleLab(delegate, mLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_address)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        initToolBar(null, R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        setTitleCenter(intent.getStringExtra("title"), R.color.tb_text_black, R.dimen.x30)
        // The delete menu item is added only for the edit title sent by AddressActivity's edit
        // icon, not for the new-address title.
        if (intent.getStringExtra("title") == "编辑收获地址") {
            initMenu(
                arrayListOf("删除"),
                arrayListOf(0)
            )
        }
        myClick()
        initLabs()
    }

    override fun myClick() {
        findViewById<RoundTextView>(R.id.addLab).setOnClickListener {
            startActivity(
                Intent(
                    mContext,
                    AddressLabsActivity::class.java
                )
            )
        }
        findViewById<TextView>(R.id.selectAddress)
            .setOnClickListener {
                initPop()
            }

    }

    /**
     * Each tag is inserted at index 0, so they show in reverse order of labList (家, 公司, 学校), ahead
     * of any chips already in the layout.
     */
    private fun initLabs() {
        labList.add("学校")
        labList.add("公司")
        labList.add("家")
        for (i in 0 until labList.size) {
            findViewById<FlowLayout>(R.id.labs).addView(
                addLab(labList[i]),
                0
            )
        }

    }

    /**
     * Builds an unselected chip: a thin light_dark stroke and light_dark text with no fill.
     * Clicking it passes its own delegate to toggleLab.
     */
    private fun addLab(lab: String): RoundTextView {
        val mLayout = RoundTextView(mContext)
        val flag = mLayout.delegate
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            DimensUtil.getDimensValue(R.dimen.x10),
            DimensUtil.getDimensValue(R.dimen.x30),
            DimensUtil.getDimensValue(R.dimen.x10),
            0
        )
        mLayout.setPadding(
            DimensUtil.getDimensValue(R.dimen.x20),
            DimensUtil.getDimensValue(R.dimen.x3),
            DimensUtil.getDimensValue(R.dimen.x20),
            DimensUtil.getDimensValue(R.dimen.x3)
        )
        flag.setCornerRadius(DimensUtil.getDimensValue(R.dimen.x40))
        flag.setStrokeWidth(DimensUtil.getDimensValue(R.dimen.x1))
        flag.setStrokeColor(ContextCompat.getColor(mContext, R.color.light_dark))
        mLayout.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x22).toFloat())
        mLayout.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark))
        mLayout.text = lab
        mLayout.layoutParams = lp
        mLayout.setOnClickListener {
            toggleLab(flag, mLayout)
        }

        return mLayout
    }

    /**
     * Resets unselected styling on every child of the labs layout, then gives the passed chip zero
     * stroke, white text and a green fill. The cast expects every child to be a RoundTextView, as
     * addLab creates.
     */
    private fun toggleLab(
        flag: RoundViewDelegate,
        mLayout: RoundTextView
    ) {
        for (j in 0 until findViewById<FlowLayout>(R.id.labs).childCount) {
            val tem = findViewById<FlowLayout>(R.id.labs)
                .getChildAt(j) as RoundTextView
            val temFlag = tem.delegate
            temFlag.setStrokeWidth(DimensUtil.getDimensValue(R.dimen.x1))
            tem.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark))
            temFlag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tb_white))
        }
        flag.setStrokeWidth(0)
        mLayout.setTextColor(ContextCompat.getColor(mContext, R.color.tb_white))
        flag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
    }

    /**
     * Every opening rebuilds the view, adapter and dialog from scratch and resets tabTitle to just
     * the placeholder, so earlier picks are discarded.
     */
    private fun initPop() {
        addressList.clear()
        val view = layoutInflater.inflate(R.layout.pop_bottom_address, null)
        tabLyout = view.findViewById<CommonTabLayout>(R.id.addressTab)
        addressListView = view.findViewById(R.id.addressList)
        closeIcon = view.findViewById(R.id.closeIcon)
        // 0..20 is inclusive, giving 21 identical rows.
        for (i in 0..20) addressList.add("成都")
        addressAdapter = MainRecycleAdapter("", mContext, R.layout.pop_item_address, addressList)
        addressAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (tabTitle.size > 5) {
                bottomDialog.dismiss()
                return@setOnItemChildClickListener
            }
            // Inserting at the front keeps the placeholder last, so the tab strip shows the newest
            // pick first and ends with the placeholder.
            tabTitle.add(0, addressList[position])
            LogUtils.i("---->${tabTitle}")
            addTab(tabTitle)
        }
        addressListView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        addressListView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.line_vertical))
        addressListView.adapter = addressAdapter
        tabTitle.clear()
        tabTitle.add("请选择")
        addTab(tabTitle)
        bottomDialog = BottomSheetDialog(this)
        bottomDialog.setContentView(view)
        // The sheet container's background is made transparent, so only the inflated layout's own
        // background shows.
        val dialogParent = bottomDialog.window.findViewById<View>(R.id.design_bottom_sheet) as View
        dialogParent.setBackgroundResource(android.R.color.transparent)
        bottomDialog.show()
        closeIcon.setOnClickListener { bottomDialog.dismiss() }
    }

    /**
     * Builds tab entities from tabs and the summary text from tabTitle; every caller passes
     * tabTitle itself, so the two stay in step.
     */
    fun addTab(tabs: ArrayList<String>) {
        //清空已选地址
        findViewById<TextView>(R.id.selectAddress).text = ""
        // Walks from the second-to-last index down to 0. This skips the placeholder and reverses
        // the newest-first order: for [B, A, placeholder], i=1 appends A, then i=0 appends B,
        // giving "AB".
        for (i in tabTitle.size - 2 downTo 0) {
            findViewById<TextView>(R.id.selectAddress).text =
                SpannableStringUtils.getBuilder(findViewById<TextView>(R.id.selectAddress).text.toString())
                    .append(tabTitle[i]).create()
        }
        tabList.clear()
        for (i in 0 until tabs.size) {
            tabList.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return tabs[i]
                }

                override fun getTabSelectedIcon(): Int {
                    return 0
                }

                override fun getTabUnselectedIcon(): Int {
                    return 0
                }
            })
        }

        // setTabData replaces all tabs. The posted runnable below then moves the current tab to
        // the last one (the placeholder) after this call returns.
        tabLyout.setTabData(tabList)

        //初始化时选中最后一项
        tabLyout.post(Runnable { tabLyout.setCurrentTab(tabList.size - 1) })

        //监听tab切换
        tabLyout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                //刷新已选地址，与选中的tab保持相同
                findViewById<TextView>(R.id.selectAddress).text = ""
                // Selecting tab p removes entries p through size-2 and keeps the placeholder. For
                // [B, A, placeholder], p=0 removes twice, leaving [placeholder]; p=1 removes A,
                // leaving [B, placeholder]; selecting the placeholder removes nothing.
                if (tabTitle.size >= 1 && position <= tabTitle.size - 2) {
                    for (i in position until tabTitle.size - 1) {
                        tabTitle.removeAt(position)
                    }
                }
                // Each call reinstalls this listener and again posts a switch to the last tab.
                addTab(tabTitle)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }
}
