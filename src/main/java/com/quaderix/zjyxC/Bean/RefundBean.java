/*
 * Holds one return request, with its order number and a list of products reduced to name and
 * image.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * After-sale request row.
 */
public class RefundBean implements Serializable {
    private int return_id;
    private int return_status_id;
    private String order_sn;
    private List<ProductsBean> products;

    public int getReturn_id() {
        return return_id;
    }

    public int getReturn_status_id() {
        return return_status_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * A separate type from SaleDetailsBean.ProductsBean, which also carries ids, price and
     * quantity. The two are not interchangeable.
     */
    public static class ProductsBean implements Serializable {
        private String product_name;
        private String image;

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }
    }
}
