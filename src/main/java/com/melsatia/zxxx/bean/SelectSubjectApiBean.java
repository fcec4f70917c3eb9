package com.melsatia.zxxx.bean;

/**
 * Reply of Api.getChangeProject. The caller reads none of its values.
 */
public class SelectSubjectApiBean {
}
