/*
 * Describes one purchased course in detail: ids for the customer's course and its schedule, a
 * status and review flag, display fields, and a tree of plans. Each plan holds content plans with
 * a place, times and the teachers assigned. Every field has a getter only, and no class here
 * implements Serializable.
 */
package com.quaderix.zjyxC.entity;

import java.util.List;

public class DandaoDetalisEntity {
    private int customer_course_id;
    /**
     * A second id, for the schedule, kept apart from customer_course_id.
     */
    private int courseSchedulyId;
    /**
     * A raw status code; its values are not interpreted in this class.
     */
    private int status;
    private boolean reviewed;
    private String name;
    private String organize_name;
    private String tag;
    private int persons;
    private String customerCourseSn;
    private String startDate;
    private String endDate;
    private String image;
    private List<CustomerPlan> customerPlanList;

    public int getCustomer_course_id() {
        return customer_course_id;
    }

    public int getCourseSchedulyId() {
        return courseSchedulyId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public String getName() {
        return name;
    }

    public String getOrganize_name() {
        return organize_name;
    }

    public String getTag() {
        return tag;
    }

    public int getPersons() {
        return persons;
    }

    public String getCustomerCourseSn() {
        return customerCourseSn;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImage() {
        return image;
    }

    public List<CustomerPlan> getCustomerPlanList() {
        return customerPlanList;
    }

    public static class CustomerPlan {
        private String planName;
        /**
         * The plan's status is a String, while each content plan's status below is an int.
         */
        private String planStatus;
        private List<CustomerContentPlan> customerContentPlanList;

        public String getPlanName() {
            return planName;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public List<CustomerContentPlan> getCustomerContentPlanList() {
            return customerContentPlanList;
        }

        public static class CustomerContentPlan {
            private int status;
            /**
             * openDynamic is an int whose values are not interpreted in this class.
             */
            private int openDynamic;
            private String name;
            private String address;
            private String startTime;
            private String endTime;
            /**
             * Teachers for each content plan, each with an image and a user_name.
             */
            private List<StoreTeacher> storeTeachers;

            public int getStatus() {
                return status;
            }

            public int getOpenDynamic() {
                return openDynamic;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<StoreTeacher> getStoreTeachers() {
                return storeTeachers;
            }

            public static class StoreTeacher {
                private String image;
                private String user_name;

                public String getImage() {
                    return image;
                }

                public String getUser_name() {
                    return user_name;
                }
            }
        }
    }
}
