/*
 * Binds the item_home_title layout, a LinearLayout root with four required children. Three of them
 * are typed as ImageView or TextView, and tag is kept as a plain View. Both inflate overloads feed
 * into bind, which checks the four IDs in order and only then builds the holder. Callers therefore
 * never get a partly filled binding.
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

import com.albetix.phone.R;

public final class ItemHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView more;

  @NonNull
  public final View tag;

  @NonNull
  public final TextView text;

  private ItemHomeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView more, @NonNull View tag, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.more = more;
    this.tag = tag;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the new LinearLayout root rather than parent because attachToRoot is false;
    // bind depends on getting that root.
    @NonNull View root = inflater.inflate(R.layout.item_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // tag is fetched as a plain View, so a view of any type with this ID passes; the lookup only
      // checks that it is there.
      id = R.id.tag;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // text is checked last. For example, a layout lacking both more and text reports more,
      // because the block exits at the first miss.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHomeTitleBinding((LinearLayout) rootView, ivBg, more, tag, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
