/*
 * Carries one reply's profile fields under a single data object; the reply's status and message
 * have no field here, so they are not kept.
 */
package com.quaderix.zjyxC.Bean;

/**
 * Profile reply: {"status", "message", "data": {...}}.
 */
public class CustomerInfoManageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String fullName;
        private String imgUrl;
        private String telephone;
        private String birthday;
        /**
         * An int code, kept as given; it reads 0 when never assigned.
         */
        private int sex;

        public String getFullName() {
            return fullName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }
    }
}
