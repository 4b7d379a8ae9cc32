/*
 * Wraps the activity_game_capital_exchange layout, holding eight views under a LinearLayout root.
 * They are a CommonTitleBar from the titlebar library, a RecyclerView, a Switch, a Button, a
 * LinearLayout, two TextViews and one View of unspecified type. Inflation goes through bind, which
 * looks each one up by ID in field order and throws a NullPointerException naming the first ID
 * that is absent. Otherwise it passes them all to the private constructor. The binding keeps only
 * these references; nothing here sets an adapter or listeners.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityGameCapitalExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view type for this ID, and callers must cast
   * before using subtype methods.
   */
  @NonNull
  public final View ivMoneyBalanceRefresh;

  @NonNull
  public final TextView leftCapital;

  /**
   * Only the view itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView platList;

  @NonNull
  public final Button recover;

  /**
   * A LinearLayout container rather than a button widget, bound under the refreshMoney ID.
   */
  @NonNull
  public final LinearLayout refreshMoney;

  @NonNull
  public final Switch switchAuto;

  @NonNull
  public final TextView textView5;

  /**
   * The layout element with this ID must be a CommonTitleBar or subclass, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityGameCapitalExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull View ivMoneyBalanceRefresh, @NonNull TextView leftCapital,
      @NonNull RecyclerView platList, @NonNull Button recover, @NonNull LinearLayout refreshMoney,
      @NonNull Switch switchAuto, @NonNull TextView textView5, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.ivMoneyBalanceRefresh = ivMoneyBalanceRefresh;
    this.leftCapital = leftCapital;
    this.platList = platList;
    this.recover = recover;
    this.refreshMoney = refreshMoney;
    this.switchAuto = switchAuto;
    this.textView5 = textView5;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameCapitalExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameCapitalExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever attachToParent says, then adds the view to parent
    // itself. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_game_capital_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameCapitalExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order, from ivMoneyBalanceRefresh to titlebar. If switch_auto is
    // missing, the first five succeed and id is R.id.switch_auto at the break. The message reports
    // that name, and the last two views are never searched.
    missingId: {
      id = R.id.ivMoneyBalanceRefresh;
      View ivMoneyBalanceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyBalanceRefresh == null) {
        break missingId;
      }

      id = R.id.left_capital;
      TextView leftCapital = ViewBindings.findChildViewById(rootView, id);
      if (leftCapital == null) {
        break missingId;
      }

      id = R.id.platList;
      RecyclerView platList = ViewBindings.findChildViewById(rootView, id);
      if (platList == null) {
        break missingId;
      }

      id = R.id.recover;
      Button recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      id = R.id.refreshMoney;
      LinearLayout refreshMoney = ViewBindings.findChildViewById(rootView, id);
      if (refreshMoney == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      Switch switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type fails here even after
      // every child was found.
      return new ActivityGameCapitalExchangeBinding((LinearLayout) rootView,
          ivMoneyBalanceRefresh, leftCapital, platList, recover, refreshMoney, switchAuto,
          textView5, titlebar);
    }
    // Converts the numeric ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
