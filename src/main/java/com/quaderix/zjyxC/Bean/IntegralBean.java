/*
 * Holds a customer's points: the phone number, the total, and a history in which each entry has an
 * order serial, a points amount, a date, a source and the products involved.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * My points reply.
 */
public class IntegralBean implements Serializable {
    private String telephone;
    /**
     * totalPoint is kept as given and is not summed from pointsDetail here, so the two are not
     * checked against each other.
     */
    private int totalPoint;
    private List<PointsDetailBean> pointsDetail;

    public String getTelephone() {
        return telephone;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public List<PointsDetailBean> getPointsDetail() {
        return pointsDetail;
    }

    public static class PointsDetailBean implements Serializable {
        private String orderSn;
        private int points;
        private String date;
        private String source;
        /**
         * Null when unset; each item pairs a product name with a quantity.
         */
        private List<ProductBean> product;

        public String getOrderSn() {
            return orderSn;
        }

        public int getPoints() {
            return points;
        }

        public String getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {
            private String productName;
            private int quantity;

            public String getProductName() {
                return productName;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
