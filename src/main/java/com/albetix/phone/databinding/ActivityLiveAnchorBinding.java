/*
 * Gives typed access to the views of the activity_live_anchor layout: a FrameLayout root holding
 * four FrameLayout children, a GIF view and an SVGA view. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every required child by ID and throws for the first one
 * it cannot find; otherwise it hands all the references to the private constructor. The binding
 * holds no other state, and its references never change after construction.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.albetix.phone.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout containerWrap;

  @NonNull
  public final GifImageView giftGif;

  @NonNull
  public final SVGAImageView giftSvga;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * Same object as rootView, cast a second time in bind, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityLiveAnchorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout containerWrap, @NonNull GifImageView giftGif,
      @NonNull SVGAImageView giftSvga, @NonNull FrameLayout pageContainer,
      @NonNull FrameLayout previewContainer, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.containerWrap = containerWrap;
    this.giftGif = giftGif;
    this.giftSvga = giftSvga;
    this.pageContainer = pageContainer;
    this.previewContainer = previewContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a parent are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params, and attaching
    // is done by addView below. attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // not found. The message after the block is built from that ID. Lookups run in this fixed
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_wrap;
      FrameLayout containerWrap = ViewBindings.findChildViewById(rootView, id);
      if (containerWrap == null) {
        break missingId;
      }

      id = R.id.gift_gif;
      // The generic lookup casts to the declared type, so a view with this ID of another class
      // throws ClassCastException instead of breaking out.
      GifImageView giftGif = ViewBindings.findChildViewById(rootView, id);
      if (giftGif == null) {
        break missingId;
      }

      id = R.id.gift_svga;
      SVGAImageView giftSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftSvga == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityLiveAnchorBinding((FrameLayout) rootView, container, containerWrap,
          giftGif, giftSvga, pageContainer, previewContainer, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
