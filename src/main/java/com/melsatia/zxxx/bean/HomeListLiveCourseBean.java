/*
 * Holds one live or recorded lesson as plain mutable fields, each exposed by a getter and setter
 * that store and return the value unchanged; nothing is computed, validated or converted. Several
 * int fields hold coded states described beside them, and every int starts at 0 until set, so an
 * object that was never filled in reads as the 0 case of each code.
 */
package com.melsatia.zxxx.bean;

public class HomeListLiveCourseBean {
    /**
     * The live id is a String, while projectid and handoutid are ints; compare ids with equals,
     * and expect null rather than 0 when the id is unset.
     */
    private String id;  //直播id
    private String title; //直播标题
    private String url; //直播拉流地址
    /**
     * Raw int with no unit conversion here; an unset value reads as 0.
     */
    private int createtime; //直播开始时间
    private int is_lived; //是否结束
    private String teacher; //老师介绍的成就成就
    private String livetime; //直播历时长
    private String trailertime;
    /**
     * Kept as a String here, while HomeLiveRemindBean holds start_times as an int, so moving
     * values between the two needs parsing or formatting.
     */
    private String start_times;
    private String picture; //直播封面图
    /**
     * An unset value is 0, so an object never filled in treats interaction as off; low behaves the
     * same way for chat.
     */
    private int high; //互动功能是否开启    1为开启
    private int low; //聊天功能是否开启    1为开启
    private int projectid; //班级ID
    private String appliveid; //APP直播讲义
    private int handoutid; //讲义ID
    private String fid; //文件显示模式
    private int zxyaoid; //直播点播全局参数
    /**
     * Defaults to 0, which the note beside it reads as live, so a missing value looks like a live
     * course rather than on-demand.
     */
    private int coursetypeid; //课程直播参数    0为直播，1为点播
    private int is_videotaped; //点播模式下 是否录播
    private String details; //状态
    /**
     * Defaults to 0, the first of the two categories noted beside it.
     */
    private int classifyid; //分类  0数字  1考证
    /**
     * Defaults to 0, which the note beside it lists as ended, so a lesson whose state was never
     * set reads as finished rather than live or upcoming.
     */
    private int start_type; //  开始状态 0已结束  1进行直播  2预约后直播  3录播
    private String course_id; //所在课程ID，快速回到直播课程时传参使用
    /**
     * course_name, tearch_name and tearch_pic are plain Strings with no fallback; unset values
     * read as null.
     */
    private String course_name;
    private String tearch_name;
    private String tearch_pic;
    /**
     * Only 1 means allowed, so the default 0 and any other value read as not allowed.
     */
    private int is_allow; //是否允许开课，1允许
    private String freeid; //免费书id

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

    public String getStart_times() {
        return start_times;
    }

    public void setStart_times(String start_times) {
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

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getClassifyid() {
        return classifyid;
    }

    public void setClassifyid(int classifyid) {
        this.classifyid = classifyid;
    }

    public int getStart_type() {
        return start_type;
    }

    public void setStart_type(int start_type) {
        this.start_type = start_type;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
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

    public int getIs_allow() {
        return is_allow;
    }

    public void setIs_allow(int is_allow) {
        this.is_allow = is_allow;
    }

    public String getFreeid() {
        return freeid;
    }

    public void setFreeid(String freeid) {
        this.freeid = freeid;
    }
}
