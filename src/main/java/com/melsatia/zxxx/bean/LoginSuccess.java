/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.melsatia.zxxx.bean;

public class LoginSuccess {
}
