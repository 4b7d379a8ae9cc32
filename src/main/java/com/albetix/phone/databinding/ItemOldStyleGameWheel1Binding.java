/*
 * Binds item_old_style_game_wheel1, a ConstraintLayout whose iv_desc image and name and rate texts
 * are found by id. mainLayout is the root itself, so getRoot and mainLayout give the same view.
 * inflate creates the tree and delegates to bind, which throws a NullPointerException naming the
 * first child that is missing.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemOldStyleGameWheel1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  private ItemOldStyleGameWheel1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDesc, @NonNull ConstraintLayout mainLayout, @NonNull TextView name,
      @NonNull TextView rate) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.mainLayout = mainLayout;
    this.name = name;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldStyleGameWheel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldStyleGameWheel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the inflater returns its own root while the parent
    // still shapes its layout params. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_old_style_game_wheel1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldStyleGameWheel1Binding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets which id is reported. For example, if both name and rate are
    // absent, only R.id.name appears in the message.
    missingId: {
      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      // This is a cast, not a search, so mainLayout can never be the missing view. A root that is
      // not a ConstraintLayout throws ClassCastException before name and rate are looked up.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new ItemOldStyleGameWheel1Binding((ConstraintLayout) rootView, ivDesc, mainLayout,
          name, rate);
    }
    // getResourceName converts the id held after the break into the readable name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
