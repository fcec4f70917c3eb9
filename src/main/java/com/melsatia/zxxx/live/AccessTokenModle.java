package com.melsatia.zxxx.live;

/**
 * Reply of Api.getPlayLives / getPlayBack. No caller reads any of its values.
 */
public class AccessTokenModle {
}
