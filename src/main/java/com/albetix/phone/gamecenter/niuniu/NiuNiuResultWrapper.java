package com.albetix.phone.gamecenter.niuniu;

import java.util.List;

/**
 * Last NiuNiu draw: each side's cards and hand text, and whether blue won.
 */
public class NiuNiuResultWrapper {
    public String redText;
    public String blueText;
    public List<String> redList;
    public List<String> blueList;
    public boolean isBlueWin;
}
