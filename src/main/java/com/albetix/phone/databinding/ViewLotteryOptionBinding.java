/*
 * Binds the view_lottery_option layout to an XRecyclerView and a TextView, the same two children
 * as ViewLotteryOption1Binding, but with a RelativeLayout root. Both inflate overloads end in
 * bind. bind resolves recyclerView and then title, and throws NullPointerException naming the
 * first one missing.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;

public final class ViewLotteryOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private. bind reaches it only after both lookups succeed, so both public fields are non-null.
   */
  private ViewLotteryOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView does it, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_lottery_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; a NestedScrollView
      // root, as in the option1 layout, would fail here.
      return new ViewLotteryOptionBinding((RelativeLayout) rootView, recyclerView, title);
    }
    // The numeric id is turned into its resource name, e.g. one ending in id/recyclerView when the
    // list is absent, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
