/*
 * Holds one ad entry's position, image, url and show type, and can copy itself field by field.
 */
package com.albetix.phone.bean;

public class AdBean {
    private int pos;
    private String image;
    private String url;
    private String show_type;

    @Override
    public AdBean clone() {
        // Builds the copy through the setters rather than super.clone, so no Cloneable is needed
        // and no CloneNotSupportedException can arise. The Strings are shared, but String is
        // immutable, so neither copy can change what the other sees.
        AdBean bean = new AdBean();
        bean.setPos(this.pos);
        bean.setImage(this.image);
        bean.setUrl(this.url);
        bean.setShow_type(this.show_type);
        return bean;
    }

    public String getImage() {
        return image;
    }

    public int getPos() {
        return pos;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getUrl() {
        return url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
