/*
 * Holds one toy command as parsed from the add answer: its id, name, price and duration.
 */
package com.albetix.phone.bean;

/**
 * A toy command as returned when it is added: id, name, price and duration.
 */
public class AddedToyCommandBean {
    /**
     * id is an int, so it stays 0 when the answer lacks it.
     */
    private int id;
    private String name;
    /**
     * Price and duration are kept as text and must be parsed before any arithmetic.
     */
    private String price;
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
