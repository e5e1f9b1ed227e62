/*
 * Models a list of customization orders. Each entry pairs the customization's serial, status and
 * payment with the order's line items, a service phone and a review flag. Nothing here has a
 * setter, so values can only come from reflection-based filling such as parsing or
 * deserialization, and are then just read. Every nested class is Serializable, so the whole tree
 * can go through Java serialization together.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

public class CustomizedOrderBean implements Serializable {
    /**
     * Null when never assigned, so callers iterating it need a null check as well as an empty
     * check.
     */
    private List<CustomizationsBean> customizations;

    public List<CustomizationsBean> getCustomizations() {
        return customizations;
    }

    public static class CustomizationsBean implements Serializable {
        private CustomizationBean customization;
        private OrderBean order;
        private String servicePhone;
        /**
         * False until set, so an unset entry reads as not reviewed.
         */
        private boolean reviewed;

        public CustomizationBean getCustomization() {
            return customization;
        }

        public OrderBean getOrder() {
            return order;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public boolean isReviewed() {
            return reviewed;
        }

        public static class CustomizationBean implements Serializable {
            private String orderSn;
            private int statusCode;
            /**
             * Held as an int, so it carries whole numbers only; it is separate from OrderBean's
             * total, and neither value is derived from the other here.
             */
            private int paymentMoney;

            public String getOrderSn() {
                return orderSn;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public int getPaymentMoney() {
                return paymentMoney;
            }
        }

        public static class OrderBean implements Serializable {
            /**
             * The order-level total, kept apart from each detail line's own total below.
             */
            private int total;
            private List<CustomOrderDetailsBean> customOrderDetails;

            public int getTotal() {
                return total;
            }

            public List<CustomOrderDetailsBean> getCustomOrderDetails() {
                return customOrderDetails;
            }

            public static class CustomOrderDetailsBean implements Serializable {
                private int customOrderDetailId;
                private String title;
                private String image;
                /**
                 * num and the line total are both stored as given; nothing here multiplies one by
                 * the other.
                 */
                private int num;
                private int total;

                public int getCustomOrderDetailId() {
                    return customOrderDetailId;
                }

                public String getTitle() {
                    return title;
                }

                public String getImage() {
                    return image;
                }

                public int getNum() {
                    return num;
                }

                public int getTotal() {
                    return total;
                }
            }
        }
    }
}
