package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A quick charge amount of the no-withdraw-charge config: title (amount) and sub title (bonus
 * text).
 */
public class QuickAmountBean {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @JSONField(name = "sub_title")
    public String getSubTitle() {
        return subTitle;
    }

    @JSONField(name = "sub_title")
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
