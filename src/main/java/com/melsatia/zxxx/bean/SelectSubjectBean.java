/*
 * Holds the list of subjects a user can pick; each ListBean carries id, name, content and
 * project_pic, all as strings. Ids are therefore compared as text, not numbers.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * Not wrapped in BaseHttpResult: {"list":[{"id","name","content","project_pic"}]}, the subjects
 * (projects) a user can pick.
 */
public class SelectSubjectBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One selectable subject; its values have no setters and are only read through the getters.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String content;
        private String project_pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getProject_pic() {
            return project_pic;
        }
    }
}
