/*
 * Holds a course reply whose data object carries two lists of different row types: courseList of
 * Course and hotCourseList of Hot. Hot carries id, name, image, tag and price, which Course also
 * has, but the two types are unrelated, so a Hot can't be passed where a Course is expected. Only
 * Course has setters, for name, image and price, so those three can be changed after filling.
 */
package com.quaderix.zjyxC.entity;

import java.util.ArrayList;

public class HealthServiceEntity {
    private data data;

    public data getData() {
        return data;
    }

    public static class data {
        private ArrayList<Course> courseList;
        private ArrayList<Hot> hotCourseList;

        public ArrayList<Course> getCourseList() {
            return courseList;
        }

        public ArrayList<Hot> getHotCourseList() {
            return hotCourseList;
        }

        public static class Course {
            private int id;
            /**
             * id and course_id are separate fields; nothing here keeps them equal.
             */
            private int course_id;
            private String name;
            private String image;
            private String tag;
            /**
             * capacity is a String, not a number, so any counting on it needs parsing first.
             */
            private String capacity;
            private float price;
            /**
             * favorablePrice sits beside price with no setter; nothing here relates the two
             * values.
             */
            private float favorablePrice;
            private int typeId;
            /**
             * Defaults to 0 when unset.
             */
            private int quantity;

            public int getId() {
                return id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTag() {
                return tag;
            }

            public String getCapacity() {
                return capacity;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public float getFavorablePrice() {
                return favorablePrice;
            }

            public int getTypeId() {
                return typeId;
            }

            public int getQuantity() {
                return quantity;
            }
        }

        /**
         * No setters, so a Hot row is read-only through this class.
         */
        public static class Hot {
            private int id;
            private String name;
            private String image;
            private String tag;
            private float price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getTag() {
                return tag;
            }

            public float getPrice() {
                return price;
            }
        }
    }
}
