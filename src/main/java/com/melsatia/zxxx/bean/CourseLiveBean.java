/*
 * Carries only the sm_title list of strings from its response.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

public class CourseLiveBean {

    private List<String> sm_title;

    public List<String> getSm_title() {
        return sm_title;
    }
}
