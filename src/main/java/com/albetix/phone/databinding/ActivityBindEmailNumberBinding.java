/*
 * Binds the activity_bind_email_number layout: a back button, a title, email and code input
 * fields, and two text views used as send and verify controls, all under a LinearLayout root.
 * inflate creates the view tree and passes its root to bind. bind searches for each child by id in
 * a fixed order and builds the binding only when all six are found; otherwise it throws naming the
 * first missing id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityBindEmailNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText tvCodeVerify;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final TextView tvSendVerify;

  @NonNull
  public final TextView tvVerify;

  private ActivityBindEmailNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView titleView, @NonNull EditText tvCodeVerify,
      @NonNull EditText tvEmail, @NonNull TextView tvSendVerify, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.titleView = titleView;
    this.tvCodeVerify = tvCodeVerify;
    this.tvEmail = tvEmail;
    this.tvSendVerify = tvSendVerify;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindEmailNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent layout params; the caller decides where it
    // is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEmailNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does the attaching when requested;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_email_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEmailNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The two input fields are looked up as EditText, so the views with these ids must be
      // EditText or a subclass, or the assignment from the generic lookup fails with
      // ClassCastException.
      id = R.id.tv_code_verify;
      EditText tvCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_send_verify;
      TextView tvSendVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityBindEmailNumberBinding((LinearLayout) rootView, btnBack, titleView,
          tvCodeVerify, tvEmail, tvSendVerify, tvVerify);
    }
    // Reports the name of the first view not found, for example com.albetix.phone:id/tv_email when
    // only the email field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
