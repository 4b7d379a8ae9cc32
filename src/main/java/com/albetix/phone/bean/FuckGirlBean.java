/*
 * Holds one record with a name, a period number, open and bet times kept as strings, an integer
 * bet_coin, and winner and own-bet details. Every accessor stores or returns its field unchanged,
 * with no checks between fields.
 */
package com.albetix.phone.bean;

public class FuckGirlBean {

    private String name;
    /**
     * Int fields default to 0, so a record whose setters never ran reads as period 0 with no bet,
     * the same as a real zero.
     */
    private int period;
    private String open_time;
    private int bet_coin;
    private String bet_time;

    //用户中奖详情
    private String win_uid;    //中奖人 id
    private String win_name;   //中奖人昵称
    /**
     * my_bet and bet_coin are ints, so amounts hold whole numbers only.
     */
    private int my_bet;        //下注金额

    public int getBet_coin() {
        return bet_coin;
    }

    public String getBet_time() {
        return bet_time;
    }

    public int getMy_bet() {
        return my_bet;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public int getPeriod() {
        return period;
    }

    public String getWin_name() {
        return win_name;
    }

    public String getWin_uid() {
        return win_uid;
    }

    public void setBet_coin(int bet_coin) {
        this.bet_coin = bet_coin;
    }

    public void setBet_time(String bet_time) {
        this.bet_time = bet_time;
    }

    public void setMy_bet(int my_bet) {
        this.my_bet = my_bet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setWin_name(String win_name) {
        this.win_name = win_name;
    }

    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }
}
