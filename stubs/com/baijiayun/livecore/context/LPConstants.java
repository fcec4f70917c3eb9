// Stand-in for com.baijiayun.livecore.context.LPConstants (BaijiaYun live SDK, not rebuilt here):
// the user type and client platform values the app uses.
package com.baijiayun.livecore.context;

public class LPConstants {

    public enum LPUserType {
        Student
    }

    /**
     * The platform a user is signed in from.
     */
    public enum LPEndType {
        iOS, Android, PC_Client, PC_MAC_Client, PC_H5, PC_HTML
    }
}
