/*
 * One health service's name and image, read-only through getters; both are null until filled.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class HealthServiceBean implements Serializable {
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
