/*
 * Screen where the user types a custom label; its single toolbar menu entry sends that text to
 * AddAddressActivity and closes this screen.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText

import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity

@Suppress("NAME_SHADOWING")
class AddressLabsActivity : MyBaseTitleActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // creation runs.
        setContentView(R.layout.activty_add_labs)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        setTitleCenter("自定义标签", R.color.tb_text_black, R.dimen.x30)
        initMenu(arrayListOf("保存"), arrayListOf(0))
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Any menu item lands here. The field's text is passed even when empty, and a new
        // AddAddressActivity is started rather than a result being returned to the caller.
        startActivity(Intent(mContext, AddAddressActivity::class.java).putExtra("lab", findViewById<EditText>(R.id.lab).text.toString()))
        finish()
        return super.onMenuItemClick(item)
    }
}
