/*
 * Tab fragment that inflates dialog_main_layout by setting layoutId before calling BaseFragment's
 * onCreateView. Its initData is empty, so nothing is bound to the views.
 */
package com.quaderix.zjyxC.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tb.design.library.tbFragment.BaseFragment
import com.quaderix.zjyxC.R

class MainFragment03 : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutId = R.layout.dialog_main_layout
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
    }
}
