/*
 * Holds the detail of an order whose lines are CourseList entries. It carries order and contact
 * fields, a return record that may be null, and one list of CustomerCourseSnArray entries per
 * course line. Data runs from the order to each course line and from each line to its serial
 * entries, all through getters only.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

public class OrderServiceDetailsBean implements Serializable {
    private String orderSn;
    /**
     * Here shipping_method, invoice_type and cancelReason are Strings, while OrderDetailsBean
     * declares all three as int, so values cannot move between the two beans without conversion.
     */
    private int status;
    private float total;
    private long remainingTime;
    private String servicePhone;
    private String cancelReason;
    private String payment_method;
    private String payDate;
    private String date_added;
    private String receiver;
    private String phone;
    private String address;
    private String shipping_method;
    private String invoice_type;
    private String invoice_prefix;
    private String comtentType;
    private String code;
    /**
     * Null when no return record was set, so check it before calling getDate_added on it.
     */
    private ReturnDetail returnDetail;
    private List<CourseList> courseList;

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    public float getTotal() {
        return total;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getInvoice_type() {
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

    public ReturnDetail getReturnDetail() {
        return returnDetail;
    }

    public List<CourseList> getCourseList() {
        return courseList;
    }

    /**
     * Carries only date_added and no other return fields.
     */
    public static class ReturnDetail implements Serializable {
        private String date_added;

        public String getDate_added() {
            return date_added;
        }
    }

    public static class CourseList implements Serializable {
        private int course_id;
        private String name;
        private String image;
        private String capacity;
        /**
         * Both price and total are stored as given. total is not computed from price and amount
         * here, so price 9.9 with amount 3 yields a total of 29.7 only if the source sent it;
         * multiplying in float would not give exactly 29.7 anyway.
         */
        private float price;
        private float total;
        private int amount;
        /**
         * Each element wraps a single String, so reading a serial takes
         * getCustomerCourseSnArray().get(i).getCustomerCourseSn(). The list is null if it was
         * never set.
         */
        private List<CustomerCourseSnArray> customerCourseSnArray;

        public int getCourse_id() {
            return course_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCapacity() {
            return capacity;
        }

        public float getPrice() {
            return price;
        }

        public float getTotal() {
            return total;
        }

        public int getAmount() {
            return amount;
        }

        public List<CustomerCourseSnArray> getCustomerCourseSnArray() {
            return customerCourseSnArray;
        }

        public static class CustomerCourseSnArray implements Serializable {
            private String customerCourseSn;

            public String getCustomerCourseSn() {
                return customerCourseSn;
            }
        }
    }
}
