// Stand-in for SpringView: small working replacement, written from this app's calls.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends BaseHeader {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新数据");
    }
}
