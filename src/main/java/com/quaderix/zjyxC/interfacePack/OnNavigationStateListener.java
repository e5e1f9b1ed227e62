/*
 * Listener told whether the navigation bar is showing and its height.
 */
package com.quaderix.zjyxC.interfacePack;

public interface OnNavigationStateListener {
    public void onNavigationState(boolean navigationShowing, int navigationHeight);
}
