/*
 * Forwards every click to the static TaskInfoAdapter.dispatchClick, passing the adapter and
 * Context fixed at construction along with the clicked view.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.View;

public final class TaskInfoClickListener implements View.OnClickListener {
    public final Context context;
    public final TaskInfoAdapter adapter;

    public TaskInfoClickListener(TaskInfoAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TaskInfoAdapter.dispatchClick(adapter,context,view);
    }
}
