/*
 * Holds a product-list reply: a status and a nested data object carrying a list of RroductsBean
 * rows. Every field is private with only a getter, so rows are read as filled. Unset values stay
 * null, zero or 0.0.
 */
package com.quaderix.zjyxC.entity;

import java.util.ArrayList;
import java.util.List;

public class HealthMainFragmentEntity {
    private int status;
    private data data;

    public int getStatus() {
        return status;
    }

    public data getData() {
        return data;
    }

    public static class data {
        /**
         * Null when never filled; getProducts returns it as is.
         */
        private ArrayList<RroductsBean> products;

        public ArrayList<RroductsBean> getProducts() {
            return products;
        }

        /**
         * One row: id and product_option_value_id are separate ints, price and old_price are
         * floats, and label is a list of strings that stays null when absent.
         */
        public static class RroductsBean {
            private int id;
            private int product_option_value_id;
            private String name;
            private String spec_name;
            private String image;
            private float price;
            private float old_price;
            private int sale;
            private List<String> label;

            public int getId() {
                return id;
            }

            public int getProduct_option_value_id() {
                return product_option_value_id;
            }

            public String getName() {
                return name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getImage() {
                return image;
            }

            public float getPrice() {
                return price;
            }

            public float getOld_price() {
                return old_price;
            }

            public int getSale() {
                return sale;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}
