/*
 * Collects a new password after recovery and checks it before returning the user to login. A
 * show-password checkbox appears only while the field has text, and it switches the field between
 * masked and plain display. The complete button rejects input unless it has six or more ASCII
 * letters and digits, with at least one of each. On success it opens LoginActivity and posts an
 * EventBusInfo whose bundle holds flag "FindPasswordNewActivity", so subscribers can tell where
 * the event came from.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.tb.design.library.tbEventBusInfo.EventBusInfo
import com.tb.design.library.tbUtil.StringUtils
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import org.greenrobot.eventbus.EventBus

class FindPasswordNewActivity : MyBaseTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_find_new_password)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initToolBar(null, R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        myClick()
    }

    override fun myClick() {
        findViewById<EditText>(R.id.newPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit: the checkbox is hidden as soon as the field is cleared and
            // shown again once any character is typed.
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isEmpty(s.toString())) {
                    findViewById<CheckBox>(R.id.showPassword).visibility = View.GONE
                } else {
                    findViewById<CheckBox>(R.id.showPassword).visibility = View.VISIBLE
                }
            }

        })
        //设置显示密码
        findViewById<CheckBox>(R.id.showPassword).setOnCheckedChangeListener { _, check ->
            if (check) {
                // Checked shows the password as plain text. Unchecked falls back to the dot mask.
                findViewById<EditText>(R.id.newPassword).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                findViewById<EditText>(R.id.newPassword).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }
        findViewById<CheckBox>(R.id.showPassword).setOnClickListener {
            ToastUtils.showToastCenter("")
        }
        //点击完成
        findViewById<Button>(R.id.complete).setOnClickListener {
            // The empty check comes first so an empty field gets its own prompt rather than the
            // format error.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.newPassword).text.toString())) {
                ToastUtils.showToastBottom("请输入新密码")
                return@setOnClickListener
            }
            // Example: "abc123" passes, "abcdef" fails for lacking a digit, "ab12" fails for being
            // under six characters, and "abc12_" fails the regex.
            if (!isLetterDigit(findViewById<EditText>(R.id.newPassword).text.toString()) || findViewById<EditText>(R.id.newPassword).text.toString().length < 6) {
                ToastUtils.showToastBottom("新密码不符规定")
                return@setOnClickListener
            }
            // This activity is not finished here, so it stays on the back stack under the login
            // screen.
            startActivity(Intent(mContext, LoginActivity::class.java))
            val bundle = Bundle()
            bundle.putString("flag", "FindPasswordNewActivity")
            EventBus.getDefault().post(EventBusInfo(bundle))
        }
    }


    /**
     * The loop only records whether any digit and any letter occur. Character.isLetter also
     * accepts non-ASCII letters such as "密", so the ASCII-only regex is what rejects them. An
     * empty string returns false.
     */
    private fun isLetterDigit(str: String): Boolean {
        var isDigit = false
        var isLetter = false
        for (i in str.indices) {
            when {
                Character.isDigit(str[i]) -> {
                    isDigit = true
                }
                Character.isLetter(str[i]) -> {
                    isLetter = true
                }
            }
        }
        val regex = "^[a-zA-Z0-9]+$"
        // Equivalent to isDigit && isLetter && the whole string matching the regex.
        return !(!isDigit || !isLetter || !str.matches(Regex(regex)))
    }

}
