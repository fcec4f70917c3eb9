/*
 * Maps the login reply: a code and a message, then the user's uid, project id and title, nickname,
 * avatar and username. Status and user data arrive in one object, so code is checked on this bean
 * itself before the user fields are used.
 */
package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code":2 on success, "msg", "uid", "projectid", "projecttitle",
 * "nickname", "headpic", "username"}.
 */
public class LoginBean {

    private int code;
    private String msg;
    /**
     * uid is a string here, the same type as the uid in ForumUserFansListBean.DataBean.
     */
    private String uid;
    private String projectid;
    private String projecttitle;
    private String nickname;
    private String headpic;
    private String username;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUid() {
        return uid;
    }

    public String getProjectid() {
        return projectid;
    }

    public String getProjecttitle() {
        return projecttitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getUsername() {
        return username;
    }
}
