/*
 * Read-only record of one entry with ids, names and start and end dates. The dates are kept as the
 * strings received, so any parsing or comparison is left to callers. Unset int ids read as 0.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class ClockInBean implements Serializable {
    private int id;
    private int customer_course_id;
    private String name;
    private String course_name;
    private String plan_name;
    private String start_date;
    private String end_date;
    /**
     * A free-form string with no structure enforced here.
     */
    private String signInfo;

    public int getId() {
        return id;
    }

    public int getCustomer_course_id() {
        return customer_course_id;
    }

    public String getName() {
        return name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getSignInfo() {
        return signInfo;
    }
}
