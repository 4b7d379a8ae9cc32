/*
 * Binds the dialog_chip_setting layout: a LinearLayout root holding a button and an XRecyclerView.
 * inflate creates the tree and calls bind, which checks both children in order and builds the
 * holder only when both exist. The instance keeps these references for its whole life.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;

public final class DialogChipSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOption;

  @NonNull
  public final XRecyclerView recyclerView;

  private DialogChipSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOption,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout root. Any attaching is done by the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChipSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_option;
      Button btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup's generic result is cast to XRecyclerView on assignment, so a view of another
      // class under this id throws ClassCastException instead of returning null.
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogChipSettingBinding((LinearLayout) rootView, btnOption, recyclerView);
    }
    // When btn_option is found and recyclerView is not, id holds R.id.recyclerView. The exception
    // names that resource, not the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
