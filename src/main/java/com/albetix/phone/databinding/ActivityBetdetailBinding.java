/*
 * Wraps the activity_betdetail layout, a LinearLayout root holding a back button, a navigation bar
 * and nine text views, behind typed final fields. The short inflate method delegates to the long
 * one, and the long one inflates the layout and hands the root to bind. bind resolves every field
 * by id and either returns a fully populated binding or throws, so callers never see a null field.
 * The instance only keeps references; it does not own the views or change them.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityBetdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvAfterCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvStatus;

  private ActivityBetdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout navigation, @NonNull TextView titleView,
      @NonNull TextView tvAfterCoin, @NonNull TextView tvContent, @NonNull TextView tvIssue,
      @NonNull TextView tvMoney, @NonNull TextView tvNo, @NonNull TextView tvProfit,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.navigation = navigation;
    this.titleView = titleView;
    this.tvAfterCoin = tvAfterCoin;
    this.tvContent = tvContent;
    this.tvIssue = tvIssue;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvProfit = tvProfit;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the returned root detached, so the caller
    // must add it to a window or container, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; when attachToParent is true
    // the view is added afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_betdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetdetailBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order from btn_back to tvStatus. If several views are missing, only
      // the first in this order is reported: with both tvNo and tvStatus absent, the message names
      // tvNo.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAfterCoin;
      TextView tvAfterCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterCoin == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvProfit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. The cast fails with ClassCastException unless
      // the inflated root is a LinearLayout.
      return new ActivityBetdetailBinding((LinearLayout) rootView, btnBack, navigation, titleView,
          tvAfterCoin, tvContent, tvIssue, tvMoney, tvNo, tvProfit, tvStatus);
    }
    // The id still holds the value of the lookup that failed, so the resource name and message
    // match that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
