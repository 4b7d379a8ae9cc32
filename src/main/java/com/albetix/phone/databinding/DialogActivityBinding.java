/*
 * Binds the views of the dialog_activity layout to final fields: a LinearLayout root holding a
 * close image, a MagicIndicator, two text views and a ViewPager. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up every child by id and creates the holder only
 * when all five are found. Once built, an instance never changes, and getRoot returns the same
 * root that bind cast.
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
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private DialogActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tips, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.magicIndicator = magicIndicator;
    this.tips = tips;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes have no parent to turn them into
    // layout params, so the caller must supply params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, while still letting the parent shape its layout params. The attach is done by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogActivityBinding((LinearLayout) rootView, btnClose, magicIndicator, tips,
          title, viewPager);
    }
    // If btn_close and magic_indicator are found but tips is not, id still holds R.id.tips. The
    // message then ends with its full resource name, in the form package:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
