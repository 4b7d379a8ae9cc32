/*
 * Plain holder of per-side draw results: red, blue and the three player slots are PlayPaiBean
 * values, while dragon and tiger use the nested CardBean with a single pai string. Every field
 * starts null until set, so a reader should check each side before use.
 */
package com.albetix.phone.bean;

/**
 * Win information of a draw: per-side winners and players.
 */
public class VSBean {
    /**
     * Red and blue share the PlayPaiBean type with the player slots.
     */
    private PlayPaiBean red;
    private PlayPaiBean blue;
    /**
     * Dragon and tiger hold a CardBean instead of a PlayPaiBean.
     */
    private CardBean dragon;
    private CardBean tiger;
    /**
     * Three numbered player slots, each set and read on its own.
     */
    private PlayPaiBean player1;
    private PlayPaiBean player2;
    private PlayPaiBean player3;

    public PlayPaiBean getRed() {
        return red;
    }

    public void setRed(PlayPaiBean red) {
        this.red = red;
    }

    public PlayPaiBean getBlue() {
        return blue;
    }

    public void setBlue(PlayPaiBean blue) {
        this.blue = blue;
    }

    public CardBean getDragon() {
        return dragon;
    }

    public void setDragon(CardBean dragon) {
        this.dragon = dragon;
    }

    public CardBean getTiger() {
        return tiger;
    }

    public void setTiger(CardBean tiger) {
        this.tiger = tiger;
    }

    public PlayPaiBean getPlayer1() {
        return player1;
    }

    public void setPlayer1(PlayPaiBean player1) {
        this.player1 = player1;
    }

    public PlayPaiBean getPlayer2() {
        return player2;
    }

    public void setPlayer2(PlayPaiBean player2) {
        this.player2 = player2;
    }

    public PlayPaiBean getPlayer3() {
        return player3;
    }

    public void setPlayer3(PlayPaiBean player3) {
        this.player3 = player3;
    }

    /** Dragon or tiger side of a dragon-tiger draw: a single card, e.g. "黑A". */
    public static class CardBean {
        /**
         * The only field of a CardBean, read and written as a plain string.
         */
        private String pai;

        public String getPai() {
            return pai;
        }

        public void setPai(String pai) {
            this.pai = pai;
        }
    }
}
