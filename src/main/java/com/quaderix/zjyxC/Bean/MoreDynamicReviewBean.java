/*
 * Carries one comment in full, with its whole reply list: MoreDynamicReviewBean wraps a DataBean,
 * which holds the comment's fields and a list of ReplyListBean entries. Every type has getters
 * only, so its values arrive through reflection or deserialization.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment with all its replies: {"status", "message", "data": {...}}.
 */
public class MoreDynamicReviewBean implements Serializable {
    /**
     * Only data is declared here, so the class has no field that can hold status or message.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each reply below holds customer_dynamic_review_id, while this level holds
         * customer_dynamic_id. The two ids are separate fields and this class does not link them.
         */
        private int customer_dynamic_id;
        private String avatar;
        private String reviewer_name;
        private String review_context;
        private String review_time;
        private List<ReplyListBean> replyList;

        public int getCustomer_dynamic_id() {
            return customer_dynamic_id;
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

        /**
         * Has an id and replyTime that the ReplyListBean nested in MineReleaseBean lacks. It is a
         * separate type, so lists of one cannot take the other.
         */
        public static class ReplyListBean implements Serializable {
            private int customer_dynamic_review_id;
            private String replyerName;
            private String reviewerName;
            private String replyContext;
            private String replyTime;

            public int getCustomer_dynamic_review_id() {
                return customer_dynamic_review_id;
            }

            public String getReplyerName() {
                return replyerName;
            }

            public String getReviewerName() {
                return reviewerName;
            }

            public String getReplyContext() {
                return replyContext;
            }

            public String getReplyTime() {
                return replyTime;
            }
        }
    }
}
