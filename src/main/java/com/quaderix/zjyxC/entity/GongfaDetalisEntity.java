/*
 * Describes one booked course in detail. It holds an id, name, serial number, tag, image, person
 * count, status, review flag and a list of plans. Each plan's content items give the place,
 * organizer, times, attendance, capacity and teachers. Every class in the file implements
 * Serializable, so the whole tree can be written into an intent extra. Only a plan's content list
 * and each item's check flag can be changed.
 */
package com.quaderix.zjyxC.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable: GongfaDetalisActivity hands it to GongfaCancelSubscribeActivity.
 */
public class GongfaDetalisEntity implements Serializable {
    private int customer_course_id;
    private String name;
    private String customerCourseSn;
    private String tag;
    private String image;
    private int persons;
    private int status;
    private boolean reviewed;
    private List<CustomerPlan> customerPlanList;

    public int getCustomer_course_id() {
        return customer_course_id;
    }

    public String getName() {
        return name;
    }

    public String getCustomerCourseSn() {
        return customerCourseSn;
    }

    public String getTag() {
        return tag;
    }

    public String getImage() {
        return image;
    }

    public int getPersons() {
        return persons;
    }

    public int getStatus() {
        return status;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public List<CustomerPlan> getCustomerPlanList() {
        return customerPlanList;
    }

    public static class CustomerPlan implements Serializable {
        private String planName;
        private List<CustomerContentPlan> customerContentPlanList;

        public String getPlanName() {
            return planName;
        }

        public List<CustomerContentPlan> getCustomerContentPlanList() {
            return customerContentPlanList;
        }

        /**
         * The only setter on a plan: it swaps the whole list reference instead of editing entries.
         */
        public void setCustomerContentPlanList(List<CustomerContentPlan> customerContentPlanList) {
            this.customerContentPlanList = customerContentPlanList;
        }

        public static class CustomerContentPlan implements Serializable {
            private int id;
            /**
             * status is an int code whose values are not interpreted here.
             */
            private int status;
            private String name;
            private String organize_name;
            private String address;
            private String startTime;
            private String endTime;
            /**
             * attendances and persons are Strings here, unlike the int persons on the outer class,
             * so arithmetic on them needs a parse.
             */
            private String attendances;
            private String persons;
            /**
             * StoreTeacher also implements Serializable; without it, writing a content plan that
             * has teachers would throw NotSerializableException.
             */
            private List<StoreTeacher> storeTeachers;
            /** Client-side: ticked for cancelling. */
            private boolean check;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getOrganize_name() {
                return organize_name;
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

            public String getAttendances() {
                return attendances;
            }

            public String getPersons() {
                return persons;
            }

            public List<StoreTeacher> getStoreTeachers() {
                return storeTeachers;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * check is false in a new object, and because it is not transient its value is written
             * along with the rest when the object is serialized.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            public static class StoreTeacher implements Serializable {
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
