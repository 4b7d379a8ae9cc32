/*
 * Binds the view_live_play_tx layout, a RelativeLayout root with two cover ImageViews, a loading
 * ProgressBar and four containers, to one object with a public field for each. inflate creates the
 * tree from the layout and hands its root to bind. bind looks up seven children by id in a fixed
 * order and constructs the binding only when every one is found; on the first null it stops and
 * throws a NullPointerException naming that id. The root field is the root view itself, cast
 * rather than searched for.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyFrameLayout3;
import com.albetix.phone.custom.MyFrameLayout4;

public final class ViewLivePlayTxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final MyFrameLayout4 leftContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout pkContainer;

  @NonNull
  public final MyFrameLayout4 rightContainer;

  /**
   * Refers to the same object as rootView and getRoot, made public for direct access.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MyFrameLayout3 smallContainer;

  /**
   * Only bind calls this, so each of the seven looked-up views is non-null here.
   */
  private ViewLivePlayTxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView coverBg, @NonNull MyFrameLayout4 leftContainer,
      @NonNull ProgressBar loading, @NonNull FrameLayout pkContainer,
      @NonNull MyFrameLayout4 rightContainer, @NonNull RelativeLayout root,
      @NonNull MyFrameLayout3 smallContainer) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverBg = coverBg;
    this.leftContainer = leftContainer;
    this.loading = loading;
    this.pkContainer = pkContainer;
    this.rightContainer = rightContainer;
    this.root = root;
    this.smallContainer = smallContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePlayTxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves the last assigned id in place; for example, if pk_container is absent, the
    // exception reports pk_container even when right_container and small_container are missing as
    // well.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverBg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.left_container;
      MyFrameLayout4 leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pk_container;
      FrameLayout pkContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      MyFrameLayout4 rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The cast comes before the small_container lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException even if that child is missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.small_container;
      MyFrameLayout3 smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      return new ViewLivePlayTxBinding((RelativeLayout) rootView, cover, coverBg, leftContainer,
          loading, pkContainer, rightContainer, root, smallContainer);
    }
    // The int id is turned into its resource name so the message reads as a layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLivePlayTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root itself, not parent, which bind requires;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.view_live_play_tx, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
