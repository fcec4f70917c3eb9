/*
 * Holds one Userinfo and a list of Learn entries. Both are non-static inner classes, so creating
 * either needs an enclosing UserDetaislBean instance.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class UserDetaislBean {

    public Userinfo userinfo;
    public List<Learn> learn;

    public class Userinfo {

        public String headpic;
        public String mobile;
        public String nickname;
        public String totaltime;
    }

    public class Learn {

        public String learned;
        public String totaltime;
        public String name;
        public String schedule;
    }
}
