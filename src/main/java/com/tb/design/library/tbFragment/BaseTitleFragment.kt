/*
 * Abstract fragment base that gives a subclass a styled toolbar, an optional centred title and
 * items on the right of the toolbar. onCreateView turns on options-menu callbacks. init then
 * caches the toolbar views and creates empty menu lists, initMenu fills those lists, and
 * onCreateOptionsMenu builds items from them, so initMenu must run after init and before the menu
 * is created. Navigation taps go to clickBackIcon, and item taps go to onMenuItemClick, which
 * subclasses implement.
 */
package com.tb.design.library.tbFragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.tb.design.library.R
import com.tb.design.library.tbActivity.BaseTitleActivity
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbUtil.DimensUtil

abstract class BaseTitleFragment : BaseFragment(),Toolbar.OnMenuItemClickListener {

    /**
     * Titles and icons are parallel lists: index i of each describes the same menu item, so
     * menuIcons needs at least as many entries as menuTitles.
     */
    private lateinit var menuTitles: ArrayList<String>

    private lateinit var menuIcons: ArrayList<Int>

    lateinit var centerTextView: TextView

    lateinit var toolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this the fragment never gets onCreateOptionsMenu, and the items given to
        // initMenu are never added.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun init() {
        super.init()
        menuTitles = ArrayList()
        menuIcons = ArrayList()
        // requireView throws IllegalStateException if the fragment has no view yet, so init must
        // run after the view exists.
        centerTextView = requireView().findViewById(R.id.tb_toolbar_center_text)
        toolbar = requireView().findViewById(R.id.tb_toolbar)
    }

  //初始化标题栏
    open fun initToolBar(titleStr:String,navigationIcon:Int=TbConstant.backIcon!!,textColor:Int = R.color.tb_white,bgColor : Int = R.color.tb_colorPrimary,
                         textAppearanceId:Int = R.style.toolbarTitleText,paddingTop:Int = 0) {
        // A navigationIcon of 0 clears the icon; the default reads TbConstant.backIcon with !!,
        // which throws if it is null.
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setNavigationIcon(
                if (navigationIcon==0) null else ContextCompat.getDrawable(fActivity, navigationIcon))
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setTitleTextColor(ContextCompat.getColor(fActivity, textColor))
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setTitleTextAppearance(fActivity, textAppearanceId)
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setPadding(0, paddingTop, 0, 0)
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setBackgroundColor(ContextCompat.getColor(fActivity, bgColor))
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setTitle(titleStr)
        (fActivity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.tb_toolbar))
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                clickBackIcon()
            }
        })
        // Item taps go to onMenuItemClick, which this abstract class leaves to subclasses.
        requireView().findViewById<Toolbar>(R.id.tb_toolbar).setOnMenuItemClickListener(this)
    }

    //设置中间的标题
    open fun setTitleCenter(title:String="蓝调",i: Int=R.color.tb_white,size: Int=R.dimen.toolbarCenterTextSize) {
        requireView().findViewById<TextView>(R.id.tb_toolbar_center_text).text = title
        requireView().findViewById<TextView>(R.id.tb_toolbar_center_text).setTextColor(ContextCompat.getColor(fActivity, i))
        // size is a dimension resource id, and the value DimensUtil returns for it is applied as
        // raw pixels.
        requireView().findViewById<TextView>(R.id.tb_toolbar_center_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(size).toFloat())
        // Forces a non-bold default typeface, whatever style the layout gave the text.
        requireView().findViewById<TextView>(R.id.tb_toolbar_center_text).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }
   //设置标题栏右侧的条目
    open fun initMenu(menuTitles: ArrayList<String>, menuIcons: ArrayList<Int>) {
        // Adds to any items given earlier rather than replacing them, and it must follow init,
        // which creates both lists.
        this.menuTitles.addAll(menuTitles)
        this.menuIcons.addAll(menuIcons)
    }

    //设置右侧的列表
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu_toolbar resource is inflated first, and the dynamic items are added after it.
        inflater!!.inflate(R.menu.menu_toolbar, menu)
        for (i in 0 until menuTitles.size){
            // Ids come from BaseTitleActivity.menuIds, so there can be no more titles than that
            // array holds; with 3 titles the orders are 13, 14 and 15.
            menu!!.add(-1, BaseTitleActivity.menuIds[i], menuTitles.size+10+i, menuTitles[i])
                    .setIcon(menuIcons[i]).setShowAsAction(if (menuTitles.size>2) {
                if (i==0)(MenuItem.SHOW_AS_ACTION_ALWAYS) else (MenuItem.SHOW_AS_ACTION_NEVER)
            } else MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        // Only an exact MenuBuilder is handled: reflection calls its setOptionalIconsVisible(true)
        // so overflow items show their icons, and any failure is only printed.
        if (menu!!.javaClass == MenuBuilder::class.java) {
            try {
                val m = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", java.lang.Boolean.TYPE)
                m.isAccessible = true
                m.invoke(menu, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Empty hook for the navigation icon tap; override it to act on back.
     */
    open fun clickBackIcon() {
    }
}
