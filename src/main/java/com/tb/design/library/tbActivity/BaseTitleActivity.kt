/*
 * Base activity that sets up the layout's tb_toolbar as the support action bar and fills its
 * options menu from title and icon lists that subclasses supply. init must run first because it
 * creates the lateinit lists. initMenu then appends to them, and this must happen before
 * onCreateOptionsMenu, which reads the lists when the menu is built. A navigation click calls
 * clickBackIcon, which finishes the activity by default. Menu item clicks go to this activity's
 * onMenuItemClick, which subclasses must implement because the class is abstract.
 */
package com.tb.design.library.tbActivity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.tb.design.library.R
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbUtil.DimensUtil

/**
 * 加载了Toolbar的Activity
 */

abstract class BaseTitleActivity : BaseActivity(), Toolbar.OnMenuItemClickListener {

    /**
     * Menu titles in display order; index i pairs with menuIcons[i] and menuIds[i].
     */
    private lateinit var menuTitles: ArrayList<CharSequence>

    private lateinit var menuIcons: ArrayList<Int>

    override fun init() {
        super.init()
        menuTitles = ArrayList()
        menuIcons = ArrayList()
    }

    /**
     * 初始化Toolbar
     * @param title              标题
     * @param navigationIcon     左边的图标
     * @param textColor          文字颜色
     * @param bgColor            背景
     * @param textAppearanceId   标题的style
     * @param paddingTop         状态栏高度
     */
    open fun initToolBar(title: String? = "", navigationIcon: Int = TbConstant.backIcon!!, textColor: Int = R.color.tb_white, bgColor: Int = R.color.tb_colorPrimary,
                         textAppearanceId: Int = R.style.toolbarTitleText, paddingTop: Int = 0) {
        findViewById<Toolbar>(R.id.tb_toolbar).title = title
        // Passing 0 removes the navigation icon. The default reads TbConstant.backIcon with !!, so
        // leaving the argument out throws if that constant is null.
        findViewById<Toolbar>(R.id.tb_toolbar).setNavigationIcon(if (navigationIcon == 0) null else ContextCompat.getDrawable(mContext, navigationIcon))
        findViewById<Toolbar>(R.id.tb_toolbar).setTitleTextColor(ContextCompat.getColor(mContext, textColor))
        findViewById<Toolbar>(R.id.tb_toolbar).setTitleTextAppearance(mContext, textAppearanceId)
        // Only the top padding is set, for example to the status bar height; the other sides are
        // reset to 0.
        findViewById<Toolbar>(R.id.tb_toolbar).setPadding(0, paddingTop, 0, 0)
        findViewById<Toolbar>(R.id.tb_toolbar).setBackgroundColor(ContextCompat.getColor(mContext, bgColor))
        setSupportActionBar(findViewById<Toolbar>(R.id.tb_toolbar))
        findViewById<Toolbar>(R.id.tb_toolbar).setNavigationOnClickListener { clickBackIcon() }
        // Set after setSupportActionBar, so this activity is the listener left on the toolbar.
        findViewById<Toolbar>(R.id.tb_toolbar).setOnMenuItemClickListener(this)
    }

    /**
     * 设置居中的标题
     * @param text      标题
     * @param textColor 文字颜色
     * @param size      字号
     */
    open fun setTitleCenter(text: String?, textColor: Int = R.color.tb_white, size: Int = R.dimen.toolbarCenterTextSize) {
        findViewById<TextView>(R.id.tb_toolbar_center_text).text = text
        findViewById<TextView>(R.id.tb_toolbar_center_text).setTextColor(ContextCompat.getColor(mContext, textColor))
        // The dimension value is applied as raw pixels.
        findViewById<TextView>(R.id.tb_toolbar_center_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(size).toFloat())
        findViewById<TextView>(R.id.tb_toolbar_center_text).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * 初始化menu
     * @param menuTitles ArrayList<CharSequence> menuTitles
     * @param menuIcons  ArrayList<Int> menuIcons
     */
    open fun initMenu(menuTitles: ArrayList<CharSequence>, menuIcons: ArrayList<Int>) {
        // Appends to the existing entries, so calling this twice before the menu is built adds the
        // items twice.
        this.menuTitles.addAll(menuTitles)
        this.menuIcons.addAll(menuIcons)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        // menuIcons needs an entry for every title, and there can be at most four titles because
        // menuIds has four ids.
        for (i in menuTitles.indices) {
            // The orders rise with i, so items keep list order. For example, three titles get
            // orders 13, 14 and 15.
            val menuItem = menu.add(-1, menuIds[i], menuTitles.size + 10 + i, menuTitles[i]).setIcon(menuIcons[i])
            // With more than two titles, only the first may show on the bar and the rest go to
            // overflow. For example, three titles give item 0 IF_ROOM and items 1 and 2 NEVER.
            // With one or two titles, all of them use IF_ROOM.
            if (menuTitles.size > 2)
                menuItem.setShowAsAction(if (i == 0) MenuItem.SHOW_AS_ACTION_IF_ROOM else MenuItem.SHOW_AS_ACTION_NEVER)
            else
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        // 让溢出菜单中的图标也显示出来
        if (menu.javaClass == MenuBuilder::class.java) {
            // Calls MenuBuilder's hidden setOptionalIconsVisible by reflection. The exact-class
            // check above skips other Menu types. If this fails, the error is printed and the menu
            // still shows.
            try {
                val m = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", java.lang.Boolean.TYPE)
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return true
    }

    /**
     * 点击返回按钮
     */
    open fun clickBackIcon() {
        finish()
    }

    companion object {
        /**
         * Fixed item ids by position, so a click handler can match item.itemId against menuIds[i].
         */
        val menuIds = arrayListOf(10066325, 10066326, 10066327, 10066328)
    }
}
