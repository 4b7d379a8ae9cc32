package com.albetix.phone.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number once the list is scrolled to its last item. The
 * first page (1) is loaded by the owner, so the first call asks for page 2. A further call waits
 * until the item count has grown; clearAll starts over at page 1.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && totalItemCount - visibleItemCount <= firstVisibleItem) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    /**
     * Forgets the pages loaded so far, for a refresh that reloads page 1.
     */
    public void clearAll() {
        currentPage = 1;
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int currentPage);
}
