/*
 * Phone-binding screen that checks the phone number, verification code and password before moving
 * on to SettingPayPasswordActivity. initStatusBar makes the system bars transparent and then wires
 * every listener through myClick. The get-code button starts timeReduce, whose worker thread
 * lowers the shared time counter once a second. After each step it posts a message to handler,
 * which updates the button text on the main thread. onDestroy interrupts that thread and drops any
 * queued messages.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tb.design.library.tbUtil.SpannableStringUtils
import com.tb.design.library.tbUtil.StringUtils
import com.tb.design.library.tbUtil.SystemBarUtil
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity

@Suppress("NAME_SHADOWING")
class BindPhoneActivity : MyBaseTitleActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_bind_phone)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The status bar height is passed along because the content is laid out behind the
        // transparent bars set up in initStatusBar.
        initToolBar("", R.drawable.icon_bind_back, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, SystemBarUtil.getStatusBarHeight(mContext))
        // Only the appended bracketed title gets the black foreground colour; the leading phrase
        // keeps the view's own text colour.
        findViewById<TextView>(R.id.agreement).text = SpannableStringUtils.getBuilder("绑定即表示同意").append("《中吉优品用户使用协议》").setForegroundColor(ContextCompat.getColor(mContext, R.color.tb_text_black)).create()
    }

    override fun initStatusBar() {
        SystemBarUtil.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent)
        // Assigning this flag replaces any other UI visibility flags already on the decor view and
        // lets the layout extend under the navigation bar.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // Listeners are attached from here rather than from initData, so they exist only once
        // initStatusBar has run.
        myClick()
    }

    override fun myClick() {
        findViewById<CheckBox>(R.id.showPassword).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked)
                // Checked shows the password as plain text; unchecked masks it again.
                findViewById<EditText>(R.id.password).transformationMethod = HideReturnsTransformationMethod.getInstance()
            else
                findViewById<EditText>(R.id.password).transformationMethod = PasswordTransformationMethod.getInstance()
        }
        findViewById<TextView>(R.id.getPhoneCode).setOnClickListener {
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.phoneNum).text.toString())) {
                ToastUtils.showToastBottom("请输入手机号")
                return@setOnClickListener
            }
            // The number is checked for emptiness first, then for format, so each case gets its
            // own toast.
            if (!StringUtils.isPhoneNumberValid(findViewById<EditText>(R.id.phoneNum).text.toString())) {
                ToastUtils.showToastBottom("请输入正确的手机号")
                return@setOnClickListener
            }

            timeReduce()
        }
        // Both fields only need to be non-empty. This screen stays open underneath the next one.
        findViewById<Button>(R.id.bind).setOnClickListener {
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.phoneCode).text.toString())) {
                ToastUtils.showToastBottom("请输入验证码")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.password).text.toString())) {
                ToastUtils.showToastBottom("请输入密码")
                return@setOnClickListener
            }

            startActivity(Intent(mContext,SettingPayPasswordActivity::class.java))
        }
        findViewById<EditText>(R.id.password).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The show-password toggle is hidden whenever the field is empty.
                if (StringUtils.isEmpty(s.toString()))
                    findViewById<CheckBox>(R.id.showPassword).visibility = View.GONE
                else
                    findViewById<CheckBox>(R.id.showPassword).visibility = View.VISIBLE

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }


    /**
     * Seconds left on the code countdown, where 0 means idle. The worker thread writes it and
     * handler reads it on the main thread.
     */
    private var time = 0

    /**
     * Worker thread of the running countdown, if any.
     */
    private var countdown: Thread? = null


    override fun onDestroy() {
        super.onDestroy()
        // An interrupt during sleep makes the worker return at once, so no further ticks are
        // posted.
        countdown?.interrupt()
        handler.removeCallbacksAndMessages(null)
    }

    private fun timeReduce() {
        // Making the button unclickable prevents a second countdown thread from starting while one
        // is running.
        findViewById<TextView>(R.id.getPhoneCode).isClickable = false
        time = 90
        findViewById<TextView>(R.id.getPhoneCode).setTextColor(ContextCompat.getColor(mContext, R.color.light_dark))
        countdown = object : Thread() {
            override fun run() {
                // Starting from 90, the loop posts 90 messages. The last one sees time 0 and
                // restores the button.
                while (time > 0) {
                    try { Thread.sleep(1000) } catch (e: InterruptedException) { return }
                    // This catches an interrupt that arrives after sleep has returned, where no
                    // exception is thrown.
                    if (isInterrupted) return
                    time--
                    handler.sendEmptyMessage(0)
                }
            }
        }.apply { start() }
    }

    /**
     * The handler is created when the activity is constructed on the main thread, so handleMessage
     * runs there and may touch views.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (time == 0) {
                findViewById<TextView>(R.id.getPhoneCode).isClickable = true
                findViewById<TextView>(R.id.getPhoneCode).setTextColor(ContextCompat.getColor(mContext, R.color.tb_text_black))
                findViewById<TextView>(R.id.getPhoneCode).text = "获取验证码"
            } else {
                findViewById<TextView>(R.id.getPhoneCode).text = "${time}s"
            }
        }
    }


}
