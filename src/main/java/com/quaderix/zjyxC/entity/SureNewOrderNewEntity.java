/*
 * Serializable data holder for an order confirmation. It carries the user's contact data and
 * address, the products, the delivery-time and coupon options, and the money totals. Theme and
 * non-theme goods each have their own agent id and delivery time. There is no logic: each accessor
 * reads or writes one field directly, so any agreement between total, the sub-totals, fees and
 * discounts depends on whoever fills the object.
 */
package com.quaderix.zjyxC.entity;

import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CouponsBean;
import com.quaderix.zjyxC.Bean.DeliveryTimeBean;
import com.quaderix.zjyxC.Bean.Produces;

import java.io.Serializable;
import java.util.List;

public class SureNewOrderNewEntity implements Serializable {
    private float unThemeTotal; //取自非主题商品的订单总金额
    private float themeTotal; //取自主题商品的订单总金额
    private String nickname; //用户昵称
    private String phone; //用户电话
    private AddressBean address; //地址
    private int themeAgentId; //自甬商品 代理ID
    private int unThemeAgentId; //甬城直运商品 代理ID
    private int themeDeliverTime;// 自甬商品 配送时间
    private float totalExpressFee;//总运费
    /**
     * Group discount sum, stored on its own; nothing in this class subtracts it from any total.
     */
    private float groupDiscountTotal;
    /**
     * Coupon discount sum, independent of coupons and couponCount here; the class does not derive
     * one from the others.
     */
    private float couponDiscountTotal;
    /**
     * Reached through getCoupon_count/setCoupon_count, so bean-style introspection sees a property
     * named coupon_count rather than couponCount.
     */
    private int couponCount;
    /**
     * Plain int code; this class defines no allowed values for it.
     */
    private int shippingMethod;
    /**
     * Kept apart from totalExpressFee; the class does not relate or add the two fees.
     */
    private float totalDeliveryFee;

    public int getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(int shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public float getGroupDiscountTotal() {
        return groupDiscountTotal;
    }

    public void setGroupDiscountTotal(float groupDiscountTotal) {
        this.groupDiscountTotal = groupDiscountTotal;
    }

    public float getCouponDiscountTotal() {
        return couponDiscountTotal;
    }

    public void setCouponDiscountTotal(float couponDiscountTotal) {
        this.couponDiscountTotal = couponDiscountTotal;
    }

    /**
     * The lists are stored and returned by reference, so changes made through a getter's result
     * show up in this entity.
     */
    private List<Produces> products;// 商品
    private List<DeliveryTimeBean> deliveryTime;// 配送时间lisst
    private List<CouponsBean> coupons;// 优惠券list
    /**
     * Int counterpart of themeDeliverTime for the non-theme group; the class does not link either
     * value to an entry in deliveryTime.
     */
    private int unThemeDeliverTime;// 非主题商品 配送时间
    /**
     * Overall amount, held apart from themeTotal and unThemeTotal; nothing here computes it from
     * them.
     */
    private float total;

    public List<Produces> getProducts() {
        return products;
    }

    public void setProducts(List<Produces> products) {
        this.products = products;
    }

    public List<DeliveryTimeBean> getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * The parameter is named deliveryTimes, but it is stored in deliveryTime and read back by
     * getDeliveryTime.
     */
    public void setDeliveryTime(List<DeliveryTimeBean> deliveryTimes) {
        this.deliveryTime = deliveryTimes;
    }

    public int getThemeAgentId() {
        return themeAgentId;
    }

    public void setThemeAgentId(int themeAgentId) {
        this.themeAgentId = themeAgentId;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public float getThemeTotal() {
        return themeTotal;
    }

    public void setThemeTotal(float themeTotal) {
        this.themeTotal = themeTotal;
    }

    public int getThemeDeliverTime() {
        return themeDeliverTime;
    }

    public void setThemeDeliverTime(int themeDeliverTime) {
        this.themeDeliverTime = themeDeliverTime;
    }

    public int getUnThemeDeliverTime() {
        return unThemeDeliverTime;
    }

    public void setUnThemeDeliverTime(int unThemeDeliverTime) {
        this.unThemeDeliverTime = unThemeDeliverTime;
    }

    /**
     * Returns couponCount; the underscore name is the accessor pair callers must use.
     */
    public int getCoupon_count() {
        return couponCount;
    }

    public void setCoupon_count(int couponCount) {
        this.couponCount = couponCount;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getUnThemeTotal() {
        return unThemeTotal;
    }

    public void setUnThemeTotal(float unThemeTotal) {
        this.unThemeTotal = unThemeTotal;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getTotalExpressFee() {
        return totalExpressFee;
    }

    public void setTotalExpressFee(float totalExpressFee) {
        this.totalExpressFee = totalExpressFee;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUnThemeAgentId() {
        return unThemeAgentId;
    }

    public void setUnThemeAgentId(int unThemeAgentId) {
        this.unThemeAgentId = unThemeAgentId;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public float getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public void setTotalDeliveryFee(float totalDeliveryFee) {
        this.totalDeliveryFee = totalDeliveryFee;
    }
}
