/*
 * Shows a paged list of products that match the text in a search field, loading more with pull-up
 * and starting over with pull-down. initData sets up the refresh layout and the list's layout
 * manager, then fires the first request. onRefresh and onLoadMore change the shared page counter
 * and call getData. getData posts a JSON body from initResults, appends each returned product to
 * listDetail and rebuilds the adapter over the whole list. Any status other than 1 sends the user
 * to login and closes this screen.
 */
package com.quaderix.zjyxC.activity.Stores

import android.os.Bundle
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.Tool.IntentLogin
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity
import com.quaderix.zjyxC.entity.MainIndexEntity

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoresInfoActivity2 : MyBaseTitleActivity() {
    /**
     * Holds every product loaded so far across pages; it is replaced, not mutated, on each change.
     */
    var listDetail: List<MainIndexEntity.data.ProductsBean> = ArrayList()
    lateinit var adapter: MainRecycleAdapter<MainIndexEntity.data.ProductsBean>
    /**
     * 1-based page index sent as pageIndex; onRefresh resets it and onLoadMore advances it.
     */
    var pages = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so its views exist before the base class's
        // onCreate runs.
        setContentView(R.layout.activity_stores_info2)
        super.onCreate(savedInstanceState)

    }

    override fun initData() {
        super.initData()
        findViewById<SmartRefreshLayout>(R.id.mainRefresh).setEnableHeaderTranslationContent(true)
        findViewById<SmartRefreshLayout>(R.id.mainRefresh).setEnableFooterTranslationContent(true)

        // 调取搜索数据
        getData("")

        // The vertical manager is attached here, while the adapter is attached only after the
        // first non-empty response.
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rlv_find).layoutManager = manager
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Each pass rebuilds the list without one element, so after the loop listDetail is empty
        // and the next response starts from scratch.
        for (bedt in listDetail) {
            listDetail = listDetail - bedt
        }
        pages = 1
        getData("")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request because initResults reads pages when the body is built.
        pages++
        getData("")
        findViewById<SmartRefreshLayout>(R.id.mainRefresh).finishLoadMore()
    }


    private fun getData(type: String) {
        val bodyMessage = initResults().toString()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyMessage);
        val call = getGetApi()!!.getGoodsList(body)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The refresh spinner is stopped before parsing, so it ends even when parsing
                // throws and the error is only printed.
                findViewById<SmartRefreshLayout>(R.id.mainRefresh).finishRefresh()
                try {
                    val data = response.body()!!.string()
                    System.out.println("后台获取到的数据2222222222++++++$data")
                    val healthMainFragmentEntity = Gson().fromJson(
                        data,
                        HealthMainFragmentEntity::class.java
                    )
                    if (healthMainFragmentEntity.status == 1) {
                        // An empty page means either no match at all (nothing loaded yet) or the
                        // end of the results (earlier pages exist).
                        if (healthMainFragmentEntity.data.products == null || healthMainFragmentEntity.data.products.size <= 0) {
                            if (listDetail.size == 0) {
                                if (::adapter.isInitialized) {
                                    adapter.notifyDataSetChanged()
                                }
                                ToastUtils.showToastBottom("搜索的名称暂无商品")
                            } else {
                                ToastUtils.showToastBottom("数据已加载完毕")
                            }
                        } else {
                            val data1 = healthMainFragmentEntity.data
                            for (entity in data1.products) {
                                val mainIndexEntity = MainIndexEntity()
                                val productsBean = mainIndexEntity.data.ProductsBean()
                                // Only image, label, name, old_price and sale are copied, and sale
                                // is stored as a string.
                                productsBean.image = entity.image
                                productsBean.label = entity.label
                                productsBean.name = entity.name
                                productsBean.old_price = entity.old_price
                                productsBean.sale = entity.sale.toString() + ""
                                listDetail = listDetail + productsBean
                            }

                            var size = listDetail.size
                            // The adapter is recreated over the full list each time; for example,
                            // two pages of 10 give a new adapter over 20 items.
                            adapter = MainRecycleAdapter<MainIndexEntity.data.ProductsBean>("main", mContext, R.layout.item_main_goods, listDetail)
                            findViewById<RecyclerView>(R.id.rlv_find).adapter = adapter
                        }
                    } else {
                        // Any status other than 1 opens the login flow and finishes this activity.
                        IntentLogin.initIntent(this@StoresInfoActivity2)
                        finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On network failure only the refresh indicator is stopped; the list and page counter
            // stay as they were.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                findViewById<SmartRefreshLayout>(R.id.mainRefresh).finishRefresh()

            }
        })
    }


    private fun initResults(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // The keyword is read from the search field each time a request is built.
            jsonObject.put("keyword", findViewById<EditText>(R.id.tv_search_show).text)
            jsonObject.put("sort", "DEFAULT")
            jsonObject.put("order", "")
            jsonObject.put("pageIndex", pages)
            jsonObject.put("category", "")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        return jsonObject
    }


}
