/*
 * Holds a main-screen reply: a status, a message and a nested data object with a banner list and
 * three category lists that share one Categorys type. Only getters exist, so values come in
 * through the private fields. Any list never filled is returned as null.
 */
package com.quaderix.zjyxC.entity;

import java.util.ArrayList;

public class HealthMainEntity {
    private int status;
    private String message;
    private data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public data getData() {
        return data;
    }

    /**
     * Named data like the field that holds it, so in the enclosing class data is both a type name
     * and a field name.
     */
    public static class data {
        private ArrayList<HealthBanner> banner;
        private ArrayList<Categorys> type_categorys;
        private ArrayList<Categorys> theam_categorys;
        private ArrayList<Categorys> untheam_categorys;

        public ArrayList<HealthBanner> getBanner() {
            return banner;
        }

        public ArrayList<Categorys> getType_categorys() {
            return type_categorys;
        }

        public ArrayList<Categorys> getTheam_categorys() {
            return theam_categorys;
        }

        public ArrayList<Categorys> getUntheam_categorys() {
            return untheam_categorys;
        }

        public static class HealthBanner {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class Categorys {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
