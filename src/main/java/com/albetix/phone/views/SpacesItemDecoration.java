/*
 * RecyclerView calls getItemOffsets for each child, and only the bottom edge is ever given space.
 */
package com.albetix.phone.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space (in px) below every row but the last.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // An unbound child gets position -1 and no space. With 3 items, positions 0 and 1 get
        // mSpace and position 2 gets 0.
        outRect.bottom = position >= 0 && position < count - 1 ? mSpace : 0;
    }
}
