/*
 * Pairs current_region with a regions map of string to string; both are stored and returned as
 * given, and nothing checks that current_region is a key of the map.
 */
package com.albetix.phone.bean;

import java.util.Map;

/**
 * 区域信息
 *
 */
public class ProvinceBean {

    private String current_region;
    private Map<String, String> regions;

    public String getCurrent_region() {
        return current_region;
    }

    public Map<String, String> getRegions() {
        return regions;
    }

    public void setCurrent_region(String current_region) {
        this.current_region = current_region;
    }

    public void setRegions(Map<String, String> regions) {
        this.regions = regions;
    }

}
