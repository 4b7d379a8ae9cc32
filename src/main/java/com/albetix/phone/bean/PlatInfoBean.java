/*
 * Plain holder for one platform entry: a float coin amount and the strings game_plat, logo, name
 * and plat, each with a getter and setter and no validation.
 */
package com.albetix.phone.bean;

public class PlatInfoBean {
    /**
     * coin is a float, so amounts carry binary rounding; for example, 0.1f is stored as about
     * 0.100000001.
     */
    private float coin;
    private String game_plat;
    private String logo;
    private String name;
    private String plat;

    public float getCoin() {
        return coin;
    }

    public String getGame_plat() {
        return game_plat;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPlat() {
        return plat;
    }


    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setGame_plat(String game_plat) {
        this.game_plat = game_plat;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

}
