/*
 * Holds a list of order summaries. Each Orders entry has its number, status, counts and total, and
 * its items as a list of Produces, the same item type that OrderDetailsBean uses. Values are read
 * through getters only.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {
    /**
     * Declared as ArrayList rather than List, so the field type itself guarantees a Serializable
     * list. getOrders returns this list, not a copy.
     */
    private ArrayList<Orders> orders;

    public ArrayList<Orders> getOrders() {
        return orders;
    }

    public static class Orders implements Serializable {
        private String order_sn;
        private int status;
        private int type;
        /**
         * Stored on its own, not summed from products, so this class does not keep the two in
         * step.
         */
        private int quantity;
        private float total;
        private int shipping_method;
        private boolean reviewed;
        private List<Produces> products;

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getQuantity() {
            return quantity;
        }

        public float getTotal() {
            return total;
        }

        public int getShipping_method() {
            return shipping_method;
        }

        public boolean isReviewed() {
            return reviewed;
        }

        public List<Produces> getProducts() {
            return products;
        }
    }
}
