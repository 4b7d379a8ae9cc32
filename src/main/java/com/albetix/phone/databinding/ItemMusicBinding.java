/*
 * Binds the item_music layout, whose root is a LinearLayout, to typed references for seven child
 * views: the author, length and title texts, the collect, play and use buttons, and the rounded
 * image. Both inflate overloads build the view tree and pass its root to bind. Bind looks up each
 * child by id in a fixed order and then either builds the binding or throws. The fields are final
 * and set once in the private constructor, so a binding exists only when every child was found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyImageView2;
import com.albetix.phone.custom.RatioImageView;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final MyImageView2 btnPlay;

  @NonNull
  public final RatioImageView btnUse;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView length;

  @NonNull
  public final TextView title;

  private ItemMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ImageView btnCollect, @NonNull MyImageView2 btnPlay, @NonNull RatioImageView btnUse,
      @NonNull RoundedImageView img, @NonNull TextView length, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.btnCollect = btnCollect;
    this.btnPlay = btnPlay;
    this.btnUse = btnUse;
    this.img = img;
    this.length = length;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the returned view stays the layout
    // root, which is what bind needs; attaching by hand afterwards keeps both. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run top to bottom and stop at the first null, so only that one id is reported. For
    // example, if author and btn_collect are found but btn_play is not, id still holds
    // R.id.btn_play when the block is left.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MyImageView2 btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_use;
      RatioImageView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMusicBinding((LinearLayout) rootView, author, btnCollect, btnPlay, btnUse, img,
          length, title);
    }
    // This line is reached only through a break, and getResourceName turns the int id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
