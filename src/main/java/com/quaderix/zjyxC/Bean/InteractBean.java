/*
 * One interaction message that links a post id and a review id with a type code, text and date;
 * the values are read-only through getters.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Interaction message (a comment or reply on the user's post).
 */
public class InteractBean implements Serializable {
    private int customer_dynamic_id;
    private int customer_dynamic_review_id;
    /**
     * review_type is an int code kept as given; it reads 0 when unset.
     */
    private int review_type;
    private String content;
    private String add_date;

    public int getCustomer_dynamic_id() {
        return customer_dynamic_id;
    }

    public int getCustomer_dynamic_review_id() {
        return customer_dynamic_review_id;
    }

    public int getReview_type() {
        return review_type;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_date() {
        return add_date;
    }
}
