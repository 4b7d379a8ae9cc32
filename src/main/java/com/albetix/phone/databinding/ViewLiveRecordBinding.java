/*
 * Wraps the view_live_record layout, whose root is itself a RefreshView. inflate builds the tree
 * and bind casts the root with no child lookups, so the same object fills both rootView and
 * refreshView.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;
import com.albetix.phone.custom.RefreshView;

public final class ViewLiveRecordBinding implements ViewBinding {
  @NonNull
  private final RefreshView rootView;

  @NonNull
  public final RefreshView refreshView;

  private ViewLiveRecordBinding(@NonNull RefreshView rootView, @NonNull RefreshView refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRecordBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the refresh view; a root of any other type throws ClassCastException
    // here.
    RefreshView refreshView = (RefreshView) rootView;

    return new ViewLiveRecordBinding((RefreshView) rootView, refreshView);
  }
}
