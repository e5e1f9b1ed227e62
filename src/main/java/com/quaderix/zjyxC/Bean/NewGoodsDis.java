/*
 * Holds a store's goods categories in four lists that share one element type, so code reading any
 * of them gets the same id and name pair. NewGoodsDis keeps status, message and data, and DataBean
 * holds the four lists.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods categories of a store: {"status", "message", "data": {...}}.
 */
public class NewGoodsDis implements Serializable {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * All four lists use TypeCategorysBean, so one adapter or loop can handle any of them.
         * Each getter returns null if its list was never set.
         */
        private List<TypeCategorysBean> type_categorys;
        private List<TypeCategorysBean> online_categorys;
        private List<TypeCategorysBean> fvg_categorys;
        private List<TypeCategorysBean> cooked_categorys;

        public List<TypeCategorysBean> getType_categorys() {
            return type_categorys;
        }

        public List<TypeCategorysBean> getOnline_categorys() {
            return online_categorys;
        }

        public List<TypeCategorysBean> getFvg_categorys() {
            return fvg_categorys;
        }

        public List<TypeCategorysBean> getCooked_categorys() {
            return cooked_categorys;
        }

        public static class TypeCategorysBean implements Serializable {
            /**
             * Stays 0 when unset, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
