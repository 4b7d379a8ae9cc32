/*
 * Binds the game trend layout: the loTrendCondition group, three condition TextViews, the
 * ShapeTextView tvTrend and a RecyclerView, all found under a LinearLayout root that is also
 * exposed as loTrend. inflate builds the tree from layout_game_trend and hands it to bind. bind
 * casts the root first, then looks up six child views in order. It throws with the resource name
 * of the first one missing.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.shapeview.ShapeTextView;

public final class LayoutGameTrendBinding implements ViewBinding {
  /**
   * Same object as loTrend.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout loTrend;

  @NonNull
  public final LinearLayout loTrendCondition;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvTrend;

  @NonNull
  public final TextView tvTrendCondition1;

  @NonNull
  public final TextView tvTrendCondition2;

  @NonNull
  public final TextView tvTrendCondition3;

  private LayoutGameTrendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loTrend,
      @NonNull LinearLayout loTrendCondition, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView tvTrend, @NonNull TextView tvTrendCondition1,
      @NonNull TextView tvTrendCondition2, @NonNull TextView tvTrendCondition3) {
    this.rootView = rootView;
    this.loTrend = loTrend;
    this.loTrendCondition = loTrendCondition;
    this.recyclerView = recyclerView;
    this.tvTrend = tvTrend;
    this.tvTrendCondition1 = tvTrendCondition1;
    this.tvTrendCondition2 = tvTrendCondition2;
    this.tvTrendCondition3 = tvTrendCondition3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; the addView below
    // then attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameTrendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is checked; id is unassigned until the next step, and a break placed
      // before that assignment would leave id not definitely assigned at the error path.
      LinearLayout loTrend = (LinearLayout) rootView;

      id = R.id.loTrendCondition;
      LinearLayout loTrendCondition = ViewBindings.findChildViewById(rootView, id);
      if (loTrendCondition == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Found by id like any other view; this class sets neither an adapter nor a layout manager
      // on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTrend;
      ShapeTextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.tvTrendCondition1;
      TextView tvTrendCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCondition1 == null) {
        break missingId;
      }

      id = R.id.tvTrendCondition2;
      TextView tvTrendCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCondition2 == null) {
        break missingId;
      }

      id = R.id.tvTrendCondition3;
      TextView tvTrendCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendCondition3 == null) {
        break missingId;
      }

      // loTrend and rootView are passed as the same object.
      return new LayoutGameTrendBinding((LinearLayout) rootView, loTrend, loTrendCondition,
          recyclerView, tvTrend, tvTrendCondition1, tvTrendCondition2, tvTrendCondition3);
    }
    // Example: if tvTrendCondition3 is the only view absent, the five earlier lookups succeed and
    // the message names R.id.tvTrendCondition3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
