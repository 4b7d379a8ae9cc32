/*
 * Holds a bet's way and money entries as two separate String lists. Nothing keeps their sizes
 * equal, so pairing entries by index needs both sizes checked.
 */
package com.albetix.phone.bean;

import java.io.Serializable;
import java.util.List;

public class BetRecordDetailBean implements Serializable {
    private List<String> way;
    private List<String> money;

    public List<String> getMoney() {
        return money;
    }

    public List<String> getWay() {
        return way;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public void setWay(List<String> way) {
        this.way = way;
    }
}
