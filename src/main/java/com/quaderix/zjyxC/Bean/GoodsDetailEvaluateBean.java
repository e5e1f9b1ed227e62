/*
 * Holds goods reviews as a list under data. Each review has its author, level, text, date, rating,
 * a reply user and text, and a list of image entries.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods reviews reply: {"status", "message", "data": [...]}.
 */
public class GoodsDetailEvaluateBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String author;
        /**
         * level is a String while rating is an int; neither is derived from the other here.
         */
        private String level;
        private String content;
        private String reviewDate;
        private int rating;
        /**
         * replyUser and replyText both read null when unset, so check them before display.
         */
        private String replyUser;
        private String replyText;
        /**
         * Null when unset; each entry wraps one image string, so building a plain URL list means
         * mapping getImage over it.
         */
        private List<ImagesBean> images;

        public String getAuthor() {
            return author;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public int getRating() {
            return rating;
        }

        public String getReplyUser() {
            return replyUser;
        }

        public String getReplyText() {
            return replyText;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
