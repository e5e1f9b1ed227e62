package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Course of a health plan (from the plan's course list).
 */
public class HealthCourseBean implements Serializable {
    private int course_id;
    private int quantity;
    private int typeId;

    public int getCourse_id() {
        return course_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTypeId() {
        return typeId;
    }
}
