/*
 * Holds typed references to the views of the view_video_2_play_nmc layout so callers can use them
 * without their own ID lookups. Both inflate overloads inflate that layout and hand the new view
 * to bind. bind finds every required child by ID and only then calls the private constructor,
 * which just stores what bind found. The root ConstraintLayout is held twice: as rootView,
 * returned by getRoot, and as the public root field. A binding is only ever built complete,
 * because any missing child makes bind throw instead of returning.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.NestRecyclerView;

/**
 * Every field is final and assigned once by the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class ViewVideo2PlayNmcBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind passes the same object in for
   * the root field as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackAll;

  @NonNull
  public final ConstraintLayout clEpisode;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTicket;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ConstraintLayout clVideoAll;

  @NonNull
  public final TextView currentTIme;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivTicket;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llfullscreen;

  @NonNull
  public final LinearLayout progressBarVideoLayout;

  /**
   * Same object as rootView: bind casts the view it was given to ConstraintLayout and passes it in
   * for both parameters.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestRecyclerView rvEpisode;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvNoVideo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteAll;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvVideoEpisode;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoTitleAll;

  @NonNull
  public final TextView tvVideoTitleEpisode;

  private ViewVideo2PlayNmcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBackAll, @NonNull ConstraintLayout clEpisode,
      @NonNull ConstraintLayout clFavorite, @NonNull ConstraintLayout clSound,
      @NonNull ConstraintLayout clTicket, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout clVideoAll, @NonNull TextView currentTIme,
      @NonNull Guideline guideline2, @NonNull ImageView ivFavorite, @NonNull ImageView ivSound,
      @NonNull ImageView ivTicket, @NonNull ImageView ivTitle, @NonNull ImageView ivTitleAll,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llfullscreen,
      @NonNull LinearLayout progressBarVideoLayout, @NonNull ConstraintLayout root,
      @NonNull NestRecyclerView rvEpisode, @NonNull TextView totalTime,
      @NonNull TextView tvNoVideo, @NonNull TextView tvNote, @NonNull TextView tvNoteAll,
      @NonNull TextView tvPaid, @NonNull TextView tvTicket, @NonNull TextView tvVideoEpisode,
      @NonNull TextView tvVideoName, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvVideoTitleAll, @NonNull TextView tvVideoTitleEpisode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackAll = btnBackAll;
    this.clEpisode = clEpisode;
    this.clFavorite = clFavorite;
    this.clSound = clSound;
    this.clTicket = clTicket;
    this.clVideo = clVideo;
    this.clVideoAll = clVideoAll;
    this.currentTIme = currentTIme;
    this.guideline2 = guideline2;
    this.ivFavorite = ivFavorite;
    this.ivSound = ivSound;
    this.ivTicket = ivTicket;
    this.ivTitle = ivTitle;
    this.ivTitleAll = ivTitleAll;
    this.llBottom = llBottom;
    this.llfullscreen = llfullscreen;
    this.progressBarVideoLayout = progressBarVideoLayout;
    this.root = root;
    this.rvEpisode = rvEpisode;
    this.totalTime = totalTime;
    this.tvNoVideo = tvNoVideo;
    this.tvNote = tvNote;
    this.tvNoteAll = tvNoteAll;
    this.tvPaid = tvPaid;
    this.tvTicket = tvTicket;
    this.tvVideoEpisode = tvVideoEpisode;
    this.tvVideoName = tvVideoName;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTitleAll = tvVideoTitleAll;
    this.tvVideoTitleEpisode = tvVideoTitleEpisode;
  }

  /**
   * Returns the same ConstraintLayout that the public root field holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes have no parent to build
   * LayoutParams from.
   */
  @NonNull
  public static ViewVideo2PlayNmcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideo2PlayNmcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams from it. Attaching stays false
    // here and is done by hand below, because an attaching inflate returns the parent rather than
    // the new view, and bind needs the new view.
    View root = inflater.inflate(R.layout.view_video_2_play_nmc, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if bind throws, the partly unusable layout is still
    // left inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be a ConstraintLayout holding
   * every ID below. A view of the wrong type fails with ClassCastException where the lookup result
   * is assigned.
   */
  @NonNull
  public static ViewVideo2PlayNmcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, and id is declared outside this block, so after a
    // break it still holds the ID that failed. Lookups run in this fixed order and stop at the
    // first miss, so only one missing ID is reported even if several are absent.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // rather than throwing when no view has the ID.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackAll;
      ImageView btnBackAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBackAll == null) {
        break missingId;
      }

      id = R.id.clEpisode;
      ConstraintLayout clEpisode = ViewBindings.findChildViewById(rootView, id);
      if (clEpisode == null) {
        break missingId;
      }

      id = R.id.clFavorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.clSound;
      ConstraintLayout clSound = ViewBindings.findChildViewById(rootView, id);
      if (clSound == null) {
        break missingId;
      }

      id = R.id.clTicket;
      ConstraintLayout clTicket = ViewBindings.findChildViewById(rootView, id);
      if (clTicket == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.clVideoAll;
      ConstraintLayout clVideoAll = ViewBindings.findChildViewById(rootView, id);
      if (clVideoAll == null) {
        break missingId;
      }

      id = R.id.currentTIme;
      TextView currentTIme = ViewBindings.findChildViewById(rootView, id);
      if (currentTIme == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Even the Guideline, which draws nothing, is required; removing it from the layout makes
      // bind throw.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTitleAll;
      ImageView ivTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAll == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llfullscreen;
      LinearLayout llfullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llfullscreen == null) {
        break missingId;
      }

      id = R.id.progressBarVideoLayout;
      LinearLayout progressBarVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideoLayout == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself. This cast throws ClassCastException if
      // the top element is not a ConstraintLayout, but only after every lookup above has
      // succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvEpisode;
      NestRecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvNoVideo;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteAll;
      TextView tvNoteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAll == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvVideoEpisode;
      TextView tvVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEpisode == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoTitleAll;
      TextView tvVideoTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleAll == null) {
        break missingId;
      }

      id = R.id.tvVideoTitleEpisode;
      TextView tvVideoTitleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitleEpisode == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. rootView is cast again for the first
      // parameter, so it and root are the same object.
      return new ViewVideo2PlayNmcBinding((ConstraintLayout) rootView, btnBack, btnBackAll,
          clEpisode, clFavorite, clSound, clTicket, clVideo, clVideoAll, currentTIme, guideline2,
          ivFavorite, ivSound, ivTicket, ivTitle, ivTitleAll, llBottom, llfullscreen,
          progressBarVideoLayout, root, rvEpisode, totalTime, tvNoVideo, tvNote, tvNoteAll, tvPaid,
          tvTicket, tvVideoEpisode, tvVideoName, tvVideoTitle, tvVideoTitleAll,
          tvVideoTitleEpisode);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvNoteAll gets past tvNote and then fails with a message
    // ending in id/tvNoteAll. The error is an unchecked NullPointerException, so callers of bind
    // and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
