/*
 * Holds one coin package as seven plain string fields with getters and setters. No value is
 * checked or converted, so amounts such as money, coin and give stay as strings and any parsing is
 * left to the caller.
 */
package com.albetix.phone.bean;

public class CoinBean {
    /**
     * All fields default to null, and each getter returns its field unchanged, null included.
     */
    private String coin;
    private String product_id;
    private String money;
    private String give;
    private String des;
    private String id;
    private String url;

    public String getCoin() {
        return coin;
    }

    public String getDes() {
        return des;
    }

    public String getGive() {
        return give;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getUrl() {
        return url;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
