/*
 * Wraps the activity_edit_sex layout and exposes its two RadioButtons as typed fields. Both
 * inflate overloads feed bind, which finds the two buttons by ID under the root. It then either
 * builds the binding or throws with the name of the first ID not found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityEditSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnFemale;

  @NonNull
  public final RadioButton btnMale;

  /**
   * Reached only from bind, once both buttons have been found.
   */
  private ActivityEditSexBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnFemale,
      @NonNull RadioButton btnMale) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching happens separately below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_female is missing, id still holds R.id.btn_female at the break. btn_male is then
    // never looked up, and the message names btn_female.
    missingId: {
      id = R.id.btn_female;
      RadioButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btn_male;
      RadioButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      return new ActivityEditSexBinding((LinearLayout) rootView, btnFemale, btnMale);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
