/*
 * A flat holder for one course entry with private fields and plain getters and setters that do no
 * checks or conversion. Ids, titles and times are Strings, while price, classifyid, is_lived,
 * dq_time, isfree and start_type are ints that read 0 when unset. getItemType returns a fixed
 * constant for every instance. That constant differs from the 99999 returned by
 * MyVideoCourseDetailsListBean and MyXiTiCollectionBean, so one multi-type adapter can give these
 * beans their own layout.
 */
package com.melsatia.zxxx.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UpscaleContentBean implements MultiItemEntity {

    private String title;
    private String courseid;
    private String coursetypeid;
    /**
     * Stored as an int, so any fractional amount cannot be held here.
     */
    private int price;
    private String l_title;
    private String trailertime;
    private String start_times;
    private int classifyid;
    private String picture;
    private String livetime;
    private int is_lived;
    private int dq_time;
    private String name;
    private String c_title;
    /**
     * isfree and start_type are ints, not booleans, so callers test them against numbers. Both
     * read 0 when never set.
     */
    private int isfree;
    private int start_type;
    private String teachername;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCoursetypeid() {
        return coursetypeid;
    }

    public void setCoursetypeid(String coursetypeid) {
        this.coursetypeid = coursetypeid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getL_title() {
        return l_title;
    }

    public void setL_title(String l_title) {
        this.l_title = l_title;
    }

    public String getTrailertime() {
        return trailertime;
    }

    public void setTrailertime(String trailertime) {
        this.trailertime = trailertime;
    }

    public String getStart_times() {
        return start_times;
    }

    public void setStart_times(String start_times) {
        this.start_times = start_times;
    }

    public int getClassifyid() {
        return classifyid;
    }

    public void setClassifyid(int classifyid) {
        this.classifyid = classifyid;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public int getIs_lived() {
        return is_lived;
    }

    public void setIs_lived(int is_lived) {
        this.is_lived = is_lived;
    }

    public int getDq_time() {
        return dq_time;
    }

    public void setDq_time(int dq_time) {
        this.dq_time = dq_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_title() {
        return c_title;
    }

    public void setC_title(String c_title) {
        this.c_title = c_title;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getStart_type() {
        return start_type;
    }

    public void setStart_type(int start_type) {
        this.start_type = start_type;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getLives_id() {
        return lives_id;
    }

    public void setLives_id(String lives_id) {
        this.lives_id = lives_id;
    }

    /**
     * Declared after its accessors, which Java allows. It reads null until setLives_id is called.
     */
    private String lives_id;


    /**
     * Returns the same value for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 666;
    }
}
