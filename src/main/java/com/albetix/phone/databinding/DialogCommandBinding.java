/*
 * Binds the dialog_command layout: a ConstraintLayout root with a diamond container, a
 * ProgressBar, a background layout, a RecyclerView and two text views. Beyond these, rootLayout is
 * the root itself. inflate builds the tree and calls bind, which checks the children in a fixed
 * order and throws on the first one it cannot find. getRoot() and rootLayout return the same
 * object, so changes made through either affect the one root view.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDiamond;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout rootBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCurrent;

  private DialogCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiamond, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout rootBackground, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvItem, @NonNull TextView tvCoin, @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.clDiamond = clDiamond;
    this.loading = loading;
    this.rootBackground = rootBackground;
    this.rootLayout = rootLayout;
    this.rvItem = rvItem;
    this.tvCoin = tvCoin;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is always the layout root. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.dialog_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_diamond;
      ConstraintLayout clDiamond = ViewBindings.findChildViewById(rootView, id);
      if (clDiamond == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.root_background;
      ConstraintLayout rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      // rootLayout is not searched for. findChildViewById only looks below rootView, so the root
      // is cast and used directly. This step leaves id unchanged and cannot trigger the
      // missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout. Both fields end up
      // referring to the same ConstraintLayout.
      return new DialogCommandBinding((ConstraintLayout) rootView, clDiamond, loading,
          rootBackground, rootLayout, rvItem, tvCoin, tvCurrent);
    }
    // Suppose cl_diamond, loading and root_background are found but rv_item is not. id then holds
    // R.id.rv_item, and the message ends with a name like package:id/rv_item. rootLayout can never
    // be the reported id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
