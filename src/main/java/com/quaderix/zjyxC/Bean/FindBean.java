/*
 * Wraps the feed reply's data object, whose list holds each post's title, image, date and image
 * size. Every class is Serializable, so the whole tree can be written together.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Discover feed reply: {"status", "message", "data": {"dynamicLists": [...]}}.
 */
public class FindBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null rather than empty when never assigned, so callers must check for null before taking
         * its size.
         */
        private List<DynamicListsBean> dynamicLists;

        public List<DynamicListsBean> getDynamicLists() {
            return dynamicLists;
        }

        public static class DynamicListsBean implements Serializable {
            private String title;
            private String image;
            private String dateAdded;
            /**
             * Width and height are kept as given, with no ratio computed here; both read 0 when
             * unset, so dividing one by the other needs a guard.
             */
            private int width;
            private int height;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getDateAdded() {
                return dateAdded;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
