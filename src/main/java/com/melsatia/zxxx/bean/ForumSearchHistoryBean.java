/*
 * Each list element is a small class holding one string, because the JSON sends objects rather
 * than bare strings. Both lists are read-only after parsing.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * {"taglist":[{"title"}], "usearch":[{"keyword"}]}: hot search tags and the user's own search
 * history.
 */
public class ForumSearchHistoryBean {

    private List<TaglistBean> taglist;
    private List<UsearchBean> usearch;

    public List<TaglistBean> getTaglist() {
        return taglist;
    }

    public List<UsearchBean> getUsearch() {
        return usearch;
    }

    public static class TaglistBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * Element of usearch; keyword holds the search text.
     */
    public static class UsearchBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
