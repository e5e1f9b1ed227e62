/*
 * Builds 27 text items in code, the arrow first and then one per letter. Clicks go to a single
 * listener that is set later: the arrow calls clickArrow, and a letter calls clickCharacter with
 * its own text. While no listener is set, clicks do nothing.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical index bar: an arrow ("back to top") followed by the letters A to Z.
 */
public class LetterView extends LinearLayout {
    private CharacterClickListener characterListener;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addItem("↑", true);
        for (char c = 'A'; c <= 'Z'; c++) {
            addItem(String.valueOf(c), false);
        }
    }

    private void addItem(final String text, final boolean isArrow) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(12);
        item.setTextColor(Color.parseColor("#666666"));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting or replacing it after
                // construction takes effect for every item.
                if (characterListener == null) {
                    return;
                }
                if (isArrow) {
                    characterListener.clickArrow();
                } else {
                    characterListener.clickCharacter(text);
                }
            }
        });
        // Zero height with weight 1 splits the bar's height evenly among all 27 items.
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
    }

    public void setCharacterListener(CharacterClickListener characterListener) {
        this.characterListener = characterListener;
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
