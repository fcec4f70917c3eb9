package com.melsatia.zxxx.bean;

/**
 * Element type of MyCuoTiBean's list. No caller reads any of its values.
 */
public class MyCuoTiChildBean {
}
