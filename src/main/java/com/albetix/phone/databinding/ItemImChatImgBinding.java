/*
 * Wraps the item_im_chat_img layout, whose only view is an ImageView root, so the holder exposes
 * nothing but getRoot(). bind does no child lookups; it rejects a null view and casts any other
 * view.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ItemImChatImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemImChatImgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImChatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ImageView itself rather than parent, and bind
    // can cast it directly.
    @NonNull View root = inflater.inflate(R.layout.item_im_chat_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImChatImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not an ImageView fails this cast with ClassCastException.
    return new ItemImChatImgBinding((ImageView) rootView);
  }
}
