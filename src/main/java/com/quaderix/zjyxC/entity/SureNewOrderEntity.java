/*
 * Holds only a list of Produces items, read through getProducts; null if never filled.
 */
package com.quaderix.zjyxC.entity;

import com.quaderix.zjyxC.Bean.Produces;

import java.util.List;

public class SureNewOrderEntity {
    private List<Produces> products;

    public List<Produces> getProducts() {
        return products;
    }
}
