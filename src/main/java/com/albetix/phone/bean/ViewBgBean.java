/*
 * Pairs a View with the background Drawable that the View had when the bean was built.
 */
package com.albetix.phone.bean;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBgBean {
    public View view;
    public Drawable bg;

    /**
     * bg is read only once, here, so later background changes on the view do not reach it. view
     * must be non-null.
     */
    public ViewBgBean(View view) {
        this.view = view;
        this.bg = view.getBackground();

    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Drawable getBg() {
        return bg;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }
}
