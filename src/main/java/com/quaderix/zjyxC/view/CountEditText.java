/*
 * Builds its children in code and stacks them vertically: an edit field, a one-pixel divider and a
 * right-aligned counter. A text watcher refreshes the counter after each edit. show applies the
 * length limit as an input filter and draws the first count, so setLength has no effect on typing
 * until show runs.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Multi-line input with a character counter below it. Configured with the setters, then show().
 * Type "Percentage" shows "typed/max", any other type the characters left.
 */
public class CountEditText extends LinearLayout {
    private final EditText editText;
    private final View line;
    private final TextView countView;
    /**
     * Maximum number of characters, 100 unless set; used both by the input filter and by the
     * counter text.
     */
    private int length = 100;
    private String type = "Percentage";

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(14);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        line = new View(context);
        // The divider has no colour until setLineColor is called, so by default it only takes up
        // one pixel of space.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        countView.setTextColor(Color.parseColor("#999999"));
        countView.setTextSize(12);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
    }

    public CountEditText setEtHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public CountEditText setEtMinHeight(int px) {
        editText.setMinHeight(px);
        return this;
    }

    public CountEditText setLength(int length) {
        this.length = length;
        return this;
    }

    public CountEditText setType(String type) {
        this.type = type;
        return this;
    }

    public CountEditText setLineColor(String color) {
        line.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public CountEditText show() {
        // Replaces any filters set earlier with a single length limit, then refreshes the counter
        // so it is correct before the first keystroke.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        updateCount();
        return this;
    }

    public String getText() {
        return editText.getText().toString();
    }

    private void updateCount() {
        int typed = editText.getText().length();
        // The type is compared as an exact string, so any other value, null included, selects the
        // remaining-count form. With length 100 and 37 characters typed, "Percentage" shows 37/100
        // and the other form shows 63.
        countView.setText("Percentage".equals(type) ? typed + "/" + length : String.valueOf(length - typed));
    }
}
