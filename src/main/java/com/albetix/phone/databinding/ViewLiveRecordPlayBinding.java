/*
 * Binds the view_live_record_play layout. inflate builds the tree, and bind finds the one
 * ProgressBar with id loading under the RelativeLayout root, throwing if it is absent. The binding
 * then exposes that progress bar and the root.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ViewLiveRecordPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  private ViewLiveRecordPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRecordPlayBinding bind(@NonNull View rootView) {
    // The lookup records its id so the failure below can name the missing view.
    int id;
    // When loading is missing, the break skips the return, and the code below reports R.id.loading
    // by its resource name in a NullPointerException.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ViewLiveRecordPlayBinding((RelativeLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
