/*
 * Holds two lists of search words, hot and history. Their element types have the same single name
 * field but are separate classes.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search page reply: hot words and the user's history.
 */
public class SearchRecordBean implements Serializable {
    private List<HotSearchBean> hotSearch;
    private List<SearchHistoryBean> searchHistory;

    public List<HotSearchBean> getHotSearch() {
        return hotSearch;
    }

    public List<SearchHistoryBean> getSearchHistory() {
        return searchHistory;
    }

    public static class HotSearchBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as HotSearchBean but a different type, so a List<HotSearchBean> cannot hold these
     * entries without conversion.
     */
    public static class SearchHistoryBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
