/*
 * Feeds a booking screen with a course name and serial number, the list of schedules that can be
 * booked, and all stores and teachers as Bean types. Each CourseScheduly carries the organizer,
 * attendance and capacity counts, dates, teachers and a plan-by-plan content outline. The schedule
 * and everything nested in it implement Serializable; the outer class does not.
 */
package com.quaderix.zjyxC.entity;

import com.quaderix.zjyxC.Bean.SubscribeStoreBean;
import com.quaderix.zjyxC.Bean.SubscribeTeatherBean;

import java.io.Serializable;
import java.util.List;

public class DandaoSubscribeEntity {
    private String name;
    private String customerCourseSn;
    private List<CourseScheduly> courseSchedulyList;
    /**
     * The store and teacher lists reuse SubscribeStoreBean and SubscribeTeatherBean rather than
     * nested types.
     */
    private List<SubscribeStoreBean> allStoreList;
    private List<SubscribeTeatherBean> allTeacherList;

    public String getName() {
        return name;
    }

    public String getCustomerCourseSn() {
        return customerCourseSn;
    }

    public List<CourseScheduly> getCourseSchedulyList() {
        return courseSchedulyList;
    }

    public List<SubscribeStoreBean> getAllStoreList() {
        return allStoreList;
    }

    public List<SubscribeTeatherBean> getAllTeacherList() {
        return allTeacherList;
    }

    /**
     * Serializable: the chosen schedule goes to SubscribeSucceedActivity as an extra.
     */
    public static class CourseScheduly implements Serializable {
        private int courseSchedulyId;
        private String name;
        private String organize_name;
        /**
         * attendances and persons are both ints, and nothing here enforces a relation between
         * them.
         */
        private int attendances;
        private int persons;
        /**
         * start_date and end_date are raw strings; no parsing happens here.
         */
        private String start_date;
        private String end_date;
        /**
         * Both lists' element types implement Serializable, so serializing a schedule with these
         * lists set does not fail on them.
         */
        private List<StoreTeachers> storeTeachers;
        private List<CourseContent> courseContent;

        public int getCourseSchedulyId() {
            return courseSchedulyId;
        }

        public String getName() {
            return name;
        }

        public String getOrganize_name() {
            return organize_name;
        }

        public int getAttendances() {
            return attendances;
        }

        public int getPersons() {
            return persons;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public List<StoreTeachers> getStoreTeachers() {
            return storeTeachers;
        }

        public List<CourseContent> getCourseContent() {
            return courseContent;
        }

        public static class StoreTeachers implements Serializable {
            private String image;
            private String user_name;

            public String getImage() {
                return image;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        public static class CourseContent implements Serializable {
            private String planName;
            private List<Content> contentList;

            public String getPlanName() {
                return planName;
            }

            public List<Content> getContentList() {
                return contentList;
            }

            /**
             * Content must be Serializable too, because a schedule reaches it through
             * CourseContent.contentList.
             */
            public static class Content implements Serializable {
                private String name;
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
}
