/*
 * Holds a user profile reply: code, then a nested object named list that is a single object, not a
 * collection. Read its nickname, headpic and introduce through getList() only after checking code.
 */
package com.melsatia.zxxx.bean;

/**
 * Not wrapped in BaseHttpResult: {"code":1 on success, "list":{"nickname","headpic","introduce"}}.
 */
public class UserInfoBean {

    private int code;
    private ListBean list;

    public int getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String nickname;
        private String headpic;
        private String introduce;

        public String getNickname() {
            return nickname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
