/*
 * A Dialog that is also a LifecycleOwner, so lifecycle-aware observers can be tied to when it is
 * shown, plus a toast helper that reuses one Toast. The state becomes CREATED in create(), STARTED
 * then RESUMED in onStart, and DESTROYED in onStop or when the dialog leaves its window.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseDialog extends Dialog implements LifecycleOwner {

    private LifecycleRegistry lifecycleRegistry;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        lifecycleRegistry = new LifecycleRegistry(this);
        // Only this constructor marks INITIALIZED explicitly, which is also the state a new
        // LifecycleRegistry starts in.
        lifecycleRegistry.markState(Lifecycle.State.INITIALIZED);
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Marking STARTED before RESUMED walks observers through both steps in order.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
        lifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping moves straight to DESTROYED, so observers are torn down as soon as the dialog
        // stops, not merely paused.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @Override
    public void create() {
        super.create();

        lifecycleRegistry.markState(Lifecycle.State.CREATED);

    }

    @Override
    public void onDetachedFromWindow() {
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        super.onDetachedFromWindow();
    }

    private Toast toast;

    public void showToast(String toast) {
        showToast(toast, Toast.LENGTH_SHORT);
    }

    public void showToast(String toast, int duration) {
        // The first Toast made is kept, and later calls change its text and duration and show it
        // again.
        if (this.toast == null) {
            this.toast = Toast.makeText(getContext(), toast, duration);
            this.toast.show();
        } else {
            this.toast.setText(toast);
            this.toast.setDuration(duration);
            this.toast.show();
        }
    }
}
