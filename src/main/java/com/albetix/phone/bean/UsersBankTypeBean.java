/*
 * Plain data holder for one withdrawal channel: four string fields plus a nested
 * NoWithdrawChargeConfigBean, with setters that store each argument as given and no validation.
 */
package com.albetix.phone.bean;

/**
 * A withdrawal channel: title, the number shown with it and its no-withdraw-charge config.
 */
public class UsersBankTypeBean {
    private String id;
    private String title;
    private String num;
    private String icon;
    /**
     * Kept by reference under its underscored name, which the getter and setter repeat; a caller
     * that changes the object it passed in changes what this bean returns.
     */
    private NoWithdrawChargeConfigBean no_withdrawcharge_config;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public NoWithdrawChargeConfigBean getNo_withdrawcharge_config() {
        return no_withdrawcharge_config;
    }

    public void setNo_withdrawcharge_config(NoWithdrawChargeConfigBean no_withdrawcharge_config) {
        this.no_withdrawcharge_config = no_withdrawcharge_config;
    }
}
