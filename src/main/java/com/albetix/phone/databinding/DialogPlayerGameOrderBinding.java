/*
 * Holds typed references to the views of the dialog_player_game_order layout, so callers reach its
 * balance texts, close icon, five llScroll radio buttons and their MultiLineRadioGroup, the
 * orderList RecyclerView and the other text views without repeated lookups. A caller starts from
 * an inflate overload, which inflates the layout and hands its root to bind, or calls bind on a
 * root it already has. bind finds each required child in a fixed order and only then calls the
 * private constructor, so every instance it returns has all nineteen view fields set.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MultiLineRadioGroup;

/**
 * Implements ViewBinding by exposing the FrameLayout root of the layout through getRoot, alongside
 * one final field for each bound child.
 */
public final class DialogPlayerGameOrderBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it with its FrameLayout
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceName;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView close;

  /**
   * The five llScroll buttons are found on their own, not through llScrollRadioGroup; bind does
   * not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton llScroll01;

  @NonNull
  public final RadioButton llScroll02;

  @NonNull
  public final RadioButton llScroll03;

  @NonNull
  public final RadioButton llScroll04;

  @NonNull
  public final RadioButton llScroll05;

  @NonNull
  public final MultiLineRadioGroup llScrollRadioGroup;

  /**
   * bind sets no adapter or layout manager on orderList, so the caller must supply both before it
   * shows any rows.
   */
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView placeAnOrder;

  @NonNull
  public final TextView qishu;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textView49;

  /**
   * Private, so bind is the only path to an instance, and no field can be null once one exists.
   */
  private DialogPlayerGameOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView balance,
      @NonNull TextView balanceName, @NonNull ConstraintLayout bottom, @NonNull ImageView close,
      @NonNull RadioButton llScroll01, @NonNull RadioButton llScroll02,
      @NonNull RadioButton llScroll03, @NonNull RadioButton llScroll04,
      @NonNull RadioButton llScroll05, @NonNull MultiLineRadioGroup llScrollRadioGroup,
      @NonNull RecyclerView orderList, @NonNull TextView orderMoney,
      @NonNull TextView placeAnOrder, @NonNull TextView qishu, @NonNull TextView quantity,
      @NonNull TextView text1, @NonNull TextView text4, @NonNull TextView text6,
      @NonNull TextView textView49) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceName = balanceName;
    this.bottom = bottom;
    this.close = close;
    this.llScroll01 = llScroll01;
    this.llScroll02 = llScroll02;
    this.llScroll03 = llScroll03;
    this.llScroll04 = llScroll04;
    this.llScroll05 = llScroll05;
    this.llScrollRadioGroup = llScrollRadioGroup;
    this.orderList = orderList;
    this.orderMoney = orderMoney;
    this.placeAnOrder = placeAnOrder;
    this.qishu = qishu;
    this.quantity = quantity;
    this.text1 = text1;
    this.text4 = text4;
    this.text6 = text6;
    this.textView49 = textView49;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until a
   * caller adds it to a container.
   */
  @NonNull
  public static DialogPlayerGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent throws
   * at parent.addView.
   */
  @NonNull
  public static DialogPlayerGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done below so that root stays this layout's own root rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_player_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPlayerGameOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // and later views go unchecked; if balance_name is absent, balance is found, the second lookup
    // returns null, and id still holds R.id.balance_name at the throw.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_name;
      TextView balanceName = ViewBindings.findChildViewById(rootView, id);
      if (balanceName == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_scroll_01;
      RadioButton llScroll01 = ViewBindings.findChildViewById(rootView, id);
      if (llScroll01 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_02;
      RadioButton llScroll02 = ViewBindings.findChildViewById(rootView, id);
      if (llScroll02 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_03;
      RadioButton llScroll03 = ViewBindings.findChildViewById(rootView, id);
      if (llScroll03 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_04;
      RadioButton llScroll04 = ViewBindings.findChildViewById(rootView, id);
      if (llScroll04 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_05;
      RadioButton llScroll05 = ViewBindings.findChildViewById(rootView, id);
      if (llScroll05 == null) {
        break missingId;
      }

      id = R.id.ll_scroll_radioGroup;
      MultiLineRadioGroup llScrollRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRadioGroup == null) {
        break missingId;
      }

      id = R.id.order_list;
      RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.placeAnOrder;
      TextView placeAnOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrder == null) {
        break missingId;
      }

      id = R.id.qishu;
      TextView qishu = ViewBindings.findChildViewById(rootView, id);
      if (qishu == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      // Reached only when all nineteen children were found; the FrameLayout cast throws
      // ClassCastException if rootView is some other type.
      return new DialogPlayerGameOrderBinding((FrameLayout) rootView, balance, balanceName, bottom,
          close, llScroll01, llScroll02, llScroll03, llScroll04, llScroll05, llScrollRadioGroup,
          orderList, orderMoney, placeAnOrder, qishu, quantity, text1, text4, text6, textView49);
    }
    // Turns the int id into its package:type/entry resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
