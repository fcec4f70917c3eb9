package com.melsatia.zxxx.bean;

/**
 * Element type of a LiveCourseBean list. No caller reads any of its values.
 */
public class RecommendBean {
}
