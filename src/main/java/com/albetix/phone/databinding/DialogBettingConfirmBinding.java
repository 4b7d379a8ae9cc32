/*
 * Binds the dialog_betting_confirm layout to twelve final view fields: a confirm button, a close
 * image, a RadioGroup with five RadioButtons, a ConstraintHeightListView and three text views, all
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind
 * checks the children one by one in a fixed order and throws on the first one it cannot find.
 * Callers read the public fields directly after construction; nothing here changes them later.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.views.ConstraintHeightListView;

public final class DialogBettingConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioButton rb04;

  @NonNull
  public final RadioButton rb05;

  @NonNull
  public final ConstraintHeightListView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBetNum;

  @NonNull
  public final TextView tvTips;

  private DialogBettingConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull RadioGroup radioGroup, @NonNull RadioButton rb01,
      @NonNull RadioButton rb02, @NonNull RadioButton rb03, @NonNull RadioButton rb04,
      @NonNull RadioButton rb05, @NonNull ConstraintHeightListView recyclerView,
      @NonNull TextView tvBalance, @NonNull TextView tvBetNum, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.radioGroup = radioGroup;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rb04 = rb04;
    this.rb05 = rb05;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvBetNum = tvBetNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBettingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBettingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Adding the root
    // to the parent by hand keeps the returned binding pointing at the layout root, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_betting_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBettingConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Each radio button is searched from rootView, not from radioGroup. A button nested anywhere
      // below the root is therefore accepted, whichever group it sits in.
      id = R.id.rb01;
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb03;
      RadioButton rb03 = ViewBindings.findChildViewById(rootView, id);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rb04;
      RadioButton rb04 = ViewBindings.findChildViewById(rootView, id);
      if (rb04 == null) {
        break missingId;
      }

      id = R.id.rb05;
      RadioButton rb05 = ViewBindings.findChildViewById(rootView, id);
      if (rb05 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintHeightListView happens at this
      // assignment. If the view with this id is a different class, a ClassCastException is thrown
      // here instead of the missing-view exception.
      id = R.id.recyclerView;
      ConstraintHeightListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bet_num;
      TextView tvBetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNum == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups have returned non-null views, so every
      // public field is set.
      return new DialogBettingConfirmBinding((LinearLayout) rootView, btnConfirm, ivClose,
          radioGroup, rb01, rb02, rb03, rb04, rb05, recyclerView, tvBalance, tvBetNum, tvTips);
    }
    // If the first ten lookups succeed and tv_tips is absent, id is R.id.tv_tips at the break.
    // getResourceName turns that into a name like package:id/tv_tips for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
