/*
 * Tab fragment that inflates main_fragment_01 by setting layoutId before calling BaseFragment's
 * onCreateView. Its initData is empty, so no data or listeners are bound to the views.
 */
package com.quaderix.zjyxC.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tb.design.library.tbFragment.BaseFragment
import com.quaderix.zjyxC.R

class MainFragment02 : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutId = R.layout.main_fragment_01
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
    }
}
