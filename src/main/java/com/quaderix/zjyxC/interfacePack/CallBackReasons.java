/*
 * Callback delivering a list of LogisticsBean.ReasonsBean entries to its listener.
 */
package com.quaderix.zjyxC.interfacePack;

import com.quaderix.zjyxC.Bean.LogisticsBean;

import java.util.List;

public interface CallBackReasons {
    void getEntity(List<LogisticsBean.ReasonsBean> seletorCity);
}
