/*
 * Groups a class's clock-in state into three read-only parts. dynamicInfo describes the task with
 * its course, plan and date range, and checkDynamicList holds two head counts. customerList lists
 * each member with a status and a sign group that may be absent. Every nested type is Serializable
 * so the whole bean can be serialized together.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Clock-in state of a class.
 */
public class TeamClockInBean implements Serializable {
    private DynamicInfo dynamicInfo;
    private CheckDynamicList checkDynamicList;
    private List<CustomerListBean> customerList;

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public CheckDynamicList getCheckDynamicList() {
        return checkDynamicList;
    }

    public List<CustomerListBean> getCustomerList() {
        return customerList;
    }

    public static class DynamicInfo implements Serializable {
        private String dynamic;
        private String course_name;
        private String plan_name;
        private String course_content_name;
        /**
         * Start and end dates are kept as Strings, so any parsing or comparison is left to the
         * code that reads them.
         */
        private String start_date;
        private String end_date;

        public String getDynamic() {
            return dynamic;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getCourse_content_name() {
            return course_content_name;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }

    /**
     * Despite its name, CheckDynamicList is a single object holding two int counts, not a list.
     */
    public static class CheckDynamicList implements Serializable {
        private int dynamicPerson;
        private int checkPerson;

        public int getDynamicPerson() {
            return dynamicPerson;
        }

        public int getCheckPerson() {
            return checkPerson;
        }
    }

    public static class CustomerListBean implements Serializable {
        private String customerName;
        private String avatar;
        private int status;
        /**
         * signGroup stays null unless it is assigned, so callers should check it before calling
         * getName.
         */
        private SignGroup signGroup;

        public String getCustomerName() {
            return customerName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }

        public SignGroup getSignGroup() {
            return signGroup;
        }

        public static class SignGroup implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
