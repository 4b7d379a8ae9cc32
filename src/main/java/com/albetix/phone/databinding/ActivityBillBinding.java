/*
 * Exposes the views of the activity_bill layout: a back button, a navigation bar with title,
 * subtitle and date text, a down arrow image, and an XRecyclerView list. A binding comes from
 * inflate, which inflates the layout and forwards its root to bind, or from bind applied to an
 * existing root. bind checks the seven children one by one and throws NullPointerException naming
 * the first absent id. An instance therefore always has every public field non-null.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView imgdown;

  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView dateView, @NonNull ImageView imgdown, @NonNull RelativeLayout navigation,
      @NonNull TextView subTitleView, @NonNull TextView titleView,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dateView = dateView;
    this.imgdown = imgdown;
    this.navigation = navigation;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is built without layout params from a
    // parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView instead of by the inflater. The same call with a null
    // parent and attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Each step stores the id before searching, because the shared exit path below reads "id" to
      // build its message. If, say, imgdown is missing, the exit happens there with R.id.imgdown
      // still stored.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.imgdown;
      ImageView imgdown = ViewBindings.findChildViewById(rootView, id);
      if (imgdown == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.subTitleView;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      // The list is looked up as the third-party XRecyclerView type, so the view with this id in
      // the layout must be that class or a subclass.
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a layout whose root is another type fails with
      // ClassCastException here.
      return new ActivityBillBinding((LinearLayout) rootView, btnBack, dateView, imgdown,
          navigation, subTitleView, titleView, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
