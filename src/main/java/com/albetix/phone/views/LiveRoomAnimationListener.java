/*
 * Passes the stored Path and View, plus the animator, to LiveRoomViewHolder.updateBezierPosition
 * on every animation frame; both references are fixed when the listener is built.
 */
package com.albetix.phone.views;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.view.View;

public final class LiveRoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final Path path;
    public final View view;

    public LiveRoomAnimationListener(Path path, View view) {
        this.path = path;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LiveRoomViewHolder.updateBezierPosition(this.path, this.view, animation);
    }
}
