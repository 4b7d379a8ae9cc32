/*
 * Binds the item_coin layout to typed fields: the coin, give and money texts and an image. inflate
 * inflates the layout unattached and passes its root to bind. bind resolves the four children by
 * id and wraps them with the root, throwing if any is absent.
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

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView give;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView money;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private ItemCoinBinding(@NonNull RelativeLayout rootView, @NonNull TextView coin,
      @NonNull TextView give, @NonNull ImageView img, @NonNull TextView money) {
    this.rootView = rootView;
    this.coin = coin;
    this.give = give;
    this.img = img;
    this.money = money;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it never attaches; addView attaches afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.give;
      TextView give = ViewBindings.findChildViewById(rootView, id);
      if (give == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // Casts the layout root, which must therefore be a RelativeLayout.
      return new ItemCoinBinding((RelativeLayout) rootView, coin, give, img, money);
    }
    // If coin, give and img are present but money is absent, id still holds R.id.money here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
