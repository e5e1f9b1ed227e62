/*
 * Holds a course detail page: a CourseInfo with name, image, prices, type and gallery images, the
 * plan-by-plan course content, recommended courses using HealthServiceEntity's Course type, a
 * review list from ReviewsBean with a separate review count, and a score. Only CourseInfo and its
 * ShowImgs implement Serializable, so CourseInfo is the only part that can go into an intent extra
 * whole.
 */
package com.quaderix.zjyxC.entity;

import com.quaderix.zjyxC.Bean.ReviewsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurriculumDetailsEntity {
    private CourseInfo courseInfo;
    private List<CourseContent> courseContent;
    private List<HealthServiceEntity.data.Course> recommendCourse;
    private List<ReviewsBean.ReviewsListBean> reviews;
    /**
     * Stored separately from reviews; nothing here ties it to the size of that list.
     */
    private int reviewCount;
    /**
     * A float with no range check here.
     */
    private float score;

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public List<CourseContent> getCourseContent() {
        return courseContent;
    }

    public List<HealthServiceEntity.data.Course> getRecommendCourse() {
        return recommendCourse;
    }

    public List<ReviewsBean.ReviewsListBean> getReviews() {
        return reviews;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public float getScore() {
        return score;
    }

    /**
     * Serializable: it is passed to the order and pay screens as the "courseInfo" extra.
     */
    public static class CourseInfo implements Serializable {
        private int course_id;
        private String name;
        private String image;
        private String tag;
        private String capacity;
        /**
         * price is a float while favorablePrice is a String, so comparing the two needs a parse
         * first.
         */
        private float price;
        private String favorablePrice;
        private int typeId;
        private String content;
        private String introduction;
        /**
         * ShowImgs implements Serializable because any non-serializable element in this list would
         * make serializing CourseInfo throw NotSerializableException.
         */
        private ArrayList<ShowImgs> showImgs;

        public int getCourse_id() {
            return course_id;
        }

        /**
         * Setters exist for the first eight fields only; content, introduction and showImgs are
         * read-only.
         */
        public void setCourse_id(int course_id) {
            this.course_id = course_id;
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

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getFavorablePrice() {
            return favorablePrice;
        }

        public void setFavorablePrice(String favorablePrice) {
            this.favorablePrice = favorablePrice;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getContent() {
            return content;
        }

        public String getIntroduction() {
            return introduction;
        }

        public ArrayList<ShowImgs> getShowImgs() {
            return showImgs;
        }

        public static class ShowImgs implements Serializable {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }

    /**
     * Not Serializable, so a CourseContent cannot be put into an intent as a Serializable extra.
     */
    public static class CourseContent {
        private String planName;
        private List<Content> contentList;

        public String getPlanName() {
            return planName;
        }

        public List<Content> getContentList() {
            return contentList;
        }

        public static class Content {
            private String name;
            /**
             * Start and end times are kept as strings, and nothing here parses them.
             */
            private String startTime;
            private String endTime;

            public String getName() {
                return name;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
