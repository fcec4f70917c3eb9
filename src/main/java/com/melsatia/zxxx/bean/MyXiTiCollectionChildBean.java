package com.melsatia.zxxx.bean;

/**
 * Element type of MyXiTiCollectionBean's list. No caller reads any of its values.
 */
public class MyXiTiCollectionChildBean {
}
