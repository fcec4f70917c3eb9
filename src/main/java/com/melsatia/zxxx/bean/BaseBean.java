/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.melsatia.zxxx.bean;

public interface BaseBean {
}
