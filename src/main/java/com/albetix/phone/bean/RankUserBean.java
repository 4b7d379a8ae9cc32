/*
 * Holds one day-rank row: uid, name, photo and coin, each stored and returned unchanged.
 */
package com.albetix.phone.bean;

/**
 * A row of the day rank.
 */
public class RankUserBean {
    private String uid;
    private String name;
    private String photo;
    /**
     * coin is text, so ordering or summing rows needs a numeric parse first.
     */
    private String coin;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
