/*
 * Read-only tree for one order detail reply. The top level holds a phone number, a reviewed flag
 * and a time value, and wraps a CustomizationBean and an OrderBean. OrderBean in turn holds a list
 * of OrderDetailsBean lines. All nested types are Serializable, so the tree can be serialized
 * whole. Money values here are ints, unlike the float or double amounts in the other beans.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customization order detail.
 */
public class CustomOrderDetailBean implements Serializable {
    private String servicePhone;
    private boolean reviewed;
    /**
     * A long, so the value fits beyond int range, for example a time in milliseconds. Its unit is
     * not stated here.
     */
    private long autoDeliveryTime;
    /**
     * Null when the reply omits the object, and likewise for order.
     */
    private CustomizationBean customization;
    private OrderBean order;

    public String getServicePhone() {
        return servicePhone;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public long getAutoDeliveryTime() {
        return autoDeliveryTime;
    }

    public CustomizationBean getCustomization() {
        return customization;
    }

    public OrderBean getOrder() {
        return order;
    }

    /**
     * The order header: number, status code, payment and contact fields.
     */
    public static class CustomizationBean implements Serializable {
        private String orderSn;
        /**
         * A plain int code. Its values are not mapped to states in this class.
         */
        private int statusCode;
        /**
         * An int, so any fractional amount cannot be held. The unit is not stated here.
         */
        private int paymentMoney;
        private String paymentMethod;
        private String orderTime;
        private String payTime;
        private String fullname;
        private String telephone;
        private String comment;
        private String invoicePrefix;
        private String inoviceContent;
        private String code;

        public String getOrderSn() {
            return orderSn;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public int getPaymentMoney() {
            return paymentMoney;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getFullname() {
            return fullname;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getComment() {
            return comment;
        }

        public String getInvoicePrefix() {
            return invoicePrefix;
        }

        public String getInoviceContent() {
            return inoviceContent;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * Order totals and remarks, plus the list of line items.
     */
    public static class OrderBean implements Serializable {
        /**
         * Held apart from the lines. Nothing here sums orderDetails to check it.
         */
        private int total;
        private String paymentMethod;
        private String payTime;
        private String remark;
        private String contactAddress;
        /**
         * May be null. Each element is an OrderDetailsBean line.
         */
        private List<OrderDetailsBean> orderDetails;

        public int getTotal() {
            return total;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        /**
         * One order line: a title and an image with the quantity, price and total.
         */
        public static class OrderDetailsBean implements Serializable {
            private int customOrderDetailId;
            private String title;
            private String image;
            private int num;
            private int price;
            /**
             * Taken from the reply rather than computed. For example, num 2 and price 3 need not
             * give total 6 here.
             */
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

            public int getPrice() {
                return price;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
