/*
 * Describes a health plan order confirmation. It holds the totals and coupon count, a delivery
 * address, the products under one shipping method, a separate nonWine list, the plan's courses,
 * the coupons and the delivery time choices. All classes are read-only through getters and
 * Serializable, so a filled reply can be passed on through Java serialization. Serialization
 * writes each non-null field, so AddressBean, CouponsBean and DeliveryTimeBean must be
 * serializable as well.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Health plan order confirmation reply.
 */
public class HealthSureOrderBean implements Serializable {
    /**
     * total and totalExpressFee are separate floats; nothing here adds the fee into the total or
     * checks one against the other.
     */
    private float total;
    private float totalExpressFee;
    /**
     * coupon_count is its own field and is not taken from the coupons list's size, so the two are
     * not kept equal here.
     */
    private int coupon_count;
    private AddressBean address;
    /**
     * A single object, not a list: it holds one shipping method that covers all of its productList
     * entries.
     */
    private ProductsBean products;
    /**
     * nonWine repeats the field layout of ProductsBean's entries in a class of its own, but
     * carries no shipping method.
     */
    private NonWineBean nonWine;
    private List<CourseListBean> courseList;
    private List<CouponsBean> coupons;
    /**
     * Reuses DeliveryTimeBean, which is Serializable; the list object itself must also be
     * serializable (an ArrayList is) for this field to be written.
     */
    private List<DeliveryTimeBean> deliveryTime;

    public float getTotal() {
        return total;
    }

    public float getTotalExpressFee() {
        return totalExpressFee;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public AddressBean getAddress() {
        return address;
    }

    public ProductsBean getProducts() {
        return products;
    }

    public NonWineBean getNonWine() {
        return nonWine;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<DeliveryTimeBean> getDeliveryTime() {
        return deliveryTime;
    }

    public static class ProductsBean implements Serializable {
        private int shippingMethod;
        private List<ProductListBean> productList;

        public int getShippingMethod() {
            return shippingMethod;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * ProductListBean and NonWineListBean declare the same fields but are distinct types, so a
         * change to one is not seen by the other.
         */
        public static class ProductListBean implements Serializable {
            private int product_id;
            private int option_id;
            private int spec_id;
            private int quantity;
            private String name;
            private String spec_name;
            private String image;
            private float price;

            public int getProduct_id() {
                return product_id;
            }

            public int getOption_id() {
                return option_id;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public int getQuantity() {
                return quantity;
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
        }
    }

    public static class NonWineBean implements Serializable {
        private List<NonWineListBean> nonWineList;

        public List<NonWineListBean> getNonWineList() {
            return nonWineList;
        }

        public static class NonWineListBean implements Serializable {
            private int product_id;
            private int option_id;
            private int spec_id;
            private int quantity;
            private String name;
            private String spec_name;
            private String image;
            private float price;

            public int getProduct_id() {
                return product_id;
            }

            public int getOption_id() {
                return option_id;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public int getQuantity() {
                return quantity;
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
        }
    }

    /**
     * Courses carry capacity and tag as strings and have no spec or option ids, unlike the product
     * entries.
     */
    public static class CourseListBean implements Serializable {
        private int course_id;
        private int quantity;
        private String name;
        private String tag;
        private String capacity;
        private String image;
        private float price;

        public int getCourse_id() {
            return course_id;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getCapacity() {
            return capacity;
        }

        public String getImage() {
            return image;
        }

        public float getPrice() {
            return price;
        }
    }
}
