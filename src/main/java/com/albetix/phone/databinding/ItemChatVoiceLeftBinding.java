/*
 * Binds the item_chat_voice_left layout to typed fields: an avatar, a bubble container, duration
 * and time texts, a red_point view and a ChatVoiceLayout. inflate hands the freshly inflated root
 * to bind. bind resolves these six children by id, stops at the first absent one and throws with
 * its resource name. Only a complete lookup reaches the private constructor.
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
import com.albetix.phone.custom.BubbleLayout;
import com.albetix.phone.custom.ChatVoiceLayout;

public final class ItemChatVoiceLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView duration;

  /**
   * This field is typed as plain View, so the red_point child may be of any view class without
   * failing the lookup.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final ChatVoiceLayout voice;

  private ItemChatVoiceLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull BubbleLayout bubbleLayout,
      @NonNull TextView duration, @NonNull View redPoint, @NonNull TextView time,
      @NonNull ChatVoiceLayout voice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bubbleLayout = bubbleLayout;
    this.duration = duration;
    this.redPoint = redPoint;
    this.time = time;
    this.voice = voice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, and bind relies
    // on that; a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_chat_voice_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceLeftBinding bind(@NonNull View rootView) {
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

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // voice is the last lookup, so its absence is reported only when the five children before it
      // were found.
      id = R.id.voice;
      ChatVoiceLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root itself must be a
      // RelativeLayout.
      return new ItemChatVoiceLeftBinding((RelativeLayout) rootView, avatar, bubbleLayout, duration,
          redPoint, time, voice);
    }
    // id was last set before the failing lookup. For example, if avatar and bubbleLayout exist but
    // duration does not, id is R.id.duration and the message ends in id/duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
