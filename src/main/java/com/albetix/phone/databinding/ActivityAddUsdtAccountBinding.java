/*
 * Binds the activity_add_usdt_account layout, twelve required children including a RadioGroup and
 * two RadioButtons. The inflate overloads produce the view tree and hand its root to bind. bind
 * looks up each id in turn under the root and either builds the immutable binding or throws a
 * NullPointerException naming the first absent id. Callers then read the public final fields, and
 * no view is looked up again.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityAddUsdtAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must use one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final TextView bankRegionName;

  @NonNull
  public final LinearLayout bankRegionNameB;

  @NonNull
  public final Button btnAddBankAccount;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView marquee;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvPaste;

  /**
   * Private: only bind creates instances, after confirming all twelve views exist.
   */
  private ActivityAddUsdtAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankAccount, @NonNull TextView bankAccountLabel,
      @NonNull TextView bankRegionName, @NonNull LinearLayout bankRegionNameB,
      @NonNull Button btnAddBankAccount, @NonNull ImageView btnBack, @NonNull TextView marquee,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioGroup rgType,
      @NonNull TextView titleView, @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountLabel = bankAccountLabel;
    this.bankRegionName = bankRegionName;
    this.bankRegionNameB = bankRegionNameB;
    this.btnAddBankAccount = btnAddBankAccount;
    this.btnBack = btnBack;
    this.marquee = marquee;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rgType = rgType;
    this.titleView = titleView;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUsdtAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUsdtAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is what bind receives; the parent, when given, only
    // supplies LayoutParams until it is added below.
    View root = inflater.inflate(R.layout.activity_add_usdt_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUsdtAccountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.bank_account;
      EditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_accountLabel;
      TextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.bank_regionName;
      TextView bankRegionName = ViewBindings.findChildViewById(rootView, id);
      if (bankRegionName == null) {
        break missingId;
      }

      id = R.id.bank_regionNameB;
      LinearLayout bankRegionNameB = ViewBindings.findChildViewById(rootView, id);
      if (bankRegionNameB == null) {
        break missingId;
      }

      id = R.id.btn_add_bank_account;
      Button btnAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankAccount == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.marquee;
      TextView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.rb01;
      // findViewById searches each child's whole subtree, so rb01 is found even when nested inside
      // rgType; looking up the buttons before their group does not matter.
      RadioButton rb01 = ViewBindings.findChildViewById(rootView, id);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb02;
      RadioButton rb02 = ViewBindings.findChildViewById(rootView, id);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rgType;
      // The group is resolved separately from its buttons; bind does not check that rb01 and rb02
      // sit inside rgType.
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // Reached only after all twelve views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddUsdtAccountBinding((LinearLayout) rootView, bankAccount,
          bankAccountLabel, bankRegionName, bankRegionNameB, btnAddBankAccount, btnBack, marquee,
          rb01, rb02, rgType, titleView, tvPaste);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
