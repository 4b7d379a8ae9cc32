/*
 * Inflates or wraps the item_withdraw_banktyep layout and holds its root RelativeLayout, an
 * ImageView and a TextView as typed fields. bind looks up the two child views by id and throws on
 * the first one absent. mainLayout is the root itself, so it needs no lookup.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemWithdrawBanktyepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Same object as rootView and the value of getRoot(), exposed under a second name.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textView01;

  private ItemWithdrawBanktyepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout mainLayout, @NonNull TextView textView01) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.mainLayout = mainLayout;
    this.textView01 = textView01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBanktyepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBanktyepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps root pointing at the inflated RelativeLayout, which
    // bind casts.
    View root = inflater.inflate(R.layout.item_withdraw_banktyep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBanktyepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The child lookup does not match rootView itself, so the root is cast and reused here. A
      // root that is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      return new ItemWithdrawBanktyepBinding((RelativeLayout) rootView, ivCheck, mainLayout,
          textView01);
    }
    // Reached only after a break. id then holds the id of ivCheck or textView01, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
