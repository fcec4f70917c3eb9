// Stand-in for com.baijiayun.livecore.LiveSDK (BaijiaYun live SDK, a service that isn't rebuilt
// here): only the environment prefix the app sets before entering a live room.
package com.baijiayun.livecore;

public class LiveSDK {
    public static String customEnvironmentPrefix;
}
