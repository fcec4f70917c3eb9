/*
 * Holds one course record as plain fields, each written and read through a matching setter and
 * getter with no checks or conversion, so a getter returns exactly what its setter last received.
 * Values such as price, chapter_number and all_times are kept as text, while projectid, classtype,
 * buyed and the other ids and counts are ints. Teachers arrive as a list of the nested
 * TeacherListBean, each holding an id, a name and a picture string. Nothing is shared between
 * instances, and no accessor depends on another having been called first.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class CourseBean {

    /**
     * Ints start at 0 and object fields at null until a setter runs, so a record built without
     * some value reads back 0 or null rather than failing; an unset int cannot be told from a real
     * 0.
     */
    private int id;
    private String title;
    private String chapter_number;
    private String introduce;
    private String picture;
    private int sort;
    /**
     * Price is a String, not a number, so any code that adds or compares prices has to parse it
     * itself and deal with null or non-numeric text.
     */
    private String price;
    private int projectid;
    private int classtype;
    private int agreementid;
    private int fid;
    private int zxyaoid;
    private int dqkeid;
    private int addtop;
    private String condition;
    private int coursetypeid;
    private String modelfilePath;
    private String modelfileId;
    private String initialvalue;
    private int pagenmb;
    private String create_time;
    private int reserve;
    private int buyed;
    /**
     * tags is one string and course_tags further down is a separate list of strings; each has its
     * own setter and nothing here keeps the two in step.
     */
    private String tags;
    private String project_name;
    private String all_times;
    /**
     * Both lists may be null when never set, so check before iterating.
     */
    private List<TeacherListBean> teacher_list;
    private List<String> course_tags;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapter_number() {
        return chapter_number;
    }

    public void setChapter_number(String chapter_number) {
        this.chapter_number = chapter_number;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProjectid() {
        return projectid;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public int getClasstype() {
        return classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public int getAgreementid() {
        return agreementid;
    }

    public void setAgreementid(int agreementid) {
        this.agreementid = agreementid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getZxyaoid() {
        return zxyaoid;
    }

    public void setZxyaoid(int zxyaoid) {
        this.zxyaoid = zxyaoid;
    }

    public int getDqkeid() {
        return dqkeid;
    }

    public void setDqkeid(int dqkeid) {
        this.dqkeid = dqkeid;
    }

    public int getAddtop() {
        return addtop;
    }

    public void setAddtop(int addtop) {
        this.addtop = addtop;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getCoursetypeid() {
        return coursetypeid;
    }

    public void setCoursetypeid(int coursetypeid) {
        this.coursetypeid = coursetypeid;
    }

    public String getModelfilePath() {
        return modelfilePath;
    }

    public void setModelfilePath(String modelfilePath) {
        this.modelfilePath = modelfilePath;
    }

    public String getModelfileId() {
        return modelfileId;
    }

    public void setModelfileId(String modelfileId) {
        this.modelfileId = modelfileId;
    }

    public String getInitialvalue() {
        return initialvalue;
    }

    public void setInitialvalue(String initialvalue) {
        this.initialvalue = initialvalue;
    }

    public int getPagenmb() {
        return pagenmb;
    }

    public void setPagenmb(int pagenmb) {
        this.pagenmb = pagenmb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    public int getBuyed() {
        return buyed;
    }

    public void setBuyed(int buyed) {
        this.buyed = buyed;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing teachers through it
     * changes this bean.
     */
    public List<TeacherListBean> getTeacher_list() {
        return teacher_list;
    }

    public void setTeacher_list(List<TeacherListBean> teacher_list) {
        this.teacher_list = teacher_list;
    }

    public List<String> getCourse_tags() {
        return course_tags;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show through
     * getCourse_tags.
     */
    public void setCourse_tags(List<String> course_tags) {
        this.course_tags = course_tags;
    }

    public String getAll_times() {
        return all_times;
    }

    public void setAll_times(String all_times) {
        this.all_times = all_times;
    }

    /**
     * One teacher attached to a course: a numeric id plus name and picture strings, with the same
     * unchecked getter and setter pattern as the outer class. Being a static nested class, it
     * holds no reference to any CourseBean and can be created on its own.
     */
    public static class TeacherListBean {

        private int id;
        private String teacher_name;
        private String teacher_pic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public String getTeacher_pic() {
            return teacher_pic;
        }

        public void setTeacher_pic(String teacher_pic) {
            this.teacher_pic = teacher_pic;
        }
    }
}
