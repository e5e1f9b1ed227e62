/*
 * Carries the data object returned for an added address, of which only the latitude and longitude
 * strings can be read; the class has getters only.
 */
package com.quaderix.zjyxC.entity;

public class AddAddressEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
