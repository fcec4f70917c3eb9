/*
 * An empty class with no fields or methods. Only its type carries meaning.
 */
package com.melsatia.zxxx.bean;

public class RefreshCourseBean {
}
