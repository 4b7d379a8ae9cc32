/*
 * Gives typed access to the views of the dialog_guard_buy layout, so callers reach each child
 * without looking it up again. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind on a view the caller already inflated. bind finds ten children
 * and hands them, with the root, to the private constructor. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableTextView;

public final class DialogGuardBuyBinding implements ViewBinding {

  /**
   * Root of the inflated tree, kept private and returned by getRoot, which callers use to attach
   * or show the whole dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final DrawableTextView coin;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final DrawableTextView price1;

  @NonNull
  public final DrawableTextView price2;

  @NonNull
  public final DrawableTextView price3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found.
   */
  private DialogGuardBuyBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btn1,
      @NonNull RadioButton btn2, @NonNull RadioButton btn3, @NonNull TextView btnBuy,
      @NonNull DrawableTextView coin, @NonNull TextView coinName, @NonNull DrawableTextView price1,
      @NonNull DrawableTextView price2, @NonNull DrawableTextView price3,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnBuy = btnBuy;
    this.coin = coin;
    this.coinName = coinName;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; whoever adds it
   * later must supply them.
   */
  @NonNull
  public static DialogGuardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build the root's layout params from
   * parent without adding it; addView below then attaches it only when asked. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogGuardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guard_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A break leaves this block with id still set to the last ID tried, so the throw names that
    // view. For example, if btn_1 and btn_2 are found but btn_3 is not, the message names btn_3,
    // and the later views are never looked up.
    missingId: {
      id = R.id.btn_1;
      RadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      RadioButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.coin;
      DrawableTextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.price_1;
      DrawableTextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price_2;
      DrawableTextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price_3;
      DrawableTextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogGuardBuyBinding((LinearLayout) rootView, btn1, btn2, btn3, btnBuy, coin,
          coinName, price1, price2, price3, recyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
