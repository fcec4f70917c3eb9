/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.melsatia.zxxx.bean;

public class AddressRefresh {
}
