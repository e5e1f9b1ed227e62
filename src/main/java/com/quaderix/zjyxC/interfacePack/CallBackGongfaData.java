/*
 * Callback delivering a RemoveAddIdEntity together with a boolean chosen flag.
 */
package com.quaderix.zjyxC.interfacePack;

import com.quaderix.zjyxC.entity.RemoveAddIdEntity;

public interface CallBackGongfaData {
    void getEntity(RemoveAddIdEntity removeAddIdEntity, boolean isChoose);
}
