package com.melsatia.zxxx.bean;

/**
 * Item of Api.getCourseClassList. No caller reads any of its values.
 */
public class CourseClassBean {
}
