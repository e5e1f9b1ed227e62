/*
 * Models a list of saved addresses. Each Data row has an id, a contact name and phone, the address
 * text, coordinates as strings, a default flag and a nested Area of province, city and area names.
 * Only targ and the two coordinates can be changed after a row is filled.
 */
package com.quaderix.zjyxC.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListEntity {
    /**
     * No default list is created here, so this stays null until it is filled.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One address row. Serializable: it is handed back to the order screens through the result
     * intent.
     */
    public static class Data implements Serializable {
        private int address_id;
        private String name;
        private String telephone;
        private String address;
        private String extra;
        private String targ;
        private boolean def;
        private String latitude;
        private String longitude;
        /**
         * Area must also be Serializable; otherwise serializing a Data whose area is set throws
         * NotSerializableException.
         */
        private Area area;

        public int getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }

        public String getExtra() {
            return extra;
        }

        public String getTarg() {
            return targ;
        }

        public void setTarg(String targ) {
            this.targ = targ;
        }

        /**
         * def is a plain boolean, so it reads false when it was never set.
         */
        public boolean isDef() {
            return def;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public Area getArea() {
            return area;
        }
    }

    public static class Area implements Serializable {
        private String province;
        private String city;
        private String area;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }
}
