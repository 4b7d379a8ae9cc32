/*
 * Binds view_impress_item_3, a layout made of one MyTextView root. inflate passes the new view to
 * bind, which rejects null and casts it to that type.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyTextView;

public final class ViewImpressItem3Binding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  private ViewImpressItem3Binding(@NonNull MyTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImpressItem3Binding bind(@NonNull View rootView) {
    // Rejects a null root at runtime with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than MyTextView fails this cast.
    return new ViewImpressItem3Binding((MyTextView) rootView);
  }

  @NonNull
  public static ViewImpressItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImpressItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching. The parent, if given, still sets the layout params. attachToParent
    // true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.view_impress_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
