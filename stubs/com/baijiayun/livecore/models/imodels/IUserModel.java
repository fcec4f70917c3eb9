// Stand-in for com.baijiayun.livecore.models.imodels.IUserModel (BaijiaYun live SDK, not rebuilt
// here): the user who enters a live room. Serializable, since it travels as an intent extra.
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

import java.io.Serializable;
import java.util.Map;

public interface IUserModel extends Serializable {
    String getNumber();

    LPConstants.LPUserType getType();

    String getName();

    String getAvatar();

    int getGroup();

    LPConstants.LPEndType getEndType();

    Map<String, Object> getWebRTCInfo();

    String getUserId();
}
