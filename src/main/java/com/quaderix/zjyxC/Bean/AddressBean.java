/*
 * Mutable address record with a getter and a setter for every field, and no logic of its own.
 * Being Serializable, it can be passed whole between components through a Bundle or Intent extra.
 * Latitude and longitude are kept as strings and are never parsed here.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Delivery address (the default one is kept on the application object).
 */
public class AddressBean implements Serializable {
    /**
     * A primitive int reads 0 until it is set, so 0 cannot be told apart from an unset id.
     */
    private int addressId;
    private String name;
    private String telephone;
    private String address;
    private String extra;
    private String cityName;
    private String zoneName;
    private String districtName;
    private String targ;
    /**
     * Coordinates are strings, so any number conversion and its format errors belong to the
     * caller.
     */
    private String latitude;
    private String longitude;
    /**
     * Defaults to false for a new instance until setDefaultAddress is called.
     */
    private boolean defaultAddress;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTarg() {
        return targ;
    }

    public void setTarg(String targ) {
        this.targ = targ;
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

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
