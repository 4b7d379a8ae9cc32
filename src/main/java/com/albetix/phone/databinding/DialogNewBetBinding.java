/*
 * Inflates or wraps the new-bet dialog layout and exposes its amount field and six text views as
 * typed fields. Both inflate overloads end in bind, which looks up each view by id under the root.
 * It then either builds the binding or throws an exception naming the missing id, and the fields
 * never change after construction.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Typed handles to the views of R.layout.dialog_new_bet, rooted in a LinearLayout.
 * All 7 child views are required: bind returns either a full binding or throws.
 */
public final class DialogNewBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHalf;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMul;

  private DialogNewBetBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHalf, @NonNull TextView tvMax, @NonNull TextView tvMul) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHalf = tvHalf;
    this.tvMax = tvMax;
    this.tvMul = tvMul;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewBetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, so bind receives the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_bet, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewBetBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    // Each found view is kept in a local variable; on any null the block exits early, and id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHalf;
      TextView tvHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvHalf == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMul;
      TextView tvMul = ViewBindings.findChildViewById(rootView, id);
      if (tvMul == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new DialogNewBetBinding((LinearLayout) rootView, etAmount, tvAmount, tvCancel,
          tvConfirm, tvHalf, tvMax, tvMul);
    }
    // Turns the numeric id into its resource name, in package:id/name form such as one ending in
    // id/tvHalf, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
