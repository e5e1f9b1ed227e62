/*
 * Lists saved shipping addresses in a RecyclerView inside a refresh layout and routes to
 * AddAddressActivity. The add button opens it with the new-address title, and a row's edit icon
 * opens it with the edit title. AddAddressActivity compares that edit title to decide whether to
 * show its delete menu.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.base.MyBaseTitleActivity

class AddressActivity : MyBaseTitleActivity() {

    private lateinit var adapter: MainRecycleAdapter<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_address)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initToolBar(null, R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        setTitleCenter("收货地址", R.color.tb_text_black, R.dimen.x30)
        initSmartRefresh(
            findViewById(R.id.smartLayout), false, false, false, null, null,
            R.color.line_background, R.color.line_background, R.color.tb_text_black
        )
        findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableHeaderTranslationContent(true)
        findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableFooterTranslationContent(true)
        initAdapter()
        findViewById<Button>(R.id.addAddress).setOnClickListener {
            startActivity(
                Intent(mContext, AddAddressActivity::class.java).putExtra(
                    "title",
                    "新增收货地址"
                )
            )
        }

    }

    private fun initAdapter() {
        // The same list object is passed to the adapter and captured by the click listener below,
        // so deletions change what the adapter shows.
        val list = ArrayList<String>()
        list.add("ww")
        list.add("ww")
        adapter = MainRecycleAdapter("", mContext, R.layout.item_address, list)
        findViewById<RecyclerView>(R.id.addressList).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.addressList).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.deleteIcon -> {
                    // remove(list[i]) deletes the first entry equal to the tapped one, so with the
                    // duplicate entries above it is always index 0; the whole list is then
                    // redrawn.
                    list.remove(list[i])
                    adapter.notifyDataSetChanged()
                }
                R.id.editorIcon -> {
                    startActivity(Intent(mContext, AddAddressActivity::class.java).putExtra("title", "编辑收获地址"))
                }
            }
        }
    }

    /**
     * Returning false reports that no menu item was handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
