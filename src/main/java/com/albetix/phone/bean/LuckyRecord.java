/*
 * Wraps the lucky-draw record list as plain strings, returned exactly as stored.
 */
package com.albetix.phone.bean;

import java.util.List;

/**
 * The lucky-draw records answer.
 */
public class LuckyRecord {
    private List<String> record;

    public List<String> getRecord() {
        return record;
    }

    public void setRecord(List<String> record) {
        this.record = record;
    }
}
