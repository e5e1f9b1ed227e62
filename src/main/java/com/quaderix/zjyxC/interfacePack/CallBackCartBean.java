/*
 * Callback that hands a GetCartBean entity to its listener.
 */
package com.quaderix.zjyxC.interfacePack;

import com.quaderix.zjyxC.Bean.GetCartBean;

public interface CallBackCartBean {
    void getEntity(GetCartBean entity);
}
