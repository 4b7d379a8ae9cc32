/*
 * Holds one home-list row whose Type is one of nine enum values. It carries whichever apply of
 * title, more, moreUrl, a LiveBean, banner AdBeans, country beans with a selected one, and two
 * AdConfigBean values. No field is checked against the type, and each accessor stores or returns
 * its value unchanged.
 */
package com.albetix.phone.bean;

import java.util.ArrayList;

public class HomeLiveDataBean {
    public enum Type {
        /**
         * Reordering these constants changes the values their ordinal() returns.
         */
        TypeHeader,
        TypeTitle,  //标题
        TypeRecommend,  //推荐
        TypeGame,  //游戏
        TypeLive,  //直播
        TypeBanner,
        TypeSystemMsg,
        TypeCountry,  //国家
        TypeBannerSmall,
    }

    private Type type;
    private String title;
    private String more;//标题的
    private String moreUrl;//标题的
    private LiveBean live;//直播的
    /**
     * Starts as an empty list, so getBannerImages is non-null unless setBannerImages is given
     * null. countryDataBeans, by contrast, starts null and needs a null check.
     */
    private ArrayList<AdBean> bannerImages = new ArrayList<>();

    private ArrayList<CountryDataBean> countryDataBeans;//国家
    /**
     * Held as its own reference; nothing here checks that it is an element of countryDataBeans.
     */
    private CountryDataBean countryDataBeansSelected;//选中国家

    public ArrayList<AdBean> getBannerImages() {
        return bannerImages;
    }

    public ArrayList<CountryDataBean> getCountryDataBeans() {
        return countryDataBeans;
    }

    public CountryDataBean getCountryDataBeansSelected() {
        return countryDataBeansSelected;
    }

    /**
     * Declared after some accessors but ordinary fields, so both are null until their setters run.
     */
    private AdConfigBean recommend;//推荐的
    private AdConfigBean game;//游戏的

    public AdConfigBean getGame() {
        return game;
    }

    public LiveBean getLive() {
        return live;
    }

    public String getMore() {
        return more;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public AdConfigBean getRecommend() {
        return recommend;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public void setBannerImages(ArrayList<AdBean> bannerImages) {
        this.bannerImages = bannerImages;
    }

    public void setCountryDataBeans(ArrayList<CountryDataBean> countryDataBeans) {
        this.countryDataBeans = countryDataBeans;
    }

    public void setCountryDataBeansSelected(CountryDataBean countryDataBeansSelected) {
        this.countryDataBeansSelected = countryDataBeansSelected;
    }

    public void setGame(AdConfigBean game) {
        this.game = game;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setRecommend(AdConfigBean recommend) {
        this.recommend = recommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
