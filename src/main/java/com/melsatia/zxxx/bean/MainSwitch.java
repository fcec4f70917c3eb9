/*
 * Empty class; an instance carries no data beyond its own type.
 */
package com.melsatia.zxxx.bean;

public class MainSwitch {
}
