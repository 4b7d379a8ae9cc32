/*
 * Binds the item_chat_text_right layout to typed fields; next to the text views, this layout has a
 * bubble container, a failure icon and a progress bar. inflate inflates the layout without letting
 * the inflater attach it and passes the root to bind. bind resolves six children by id in a fixed
 * order and returns them with the root. A missing child makes bind throw, so a returned object
 * never has a null field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.BubbleLayout;

public final class ItemChatTextRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final ImageView iconFail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, after every lookup succeeded, so the non-null annotations hold.
   */
  private ItemChatTextRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull BubbleLayout bubble, @NonNull ImageView iconFail,
      @NonNull ProgressBar loading, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubble = bubble;
    this.iconFail = iconFail;
    this.loading = loading;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, so root is always the layout's own
    // root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bubble;
      BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      // Lookups follow this order, so if both icon_fail and time are absent, the break happens at
      // icon_fail and the message names only that one.
      id = R.id.icon_fail;
      ImageView iconFail = ViewBindings.findChildViewById(rootView, id);
      if (iconFail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      // The cast needs the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ItemChatTextRightBinding((RelativeLayout) rootView, avatar, bubble, iconFail,
          loading, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
