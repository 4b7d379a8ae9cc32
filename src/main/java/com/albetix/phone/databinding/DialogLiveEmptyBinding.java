/*
 * Binds the dialog_live_empty layout, which exposes no child views, only its FrameLayout root.
 * inflate creates the tree and passes it to bind, which checks the root and wraps it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class DialogLiveEmptyBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private DialogLiveEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation bind makes, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a FrameLayout; any other type throws
    // ClassCastException.
    return new DialogLiveEmptyBinding((FrameLayout) rootView);
  }
}
