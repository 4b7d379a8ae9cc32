package com.albetix.phone.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

/**
 * Binds view_link_mic_push, whose whole layout is one GLSurfaceView. bind casts that single view
 * and stores the same object as both the root and cameraPreview. inflate creates the view and
 * passes it to bind.
 */
public final class ViewLinkMicPushBinding implements ViewBinding {
    @NonNull
    private final GLSurfaceView rootView;

    /**
     * Holds the same view object as rootView, since bind passes the one cast view for both
     * constructor arguments.
     */
    @NonNull
    public final GLSurfaceView cameraPreview;

    private ViewLinkMicPushBinding(@NonNull GLSurfaceView rootView,
                                   @NonNull GLSurfaceView cameraPreview) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
    }

    @Override
    @NonNull
    public GLSurfaceView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLinkMicPushBinding bind(@NonNull View rootView) {
        // Catches a null root at runtime, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as this field, with no child lookup. A root that is not a
        // GLSurfaceView fails with ClassCastException.
        GLSurfaceView cameraPreview = (GLSurfaceView) rootView;

        return new ViewLinkMicPushBinding((GLSurfaceView) rootView, cameraPreview);
    }

    @NonNull
    public static ViewLinkMicPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLinkMicPushBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets the parent give layout params without attaching. attachToParent true adds the
        // view below and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_link_mic_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
