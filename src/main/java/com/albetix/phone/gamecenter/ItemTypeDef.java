package com.albetix.phone.gamecenter;

/**
 * Row styles of the old-style option lists. OptionsItemFactory and LotteryOptionsAdapter key
 * their view types on the ordinal of these constants.
 */
public enum ItemTypeDef {
    NONE,
    ONE_LINE_1_S,
    ONE_LINE_2,
    ONE_LINE_2_S,
    ONE_LINE_2_MARGIN_S,
    ONE_LINE_3,
    ONE_LINE_3_S,
    ONE_LINE_4_S,
    ONE_LINE_5_S,
    ONE_LINE_6_S,
    ONE_LINE_7_S,
    NIUNIU_TITLE,
    SICBO_LINE_6_1,
    SICBO_LINE_6_2,
    SICBO_LINE_6_3,
    SIX_MARK_TEXT,
    SIX_MARK_NUM,
    SIX_MARK_TITLE
}
