package com.quaderix.zjyxC.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the body of a post.
 */
public class MySpannableTextView extends AppCompatTextView {

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
