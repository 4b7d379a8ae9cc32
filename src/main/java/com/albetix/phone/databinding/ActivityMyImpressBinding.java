/*
 * Binds the activity_my_impress layout, a LinearLayout root with a FlowLayout loImpress and a
 * TextView tip beneath it. inflate builds the tree and passes its root to bind, which looks up
 * loImpress first and tip second and returns a holder of all three views. If either id is absent,
 * bind throws NullPointerException naming the first missing one, so a layout lacking both reports
 * loImpress.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.albetix.phone.R;

public final class ActivityMyImpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout loImpress;

  @NonNull
  public final TextView tip;

  private ActivityMyImpressBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout loImpress, @NonNull TextView tip) {
    this.rootView = rootView;
    this.loImpress = loImpress;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyImpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_impress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyImpressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loImpress;
      // FlowLayout comes from an external library; a view with this id of another class fails the
      // assignment with ClassCastException rather than taking the missing-id path.
      FlowLayout loImpress = ViewBindings.findChildViewById(rootView, id);
      if (loImpress == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new ActivityMyImpressBinding((LinearLayout) rootView, loImpress, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
