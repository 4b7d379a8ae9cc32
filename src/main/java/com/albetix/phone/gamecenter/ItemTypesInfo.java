/*
 * Each constant pairs a row style with the number of grid spans one option takes. The grid has 420
 * spans, the least common multiple of 1 through 7, so every count of options per row from one to
 * seven divides it evenly. Options per row equal 420 divided by spanSize.
 */
package com.albetix.phone.gamecenter;

/**
 * Layout type of one option: the row style that draws it and its share of the 420-span grid of
 * LotteryLayoutManager (spanSize 140 puts three options in a row).
 */
public enum ItemTypesInfo {
    /**
     * A span of 420 gives a full row.
     */
    NONE(ItemTypeDef.NONE, 420),

    BACAARAT_OPTIONS(ItemTypeDef.ONE_LINE_3, 140),

    DRAGON_OPTIONS_1(ItemTypeDef.ONE_LINE_3, 140),
    DRAGON_OPTIONS_2(ItemTypeDef.ONE_LINE_2_MARGIN_S, 210),

    JINHUA_OPTIONS_1(ItemTypeDef.ONE_LINE_3, 140),
    JINHUA_OPTIONS_2(ItemTypeDef.ONE_LINE_2_MARGIN_S, 210),

    ONECAR_OPTIONS_1(ItemTypeDef.ONE_LINE_4_S, 105),
    /**
     * 420 / 84 = 5 options per row, matching the five-per-row style.
     */
    ONECAR_OPTIONS_2(ItemTypeDef.ONE_LINE_5_S, 84),
    ONECAR_OPTIONS_3(ItemTypeDef.ONE_LINE_2_MARGIN_S, 210),

    NIUNIU_1(ItemTypeDef.ONE_LINE_2_MARGIN_S, 210),
    NIUNIU_2(ItemTypeDef.ONE_LINE_5_S, 84),
    NIUNIU_3(ItemTypeDef.NIUNIU_TITLE, 420),

    WHEEL_OPTIONS_1(ItemTypeDef.ONE_LINE_4_S, 105),
    WHEEL_OPTIONS_2(ItemTypeDef.ONE_LINE_3_S, 140),
    WHEEL_OPTIONS_3(ItemTypeDef.ONE_LINE_1_S, 420),
    /**
     * 420 / 70 = 6 options per row.
     */
    WHEEL_OPTIONS_4(ItemTypeDef.ONE_LINE_6_S, 70),

    SICBO_LINE_6_1(ItemTypeDef.SICBO_LINE_6_1, 70),
    SICBO_LINE_6_2(ItemTypeDef.SICBO_LINE_6_2, 70),
    SICBO_LINE_6_3(ItemTypeDef.SICBO_LINE_6_3, 70),
    SICBO_LINE_4_N(ItemTypeDef.ONE_LINE_4_S, 105),
    /**
     * 420 / 60 = 7 options per row.
     */
    SICBO_LINE_7_N(ItemTypeDef.ONE_LINE_7_S, 60),

    MARK_SIX_TITLE(ItemTypeDef.SIX_MARK_TITLE, 420),
    MARK_SIX_TEXT(ItemTypeDef.SIX_MARK_TEXT, 105),
    /**
     * 420 / 84 = 5 number cells per row, next to four text cells at 105.
     */
    MARK_SIX_NUMBER(ItemTypeDef.SIX_MARK_NUM, 84);

    public final ItemTypeDef itemType;
    public final int spanSize;

    ItemTypesInfo(ItemTypeDef itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
}
