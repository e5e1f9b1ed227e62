// Stand-in for SpringView: small working replacement, written from this app's calls.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** A text line shown in the pulled-open gap; the text says whether releasing will act. */
public abstract class BaseHeader extends TextView {
    private final String pull, release;

    protected BaseHeader(Context context, String pull, String release) {
        super(context);
        this.pull = pull;
        this.release = release;
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText(pull);
    }

    public void onLimitDes(boolean overLimit) {
        setText(overLimit ? release : pull);
    }
}
