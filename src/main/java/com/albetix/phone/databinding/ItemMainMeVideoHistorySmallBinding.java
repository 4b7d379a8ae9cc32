/*
 * Wraps the item_main_me_video_history_small layout: a ConstraintLayout root with a
 * RoundedImageView cover, an ImageView ivBottomMark and the TextViews tvEpisode and tvName. Its
 * fields match the item_main_me_video binding, but the two classes share no code, so each needs
 * its own changes. Both inflate methods hand the new tree to bind, which finds the four children
 * and builds the instance only if all exist.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ItemMainMeVideoHistorySmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView ivBottomMark;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvName;

  private ItemMainMeVideoHistorySmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView cover, @NonNull ImageView ivBottomMark,
      @NonNull TextView tvEpisode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivBottomMark = ivBottomMark;
    this.tvEpisode = tvEpisode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMeVideoHistorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root's layout params; the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMeVideoHistorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that adding is controlled only by attachToParent; that flag
    // with a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_main_me_video_history_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMeVideoHistorySmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in field order and stop at the first null; id then holds that child's
    // id, which getResourceName turns into a "package:id/name" string for the exception message,
    // e.g. one naming tvEpisode when cover and ivBottomMark exist but tvEpisode does not.
    missingId: {
      id = R.id.cover;
      // A view with the cover id that is not a RoundedImageView throws ClassCastException here.
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivBottomMark;
      ImageView ivBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMark == null) {
        break missingId;
      }

      id = R.id.tvEpisode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException for a root other than a ConstraintLayout.
      return new ItemMainMeVideoHistorySmallBinding((ConstraintLayout) rootView, cover,
          ivBottomMark, tvEpisode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
