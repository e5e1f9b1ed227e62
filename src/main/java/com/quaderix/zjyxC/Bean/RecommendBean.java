/*
 * Holds recommended goods, which Gson reads into a list of DataBean entries filled by field name.
 * Here data is an array rather than a single object as in NewGoodsDis, so getData returns a List.
 */
package com.quaderix.zjyxC.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended goods reply: {"status", "message", "data": [...]}.
 */
public class RecommendBean implements Serializable {
    /**
     * Null if the reply had no data key. An empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int product_id;
        private int spec_id;
        private int count;
        private String name;
        private String spec_name;
        private String image;
        private float price;
        private int payNumber;
        /**
         * new is a Java keyword and cannot name a field, so the annotation maps the JSON key "new"
         * onto newX. Note that newX is a String while hot is an int.
         */
        @SerializedName("new")
        private String newX;
        private int hot;

        public int getProduct_id() {
            return product_id;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getImage() {
            return image;
        }

        public float getPrice() {
            return price;
        }

        public int getPayNumber() {
            return payNumber;
        }

        public String getNewX() {
            return newX;
        }

        public int getHot() {
            return hot;
        }
    }
}
