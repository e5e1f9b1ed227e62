/*
 * Read-only favourites row, apart from choosed. setChoosed is its only setter, so a list screen
 * can mark rows without changing the reply values. The price is a float.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Favourite goods row of the favourites reply.
 */
public class CollectListBean implements Serializable {
    private int wish_id;
    private int product_id;
    private int spec_id;
    private int quantity;
    private String name;
    private String image;
    private float price;
    /**
     * Starts false whatever the reply held, unless the deserializer sets it.
     */
    private boolean choosed;

    public int getWish_id() {
        return wish_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public float getPrice() {
        return price;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
