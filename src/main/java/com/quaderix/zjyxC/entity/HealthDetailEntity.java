/*
 * Holds one product's detail: plain values, a list of gallery images, a list of reviews with a
 * separate latest review, and the fields an order flow fills in. Images serves both the product
 * gallery and each review's pictures, so the two lists share one type. Getters hand back the
 * stored lists themselves, so a caller's changes to them show in the entity. Any field never
 * filled stays null, zero or false.
 */
package com.quaderix.zjyxC.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail. Serializable: it goes to the order screens as an intent extra, alone or in a
 * list, so Images and LatestReview are Serializable as well.
 */
public class HealthDetailEntity implements Serializable {
    private int id;
    private String name;
    private float price;
    /**
     * Null until filled; getImages returns this reference with no empty default, so callers check
     * for null before iterating.
     */
    private List<Images> images;
    private String video;
    private String spaceName;
    private int sale;
    private int categoryId;
    private float m2pRatio;
    private int point_reward;
    private int exchangePoints;
    /**
     * reviews and latestReview are kept apart: nothing in this class ties latestReview to an
     * element of reviews, or reviewCount to the list's size.
     */
    private List<LatestReview> reviews;
    private LatestReview latestReview;
    private int reviewCount;
    private int count;
    private String product_image;
    /**
     * quantity, optionId, specId, agentId and cartId have setters, so a caller can record its
     * selection on the entity before passing it on; most other fields have only getters.
     */
    private int quantity;
    private int optionId;
    private int specId;
    private String agentId;
    private String cartId;
    /**
     * Read through isIs_favorite; false when never set.
     */
    private boolean is_favorite;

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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public int getSale() {
        return sale;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public float getM2pRatio() {
        return m2pRatio;
    }

    public int getPoint_reward() {
        return point_reward;
    }

    public int getExchangePoints() {
        return exchangePoints;
    }

    public List<LatestReview> getReviews() {
        return reviews;
    }

    public LatestReview getLatestReview() {
        return latestReview;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getCount() {
        return count;
    }

    public String getProduct_image() {
        return product_image;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public static class Images implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Used both for latestReview and for each element of reviews; its own images reuse the Images
     * type.
     */
    public static class LatestReview implements Serializable {
        private String author;
        private String level;
        private String content;
        private String reviewDate;
        /**
         * Defaults to 0; no range is enforced here.
         */
        private int rating;
        private List<Images> images;

        public String getAuthor() {
            return author;
        }

        public String getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getReviewDate() {
            return reviewDate;
        }

        public int getRating() {
            return rating;
        }

        public List<Images> getImages() {
            return images;
        }
    }
}
