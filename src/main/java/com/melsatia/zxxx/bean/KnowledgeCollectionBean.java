/*
 * Pairs an item id, held as text, with an int collection flag, both stored and returned unchanged;
 * an unset flag reads as 0.
 */
package com.melsatia.zxxx.bean;

public class KnowledgeCollectionBean {

    /**
     * id : 28940
     * iscollection : 1
     */

    private String  id;
    private int iscollection;

    public String  getId() {
        return id;
    }

    public void setId(String  id) {
        this.id = id;
    }

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }
}
