/*
 * First step of password recovery. It checks the phone number and a verification code, then opens
 * FindPasswordNewActivity, and it finishes itself when an event flagged with that activity's name
 * arrives. The get-code button starts a worker thread that counts the shared volatile time down
 * from 90, one step per second. Each step posts a message to handler, which rewrites the button on
 * the main thread. onDestroy stops the count by setting time to 0 and clears pending messages.
 */
package com.quaderix.zjyxC.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.tb.design.library.tbEventBusInfo.EventBusInfo
import com.tb.design.library.tbUtil.StringUtils
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity

@Suppress("NAME_SHADOWING")
class FindPasswordActivity : MyBaseTitleActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_find_password)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        initToolBar("", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        myClick()
    }

    override fun myClick() {
        // The clear icon is visible only while the phone field has text.
        findViewById<EditText>(R.id.phoneNum).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (StringUtils.isEmpty(s.toString()))
                    findViewById<AppCompatImageView>(R.id.cleanIcon).visibility = View.GONE
                else
                    findViewById<AppCompatImageView>(R.id.cleanIcon).visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Clearing the field fires the watcher above, which then hides the icon.
        findViewById<AppCompatImageView>(R.id.cleanIcon).setOnClickListener { findViewById<EditText>(R.id.phoneNum).setText("") }
        findViewById<TextView>(R.id.getPhoneCode).setOnClickListener {
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.phoneNum).text.toString())) {
                ToastUtils.showToastBottom("请输入手机号")
                return@setOnClickListener
            }
            // The format check runs only on a non-empty number, so each case shows its own toast.
            if (!StringUtils.isPhoneNumberValid(findViewById<EditText>(R.id.phoneNum).text.toString())) {
                ToastUtils.showToastBottom("请输入正确的手机号")
                return@setOnClickListener
            }

            timeReduce()
        }
        // Only a non-empty code is required here. This screen stays open until the flagged event
        // below closes it.
        findViewById<Button>(R.id.next).setOnClickListener {
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.phoneCode).text.toString())) {
                ToastUtils.showToastBottom("请输入验证码")
                return@setOnClickListener
            }
            startActivity(Intent(mContext, FindPasswordNewActivity::class.java))
        }
    }

    override fun onUserEvent(event: EventBusInfo) {
        super.onUserEvent(event)
        // The flag is read from eventBundle after the base handler has run. Events with any other
        // flag are ignored here.
        if (eventBundle.getString("flag") == "FindPasswordNewActivity")
            finish()

    }


    /**
     * Volatile so that the worker thread sees the 0 written by onDestroy on the main thread, and
     * the main thread sees each decrement.
     */
    @Volatile
    private var time = 0

    private fun timeReduce() {
        findViewById<TextView>(R.id.getPhoneCode).isClickable = false
        time = 90
        findViewById<TextView>(R.id.getPhoneCode).setTextColor(ContextCompat.getColor(mContext, R.color.light_dark))
        // No reference to the thread is kept, so the only way to stop it is through time.
        object : Thread() {
            override fun run() {
                while (time > 0) {
                    Thread.sleep(1000)
                    // Re-checking after the sleep means that when onDestroy zeroes time mid-sleep,
                    // the loop ends without decrementing below 0 or posting another message.
                    if (time <= 0) break
                    time--
                    handler.sendEmptyMessage(0)
                }
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the countdown and drops queued tick messages so none touch views after destruction.
        time = 0
        handler.removeCallbacksAndMessages(null)
    }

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
