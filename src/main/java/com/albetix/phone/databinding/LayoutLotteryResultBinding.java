/*
 * Gives typed access to the lottery result layout, a FrameLayout holding a record list and an
 * empty-state text. bind checks rvRecord first, then tvEmpty. When both exist it wraps them with
 * the root; otherwise it throws for the first absent id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Typed handles to the views of R.layout.layout_lottery_result, rooted in a FrameLayout.
 * All 2 child views are required: bind returns either a full binding or throws.
 */
public final class LayoutLotteryResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmpty;

  private LayoutLotteryResultBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attachment; the caller places getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still supplies LayoutParams for the root, even though attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLotteryResultBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    // Only a complete set of views leaves this block through return; any break falls through to
    // the throw below.
    missingId: {
      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another view type fails with
      // ClassCastException.
      return new LayoutLotteryResultBinding((FrameLayout) rootView, rvRecord, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
