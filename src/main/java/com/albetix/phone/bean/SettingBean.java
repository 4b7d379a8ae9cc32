/*
 * Holds one row of the settings or language list: an int id, a name, an optional Locale and a last
 * flag. Each accessor only stores or returns its field.
 */
package com.albetix.phone.bean;

import java.util.Locale;

/**
 * A row of the settings / language lists.
 */
public class SettingBean {
    private int id;
    private String name;
    /**
     * This stays null unless setLanguageLocal is called.
     */
    private Locale languageLocal;
    /**
     * last starts false.
     */
    private boolean last;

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

    public Locale getLanguageLocal() {
        return languageLocal;
    }

    public void setLanguageLocal(Locale languageLocal) {
        this.languageLocal = languageLocal;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
