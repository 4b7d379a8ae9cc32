/*
 * Holds typed references to nineteen child views of the activity_add_bank_account layout, so
 * callers reach them without repeated lookups. A caller either inflates the layout through an
 * inflate overload, which hands the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up each required child in a fixed order and builds the instance only when
 * every lookup succeeds; otherwise it throws before any binding exists. All fields are final and
 * set once in the private constructor, so a binding never changes which views it points at.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityAddBankAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankAccount;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final RelativeLayout bankAddress;

  @NonNull
  public final EditText bankGate;

  @NonNull
  public final TextView bankGateLabel;

  @NonNull
  public final RelativeLayout bankInfo;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankProvince;

  @NonNull
  public final TextView bankProvinceLabel;

  @NonNull
  public final TextView bankRegionID;

  @NonNull
  public final TextView bankRegionName;

  @NonNull
  public final RelativeLayout bankRegionNameB;

  @NonNull
  public final Button btnAddBankAccount;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView marquee;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores each reference.
   */
  private ActivityAddBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankAccount, @NonNull TextView bankAccountLabel,
      @NonNull RelativeLayout bankAddress, @NonNull EditText bankGate,
      @NonNull TextView bankGateLabel, @NonNull RelativeLayout bankInfo,
      @NonNull EditText bankName, @NonNull TextView bankNameLabel,
      @NonNull TextView bankProvince, @NonNull TextView bankProvinceLabel,
      @NonNull TextView bankRegionID, @NonNull TextView bankRegionName,
      @NonNull RelativeLayout bankRegionNameB, @NonNull Button btnAddBankAccount,
      @NonNull ImageView btnBack, @NonNull TextView marquee, @NonNull EditText name,
      @NonNull TextView nameLabel, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountLabel = bankAccountLabel;
    this.bankAddress = bankAddress;
    this.bankGate = bankGate;
    this.bankGateLabel = bankGateLabel;
    this.bankInfo = bankInfo;
    this.bankName = bankName;
    this.bankNameLabel = bankNameLabel;
    this.bankProvince = bankProvince;
    this.bankProvinceLabel = bankProvinceLabel;
    this.bankRegionID = bankRegionID;
    this.bankRegionName = bankRegionName;
    this.bankRegionNameB = bankRegionNameB;
    this.btnAddBankAccount = btnAddBankAccount;
    this.btnBack = btnBack;
    this.marquee = marquee;
    this.name = name;
    this.nameLabel = nameLabel;
    this.titleView = titleView;
  }

  /**
   * Returns the same root that bind received, so every child field sits somewhere inside this
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams from a container and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself,
    // which bind needs, rather than the parent; passing parent still lets LayoutParams be
    // generated for the root.
    View root = inflater.inflate(R.layout.activity_add_bank_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns a binding, or throws
   * NullPointerException naming the first id with no match. It works on any root holding these
   * ids, not only one inflated by this class, as long as the root is a LinearLayout.
   */
  @NonNull
  public static ActivityAddBankAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was missing.
    int id;
    // Labelled block used as an early exit: each failed lookup breaks to the error path below and
    // skips the return.
    missingId: {
      id = R.id.bank_account;
      // findChildViewById runs findViewById on each child of rootView, so a match on the root
      // itself is not found, and a root that is not a ViewGroup yields null for every lookup.
      EditText bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_accountLabel;
      TextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.bank_address;
      RelativeLayout bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several ids are absent the error names the
      // earliest: with bank_gate and marquee both missing, the message names bank_gate.
      id = R.id.bank_gate;
      EditText bankGate = ViewBindings.findChildViewById(rootView, id);
      if (bankGate == null) {
        break missingId;
      }

      id = R.id.bank_gateLabel;
      TextView bankGateLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankGateLabel == null) {
        break missingId;
      }

      id = R.id.bank_info;
      RelativeLayout bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_nameLabel;
      TextView bankNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLabel == null) {
        break missingId;
      }

      id = R.id.bank_province;
      TextView bankProvince = ViewBindings.findChildViewById(rootView, id);
      if (bankProvince == null) {
        break missingId;
      }

      id = R.id.bank_provinceLabel;
      TextView bankProvinceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankProvinceLabel == null) {
        break missingId;
      }

      id = R.id.bank_regionID;
      TextView bankRegionID = ViewBindings.findChildViewById(rootView, id);
      if (bankRegionID == null) {
        break missingId;
      }

      id = R.id.bank_regionName;
      TextView bankRegionName = ViewBindings.findChildViewById(rootView, id);
      if (bankRegionName == null) {
        break missingId;
      }

      id = R.id.bank_regionNameB;
      RelativeLayout bankRegionNameB = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityAddBankAccountBinding((LinearLayout) rootView, bankAccount,
          bankAccountLabel, bankAddress, bankGate, bankGateLabel, bankInfo, bankName, bankNameLabel,
          bankProvince, bankProvinceLabel, bankRegionID, bankRegionName, bankRegionNameB,
          btnAddBankAccount, btnBack, marquee, name, nameLabel, titleView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // bank_gate yields a message ending in id/bank_gate rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
