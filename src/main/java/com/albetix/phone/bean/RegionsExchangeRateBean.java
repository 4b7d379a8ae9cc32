/*
 * Describes one region's currency data as strings: the exchange rate, region code and name,
 * currency code, symbol and icon, and region icon. It implements Serializable, which works because
 * every field is a String. No serial version id is declared, so the JVM computes one from the
 * class shape, and adding or renaming a field makes previously serialized copies unreadable.
 */
package com.albetix.phone.bean;

import java.io.Serializable;

/**
 * 地区汇率信息
 */
public class RegionsExchangeRateBean implements Serializable {

    /**
     * The rate is kept as text, so converting an amount needs a parse first; for example, "7.1"
     * parses to 7.1, and times 10 gives 71.
     */
    private String exchange_rate;//汇率
    private String id;
    private String region; // 地区（国家）
    private String region_curreny; //地区（国家）货币英文标识   USD
    private String region_curreny_char; //地区（国家）货币符号  $
    private String region_curreny_icon; //地区（国家）货币图标
    private String region_icon;//地区图标
    private String region_name; //地区名称

    public String getExchange_rate() {
        return exchange_rate;
    }

    public String getId() {
        return id;
    }

    public String getRegion() {
        return region;
    }

    public String getRegion_curreny() {
        return region_curreny;
    }

    public String getRegion_curreny_char() {
        return region_curreny_char;
    }

    public String getRegion_curreny_icon() {
        return region_curreny_icon;
    }

    public String getRegion_icon() {
        return region_icon;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegion_curreny(String region_curreny) {
        this.region_curreny = region_curreny;
    }

    public void setRegion_curreny_char(String region_curreny_char) {
        this.region_curreny_char = region_curreny_char;
    }

    public void setRegion_curreny_icon(String region_curreny_icon) {
        this.region_curreny_icon = region_curreny_icon;
    }

    public void setRegion_icon(String region_icon) {
        this.region_icon = region_icon;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

}
