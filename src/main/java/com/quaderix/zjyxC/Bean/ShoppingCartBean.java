/*
 * Represents one cart row as a mutable bean that cart screens read and update through setters,
 * including selection state, quantity and size. Most fields have both accessors. spec_name and
 * attribute have only getters, and popupedit has only a setter plus public access. Numbers start
 * at 0, strings at null and both flags at false until they are assigned.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Cart row shown by the cart screens.
 */
public class ShoppingCartBean implements Serializable {
    /**
     * id and cart_id are separate fields with separate setters, and nothing in this class keeps
     * them in step.
     */
    private int id;
    private int cart_id;
    private int option_id;
    private int spec_id;
    private String spec_name;
    /**
     * agentId is a String here but an int in StoresBean.ListBean, so copying a store id into a
     * cart row needs a conversion.
     */
    private String agentId;
    private String shoppingName;
    private String imageUrl;
    private String attribute;
    private double price;
    private int count;
    private int dressSize;
    /**
     * Selection flag read through isChoosed; it starts false, so a new row is unselected until
     * setChoosed(true) is called.
     */
    private boolean choosed;
    public boolean popupedit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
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

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getShoppingName() {
        return shoppingName;
    }

    public void setShoppingName(String shoppingName) {
        this.shoppingName = shoppingName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAttribute() {
        return attribute;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDressSize() {
        return dressSize;
    }

    public void setDressSize(int dressSize) {
        this.dressSize = dressSize;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setPopupedit(boolean popupedit) {
        this.popupedit = popupedit;
    }
}
