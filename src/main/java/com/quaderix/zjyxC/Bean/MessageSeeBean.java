/*
 * Holds a comment on a post together with its reply thread. That covers the post id, image and
 * text, the commenter's avatar, name, text and time, and a list of replies. The outer fields are
 * read-only, while ReplyListBean has a setter for every field, so client code can build or change
 * reply entries.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Message detail: a comment on a post and its replies.
 */
public class MessageSeeBean implements Serializable {
    private int customer_dynamic_id;
    /**
     * This class and each reply both carry a customer_dynamic_review_id, and nothing here links a
     * reply's value to this one.
     */
    private int customer_dynamic_review_id;
    private String dynamicPulisher;
    private String image;
    private String context;
    private String avatar;
    private String reviewer_name;
    private String review_context;
    private String review_time;
    /**
     * Null when unset; the replies keep the order given, since nothing here sorts them.
     */
    private List<ReplyListBean> replyList;

    public int getCustomer_dynamic_id() {
        return customer_dynamic_id;
    }

    public int getCustomer_dynamic_review_id() {
        return customer_dynamic_review_id;
    }

    public String getDynamicPulisher() {
        return dynamicPulisher;
    }

    public String getImage() {
        return image;
    }

    public String getContext() {
        return context;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReviewer_name() {
        return reviewer_name;
    }

    public String getReview_context() {
        return review_context;
    }

    public String getReview_time() {
        return review_time;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public static class ReplyListBean implements Serializable {
        private int customer_dynamic_review_id;
        private String replyerName;
        /**
         * Each reply holds two names, replyerName and reviewerName, which are set and read
         * independently.
         */
        private String reviewerName;
        private String replyContext;
        /**
         * replyTime is a plain string, and no date parsing happens here.
         */
        private String replyTime;

        public int getCustomer_dynamic_review_id() {
            return customer_dynamic_review_id;
        }

        public void setCustomer_dynamic_review_id(int customer_dynamic_review_id) {
            this.customer_dynamic_review_id = customer_dynamic_review_id;
        }

        public String getReplyerName() {
            return replyerName;
        }

        public void setReplyerName(String replyerName) {
            this.replyerName = replyerName;
        }

        public String getReviewerName() {
            return reviewerName;
        }

        public void setReviewerName(String reviewerName) {
            this.reviewerName = reviewerName;
        }

        public String getReplyContext() {
            return replyContext;
        }

        public void setReplyContext(String replyContext) {
            this.replyContext = replyContext;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }
    }
}
