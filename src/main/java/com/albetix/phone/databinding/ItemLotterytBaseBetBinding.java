/*
 * Binds the item_lotteryt_base_bet layout to a RelativeLayout root holding a bet text and an img
 * image. inflate builds the tree and passes its root to bind. bind finds both children by ID and
 * keeps them in final fields.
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

public final class ItemLotterytBaseBetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bet;

  @NonNull
  public final ImageView img;

  private ItemLotterytBaseBetBinding(@NonNull RelativeLayout rootView, @NonNull TextView bet,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.bet = bet;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotterytBaseBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotterytBaseBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; addView attaches it when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lotteryt_base_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotterytBaseBetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bet is checked before img; because id is set before each lookup, a break leaves id naming
    // the missing view, and the throw below reports it by resource name.
    missingId: {
      id = R.id.bet;
      TextView bet = ViewBindings.findChildViewById(rootView, id);
      if (bet == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemLotterytBaseBetBinding((RelativeLayout) rootView, bet, img);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
