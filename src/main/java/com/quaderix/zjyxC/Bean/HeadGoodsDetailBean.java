/*
 * Carries one goods item's id, count, spec id and image URL as a mutable Serializable object, so
 * it can be set field by field and passed whole.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Goods handed to the goods detail screen under the "products" extra.
 */
public class HeadGoodsDetailBean implements Serializable {
    private int id;
    private int count;
    /**
     * spec_id and count stay 0 until their setters are called.
     */
    private int spec_id;
    private String image_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
