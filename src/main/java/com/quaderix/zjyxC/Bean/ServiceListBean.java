/*
 * Holds one page of course orders as read-only beans: the outer object has a list of orders, and
 * each order has its own list of courses. Only getters exist, so callers can read these values but
 * cannot change them through this class. Every nested type is Serializable because serializing the
 * outer object also serializes every order and course it reaches.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course orders page.
 */
public class ServiceListBean implements Serializable {
    private List<Orders> orderList;

    public List<Orders> getOrderList() {
        return orderList;
    }

    /**
     * One order; any field that is never assigned keeps its Java default (0, 0f or null), so
     * getCourseList can return null.
     */
    public static class Orders implements Serializable {
        private int order_id;
        private String order_sn;
        private int status;
        private float total;
        private long remainingTime;
        private List<Course> courseList;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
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

        public List<Course> getCourseList() {
            return courseList;
        }

        public static class Course implements Serializable {
            private int course_id;
            private String courseName;
            private String image;

            public int getCourse_id() {
                return course_id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
