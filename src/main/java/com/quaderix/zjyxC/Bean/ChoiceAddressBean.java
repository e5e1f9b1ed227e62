/*
 * Read-only place record with a name, an address and coordinates. Its Serializable form can be put
 * into a result Intent. The coordinates stay strings and are not checked here.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Suggested place for a post / clock-in (handed back under "choiceAddressBean").
 */
public class ChoiceAddressBean implements Serializable {
    private String name;
    private String address;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
