/*
 * Holds a login reply: a status, a message and a data object with token strings, img_domain,
 * openid and three flags. Every member is read through a getter only.
 */
package com.quaderix.zjyxC.entity;

public class LoginEntity {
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

    public static class data {
        private String token;
        private String imtoken;
        private String img_domain;
        private String openid;
        /**
         * These three booleans read false when never set, so a missing flag can't be told apart
         * from a false one.
         */
        private boolean setSafeCode;
        private boolean bdWX;
        private boolean bindPhone;

        public String getToken() {
            return token;
        }

        public String getImtoken() {
            return imtoken;
        }

        public String getImg_domain() {
            return img_domain;
        }

        public String getOpenid() {
            return openid;
        }

        public boolean isSetSafeCode() {
            return setSafeCode;
        }

        public boolean isBdWX() {
            return bdWX;
        }

        public boolean isBindPhone() {
            return bindPhone;
        }
    }
}
