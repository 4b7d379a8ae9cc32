/*
 * Holds the values a page needs once a game icon is tapped: the game's type key, its display name,
 * its logo and the list page the icon sits on.
 */
package com.albetix.phone.bean;

/**
 * 用于存放游戏图标点击后，逻辑页面需要的参数
 */
public class LotteryBean {
    private String lotteryType;//游戏英文名
    private String name;//游戏中文名
    private String logo;//游戏图标
    /**
     * Stays 0 until set, the default for an int field.
     */
    private int page;//表示该游戏图标在某个游戏列表中的页数，如第一页


    public String getLogo() {
        return logo;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
