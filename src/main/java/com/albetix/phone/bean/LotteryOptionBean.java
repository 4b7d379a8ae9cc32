/*
 * Describes one selectable betting option: odds text, an id value, a play type key and name, a
 * description, money and amount fields, a selection flag and a flag that separates header rows
 * from odds rows. clone gives a field-by-field copy of an option. Equality rests only on title and
 * value, so selection and amounts do not affect it.
 */
package com.albetix.phone.bean;

import com.albetix.phone.gamecenter.ItemTypesInfo;

public class LotteryOptionBean implements Cloneable {
    /**
     * Each of the three holds a distinct code, 1, 2 and 3, and being static they are shared by all
     * instances.
     */
    public static int ADD = 1;
    public static int MIN = 2;
    public static int RESET = 3;
    private String title;//赔率提示:如1：1.95
    private String value;//id
    private String st;//玩法英文名称
    private String stTitle;//玩法的中文名:如牛牛
    private String desc;//描述
    private int money;//金额
    private int tag;
    private int amount;
    /**
     * Public and set directly; it takes no part in equals or hashCode, so toggling selection never
     * moves an option to another bucket in a hash set.
     */
    public boolean isSelected;
    private boolean isTitle = false;//用于区分这个子项是赔率还是标题
    public ItemTypesInfo type;
    private int sort;

    /**
     * Object.clone copies every field one level deep: primitives and strings are independent
     * afterwards, while type and extData still point at the same objects as in the original.
     * Implementing Cloneable is what stops super.clone from throwing.
     */
    @Override
    public LotteryOptionBean clone() throws CloneNotSupportedException {
        return (LotteryOptionBean) super.clone();
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    /**
     * Holds any extra payload; being typed Object, it must be cast when read, and toString prints
     * it through its own toString.
     */
    public Object extData;

    public String getDesc() {
        return desc;
    }

    public int getMoney() {
        return money;
    }

    public String getSt() {
        return st;
    }

    public String getStTitle() {
        return stTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStTitle(String stTitle) {
        this.stTitle = stTitle;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LotteryOptionBean))
            return false;
        if (obj == this)
            return true;
        LotteryOptionBean n = (LotteryOptionBean) obj;
        return title.equals(n.getTitle()) && value.equals(n.getValue());
    }

    @Override
    public int hashCode() {
        return title.length();
    }

    @Override
    public String toString() {
        return "LotteryOptionBean{" +
                "isSelected=" + isSelected +
                ", sort=" + sort +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", st='" + st + '\'' +
                ", stTitle='" + stTitle + '\'' +
                ", desc='" + desc + '\'' +
                ", money=" + money +
                ", tag=" + tag +
                ", amount=" + amount +
                ", isTitle=" + isTitle +
                ", type=" + type +
                ", extData=" + extData +
                '}';
    }
}
