/*
 * Backs a plan-by-plan booking choice: the course name and serial number, its customer plans, and
 * all stores and teachers. Each plan's content items list the stores that offer them, with a start
 * time, attendance, capacity, star count and teachers. Besides the server data, a content item
 * carries dianji and each store carries check and timeCheck. These flags are the only fields with
 * setters, so choices are marked on the same objects that hold the listing. No class here
 * implements Serializable.
 */
package com.quaderix.zjyxC.entity;

import com.quaderix.zjyxC.Bean.SubscribeStoreBean;
import com.quaderix.zjyxC.Bean.SubscribeTeatherBean;

import java.util.List;

public class GongfaCourseEntity {
    private String name;
    private String customerCourseSn;
    private List<CustomerPlan> customerPlanList;
    private List<SubscribeStoreBean> allStoreList;
    private List<SubscribeTeatherBean> allTeacherList;

    public String getName() {
        return name;
    }

    public String getCustomerCourseSn() {
        return customerCourseSn;
    }

    public List<CustomerPlan> getCustomerPlanList() {
        return customerPlanList;
    }

    public List<SubscribeStoreBean> getAllStoreList() {
        return allStoreList;
    }

    public List<SubscribeTeatherBean> getAllTeacherList() {
        return allTeacherList;
    }

    public static class CustomerPlan {
        private String planName;
        private List<CustomerContentPlan> customerContentPlanList;

        public String getPlanName() {
            return planName;
        }

        public List<CustomerContentPlan> getCustomerContentPlanList() {
            return customerContentPlanList;
        }

        public static class CustomerContentPlan {
            /**
             * The id of the content item, separate from the store ids below.
             */
            private int id;
            private String name;
            /**
             * The stores offering this content item, among which the check flags mark the choice.
             */
            private List<StoreInfo> storeInfoList;
            /** Client-side: set once the user has picked in this plan. */
            private boolean dianji;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<StoreInfo> getStoreInfoList() {
                return storeInfoList;
            }

            public boolean isDianji() {
                return dianji;
            }

            /**
             * dianji starts as false and stays false until set here.
             */
            public void setDianji(boolean dianji) {
                this.dianji = dianji;
            }

            public static class StoreInfo {
                /**
                 * The id of the store entry, distinct from the content item id above.
                 */
                private int id;
                private String organize_name;
                private String startTime;
                /**
                 * Counts are ints here, whereas GongfaDetalisEntity keeps attendances and persons
                 * as Strings.
                 */
                private int attendances;
                private int persons;
                /**
                 * star is an int with no range check here.
                 */
                private int star;
                private List<StoreTeacher> storeTeachers;
                /** Client-side flags: chosen by the user, and the default pick by time. */
                private boolean check;
                private boolean timeCheck;

                public int getId() {
                    return id;
                }

                public String getOrganize_name() {
                    return organize_name;
                }

                public String getStartTime() {
                    return startTime;
                }

                public int getAttendances() {
                    return attendances;
                }

                public int getPersons() {
                    return persons;
                }

                public int getStar() {
                    return star;
                }

                public List<StoreTeacher> getStoreTeachers() {
                    return storeTeachers;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * check and timeCheck are separate fields, so a store can have both, one or
                 * neither set.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }

                public boolean isTimeCheck() {
                    return timeCheck;
                }

                public void setTimeCheck(boolean timeCheck) {
                    this.timeCheck = timeCheck;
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
}
