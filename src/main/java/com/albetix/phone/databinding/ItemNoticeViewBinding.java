/*
 * Binds item_notice_view, a RelativeLayout with one required Button, btn_notice. The two inflate
 * overloads create the view and delegate to bind. Bind returns the binding when the button is
 * found and otherwise throws a NullPointerException with the button id's resource name.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemNoticeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotice;

  private ItemNoticeViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNotice) {
    this.rootView = rootView;
    this.btnNotice = btnNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while the parent still supplies its
    // layout params. attachToParent true calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup breaks out with id set to R.id.btn_notice, so the message below names the missing
    // button.
    missingId: {
      id = R.id.btn_notice;
      Button btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ItemNoticeViewBinding((RelativeLayout) rootView, btnNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
