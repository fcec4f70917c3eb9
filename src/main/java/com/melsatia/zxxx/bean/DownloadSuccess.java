/*
 * Holds no state; like DownloadError, an instance differs from others only by its class.
 */
package com.melsatia.zxxx.bean;

public class DownloadSuccess {
}
