package com.quaderix.zjyxC.interfacePack;

import com.quaderix.zjyxC.entity.HealthDetailEntity;

/**
 * Callback that hands a HealthDetailEntity to its listener.
 */
public interface EntityData {
    void getEntity(HealthDetailEntity addProductsIdEntity);
}
