// Stand-in for SpringView: small working replacement, written from this app's calls.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends BaseHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开载入更多");
    }
}
