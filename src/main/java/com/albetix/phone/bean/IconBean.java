/*
 * Holds four icon strings and implements Parcelable so instances can be passed between Android
 * components. The Parcel constructor reads the fields in the order writeToParcel writes them, and
 * the fields start as empty strings rather than null.
 */
package com.albetix.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class IconBean implements Parcelable {

    /**
     * The empty-string defaults make a bean built without setters read back "", though the setters
     * accept and store null.
     */
    private String icon = "";
    private String name = "";
    private String type = "";
    private String jump_url = "";

    public IconBean() {
    }

    /**
     * The reads must match writeToParcel's order: icon, name, type, jump_url. A new field has to
     * go at the same position in both, or values shift into the wrong fields.
     */
    protected IconBean(Parcel in) {
        icon = in.readString();
        name = in.readString();
        type = in.readString();
        jump_url = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when rebuilding IconBean instances
     * and arrays from a Parcel.
     */
    public static final Creator<IconBean> CREATOR = new Creator<IconBean>() {
        @Override
        public IconBean createFromParcel(Parcel in) {
            return new IconBean(in);
        }

        @Override
        public IconBean[] newArray(int size) {
            return new IconBean[size];
        }
    };

    @JSONField(name = "icon")
    public String getIcon() {
        return icon;
    }

    @JSONField(name = "jump_url")
    public String getJump_url() {
        return jump_url;
    }

    @JSONField(name = "name")
    public String getName() {
        return name;
    }

    @JSONField(name = "type")
    public String getType() {
        return type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null stored through a setter comes back as null after
        // unparcelling.
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(jump_url);
    }
}
