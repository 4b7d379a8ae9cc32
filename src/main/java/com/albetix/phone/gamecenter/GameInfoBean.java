package com.albetix.phone.gamecenter;

/**
 * Header data of an old-style game screen: logo, name, the user's balance and the last result.
 */
public class GameInfoBean {
    public String logo;
    public String gameName;
    public String balance;
    public String lastResult;
}
