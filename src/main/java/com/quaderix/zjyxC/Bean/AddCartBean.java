/*
 * Read-only holder for a goods reply: ids, a count, a favourite flag and an image list. It has no
 * setters and no constructor, so other code can only fill its private fields by reflection or Java
 * deserialization. ImagesBean is Serializable too, because serializing the outer object writes
 * every element of images.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail reply used to add the goods to the cart.
 */
public class AddCartBean implements Serializable {
    private int id;
    private int optionId;
    private int specId;
    private int count;
    private boolean is_favorite;
    /**
     * Stays null when the reply had no images, so callers should check before iterating.
     */
    private List<ImagesBean> images;

    public int getId() {
        return id;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getSpecId() {
        return specId;
    }

    public int getCount() {
        return count;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
