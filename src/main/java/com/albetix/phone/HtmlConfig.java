package com.albetix.phone;

/**
 * Addresses of the server's web pages. Each ends with its language parameter ("l="), to which
 * callers append AppConfig.currentLanguageServer. They follow the api host: AppConfig.setHost
 * rebuilds them.
 */
public class HtmlConfig {

    /** Lottery rules; callers add "&lotteryType=..&uid=..&token=..". */
    public static String LOTTERY_ARTICLE;
    /** Fund (withdraw/game) records. */
    public static String CASH_RECORD;
    /** Charge records. */
    public static String CASH_RECORD_Charge;
    /** Privacy policy shown from the login screen. */
    public static String LOGIN_PRIVCAY;

    static {
        update(AppConfig.getHost());
    }

    static void update(String host) {
        String base = host == null ? "" : host;
        LOTTERY_ARTICLE = base + "/h5/lottery/rule.html?l=";
        CASH_RECORD = base + "/h5/record/cash.html?l=";
        CASH_RECORD_Charge = base + "/h5/record/charge.html?l=";
        LOGIN_PRIVCAY = base + "/h5/privacy.html?l=";
    }
}
