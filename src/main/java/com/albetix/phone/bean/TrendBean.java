/*
 * Plain holder for one trend entry: a num string, a resId int, he and animate flags, and a
 * typeSelect string, each with a getter and setter and no checks.
 */
package com.albetix.phone.bean;

public class TrendBean {

    private String num;
    /**
     * This is 0 until set, and 0 is not a valid Android resource id.
     */
    private int resId;
    private boolean he;
    private String typeSelect;
    private boolean animate;

    public String getNum() {
        return num;
    }

    public int getResId() {
        return resId;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isHe() {
        return he;
    }

    public String getTypeSelect() {
        return typeSelect;
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setHe(boolean he) {
        this.he = he;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTypeSelect(String typeSelect) {
        this.typeSelect = typeSelect;
    }

}
