/*
 * Wraps a goods list reply in three levels: the outer bean holds data, data holds products, and
 * each product is a flat read-only record. The fields data and products match the keys in the
 * reply shape documented on the class. The envelope's status and message have no fields here.
 * Every level implements Serializable so the whole tree can be serialized together.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods list reply: {"status", "message", "data": {"products": [...]}}.
 */
public class ShoppingBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean implements Serializable {
            private int id;
            private int product_option_value_id;
            private String name;
            private String image;
            private float price;
            private int sale;

            public int getId() {
                return id;
            }

            public int getProduct_option_value_id() {
                return product_option_value_id;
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

            public int getSale() {
                return sale;
            }
        }
    }
}
