package com.albetix.phone.gamecenter;

/**
 * Lottery type ids (the server's lottery type / kindID) of the games that have an old-style
 * game-center screen. The id is kept as a String, the way the screens receive it in their
 * "type" extra.
 */
public enum GameType {
    SHISHI("6"),
    MARK_SIX_HK("7"),
    MARK_SIX("8"),
    ONE_CAR("9"),
    NIUNIU("10"),
    SHISHI_THREE("11"),
    SIC_BO("26"),
    SIC_BO_THREE("27"),
    BACAARAT("28"),
    JINHUA("29"),
    WHEEL("30"),
    DRAGON_TIGER("31"),
    MARK_SIX_MC("32");

    public final String type;

    GameType(String type) {
        this.type = type;
    }
}
