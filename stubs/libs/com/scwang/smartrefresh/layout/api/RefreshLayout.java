// Stand-in for SmartRefreshLayout 1.1: small working replacement, written from this app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
