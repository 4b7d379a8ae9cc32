/*
 * Binds the item_lottery_res_history layout. inflate builds the tree and passes its root to bind,
 * which finds the date text, the recyclerView list and the title container by ID. bind then holds
 * them with the root in final fields; filling the list and text is left to the code that uses this
 * binding.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemLotteryResHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout title;

  private ItemLotteryResHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.date = date;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryResHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryResHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and addView then attaches the root
    // when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lottery_res_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryResHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order date, recyclerView, title, and id is set before each one. If date
    // and recyclerView are found but title is not, the break leaves id at R.id.title, and the
    // exception names title.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // title is searched for separately from the root, even though both are LinearLayouts; the
      // cast throws ClassCastException if the root is of another type.
      return new ItemLotteryResHistoryBinding((LinearLayout) rootView, date, recyclerView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
