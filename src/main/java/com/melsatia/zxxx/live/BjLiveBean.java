package com.melsatia.zxxx.live;

/**
 * Not wrapped in BaseHttpResult: {"sign", "model":{"room_id","user_name","user_avatar",
 * "user_number"}}, what is needed to enter a live room; room_id is a numeric string.
 */
public class BjLiveBean {

    private String sign;
    private ModelBean model;

    public String getSign() {
        return sign;
    }

    public ModelBean getModel() {
        return model;
    }

    public static class ModelBean {

        private String room_id;
        private String user_name;
        private String user_avatar;
        private String user_number;

        public String getRoom_id() {
            return room_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_number() {
            return user_number;
        }
    }
}
