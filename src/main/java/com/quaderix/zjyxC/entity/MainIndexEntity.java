/*
 * Holds a home-index reply: a status and a data object with img_domain, a ProductsBean list and
 * two banner lists, appBanners and banners, that share one HealthBanner type. Because ProductsBean
 * is an inner class, every row holds a hidden reference to the data object it was made from. Only
 * the data object is preset; its lists start null.
 */
package com.quaderix.zjyxC.entity;

import java.util.ArrayList;
import java.util.List;

public class MainIndexEntity {
    private int status;
    // Never null: StoresInfoActivity2 creates ProductsBean rows through new MainIndexEntity().getData().
    private data data = new data();

    public int getStatus() {
        return status;
    }

    public data getData() {
        return data;
    }

    public static class data {
        private String img_domain;
        /**
         * Starts null even though data is preset; getProducts returns it as is.
         */
        private ArrayList<ProductsBean> products;
        private ArrayList<HealthBanner> appBanners;
        private ArrayList<HealthBanner> banners;

        public String getImg_domain() {
            return img_domain;
        }

        public ArrayList<ProductsBean> getProducts() {
            return products;
        }

        public ArrayList<HealthBanner> getAppBanners() {
            return appBanners;
        }

        public ArrayList<HealthBanner> getBanners() {
            return banners;
        }

        /**
         * Same shape as HealthMainEntity's HealthBanner but a separate type, so the two can't be
         * swapped.
         */
        public static class HealthBanner {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class Theam_categorysBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class CourseListBean {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * An inner class: StoresInfoActivity2 builds rows through an entity's data object.
         */
        public class ProductsBean {
            /**
             * productId, spec_id, spec_name and price have no setters, so a row built by a caller
             * keeps 0, null, null and 0.0 for them; only name, old_price, sale, image and label
             * can be set.
             */
            private int productId;
            private String spec_id;
            private String name;
            private String spec_name;
            /**
             * price is a double while old_price is a float, so comparing the two mixes precisions.
             */
            private double price;
            private float old_price;
            /**
             * sale is a String here, so a numeric count must be parsed before any arithmetic.
             */
            private String sale;
            private String image;
            private List<String> label;

            public int getProductId() {
                return productId;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public double getPrice() {
                return price;
            }

            public float getOld_price() {
                return old_price;
            }

            public void setOld_price(float old_price) {
                this.old_price = old_price;
            }

            public String getSale() {
                return sale;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }
        }
    }
}
