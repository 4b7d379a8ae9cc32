/*
 * Holds one person's uid, name, type, seconds, vote and gift details, plus a model code. Every
 * public accessor stores or returns its value unchanged except getModel, which passes the stored
 * code through modelToText. So setModel("2") followed by getModel() returns "烟火模式", not "2".
 */
package com.albetix.phone.bean;

public class ControlPerson {

    private String uid;
    private String name;
    private String type;
    private int timeSeconds;
    private String vote;

    /**
     * Read and written only through the private getOrder and setOrder, so no public accessor
     * reaches it.
     */
    private int order;
    private String model;
    private int giftCount;
    private String giftName;
    private String giftIcon;

    private int getOrder() {
        return order;
    }

    // maps the model code to its display text, defaulting to "轻度"
    private String modelToText(String model) {
        // Starts at the fallback so any unmatched path returns it; for example "5" or "01" matches
        // no case and yields "轻度".
        String text = "轻度";
        // A null model, from setModel never being called or being given null, keeps the default.
        // Codes other than "1" to "4" keep the default too.
        if (model == null) {
            return text;
        }
        // A String switch compares with equals, so matching is exact. The null check above is
        // needed because switching on a null String throws NullPointerException.
        switch (model) {
            case "1":
                text = "重度";
                break;
            case "2":
                text = "烟火模式";
                break;
            case "3":
                text = "地狱模式";
                break;
            case "4":
                text = "波浪模式";
                break;
        }

        return text;
    }

    private void setOrder(int order) {
        this.order = order;
    }


    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * Returns display text, never the raw code and never null; a null or unknown code gives "轻度".
     */
    public String getModel() {
        return (modelToText(model));
    }

    public String getName() {
        return name;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getVote() {
        return vote;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
