/*
 * One delivery time choice, an id and a name, read through getters only; unset values read 0 and
 * null.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class DeliveryTimeBean implements Serializable {
    private int deliveryTimeId;
    private String name;

    public int getDeliveryTimeId() {
        return deliveryTimeId;
    }

    public String getName() {
        return name;
    }
}
