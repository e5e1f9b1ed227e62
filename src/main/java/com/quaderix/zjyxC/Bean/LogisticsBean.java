/*
 * Wraps a list of courier entries that each expose just a name. It also nests ReasonsBean, a
 * mutable id and name pair filled through setters.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

public class LogisticsBean implements Serializable {
    private List<ExpressListBean> expressList;

    public List<ExpressListBean> getExpressList() {
        return expressList;
    }

    public static class ExpressListBean implements Serializable {
        private String expressName;

        public String getExpressName() {
            return expressName;
        }
    }

    /**
     * Order cancel / report reason (built on the client).
     */
    public static class ReasonsBean implements Serializable {
        /**
         * id starts at 0 and name at null, so a reason built without both setters reads those
         * defaults.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
