/*
 * Binds the item_chat_voice_right layout to typed fields; this layout adds a failure icon and a
 * progress bar to the voice message views. Both inflate overloads end in bind, which resolves
 * seven children by id in declaration order. It builds the binding only when all seven exist;
 * otherwise it throws and names the first missing id. Callers then reach the children through the
 * fields and the whole item through getRoot.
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
import com.albetix.phone.custom.ChatVoiceLayout;

public final class ItemChatVoiceRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView iconFail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView time;

  @NonNull
  public final ChatVoiceLayout voice;

  /**
   * This is private and fed only by bind, so every field refers to a child found under rootView.
   */
  private ItemChatVoiceRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull BubbleLayout bubbleLayout,
      @NonNull TextView duration, @NonNull ImageView iconFail, @NonNull ProgressBar loading,
      @NonNull TextView time, @NonNull ChatVoiceLayout voice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubbleLayout = bubbleLayout;
    this.duration = duration;
    this.iconFail = iconFail;
    this.loading = loading;
    this.time = time;
    this.voice = voice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, which is the layout root and not any parent it was
    // added to.
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; if attachment is
    // requested, addView does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bubbleLayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Seven lookups run before construction; if only voice is missing, all six earlier lookups
      // succeed and the exception names voice.
      id = R.id.voice;
      ChatVoiceLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemChatVoiceRightBinding((RelativeLayout) rootView, avatar, bubbleLayout,
          duration, iconFail, loading, time, voice);
    }
    // getResourceName turns the failing int id into its full resource name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
