/*
 * Binds the view_live_gift layout, a RelativeLayout root with seven descendants found by id, among
 * them a nested RelativeLayout and a MyFrameLayout2. The inflate overloads produce a detached
 * tree, optionally add it to a parent, and hand it to bind, which fills every final field or
 * throws naming the first absent id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyFrameLayout2;

public final class ViewLiveGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final RelativeLayout group1;

  /**
   * Typed as MyFrameLayout2, so the layout's group_2 must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final MyFrameLayout2 group2;

  @NonNull
  public final TextView name;

  private ViewLiveGiftBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView content, @NonNull TextView giftCount, @NonNull ImageView giftIcon,
      @NonNull RelativeLayout group1, @NonNull MyFrameLayout2 group2, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.group1 = group1;
    this.group2 = group2;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own RelativeLayout root; parent
    // must be non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.view_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup that comes back null breaks out to the throw, carrying its id; falling through
    // to the return means all seven were found.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.group_1;
      // group_1 must be a RelativeLayout distinct from the root, since findChildViewById does not
      // match the root view itself.
      RelativeLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      MyFrameLayout2 group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root element of view_live_gift to be a RelativeLayout.
      return new ViewLiveGiftBinding((RelativeLayout) rootView, avatar, content, giftCount,
          giftIcon, group1, group2, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With group_1 and name both missing, the message names group_1, the earlier of the two in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
