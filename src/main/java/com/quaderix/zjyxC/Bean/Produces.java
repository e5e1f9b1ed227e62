/*
 * Holds one item line of an order and is shared by OrderDetailsBean and OrderListBean.Orders.
 * Unlike most beans here, it has setters for product_id, option_id, spec_id, image, name, price,
 * quantity, product_total and exchangePoints, so code can build or edit a line. cart_id,
 * spec_name, return_able and return_id have no setter.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class Produces implements Serializable {
    private int cart_id;
    private int product_id;
    private int option_id;
    private int spec_id;
    /**
     * Public, unlike the other fields, so code can write it directly. getSpec_name reads the same
     * field.
     */
    public String spec_name;
    private String image;
    private String name;
    private float price;
    private int quantity;
    /**
     * Set on its own and not derived from price and quantity. For example, calling setPrice(2.5f)
     * and then setQuantity(3) leaves product_total unchanged until setProduct_total is called.
     */
    private float product_total;
    private int exchangePoints;
    /**
     * Defaults to false, so a missing flag reads as not returnable.
     */
    private boolean return_able;
    private int return_id;

    public int getCart_id() {
        return cart_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getOption_id() {
        return option_id;
    }

    public void setOption_id(int option_id) {
        this.option_id = option_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getProduct_total() {
        return product_total;
    }

    public void setProduct_total(float product_total) {
        this.product_total = product_total;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public void setExchangePoints(int exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public boolean isReturn_able() {
        return return_able;
    }

    public int getReturn_id() {
        return return_id;
    }
}
