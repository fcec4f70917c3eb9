// Stand-in for com.baijiayun.BJYPlayerSDK (BaijiaYun playback SDK, a service that isn't rebuilt
// here): only the custom domain the app sets before opening a playback room.
package com.baijiayun;

public class BJYPlayerSDK {
    public static String CUSTOM_DOMAIN;
}
