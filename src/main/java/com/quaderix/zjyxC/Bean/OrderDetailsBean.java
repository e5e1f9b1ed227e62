/*
 * Holds one order's full detail: amounts, times, receiver and delivery contacts, invoice fields,
 * and the ordered items as a list of Produces. Produces is the same item type that
 * OrderListBean.Orders uses. Most fields have only getters. order_sn, address_id, address,
 * deliveryName, deliveryPhone, returnId and products also have setters, so code can change those
 * on an existing object. No constructor is declared, so every field keeps its Java default until
 * deserialization or a setter fills it.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing fields or
 * non-private methods makes instances serialized earlier fail to load with InvalidClassException.
 */
public class OrderDetailsBean implements Serializable {
    private String order_sn;
    private int order_status;
    private int type;
    /**
     * Money is held as float, which stores decimals only approximately. For example, 19.9f is
     * really 19.8999996185302734375, so round when formatting for display.
     */
    private float total;
    private float express_fee;
    /**
     * Declared int while total, express_fee and real_pay are float, so any arithmetic that mixes
     * it with them is promoted to float.
     */
    private int coupon_discount;
    private float real_pay;
    private String payment_method;
    private int shipping_method;
    private long remainingTime;
    private long autoDeliveryTime;
    /**
     * Defaults to false, so a missing value reads the same as "not reviewed".
     */
    private boolean reviewed;
    /**
     * An int code here but a String in OrderServiceDetailsBean, so the two values cannot be
     * exchanged without conversion.
     */
    private int cancelReason;
    private String servicePhone;
    private String arrivedName;
    private String order_time;
    private String pay_time;
    private String est_receive_time;
    private String return_time;
    private String receiver;
    private String phone;
    private int address_id;
    private String address;
    private String lng_lat;
    private String deliveryName;
    private String deliveryPhone;
    private String returnId;
    private String comment;
    private int invoice_type;
    private String invoice_prefix;
    private String comtentType;
    private String code;
    /**
     * setProducts stores the caller's list reference, so later changes made through that list show
     * up in this order.
     */
    private List<Produces> products;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getType() {
        return type;
    }

    public float getTotal() {
        return total;
    }

    public float getExpress_fee() {
        return express_fee;
    }

    public int getCoupon_discount() {
        return coupon_discount;
    }

    public float getReal_pay() {
        return real_pay;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public int getShipping_method() {
        return shipping_method;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public long getAutoDeliveryTime() {
        return autoDeliveryTime;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public int getCancelReason() {
        return cancelReason;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getArrivedName() {
        return arrivedName;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getEst_receive_time() {
        return est_receive_time;
    }

    public String getReturn_time() {
        return return_time;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public int getAddress_id() {
        return address_id;
    }

    /**
     * setAddress_id and setAddress are independent, so changing one leaves the other as it was.
     */
    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng_lat() {
        return lng_lat;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getComment() {
        return comment;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public String getInvoice_prefix() {
        return invoice_prefix;
    }

    public String getComtentType() {
        return comtentType;
    }

    public String getCode() {
        return code;
    }

    public List<Produces> getProducts() {
        return products;
    }

    public void setProducts(List<Produces> products) {
        this.products = products;
    }
}
