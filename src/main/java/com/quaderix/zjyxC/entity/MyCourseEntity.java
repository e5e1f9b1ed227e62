/*
 * Holds a list of course rows. Each CourseList row carries two ids, typeId, a status code, a
 * reviewed flag, display text and a date range. Only getters exist, so rows are read as filled.
 */
package com.quaderix.zjyxC.entity;

import java.io.Serializable;
import java.util.List;

public class MyCourseEntity {
    private List<CourseList> courseList;

    public List<CourseList> getCourseList() {
        return courseList;
    }

    /**
     * Serializable: the course screens pass it on as the "courseInfo" extra.
     */
    public static class CourseList implements Serializable {
        /**
         * customer_course_id and course_id are separate ids; nothing here keeps them related.
         */
        private int customer_course_id;
        private int course_id;
        private int typeId;
        private int status;
        /**
         * false when never set.
         */
        private boolean reviewed;
        private String name;
        private String image;
        private String organize_name;
        /**
         * Dates are kept as strings in whatever form they arrive; parse them before comparing.
         */
        private String start_date;
        private String end_date;

        public int getCustomer_course_id() {
            return customer_course_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getStatus() {
            return status;
        }

        public boolean isReviewed() {
            return reviewed;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getOrganize_name() {
            return organize_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
