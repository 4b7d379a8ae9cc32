/*
 * Binds the item_mark_six_left_tab layout, whose FrameLayout root also serves as the flContent
 * field, to typed fields along with its TextView tvTabText. Both inflate overloads pass the new
 * tree to bind, which looks up only tvTabText by id and builds the instance through the private
 * constructor. If tvTabText is absent, bind throws a NullPointerException naming its id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemMarkSixLeftTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvTabText;

  private ItemMarkSixLeftTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkSixLeftTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the layout root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkSixLeftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_mark_six_left_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkSixLeftTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // flContent is the root itself rather than a looked-up child, so flContent and getRoot()
      // return the same object and no id check is made for it; a non-FrameLayout root throws
      // ClassCastException here, before tvTabText is looked up.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.tvTabText;
      // tvTabText is the only lookup, so a break always leaves id as R.id.tvTabText and the
      // message names that id.
      TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new ItemMarkSixLeftTabBinding((FrameLayout) rootView, flContent, tvTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
