/*
 * Shows a store's goods as tabbed pages, one page per category, under a header chosen by the
 * "TITLE" intent extra. The `initHttp` method posts the store id, and its callback picks which
 * category lists to show by reading `mTitle`, so the tabs depend on whether `getInitInfo` has set
 * that field by the time the response arrives. On a successful response, `aTitleList` and
 * `aFragment` are refilled and wrapped in `StoresInfoVPagerAdapter`. The tab bar is bound to the
 * pager beforehand and takes its labels from that adapter's titles.
 */
package com.quaderix.zjyxC.activity.Stores

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.Bean.NewGoodsDis
import com.quaderix.zjyxC.MyApplicationMain
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.Tool.SystemBarUtil
import com.quaderix.zjyxC.activity.FindSearchActivity
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.quaderix.zjyxC.entity.HealthMainEntity

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FindFoodInfoListActivity : MyBaseTitleActivity() {

    /**
     * Assigned only inside a successful response, so reading it before then throws because it is
     * lateinit.
     */
    lateinit var vpAdapter: StoresInfoVPagerAdapter

    var healthMainEntity: NewGoodsDis? = null

    var mTitle: String? = null

    /**
     * The adapter holds these same two list objects, not copies, so clearing them on a later
     * response also changes the data the current adapter reads.
     */
    var aTitleList: MutableList<NewGoodsDis.DataBean.TypeCategorysBean> = mutableListOf()
    var aFragment: MutableList<Fragment> = mutableListOf()
    var healthMainEntityList: List<HealthMainEntity.data.HealthBanner> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_stores_info_list)
        super.onCreate(savedInstanceState)
        initToolBar(
            "",
            R.mipmap.return_w,
            R.color.tb_white,
            R.color.tb_text_green,
            R.style.toolbarTitleText,
            0
        )
        SystemBarUtil.setSystemBarMode(this, R.color.tb_text_green, R.color.tb_transparent, true, false, false)
        val decorView = window.decorView
        // Assignment replaces any earlier UI visibility flags; this one lays content out as if the
        // navigation bar were hidden.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
        initHttp()
        findViewById<RelativeLayout>(R.id.rl_find_search).setOnClickListener {
            startActivity(Intent(this, FindSearchActivity::class.java))
        }
    }


    override fun initData() {
        super.initData()
        initToolBar(
            null,
            R.drawable.tb_back_block,
            R.color.tb_text_black,
            R.color.tb_white,
            R.style.toolbarTitleText,
            0
        )
        SystemBarUtil.setSystemBarMode(
            this, R.color.tb_transparent, R.color.tb_transparent,
            false, true, false
        )

        val vp = findViewById<ViewPager>(R.id.vp_pager)
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they scroll off.
        vp.offscreenPageLimit = 3

        findViewById<TabLayout>(R.id.tbl_layout1).isHorizontalFadingEdgeEnabled = true
        // Binding here, before any adapter exists, lets the tabs rebuild from `getPageTitle` once
        // the response callback installs an adapter on the pager.
        findViewById<TabLayout>(R.id.tbl_layout1).setupWithViewPager(findViewById<ViewPager>(R.id.vp_pager))
        findViewById<TabLayout>(R.id.tbl_layout1).isFocusable = true

        if (intent == null) {
            return
        } else {
            getInitInfo()
        }

    }

    fun getInitInfo() {
        // A missing extra becomes the text "null" because of `toString()` on a nullable value, so
        // that case falls through to the `else` branch rather than failing.
        mTitle = intent.getStringExtra("TITLE").toString()

        when (mTitle) {
            "onlin" -> {
                // The online and fallback cases hide the store header, since only the store cases
                // have a name and distance to show.
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.GONE
                setTitleCenter("线上商品", R.color.color_white, R.dimen.x30)
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.GONE

            }
            "stroe" -> {
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title_name).setText(
                    intent.getStringExtra("AgentName").toString()
                )
                // The distance extra goes in as plain text, with no formatting or check; if it is
                // absent, the literal "null" is shown between the fixed words.
                findViewById<TextView>(R.id.title_distance).setText(
                    "距离你" +
                            intent.getStringExtra("Distance").toString() + "公里"
                )
                setTitleCenter("门店商品", R.color.color_white, R.dimen.x30)
            }
            "goodFood" -> {
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title_name).setText(
                    intent.getStringExtra("AgentName").toString()
                )
                findViewById<TextView>(R.id.title_distance).setText(
                    "距离你" +
                            intent.getStringExtra("Distance").toString() + "公里"
                )

                setTitleCenter("鲜品美味", R.color.color_white, R.dimen.x30)
            }

            else -> {
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.GONE
                setTitleCenter("", R.color.tb_text_black, R.dimen.x30)
                findViewById<RelativeLayout>(R.id.toptitle).visibility = View.GONE
            }
        }
    }

    fun initHttp() {
        // The dialog is dismissed in both callbacks, and on success only after the try/catch, so a
        // parse failure still closes it.
        showProgressDialog("")
        val stringRequest: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            initResult().toString()
        )
        getGetApi()!!.getCategory(stringRequest).enqueue(object : Callback<ResponseBody?> {


            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                try {
                    // A response with no body throws here, and that error, like any Gson or cast
                    // error below, lands in the catch block and shows the failure toast.
                    val res = response.body()!!.string()
                    healthMainEntity = Gson().fromJson(res, NewGoodsDis::class.java) as NewGoodsDis
                    if (healthMainEntity != null && healthMainEntity!!.status == 1) {
                        aTitleList.clear()
                        aFragment.clear()
                        // Maps each `mTitle` key to one category list from the response, so the
                        // branches below can combine lists by key.
                        val groupTitleCategors = mutableMapOf<String, MutableList<NewGoodsDis.DataBean.TypeCategorysBean>>()
                        groupTitleCategors["stroe"] = healthMainEntity!!.data.fvg_categorys
                        groupTitleCategors["onlin"] = healthMainEntity!!.data.online_categorys
                        groupTitleCategors["goodFood"] = healthMainEntity!!.data.cooked_categorys
                        groupTitleCategors["hot"] = healthMainEntity!!.data.type_categorys

                        when (mTitle) {
                            "onlin" -> {
                                // For "onlin" the tabs are the type categories followed by the
                                // online ones; for example, 2 type categories plus 3 online
                                // categories give 5 tabs in that order.
                                aTitleList.addAll(groupTitleCategors["hot"]!!)
                                aTitleList.addAll(groupTitleCategors["onlin"]!!)
                                // The cast succeeds because `mutableListOf()` creates an
                                // ArrayList; the second argument differs per branch: "3" for
                                // stores, "2" for cooked food, empty otherwise.
                                aFragment.addAll(OnLinGoodFragment.newInstance2(aTitleList as ArrayList<NewGoodsDis.DataBean.TypeCategorysBean>?, ""))

                            }
                            "stroe" -> {
                                aTitleList.addAll(healthMainEntity!!.data.fvg_categorys)
                                aFragment.addAll(OnLinGoodFragment.newInstance2(aTitleList as ArrayList<NewGoodsDis.DataBean.TypeCategorysBean>?, "3"))
                            }
                            "goodFood" -> {

                                aTitleList.addAll(healthMainEntity!!.data.cooked_categorys)
                                aFragment.addAll(OnLinGoodFragment.newInstance2(aTitleList as ArrayList<NewGoodsDis.DataBean.TypeCategorysBean>?, "2"))
                            }
                            "hot" -> {

                                aTitleList.addAll(healthMainEntity!!.data.type_categorys)
                                aFragment.addAll(OnLinGoodFragment.newInstance2(aTitleList as ArrayList<NewGoodsDis.DataBean.TypeCategorysBean>?, ""))
                            }
                            else -> {
                                aTitleList.addAll(healthMainEntity!!.data.fvg_categorys)
                                aFragment.addAll(OnLinGoodFragment.newInstance2(aTitleList as ArrayList<NewGoodsDis.DataBean.TypeCategorysBean>?, ""))
                            }
                        }
                        // A new adapter is built on each successful response; `getPageTitle`
                        // indexes `aTitleList` by pager position, so it needs at least as many
                        // titles as fragments.
                        vpAdapter = StoresInfoVPagerAdapter(supportFragmentManager, aFragment, aTitleList)
                        findViewById<ViewPager>(R.id.vp_pager).adapter = vpAdapter
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToastBottom("加载失败")
                }
                dismissProgressDialog()
                // Runs after both success and failure of parsing, so the server message, if any,
                // is shown even when the status is not 1.
                healthMainEntity?.let {
                    it.message?.let { it1 -> ToastUtils.showToastBottom(it1) }
                }
            }


            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                dismissProgressDialog()
                // Network failures show a toast with empty text and leave the pager without an
                // adapter.
                ToastUtils.showToastBottom("")

            }
        })
    }


    /**
     * Builds a request body of the form {"agentId": storeId}; a JSONException is rethrown
     * unchecked, so it reaches `initHttp` uncaught.
     */
    private fun initResult(): JSONObject {
        return try {
            JSONObject().let {
                it.put("agentId", MyApplicationMain.getInstance().storeId)
                it
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }
    /**
     * Page count comes from `fragments` and labels from `titleList`, so both lists must stay
     * aligned by index.
     */
    class StoresInfoVPagerAdapter(
        fm: FragmentManager,
        var fragments: List<Fragment>,
        var titleList: List<NewGoodsDis.DataBean.TypeCategorysBean>
    ) : FragmentPagerAdapter(
        fm
    ) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Swaps both lists at once; together with `getItemPosition` returning POSITION_NONE,
         * `notifyDataSetChanged` makes the pager drop and re-add every page instead of keeping the
         * old ones.
         */
        fun upDataAdapter(tList: List<NewGoodsDis.DataBean.TypeCategorysBean>, fg: List<Fragment>) {
            this.titleList = tList.toMutableList()
            this.fragments = fg
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titleList[position].name
        }

        fun getInstantFragment(): Fragment {
            return instantFragment
        }

        /**
         * Lives in the companion object, so it is shared by every adapter instance and keeps the
         * last primary page of whichever adapter set it most recently.
         */
        companion object {
            internal lateinit var instantFragment: Fragment
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // The pager calls this whenever the visible page changes, so `getInstantFragment` is
            // only valid after at least one page has been shown; before that, the lateinit read
            // throws.
            instantFragment = `object` as Fragment
            super.setPrimaryItem(container, position, `object`)
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

    }
}
