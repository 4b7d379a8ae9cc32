// Stand-in for ryan chatlib's ChatDecoration, written for this app: a fixed gap below every chat row.
package com.ryan.chatlib;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChatDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ChatDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = mSpace;
    }
}
