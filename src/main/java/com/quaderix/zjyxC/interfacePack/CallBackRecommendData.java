/*
 * Callback that hands a RecommendBean to its listener.
 */
package com.quaderix.zjyxC.interfacePack;

import com.quaderix.zjyxC.Bean.RecommendBean;

public interface CallBackRecommendData {
    void getEntity(RecommendBean addProductsIdEntity);
}
