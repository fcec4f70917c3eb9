/*
 * Holds one live-session reminder as plain mutable fields, each with a getter and setter that
 * store and return the value unchanged; nothing here is computed, validated or converted. It
 * carries a subset of the fields in HomeListLiveCourseBean, and start_times is an int here rather
 * than a String, so copying between the two needs an explicit conversion.
 */
package com.melsatia.zxxx.bean;

public class HomeLiveRemindBean {
    /**
     * The live id is text, so compare it with equals; an unset id is null rather than 0.
     */
    private String id;  //直播id
    private String title; //直播标题
    private String url; //直播拉流地址
    /**
     * Stored as a raw int; no unit or time-zone conversion is done here, and an unset value reads
     * as 0.
     */
    private int createtime; //直播开始时间
    private int is_lived; //是否结束
    private String teacher; //老师介绍的成就成就
    private String livetime; //直播历时长
    private String trailertime;
    /**
     * An int here, so an unset value reads as 0, not null.
     */
    private int start_times;
    private String picture; //直播封面图
    /**
     * An unset int defaults to 0, so a reminder built without this value treats interactive
     * features as off; low works the same for chat.
     */
    private int high; //互动功能是否开启    1为开启
    private int low; //聊天功能是否开启    1为开启
    private int projectid; //班级ID
    private String appliveid; //APP直播讲义
    private int handoutid; //讲义ID
    private String fid; //文件显示模式
    private int zxyaoid; //直播点播全局参数
    /**
     * Defaults to 0, which the note beside this field reads as live, so a missing value looks like
     * a live session rather than on-demand.
     */
    private int coursetypeid; //课程直播参数    0为直播，1为点播
    private int is_videotaped; //点播模式下 是否录播
    /**
     * tearch_name and tearch_pic are plain Strings with no fallback, so an unset value reads as
     * null.
     */
    private String tearch_name;
    private String tearch_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getIs_lived() {
        return is_lived;
    }

    public void setIs_lived(int is_lived) {
        this.is_lived = is_lived;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public String getTrailertime() {
        return trailertime;
    }

    public void setTrailertime(String trailertime) {
        this.trailertime = trailertime;
    }

    public int getStart_times() {
        return start_times;
    }

    public void setStart_times(int start_times) {
        this.start_times = start_times;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getLow() {
        return low;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public String getAppliveid() {
        return appliveid;
    }

    public void setAppliveid(String appliveid) {
        this.appliveid = appliveid;
    }

    public int getHandoutid() {
        return handoutid;
    }

    public void setHandoutid(int handoutid) {
        this.handoutid = handoutid;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getZxyaoid() {
        return zxyaoid;
    }

    public void setZxyaoid(int zxyaoid) {
        this.zxyaoid = zxyaoid;
    }

    public int getCoursetypeid() {
        return coursetypeid;
    }

    public void setCoursetypeid(int coursetypeid) {
        this.coursetypeid = coursetypeid;
    }

    public int getIs_videotaped() {
        return is_videotaped;
    }

    public void setIs_videotaped(int is_videotaped) {
        this.is_videotaped = is_videotaped;
    }

    public String getTearch_name() {
        return tearch_name;
    }

    public void setTearch_name(String tearch_name) {
        this.tearch_name = tearch_name;
    }

    public String getTearch_pic() {
        return tearch_pic;
    }

    public void setTearch_pic(String tearch_pic) {
        this.tearch_pic = tearch_pic;
    }
}
