/*
 * Binds the activity_add_other_account layout: inflate creates the view tree and passes its root
 * to bind, and bind collects ten required children into the final fields of a new instance. Each
 * lookup happens once, in a fixed order. The first lookup that finds nothing aborts with an
 * exception naming that id, so a returned binding never holds a null field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityAddOtherAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final TextView bankRealName;

  /**
   * Declared as EditText while bankRealName is a TextView; bind assigns each found view to its
   * declared type, so exchanging the two widget kinds in the layout would fail at runtime.
   */
  @NonNull
  public final EditText bankRealNameLabel;

  /**
   * A LinearLayout here, so the layout must use that container class under this id.
   */
  @NonNull
  public final LinearLayout bankRegionNameB;

  @NonNull
  public final Button btnAddBankAccount;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView marquee;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvPaste;

  /**
   * Called only from bind, after all ten lookups have succeeded.
   */
  private ActivityAddOtherAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankAccount, @NonNull TextView bankAccountLabel,
      @NonNull TextView bankRealName, @NonNull EditText bankRealNameLabel,
      @NonNull LinearLayout bankRegionNameB, @NonNull Button btnAddBankAccount,
      @NonNull ImageView btnBack, @NonNull TextView marquee, @NonNull TextView titleView,
      @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountLabel = bankAccountLabel;
    this.bankRealName = bankRealName;
    this.bankRealNameLabel = bankRealNameLabel;
    this.bankRegionNameB = bankRegionNameB;
    this.btnAddBankAccount = btnAddBankAccount;
    this.btnBack = btnBack;
    this.marquee = marquee;
    this.titleView = titleView;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching happens by
    // hand on the next lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOtherAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, where id still holds the
    // failing lookup.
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

      id = R.id.bank_realName;
      TextView bankRealName = ViewBindings.findChildViewById(rootView, id);
      if (bankRealName == null) {
        break missingId;
      }

      id = R.id.bank_realNameLabel;
      // The generic result is cast to EditText on assignment, so a view of another class under
      // bank_realNameLabel throws ClassCastException here instead of the missing-view error.
      EditText bankRealNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankRealNameLabel == null) {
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Last lookup: if only tvPaste is absent, every earlier lookup has already run and the
      // message names tvPaste.
      id = R.id.tvPaste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddOtherAccountBinding((LinearLayout) rootView, bankAccount,
          bankAccountLabel, bankRealName, bankRealNameLabel, bankRegionNameB, btnAddBankAccount,
          btnBack, marquee, titleView, tvPaste);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
