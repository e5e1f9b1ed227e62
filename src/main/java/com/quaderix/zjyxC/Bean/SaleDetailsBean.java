/*
 * Holds one return request in detail. It has ids, the order number, the refund amount, contact and
 * shipping fields, and three lists: returned products, images, and status history entries. Each
 * nested type implements Serializable so the whole object can be serialized together. Every value
 * is read through getters only.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale (return) detail.
 */
public class SaleDetailsBean implements Serializable {
    /**
     * The three ids default to 0 when absent, so 0 cannot be told apart from a missing id.
     */
    private int return_id;
    private int return_status_id;
    private int return_reason_id;
    private String order_sn;
    private String refund_number;
    private String date_ordered;
    private String date_added;
    private String comment;
    /**
     * Stored as float, so a decimal amount is held only approximately; round to two places when
     * formatting it.
     */
    private float real_money;
    private String officalTelephone;
    /**
     * address_id and address are separate fields, and nothing here keeps them consistent.
     */
    private int address_id;
    private String address;
    private String consignee;
    private String phone;
    private String express;
    private String express_sn;
    private List<ProductsBean> products;
    private List<ReturnImagesBean> returnImages;
    /**
     * Each list getter returns the stored reference, or null when the list is absent.
     * ReturnHistorys uses camelCase names such as returnStatusId where this class uses snake_case.
     * If a field-name mapper such as Gson fills these, renaming a field changes which key it
     * reads.
     */
    private List<ReturnHistorys> returnHistorys;

    public int getReturn_id() {
        return return_id;
    }

    public int getReturn_status_id() {
        return return_status_id;
    }

    public int getReturn_reason_id() {
        return return_reason_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRefund_number() {
        return refund_number;
    }

    public String getDate_ordered() {
        return date_ordered;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getComment() {
        return comment;
    }

    public float getReal_money() {
        return real_money;
    }

    public String getOfficalTelephone() {
        return officalTelephone;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getAddress() {
        return address;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getExpress() {
        return express;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public List<ReturnImagesBean> getReturnImages() {
        return returnImages;
    }

    public List<ReturnHistorys> getReturnHistorys() {
        return returnHistorys;
    }

    /**
     * Distinct from RefundBean.ProductsBean and from Produces. It carries option ids, price and
     * quantity for each returned product.
     */
    public static class ProductsBean implements Serializable {
        private int product_id;
        private int product_option_id;
        private int product_option_value_id;
        private String product_name;
        private String image;
        private float price;
        private int quantity;

        public int getProduct_id() {
            return product_id;
        }

        public int getProduct_option_id() {
            return product_option_id;
        }

        public int getProduct_option_value_id() {
            return product_option_value_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }

        public float getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }

    public static class ReturnImagesBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class ReturnHistorys implements Serializable {
        /**
         * Separate from return_status_id above. This class does not link the current status to any
         * history entry.
         */
        private int returnStatusId;
        private String comment;
        private String dateAdded;
        private String operateName;

        public int getReturnStatusId() {
            return returnStatusId;
        }

        public String getComment() {
            return comment;
        }

        public String getDateAdded() {
            return dateAdded;
        }

        public String getOperateName() {
            return operateName;
        }
    }
}
