/*
 * Binds the view_live_gift_2 layout, a FrameLayout root with nine descendants found by id, plus
 * the root itself exposed a second time as the root field. Inflation delegates to bind, which
 * returns only when every lookup succeeds and otherwise throws naming the first missing id. bg and
 * star are held as plain View, so any view class may carry those ids.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ViewLiveGift2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftGroupCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView mulSign;

  @NonNull
  public final TextView name;

  /**
   * Same object as the private rootView, exposed as a public field; it is not looked up by id.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View star;

  private ViewLiveGift2Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull View bg, @NonNull TextView content, @NonNull TextView giftCount,
      @NonNull TextView giftGroupCount, @NonNull ImageView giftIcon, @NonNull TextView mulSign,
      @NonNull TextView name, @NonNull FrameLayout root, @NonNull View star) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bg = bg;
    this.content = content;
    this.giftCount = giftCount;
    this.giftGroupCount = giftGroupCount;
    this.giftIcon = giftIcon;
    this.mulSign = mulSign;
    this.name = name;
    this.root = root;
    this.star = star;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGift2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so root is the FrameLayout top view that bind casts; adding to parent
    // comes next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_live_gift_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGift2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below with id naming the failed lookup; the return is
    // reached only after all nine succeed.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      // Typed as View, so this lookup cannot fail on class, only on absence.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = R.id.gift_group_count;
      TextView giftGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (giftGroupCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.mul_sign;
      TextView mulSign = ViewBindings.findChildViewById(rootView, id);
      if (mulSign == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root field is taken from rootView by cast rather than by id, so a non-FrameLayout root
      // fails here with ClassCastException before star is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.star;
      View star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      return new ViewLiveGift2Binding((FrameLayout) rootView, avatar, bg, content, giftCount,
          giftGroupCount, giftIcon, mulSign, name, root, star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only star is absent, the eight lookups before it succeed, the cast passes,
    // and the message names star.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
