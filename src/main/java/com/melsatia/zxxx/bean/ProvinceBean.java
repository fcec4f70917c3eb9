/*
 * Two levels of read-only holders for the province tree: a province has a name and its cities, and
 * each city has a name and its areas as plain strings, so areas carry no further data.
 */
package com.melsatia.zxxx.bean;

import java.util.List;

/**
 * One province of the assets file province.json:
 * [{"name":"…","city":[{"name":"…","area":["…"]}]}].
 */
public class ProvinceBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
