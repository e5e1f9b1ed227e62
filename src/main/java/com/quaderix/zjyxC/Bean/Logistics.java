/*
 * Holds the courier name, tracking number, state string and a list of tracking points, each with a
 * description and a time, all read-only.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Courier tracking of one parcel.
 */
public class Logistics implements Serializable {
    private String express_name;
    private String express_sn;
    private String state;
    /**
     * Null when unset; entries keep the order given, as nothing here sorts them by time.
     */
    private List<DataBean> data;

    public String getExpress_name() {
        return express_name;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
