// Stand-in for SmartRefreshLayout 1.1: small working replacement, written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    void onStateChanged(RefreshState state);
}
