/*
 * Binds the dialog_link_mic_wait layout: a RoundedImageView avatar, level and sex images, name and
 * wait texts, and accept and refuse buttons under a LinearLayout root. inflate builds the tree and
 * passes it to bind, which finds all seven children in declaration order. Only when all are
 * present does bind call the private constructor, so callers never see a binding with a null
 * field.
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

public final class DialogLinkMicWaitBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView waitText;

  /**
   * Private, with every argument checked by bind before the call.
   */
  private DialogLinkMicWaitBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView btnAccept, @NonNull TextView btnRefuse,
      @NonNull ImageView level, @NonNull TextView name, @NonNull ImageView sex,
      @NonNull TextView waitText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.level = level;
    this.name = name;
    this.sex = sex;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkMicWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkMicWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root gets layout params from parent but is attached
    // only by the addView below, and only when requested.
    View root = inflater.inflate(R.layout.dialog_link_mic_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkMicWaitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id still set to that view's ID; if avatar, both buttons
    // and level are found but name is not, the message names name and sex and wait_text are never
    // checked.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.wait_text;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogLinkMicWaitBinding((LinearLayout) rootView, avatar, btnAccept, btnRefuse,
          level, name, sex, waitText);
    }
    // Reached only after a break, naming the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
