/*
 * Holds a tag's id, name, count string, order, check flag and colour. fastjson maps check, color
 * and order to the JSON keys ifcheck, colour and orderno.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ImpressBean {

    private int id;
    private String name;
    private String nums;
    private int order;
    private int check;
    private String color;

    /**
     * The getter and setter both carry ifcheck, so reading and writing JSON agree on the key.
     */
    @JSONField(name = "ifcheck")
    public int getCheck() {
        return check;
    }

    /**
     * Only exactly 1 counts as checked; 0, 2 or -1 all read as unchecked.
     */
    public boolean isChecked() {
        return check == 1;
    }

    @JSONField(name = "colour")
    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    @JSONField(name = "orderno")
    public int getOrder() {
        return order;
    }

    @JSONField(name = "ifcheck")
    public void setCheck(int check) {
        this.check = check;
    }

    @JSONField(name = "colour")
    public void setColor(String color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    @JSONField(name = "orderno")
    public void setOrder(int order) {
        this.order = order;
    }
}
