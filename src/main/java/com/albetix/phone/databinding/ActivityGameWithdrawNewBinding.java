/*
 * Binds the views of layout activity_game_withdraw_new into one object of typed, final references,
 * so callers can reach twenty child widgets without their own lookups. Callers either use one of
 * the two inflate methods, which both end in bind, or call bind on a tree they already inflated.
 * bind looks up the ids in a fixed order and builds the object only once every lookup has
 * succeeded. The first missing id ends the search with an exception. The root is kept as a
 * LinearLayout and handed back by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Implements ViewBinding so generic code can take the root through getRoot. Every public field is
 * final and is set once in the private constructor.
 */
public final class ActivityGameWithdrawNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the incoming view to LinearLayout, so a tree with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText etWithdrawValue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivWithdrawTips;

  @NonNull
  public final LinearLayout llWithdrawBank;

  @NonNull
  public final RecyclerView rvBankType;

  @NonNull
  public final RecyclerView rvWithdrawTypes;

  @NonNull
  public final TextView titleWithdrawalert;

  @NonNull
  public final TextView tvBalanceDiamond;

  @NonNull
  public final TextView tvBalancePrice;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCanWithdraw;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvWithdrawAlert;

  @NonNull
  public final TextView tvWithdrawBank;

  @NonNull
  public final TextView tvWithdrawLog;

  @NonNull
  public final TextView tvWithdrawTips;

  @NonNull
  public final TextView withdrawBank;

  @NonNull
  public final ImageView withdrawBankMore;

  /**
   * Private, so every instance comes from bind, which passes a non-null view for each argument.
   * The arguments are positional, so their order must match the order in bind's final call.
   */
  private ActivityGameWithdrawNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnWithdraw,
      @NonNull EditText etWithdrawValue, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivWithdrawTips, @NonNull LinearLayout llWithdrawBank,
      @NonNull RecyclerView rvBankType, @NonNull RecyclerView rvWithdrawTypes,
      @NonNull TextView titleWithdrawalert, @NonNull TextView tvBalanceDiamond,
      @NonNull TextView tvBalancePrice, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvCanWithdraw, @NonNull TextView tvUnit1, @NonNull TextView tvWithdrawAlert,
      @NonNull TextView tvWithdrawBank, @NonNull TextView tvWithdrawLog,
      @NonNull TextView tvWithdrawTips, @NonNull TextView withdrawBank,
      @NonNull ImageView withdrawBankMore) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.etWithdrawValue = etWithdrawValue;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivWithdrawTips = ivWithdrawTips;
    this.llWithdrawBank = llWithdrawBank;
    this.rvBankType = rvBankType;
    this.rvWithdrawTypes = rvWithdrawTypes;
    this.titleWithdrawalert = titleWithdrawalert;
    this.tvBalanceDiamond = tvBalanceDiamond;
    this.tvBalancePrice = tvBalancePrice;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCanWithdraw = tvCanWithdraw;
    this.tvUnit1 = tvUnit1;
    this.tvWithdrawAlert = tvWithdrawAlert;
    this.tvWithdrawBank = tvWithdrawBank;
    this.tvWithdrawLog = tvWithdrawLog;
    this.tvWithdrawTips = tvWithdrawTips;
    this.withdrawBank = withdrawBank;
    this.withdrawBankMore = withdrawBankMore;
  }

  /**
   * The narrowed LinearLayout return type lets callers use layout methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent, the root's layout_ attributes get no
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static ActivityGameWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent,
    // which bind needs. parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_game_withdraw_new, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one the caller created. rootView must
   * be a LinearLayout and must contain every child id below.
   */
  @NonNull
  public static ActivityGameWithdrawNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out past the return, leaving id at the missing
    // view's id. For example, if btn_withdraw and etWithdrawValue are found but ivBack is not, id
    // is left at R.id.ivBack, the message names that id, and the later views are never looked up.
    missingId: {
      id = R.id.btn_withdraw;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.etWithdrawValue;
      EditText etWithdrawValue = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawValue == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivWithdrawTips;
      ImageView ivWithdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawTips == null) {
        break missingId;
      }

      id = R.id.llWithdrawBank;
      LinearLayout llWithdrawBank = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawBank == null) {
        break missingId;
      }

      id = R.id.rvBankType;
      RecyclerView rvBankType = ViewBindings.findChildViewById(rootView, id);
      if (rvBankType == null) {
        break missingId;
      }

      id = R.id.rvWithdrawTypes;
      RecyclerView rvWithdrawTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawTypes == null) {
        break missingId;
      }

      id = R.id.title_withdrawalert;
      TextView titleWithdrawalert = ViewBindings.findChildViewById(rootView, id);
      if (titleWithdrawalert == null) {
        break missingId;
      }

      id = R.id.tvBalanceDiamond;
      TextView tvBalanceDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDiamond == null) {
        break missingId;
      }

      id = R.id.tvBalancePrice;
      TextView tvBalancePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePrice == null) {
        break missingId;
      }

      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvCanWithdraw;
      TextView tvCanWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvCanWithdraw == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAlert;
      TextView tvWithdrawAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAlert == null) {
        break missingId;
      }

      id = R.id.tvWithdrawBank;
      TextView tvWithdrawBank = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawBank == null) {
        break missingId;
      }

      id = R.id.tvWithdrawLog;
      TextView tvWithdrawLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLog == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTips;
      TextView tvWithdrawTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTips == null) {
        break missingId;
      }

      id = R.id.withdraw_bank;
      TextView withdrawBank = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBank == null) {
        break missingId;
      }

      id = R.id.withdraw_bankMore;
      ImageView withdrawBankMore = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankMore == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so each @NonNull field really
      // holds a view.
      return new ActivityGameWithdrawNewBinding((LinearLayout) rootView, btnWithdraw, etWithdrawValue,
          ivBack, ivRefresh, ivWithdrawTips, llWithdrawBank, rvBankType, rvWithdrawTypes,
          titleWithdrawalert, tvBalanceDiamond, tvBalancePrice, tvBalanceTitle, tvCanWithdraw,
          tvUnit1, tvWithdrawAlert, tvWithdrawBank, tvWithdrawLog, tvWithdrawTips, withdrawBank,
          withdrawBankMore);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
