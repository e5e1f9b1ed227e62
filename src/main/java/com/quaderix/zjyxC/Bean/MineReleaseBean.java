/*
 * Models a user's own posts as nested types: a post carries its images and a list of comments, and
 * each comment carries a list of replies. Data is read top-down, from CustomerDynamicReviewBean
 * through DynamicReviewBean to ReplyListBean. Every type implements Serializable and has only
 * getters, so values come in through reflection or deserialization, never through calls on these
 * classes. The outer class declares no fields and only groups the nested types.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * An instance carries no data of its own. The nested classes are static, so callers create and use
 * them without an outer instance.
 */
public class MineReleaseBean implements Serializable {
    /**
     * One post of the user, with its first comments.
     */
    public static class CustomerDynamicReviewBean implements Serializable {
        private int customer_dynamic_id;
        private int thumbup_id;
        private String name;
        private String customer_name;
        private String avatar;
        private String context;
        private String address;
        private String date_added;
        private int dynamicTotal;
        private int isCollect;
        /**
         * A stored count, not computed from dynamicReview.size(), so it can differ from the number
         * of comments held in the list.
         */
        private int reviewCount;
        private List<ImgsBean> imgs;
        /**
         * Every element type reachable from these lists implements Serializable, because Java
         * serialization of a post walks each list and throws NotSerializableException at the first
         * element that does not.
         */
        private List<DynamicReviewBean> dynamicReview;

        public int getCustomer_dynamic_id() {
            return customer_dynamic_id;
        }

        public int getThumbup_id() {
            return thumbup_id;
        }

        public String getName() {
            return name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContext() {
            return context;
        }

        public String getAddress() {
            return address;
        }

        public String getDate_added() {
            return date_added;
        }

        public int getDynamicTotal() {
            return dynamicTotal;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries changes this
         * post's comments. It returns null if the list was never set.
         */
        public List<DynamicReviewBean> getDynamicReview() {
            return dynamicReview;
        }

        public static class ImgsBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class DynamicReviewBean implements Serializable {
            private int customer_dynamic_review_id;
            private String avatar;
            private String reviewer_name;
            private String review_context;
            private String review_time;
            /**
             * Like reviewCount, this count is stored as given and is not tied to the size of
             * replyList.
             */
            private int replyCount;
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

            /**
             * Has no id or time field. It shares its simple name with
             * MoreDynamicReviewBean.DataBean.ReplyListBean, but the two are distinct types and
             * neither can be assigned to the other.
             */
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
