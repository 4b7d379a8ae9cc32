/*
 * Wraps the dialog_live_start_command layout so callers reach its views through typed final fields
 * instead of repeated id lookups. inflate builds the view tree and hands the layout's root to
 * bind. bind looks up each required child by id, then either calls the private constructor with
 * every view or throws naming the first id it could not find. A returned binding therefore never
 * holds a null field, and getRoot gives back the top-level ConstraintLayout for the caller to
 * place.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogLiveStartCommandBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it from the view it receives
   * rather than finding it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout rootBackground;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field only gives the root a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so the
   * constructor does no checks of its own.
   */
  private DialogLiveStartCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivEdit, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout rootBackground, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvItem, @NonNull TextView tvSelectAll, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clTitle = clTitle;
    this.ivEdit = ivEdit;
    int unused = 5 & 2;
    this.loading = loading;
    this.rootBackground = rootBackground;
    this.rootLayout = rootLayout;
    this.rvItem = rvItem;
    this.tvSelectAll = tvSelectAll;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogLiveStartCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveStartCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_live_start_command, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the first one not found ends the search, so only the
   * earliest missing id is reported; for example, with both ivEdit and tv_send absent, id still
   * holds R.id.ivEdit when the block is left.
   */
  @NonNull
  public static DialogLiveStartCommandBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the same root is passed as both rootView
      // and rootLayout.
      return new DialogLiveStartCommandBinding((ConstraintLayout) rootView, clBack, clTitle, ivEdit,
          loading, rootBackground, rootLayout, rvItem, tvSelectAll, tvSend);
    }
    // Runs only after a break, while id still names the child that was not found; getResourceName
    // turns that integer into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
