/*
 * Binds the view_lottery_option1 layout, whose root must be a NestedScrollView, to two typed
 * fields: an XRecyclerView under R.id.recyclerView and a TextView under R.id.title. Both inflate
 * overloads end in bind. bind looks up recyclerView first and title second, and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;

public final class ViewLotteryOption1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after both lookups return non-null, so neither field is null in a built
   * binding.
   */
  private ViewLotteryOption1Binding(@NonNull NestedScrollView rootView,
      @NonNull XRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryOption1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryOption1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attachment is left to addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_lottery_option1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryOption1Binding bind(@NonNull View rootView) {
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

      // Throws ClassCastException if the layout root is not a NestedScrollView, even when both
      // children were found.
      return new ViewLotteryOption1Binding((NestedScrollView) rootView, recyclerView, title);
    }
    // The numeric id becomes its resource name for the message, e.g. a name ending in id/title
    // when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
