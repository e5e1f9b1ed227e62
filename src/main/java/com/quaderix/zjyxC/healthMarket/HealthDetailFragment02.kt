/*
 * The second detail tab page only supplies its layout and loads no data of its own.
 */
package com.quaderix.zjyxC.healthMarket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tb.design.library.tbFragment.BaseFragment
import com.quaderix.zjyxC.R

class HealthDetailFragment02: BaseFragment(){
    override fun initData() {
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layoutId is set before super so that the base view creation sees this layout id.
        layoutId = R.layout.heatlth_detail_fragment02
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
