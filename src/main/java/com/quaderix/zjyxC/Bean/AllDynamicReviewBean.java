/*
 * A Serializable tree of read-only types for reviews and their replies. The outer class and
 * DataBean hold no fields and only nest types. DynamicReviewBean carries one review with its reply
 * list, and ReplyListBean one reply. Each nested type is Serializable so that a whole review, list
 * included, can be serialized.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

public class AllDynamicReviewBean implements Serializable {
    /**
     * Has no fields and only groups DynamicReviewBean.
     */
    public static class DataBean implements Serializable {
        public static class DynamicReviewBean implements Serializable {
            private int customer_dynamic_review_id;
            private String avatar;
            private String reviewer_name;
            private String review_context;
            private String review_time;
            /**
             * Held apart from replyList. Nothing here ties it to replyList.size(), so the two can
             * differ, for example when only some replies were sent.
             */
            private int replyCount;
            /**
             * Null when the reply carried no list. Each element must stay Serializable for the
             * review to serialize.
             */
            private List<ReplyListBean> replyList;

            public int getCustomer_dynamic_review_id() {
                return customer_dynamic_review_id;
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

            public int getReplyCount() {
                return replyCount;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public static class ReplyListBean implements Serializable {
                private String replyerName;
                private String reviewerName;
                private String replyContext;

                public String getReplyerName() {
                    return replyerName;
                }

                public String getReviewerName() {
                    return reviewerName;
                }

                public String getReplyContext() {
                    return replyContext;
                }
            }
        }
    }
}
