/*
 * Mutable favourite goods item with a setter for every field, built by client code instead of a
 * reply. choosed defaults to false and holds a selection state that callers flip through
 * setChoosed.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Favourite goods row built from the local table.
 */
public class CollectBean implements Serializable {
    private int id;
    private String title;
    /**
     * A double here, while CollectListBean keeps price as a float, so copying from one to the
     * other widens the value.
     */
    private double price;
    private String image;
    private int count;
    private int spec_id;
    /**
     * Starts false for each new instance.
     */
    private boolean choosed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
