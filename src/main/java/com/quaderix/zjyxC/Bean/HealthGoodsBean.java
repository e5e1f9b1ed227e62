package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Goods of a health plan (from the plan's goods list).
 */
public class HealthGoodsBean implements Serializable {
    private int product_id;
    private int option_id;
    private int spec_id;
    private int quantity;

    public int getProduct_id() {
        return product_id;
    }

    public int getOption_id() {
        return option_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getQuantity() {
        return quantity;
    }
}
