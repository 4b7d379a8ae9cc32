/*
 * Inflates or wraps the item_yykj_record layout and holds its root LinearLayout and four
 * TextViews, title1 to title4, as typed fields. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, then hand it to bind, which resolves all four TextViews or
 * throws.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemYykjRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * title1 to title4 are public final and never null once bind returns, so callers may set text on
   * them directly.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  private ItemYykjRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYykjRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYykjRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yykj_record, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null. The root joins parent as its last child, because
      // addView without an index appends.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYykjRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the first absent TextView, checked in order from title1 to title4, and
    // the code after the block turns it into the error message.
    missingId: {
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ItemYykjRecordBinding((LinearLayout) rootView, title1, title2, title3, title4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
