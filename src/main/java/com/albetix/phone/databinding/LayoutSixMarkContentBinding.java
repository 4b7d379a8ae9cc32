/*
 * Binds the six-mark content layout: a LinearLayout containing the RecyclerView rvLeftTab and a
 * classic ViewPager vpContent, not a ViewPager2. Both inflate overloads end in bind, which
 * resolves the two ids in order. It either returns a complete binding or throws an exception
 * naming the first id not found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Typed handles to the views of R.layout.layout_six_mark_content, rooted in a LinearLayout.
 * All 2 child views are required: bind returns either a full binding or throws.
 */
public final class LayoutSixMarkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLeftTab;

  /**
   * This is the androidx.viewpager ViewPager, so code that expects a ViewPager2 will not compile
   * against this field.
   */
  @NonNull
  public final ViewPager vpContent;

  private LayoutSixMarkContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLeftTab, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.rvLeftTab = rvLeftTab;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSixMarkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSixMarkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below means the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.layout_six_mark_content, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSixMarkContentBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    missingId: {
      id = R.id.rvLeftTab;
      RecyclerView rvLeftTab = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftTab == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new LayoutSixMarkContentBinding((LinearLayout) rootView, rvLeftTab, vpContent);
    }
    // Converts the stored int id into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
