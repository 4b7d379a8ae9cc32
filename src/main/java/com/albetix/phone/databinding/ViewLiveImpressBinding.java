/*
 * Gathers the views of the view_live_impress layout, a LinearLayout root holding a back ImageView,
 * a save TextView and a FlowLayout, into one object with a typed field for each. Both inflate
 * overloads build the tree and hand its root to bind. bind looks up each child by id and returns a
 * binding only when all three are found, so a returned instance never has an unset field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.albetix.phone.R;

public final class ViewLiveImpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final FlowLayout loImpress;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private ViewLiveImpressBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSave, @NonNull FlowLayout loImpress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.loImpress = loImpress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveImpressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id is the missing view's id; if
    // btn_back is found but btn_save is not, the exception names btn_save and loImpress is never
    // checked.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.loImpress;
      FlowLayout loImpress = ViewBindings.findChildViewById(rootView, id);
      if (loImpress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewLiveImpressBinding((LinearLayout) rootView, btnBack, btnSave, loImpress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLiveImpressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveImpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_impress, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
