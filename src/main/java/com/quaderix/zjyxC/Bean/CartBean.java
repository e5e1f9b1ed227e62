/*
 * Entity for one local table row, mapped by CartBeanDao. Its constructor takes the ten values in
 * the same order as the table columns, which is what readEntity relies on. Only id and quantity
 * can change after construction. The type is not Serializable, unlike the reply beans.
 */
package com.quaderix.zjyxC.Bean;

/**
 * Row of the local cart / favourites table (see CartBeanDao).
 */
public class CartBean {
    /**
     * Boxed so it can be null before insert. The DAO leaves the key unbound for null and then
     * stores the new row id through setId.
     */
    private Long id;
    private String image;
    private String name;
    private double price;
    private int quantity;
    private int cart_id;
    private int product_id;
    private int option_id;
    private int spec_id;
    private int storeId;

    /**
     * The parameter order must match the column order in CartBeanDao.readEntity (offset + 0 to +
     * 9). Swapping two int parameters would compile and silently mix up the columns.
     */
    public CartBean(Long id, String image, String name, double price, int quantity, int cart_id,
            int product_id, int option_id, int spec_id, int storeId) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.cart_id = cart_id;
        this.product_id = product_id;
        this.option_id = option_id;
        this.spec_id = spec_id;
        this.storeId = storeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * The one value field that can change after construction. The DAO stores a change only when an
     * update or insert is run.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCart_id() {
        return cart_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getOption_id() {
        return option_id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getStoreId() {
        return storeId;
    }
}
