/*
 * Holds one search entry: an int id, the search text and an int count, each stored and returned
 * unchanged by its getter and setter. Unset ints read as 0 and the title as null.
 */
package com.melsatia.zxxx.bean;

public class KnowledgeSearchHotBean {

    /**
     * id : 22414
     * search_title : 账务处理
     * numbers : 13
     */

    private int id;
    private String search_title;
    private int numbers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSearch_title() {
        return search_title;
    }

    public void setSearch_title(String search_title) {
        this.search_title = search_title;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }
}
