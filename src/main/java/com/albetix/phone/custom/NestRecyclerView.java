/*
 * RecyclerView subclass with no overrides; both constructors forward to the parent, so touch
 * handling and nested scrolling behave as in RecyclerView.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView nested inside the vertical video pager.
 */
public class NestRecyclerView extends RecyclerView {

    public NestRecyclerView(Context context) {
        super(context);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
