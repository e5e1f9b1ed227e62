/*
 * Login screen that wires up a password visibility toggle and two navigation links. The
 * forgetPassword text opens FindPasswordActivity, and the wxLogin image opens BindPhoneActivity.
 * It also makes the system bars transparent and lets content lay out behind the navigation bar.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.tb.design.library.tbActivity.BaseActivity
import com.tb.design.library.tbUtil.SystemBarUtil
import com.quaderix.zjyxC.R

class LoginActivity : BaseActivity() {
    private val protocolContent = "我已阅读并同意《服务协议》和《隐私政策》，请仔细阅读"
    private val serverProtocol = "《服务协议》"
    private val privacyProtocol = "《隐私政策》"

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_login)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        myClick()
    }

    /**
     * SystemBarUtil sets both bar colours transparent first. Assigning systemUiVisibility
     * afterwards replaces whatever flags the decor view held with just LAYOUT_HIDE_NAVIGATION.
     */
    override fun initStatusBar() {
        SystemBarUtil.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent)
        val window = window
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
    }

    private val clickString: List<String> = ArrayList()

    override fun myClick() {
        // Toggling swaps the transformation method on the password field: checked shows plain
        // text, unchecked masks it.
        findViewById<CheckBox>(R.id.showPassword).setOnCheckedChangeListener { _, check ->
            if (check) {
                findViewById<EditText>(R.id.password).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<EditText>(R.id.password).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        findViewById<TextView>(R.id.forgetPassword).setOnClickListener {
            startActivity(Intent(mContext, FindPasswordActivity::class.java))
        }
        findViewById<AppCompatImageView>(R.id.wxLogin).setOnClickListener {
            startActivity(Intent(mContext, BindPhoneActivity::class.java))
        }
    }
}
