/*
 * Shows a centred progress dialog built from the theme and layout named in TbConstant. The theme
 * is read when the dialog is constructed. The layout is inflated, given TbConstant.fontType and
 * set as content in initDialog, which onCreate calls, so a subclass that overrides initDialog
 * replaces all of these steps.
 */
package com.tb.design.library.tbDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbUtil.FontUtil

open class DialogProgress(context: Context)
    : Dialog(context, TbConstant.dialogStyle) {

    private lateinit var viewDialog : View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog()
    }

    open fun initDialog(){
        viewDialog = LayoutInflater.from(context).inflate(TbConstant.dialogLayoutId,null)

        FontUtil.replaceFont(viewDialog,TbConstant.fontType)

        setContentView(viewDialog)
        val window = window
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        setCanceledOnTouchOutside(false)
    }
}
