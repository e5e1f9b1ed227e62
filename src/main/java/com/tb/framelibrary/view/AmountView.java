/*
 * Quantity picker built from a layout holding an edit field and decrease and increase buttons. The
 * shared amount field is changed from two paths: button clicks move it by one within
 * 0..goods_storage and write it to the field, and typed text is parsed back into it. Only clicks
 * notify the listener.
 */
package com.tb.framelibrary.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tb.framelibrary.R;
import com.tb.framelibrary.util.ToastUtils;

public class AmountView extends LinearLayout implements View.OnClickListener , TextWatcher {

    private EditText etAmount;//数量
    private ImageButton btnDecrease;//减
    private ImageButton btnIncrease;//加
    private int amount = 0;//购买数量


    /**
     * Defaults to 1, so increase stops at 1 until setGoods_storage is called.
     */
    private int goods_storage = 1;//库存

    private OnAmountChangeListener mListener;//数值监听

    public AmountView(Context context) {
        this(context, null);
    }

    /**
     * Called from the constructor, before a subclass's own fields are set. A replacement layout
     * must keep the three ids, or the listener wiring below throws NullPointerException.
     */
    protected int setLayoutId() {
        return R.layout.view_amount;
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(setLayoutId(), this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (ImageButton) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageButton) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Example: with storage 3 and amount 3, increase shows the toast and amount stays 3.
        // Decrease stops at 0.
        if (id == R.id.btnDecrease) {
                if (amount > 0) {
                    --amount;
                    etAmount.setText(amount + "");
                }
        } else if (id == R.id.btnIncrease) {
                    if (amount < goods_storage) {
                        ++amount;
                        etAmount.setText(amount + "");
                    } else {
                        ToastUtils.showToastBottom("不能超出库存!");

                    }
        }
        // The listener runs on every click, even when a bound stopped the change.
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, view, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text leaves amount at its last value. Non-digit text or a value beyond int range
        // makes Integer.valueOf throw NumberFormatException.
        if (s.toString().isEmpty()) {
            return;
        }
        amount = Integer.valueOf(s.toString());
        //大于库存时，显示库存量
            if (amount > goods_storage) {
                etAmount.setText(goods_storage + "");
            }
    }

    public interface OnAmountChangeListener {
        /**
         * view1 is this AmountView and view is the button that was clicked.
         */
        void onAmountChange(View view1, View view, int amount);
    }

    public void setReduceImg(int id){
        btnDecrease.setImageResource(id);
    }

    public void setAddImg(int id){
        btnIncrease.setImageResource(id);
    }

    /**
     * Size is in raw pixels, not sp.
     */
    public void setTextSize(int s){
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
    }

    public void setCenterText(String s){
        // setText then runs afterTextChanged, which caps the displayed value at goods_storage.
        amount = Integer.valueOf(s);
        etAmount.setText(s);
    }

}
