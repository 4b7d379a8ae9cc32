/*
 * Gives typed access to the activity_live_record_play layout: a RelativeLayout root with thirteen
 * required children. These are image views, text views, a FrameLayout container, a LinearLayout
 * group and a SeekBar. inflate builds the tree and hands it to bind. bind resolves the children by
 * ID one at a time in the order the fields are declared, and a single null result aborts the whole
 * binding. On success, every reference goes to the private constructor. After that the object only
 * exposes these fixed references and the root.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every public field
 * is then non-null.
 */
public final class ActivityLiveRecordPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final ImageView levelAnchor;

  @NonNull
  public final TextView name;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The parameters mirror the field order and are stored unchanged; callers reach this only from
   * bind, after every lookup has succeeded.
   */
  private ActivityLiveRecordPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView btnBack, @NonNull TextView btnFollow,
      @NonNull ImageView btnPlay, @NonNull ImageView btnShare, @NonNull FrameLayout container,
      @NonNull TextView curTime, @NonNull TextView duration, @NonNull LinearLayout group1,
      @NonNull TextView idVal, @NonNull ImageView levelAnchor, @NonNull TextView name,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.container = container;
    this.curTime = curTime;
    this.duration = duration;
    this.group1 = group1;
    this.idVal = idVal;
    this.levelAnchor = levelAnchor;
    this.name = name;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached afterwards by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_record_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRecordPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching and breaks on null. For example, if avatar
    // and btn_back are found but btn_follow is not, the break leaves id equal to R.id.btn_follow.
    // The views after it are never looked up, and the exception names btn_follow even if later
    // views are also missing.
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts to the declared type here and in every later step; a view of the
      // wrong class throws ClassCastException instead of breaking out.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cur_time;
      TextView curTime = ViewBindings.findChildViewById(rootView, id);
      if (curTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.group_1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.id_val;
      TextView idVal = ViewBindings.findChildViewById(rootView, id);
      if (idVal == null) {
        break missingId;
      }

      id = R.id.level_anchor;
      ImageView levelAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelAnchor == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, because several arguments
      // share a type and a swap would still compile. The root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityLiveRecordPlayBinding((RelativeLayout) rootView, avatar, btnBack,
          btnFollow, btnPlay, btnShare, container, curTime, duration, group1, idVal, levelAnchor,
          name, seekBar);
    }
    // getResourceName gives the "package:type/entry" form, such as com.albetix.phone:id/seek_bar,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
