/*
 * Wraps the activity_edit_sign layout, giving typed access to a back ImageView, a TextView named
 * btnSave, an EditText and a title TextView. Inflation goes through bind, which looks up those
 * four IDs in order under a LinearLayout root and throws on the first one missing. The binding
 * stores nothing else.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ActivityEditSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnSave is declared as a TextView, so the layout element may be any TextView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView btnSave;

  /**
   * The only EditText among the bound views. Its content is read through getText, which returns an
   * Editable.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView titleView;

  private ActivityEditSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSave, @NonNull EditText edit, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.edit = edit;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout parameters be resolved, while
    // the add-to-parent step is left to the explicit check below.
    View root = inflater.inflate(R.layout.activity_edit_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_back, btn_save, edit, then titleView. The first null breaks out with id
    // still set to that ID, which the lines after the block turn into a resource name for the
    // exception.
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

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here even after
      // all four lookups succeed.
      return new ActivityEditSignBinding((LinearLayout) rootView, btnBack, btnSave, edit,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
