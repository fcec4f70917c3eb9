package com.melsatia.zxxx.bean;

/**
 * EventBus event: a forum post's like changed. state 1 liked, 0 unliked; code 1 when the server
 * accepted it.
 */
public class UpdateForumData {

    private String cid;
    private int code;
    private int state;

    public UpdateForumData(String cid, int code, int state) {
        this.cid = cid;
        this.code = code;
        this.state = state;
    }

    public String getCid() {
        return cid;
    }

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }
}
