/*
 * Holds one page of nearby stores: current is the page number and list holds the stores on that
 * page. Each store has an int agentId, a name, an avatar and a distance kept as text, so any unit
 * or formatting arrives inside the value itself.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Nearby stores page.
 */
public class StoresBean implements Serializable {
    private int current;
    private List<ListBean> list;

    public int getCurrent() {
        return current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int agentId;
        private String agentName;
        private String avatar;
        private String distance;

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDistance() {
            return distance;
        }
    }
}
