/*
 * Binds the item_chip_selected layout to typed fields: two nested RelativeLayouts and the amount
 * and tips texts. inflate inflates the layout and passes its root to bind. bind resolves the four
 * children by id and throws if any of them is absent.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemChipSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a descendant looked up by id, separate from rootView, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlChip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTips;

  private ItemChipSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rlChip,
      @NonNull TextView tvAmount, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rlChip = rlChip;
    this.tvAmount = tvAmount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chip_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipSelectedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // If mainLayout is found but rl_chip is not, the break leaves id as R.id.rl_chip, and
      // tv_amount and tv_tips are never searched.
      id = R.id.rl_chip;
      RelativeLayout rlChip = ViewBindings.findChildViewById(rootView, id);
      if (rlChip == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ItemChipSelectedBinding((RelativeLayout) rootView, mainLayout, rlChip, tvAmount,
          tvTips);
    }
    // The message uses the full resource name, which in the case above ends in id/rl_chip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
