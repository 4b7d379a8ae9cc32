/*
 * Binds the item_chat_text_left layout to typed fields. inflate inflates the layout and passes its
 * root to bind, which looks up avatar, text and time by id. A built object therefore holds every
 * child; if one is absent, bind throws instead of returning a partial binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ItemChatTextLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private ItemChatTextLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return parent instead of the
    // layout root that bind needs; parent still supplies layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_text_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a RelativeLayout.
      return new ItemChatTextLeftBinding((RelativeLayout) rootView, avatar, text, time);
    }
    // This is reached only through a break, so id holds the first child that was not found;
    // getResourceName turns it into a full name of the form package:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
