/*
 * Exposes the views of the view_live_push_ksy layout, a GLSurfaceView camera preview and five
 * containers under a RelativeLayout root, as typed fields of one object. inflate creates the tree
 * and passes its root to bind. bind looks the six views up by id in a fixed order and constructs
 * the binding only when each one is found. At the first missing view it throws a
 * NullPointerException naming that id, so callers never see a partly filled binding.
 */
package com.albetix.phone.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyFrameLayout3;
import com.albetix.phone.custom.MyFrameLayout4;

public final class ViewLivePushKsyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bigContainer;

  /**
   * Declared as GLSurfaceView, so the layout element with id camera_preview must be one, or that
   * lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final GLSurfaceView cameraPreview;

  @NonNull
  public final MyFrameLayout4 leftContainer;

  @NonNull
  public final FrameLayout pkContainer;

  @NonNull
  public final MyFrameLayout4 rightContainer;

  @NonNull
  public final MyFrameLayout3 smallContainer;

  /**
   * Only bind calls this, after all six child lookups have returned non-null views.
   */
  private ViewLivePushKsyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bigContainer, @NonNull GLSurfaceView cameraPreview,
      @NonNull MyFrameLayout4 leftContainer, @NonNull FrameLayout pkContainer,
      @NonNull MyFrameLayout4 rightContainer, @NonNull MyFrameLayout3 smallContainer) {
    this.rootView = rootView;
    this.bigContainer = bigContainer;
    this.cameraPreview = cameraPreview;
    this.leftContainer = leftContainer;
    this.pkContainer = pkContainer;
    this.rightContainer = rightContainer;
    this.smallContainer = smallContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePushKsyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the view being looked up, so after a break it names the missing one; with
    // big_container present and camera_preview absent, the message names camera_preview and the
    // four later ids are skipped.
    missingId: {
      id = R.id.big_container;
      FrameLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      GLSurfaceView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.left_container;
      MyFrameLayout4 leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.pk_container;
      FrameLayout pkContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      MyFrameLayout4 rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.small_container;
      MyFrameLayout3 smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups.
      return new ViewLivePushKsyBinding((RelativeLayout) rootView, bigContainer, cameraPreview,
          leftContainer, pkContainer, rightContainer, smallContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's resource name, so the message reads as a layout id rather
    // than an int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLivePushKsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePushKsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root itself instead of parent, which is the
    // view bind needs; parent still shapes layout params.
    View root = inflater.inflate(R.layout.view_live_push_ksy, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
