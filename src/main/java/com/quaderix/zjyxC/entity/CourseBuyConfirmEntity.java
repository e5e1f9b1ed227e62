/*
 * Pairs the courses being bought, reusing HealthServiceEntity's Course type, with an AddressMap
 * that holds an address id and targ; both parts are read through getters only.
 */
package com.quaderix.zjyxC.entity;

import java.util.List;

public class CourseBuyConfirmEntity {
    private List<HealthServiceEntity.data.Course> courseList;
    private AddressMap addressMap;

    public List<HealthServiceEntity.data.Course> getCourseList() {
        return courseList;
    }

    public AddressMap getAddressMap() {
        return addressMap;
    }

    /**
     * address_id is a primitive int, so it reads 0 when unset.
     */
    public static class AddressMap {
        private int address_id;
        private String targ;

        public int getAddress_id() {
            return address_id;
        }

        public String getTarg() {
            return targ;
        }
    }
}
