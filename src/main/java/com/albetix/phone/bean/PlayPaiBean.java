/*
 * Plain holder of a dian string, a pai list of strings and a pai_type_str string; the fields are
 * package-private, so code in the same package can bypass the accessors.
 */
package com.albetix.phone.bean;

import java.util.List;

public class PlayPaiBean {
    String dian;
    List<String> pai;
    String pai_type_str;

    public String getDian() {
        return dian;
    }

    public List<String> getPai() {
        return pai;
    }

    public String getPai_type_str() {
        return pai_type_str;
    }

    public void setDian(String dian) {
        this.dian = dian;
    }

    public void setPai(List<String> pai) {
        this.pai = pai;
    }

    public void setPai_type_str(String pai_type_str) {
        this.pai_type_str = pai_type_str;
    }
}
