/*
 * Sets a transaction password through a VerifyEditText. The toolbar is offset by the status bar
 * height and gets a single larger "跳过" menu entry. A checkbox toggles whether the typed digits are
 * shown. The next button requires at least six characters, then clears the entry and retitles the
 * screen to ask for the password again.
 */
package com.quaderix.zjyxC.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tb.design.library.tbUtil.SpannableStringUtils
import com.tb.design.library.tbUtil.StringUtils
import com.tb.design.library.tbUtil.SystemBarUtil
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.MyEditText.VerifyEditText
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity

class SettingPayPasswordActivity : MyBaseTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_setting_pay_password)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initToolBar(
            null,
            R.drawable.icon_bind_back_black,
            R.color.tb_text_black,
            R.color.tb_transparent,
            R.style.toolbarTitleText,
            SystemBarUtil.getStatusBarHeight(mContext)
        )
        // The title is set in code because the next button later replaces it with the re-entry
        // prompt.
        findViewById<TextView>(R.id.passWordTitle).text = "设置交易密码"
        // Builds the menu label in the light_dark colour at 1.2 times the normal text size.
        val spanString = SpannableStringUtils.getBuilder("跳过")
            .setForegroundColor(ContextCompat.getColor(mContext, R.color.light_dark))
            .setProportion(1.2f)
            .create()
        initMenu(arrayListOf(spanString), arrayListOf(0))
        initPassword()
        myClick()
    }

    private fun initPassword() {
        // Starts masked before the checkbox listener is attached. From then on the checkbox state
        // alone decides visibility.
        findViewById<VerifyEditText>(R.id.payPassword).setShowPassWord(false)
        findViewById<CheckBox>(R.id.showPassword).setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                findViewById<VerifyEditText>(R.id.payPassword).setShowPassWord(true)
            } else {
                findViewById<VerifyEditText>(R.id.payPassword).setShowPassWord(false)
            }
        }
    }

    override fun myClick() {
        //下一步点击事件
        findViewById<Button>(R.id.next).setOnClickListener {
            // Empty content and content shorter than six characters give the same toast. For
            // example, "12345" is rejected and "123456" passes.
            if (StringUtils.isEmpty(findViewById<VerifyEditText>(R.id.payPassword).content) || findViewById<VerifyEditText>(
                    R.id.payPassword
                ).content.length < 6
            ) {
                ToastUtils.showToastBottom("请输入密码")
                return@setOnClickListener
            }
            // Clearing the field and changing the title begin the second entry. The same listener
            // handles the next press and applies the same length check to the new content.
            findViewById<VerifyEditText>(R.id.payPassword).cleanContent()
            findViewById<TextView>(R.id.passWordTitle).text = "请再次输入交易密码"
        }
    }

}
