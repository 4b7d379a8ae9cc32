/*
 * Binds the activity_cash layout, whose root is a RelativeLayout holding a top FrameLayout, a back
 * button, a title, an add button, a no-account text view and a RecyclerView. inflate creates the
 * view tree and passes it to bind, which resolves each child by id and throws naming the first one
 * it cannot find. Unlike the other lookups, the root field is the root view itself, so root and
 * getRoot() return the same object.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityCashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView noAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout top;

  private ActivityCashBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull ImageView btnBack, @NonNull TextView noAccount,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull TextView titleView, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.noAccount = noAccount;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleView = titleView;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    // The created root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added by addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Children are checked in order: btn_add, btn_back, no_account, recyclerView, titleView,
      // top. When several are missing, only the earliest in this list is reported.
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.no_account;
      TextView noAccount = ViewBindings.findChildViewById(rootView, id);
      if (noAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is taken from rootView by a cast and not by an id lookup, so it is never missing. A
      // root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as the public root field, so both hold the
      // same view.
      return new ActivityCashBinding((RelativeLayout) rootView, btnAdd, btnBack, noAccount,
          recyclerView, root, titleView, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
