// Stand-in for dkzwm ItemDecorations' GridItemDecoration, written for this app: column and row dividers
// between the cells of a GridLayoutManager (only inside the grid when drawInsideEachOfItem is set, else also
// around it), keeping the cells equally wide.
package me.dkzwm.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.dkzwm.widget.decoration.divider.IDivider;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean mInside;
    private final IDivider mColumnDivider;
    private final IDivider mRowDivider;

    private GridItemDecoration(Builder builder) {
        mInside = builder.mInside;
        mColumnDivider = builder.mColumnDivider;
        mRowDivider = builder.mRowDivider;
    }

    private static int size(IDivider divider) {
        return divider == null ? 0 : divider.getDividerSize();
    }

    private void offsets(Rect out, View view, RecyclerView parent) {
        out.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = lm.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = lm.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int lastRow = itemCount == 0 ? 0 : lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        int col = size(mColumnDivider);
        int rowSize = size(mRowDivider);
        if (mInside) {
            out.left = column * col / spanCount;
            out.right = col - (column + 1) * col / spanCount;
            out.top = row > 0 ? rowSize : 0;
        } else {
            out.left = col - column * col / spanCount;
            out.right = (column + 1) * col / spanCount;
            out.top = row == 0 ? rowSize : 0;
            out.bottom = rowSize;
        }
        if (row == lastRow && mInside) out.bottom = 0;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        offsets(outRect, view, parent);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect o = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets(o, child, parent);
            float l = child.getLeft() + child.getTranslationX();
            float t = child.getTop() + child.getTranslationY();
            float r = child.getRight() + child.getTranslationX();
            float b = child.getBottom() + child.getTranslationY();
            if (mColumnDivider != null) {
                if (o.left > 0) mColumnDivider.draw(c, l - o.left, t - o.top, l, b + o.bottom);
                if (o.right > 0) mColumnDivider.draw(c, r, t - o.top, r + o.right, b + o.bottom);
            }
            if (mRowDivider != null) {
                if (o.top > 0) mRowDivider.draw(c, l, t - o.top, r, t);
                if (o.bottom > 0) mRowDivider.draw(c, l, b, r, b + o.bottom);
            }
        }
    }

    public static class Builder {
        private boolean mInside;
        private IDivider mColumnDivider;
        private IDivider mRowDivider;

        public Builder(Context context) {
        }

        public Builder drawInsideEachOfItem(boolean inside) {
            mInside = inside;
            return this;
        }

        public Builder columnDivider(IDivider divider) {
            mColumnDivider = divider;
            return this;
        }

        public Builder rowDivider(IDivider divider) {
            mRowDivider = divider;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
