/*
 * Holds a delivery's address, the store's name and phone, the deliverer's name and phone, and a
 * list of status history entries.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery history of an order delivered by the store.
 */
public class LogisticsPeisongBean implements Serializable {
    /**
     * Serializing an instance needs AddressBean to be serializable too whenever this field is
     * non-null.
     */
    private AddressBean address;
    /**
     * AgentBean and DelivererBean have identical fields but are separate types, so code written
     * for one cannot take the other.
     */
    private AgentBean agent;
    private DelivererBean deliverer;
    private List<HistorysBean> historys;

    public AddressBean getAddress() {
        return address;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public DelivererBean getDeliverer() {
        return deliverer;
    }

    public List<HistorysBean> getHistorys() {
        return historys;
    }

    public static class AgentBean implements Serializable {
        private String fullname;
        private String phone;

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class DelivererBean implements Serializable {
        private String fullname;
        private String phone;

        public String getFullname() {
            return fullname;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class HistorysBean implements Serializable {
        /**
         * orderStatusId is an int code kept as given; the entries keep the order given, since
         * nothing here sorts them by dateAdded.
         */
        private int orderStatusId;
        private String comment;
        private String dateAdded;

        public int getOrderStatusId() {
            return orderStatusId;
        }

        public String getComment() {
            return comment;
        }

        public String getDateAdded() {
            return dateAdded;
        }
    }
}
