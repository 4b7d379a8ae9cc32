/*
 * Binds the item_main_me_video_tag layout, a ConstraintLayout root with two Buttons, btnHot and
 * btnNew, and a Guideline named guideline5. inflate creates the view tree and passes it to bind,
 * which looks up all three children and builds the binding through the private constructor. A
 * missing child aborts with a NullPointerException naming its id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemMainMeVideoTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHot;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Guideline guideline5;

  private ItemMainMeVideoTagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHot,
      @NonNull Button btnNew, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.btnHot = btnHot;
    this.btnNew = btnNew;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflater gets no parent here, so the layout root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_main_me_video_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeVideoTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Buttons are checked before the guideline; the first one missing leaves its id in id, so a
    // layout without btnNew reports btnNew even if guideline5 is also absent.
    missingId: {
      id = R.id.btnHot;
      Button btnHot = ViewBindings.findChildViewById(rootView, id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.guideline5;
      // The guideline is required like the buttons: removing it from the layout makes every bind
      // call throw, even though no code here reads it.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      return new ItemMainMeVideoTagBinding((ConstraintLayout) rootView, btnHot, btnNew, guideline5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
