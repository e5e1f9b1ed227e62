package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cart reply: the cart's goods and the store they belong to.
 */
public class GetCartBean implements Serializable {
    private int agentId;
    private List<Produces> products;

    public int getAgentId() {
        return agentId;
    }

    public List<Produces> getProducts() {
        return products;
    }
}
