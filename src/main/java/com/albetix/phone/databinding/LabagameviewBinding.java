/*
 * Inflates or wraps the labagameview layout and holds its root FrameLayout, a LaBaLineView from
 * this app's custom package and three RecyclerViews as typed fields. bind finds the four children
 * by id in field order. It either builds the binding or throws a NullPointerException naming the
 * first id not found, so every public field is non-null in any instance.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.LaBaLineView;

public final class LabagameviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's LaBaLineView, so callers reach its own members without casting.
   */
  @NonNull
  public final LaBaLineView labaLineView;

  /**
   * The three RecyclerViews are bound separately, and nothing here sets an adapter or layout
   * manager on them, so callers must configure each one.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  private LabagameviewBinding(@NonNull FrameLayout rootView, @NonNull LaBaLineView labaLineView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
    this.labaLineView = labaLineView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabagameviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabagameviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root of labagameview must be a FrameLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.labagameview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabagameviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.labaLineView;
      // The result is assigned to LaBaLineView, so a view with this id but of another class throws
      // ClassCastException rather than breaking out.
      LaBaLineView labaLineView = ViewBindings.findChildViewById(rootView, id);
      if (labaLineView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      return new LabagameviewBinding((FrameLayout) rootView, labaLineView, recyclerView1,
          recyclerView2, recyclerView3);
    }
    // For example, if recyclerView2 is absent, id still holds R.id.recyclerView2 and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
