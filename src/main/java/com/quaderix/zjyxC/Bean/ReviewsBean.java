/*
 * Holds a list of reviews, each with author, content, date, an int rating and a list of images
 * wrapped as ImagesBean objects, all read through getters.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Course reviews reply.
 */
public class ReviewsBean implements Serializable {
    private List<ReviewsListBean> reviewsList;

    public List<ReviewsListBean> getReviewsList() {
        return reviewsList;
    }

    public static class ReviewsListBean implements Serializable {
        private String author;
        private String content;
        private String reviewDate;
        /**
         * Stays 0 when absent, so this class cannot tell a missing rating apart from a real rating
         * of 0.
         */
        private int rating;
        private List<ImagesBean> images;

        public String getAuthor() {
            return author;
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

        /**
         * Returns the stored list or null. Each entry must be unwrapped with getImage to reach the
         * String.
         */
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
