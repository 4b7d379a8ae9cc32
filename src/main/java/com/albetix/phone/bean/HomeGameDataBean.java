package com.albetix.phone.bean;

import java.util.ArrayList;

/**
 * A row of the home game page: a title, a game, a live room, the country filter or the empty hint.
 */
public class HomeGameDataBean {
    private Type type;
    private String title;
    private AdConfigBean game;
    private LiveBean live;
    private ArrayList<CountryDataBean> countryDatas;
    private CountryDataBean countryDatasSelected;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AdConfigBean getGame() {
        return game;
    }

    public void setGame(AdConfigBean game) {
        this.game = game;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public ArrayList<CountryDataBean> getCountryDatas() {
        return countryDatas;
    }

    public void setCountryDatas(ArrayList<CountryDataBean> countryDatas) {
        this.countryDatas = countryDatas;
    }

    public CountryDataBean getCountryDatasSelected() {
        return countryDatasSelected;
    }

    public void setCountryDatasSelected(CountryDataBean countryDatasSelected) {
        this.countryDatasSelected = countryDatasSelected;
    }

    /**
     * Row kinds; HomeGameAdapter maps each to its view type.
     */
    public enum Type {
        TypeTitle,
        TypeGame,
        TypeLive,
        TypeCountry,
        TypeNoData,
    }
}
