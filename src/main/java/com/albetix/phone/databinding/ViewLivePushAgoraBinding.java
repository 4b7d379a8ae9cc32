/*
 * Gives typed access to the five containers of the view_live_push_agora layout under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind. bind finds each
 * container by id in a fixed order and returns the binding only once all five are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyFrameLayout3;
import com.albetix.phone.custom.MyFrameLayout4;

public final class ViewLivePushAgoraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bigContainer;

  @NonNull
  public final MyFrameLayout4 leftContainer;

  @NonNull
  public final FrameLayout pkContainer;

  @NonNull
  public final MyFrameLayout4 rightContainer;

  @NonNull
  public final MyFrameLayout3 smallContainer;

  /**
   * Private, so every instance passes through bind's lookups and no field can be null.
   */
  private ViewLivePushAgoraBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bigContainer, @NonNull MyFrameLayout4 leftContainer,
      @NonNull FrameLayout pkContainer, @NonNull MyFrameLayout4 rightContainer,
      @NonNull MyFrameLayout3 smallContainer) {
    this.rootView = rootView;
    this.bigContainer = bigContainer;
    this.leftContainer = leftContainer;
    this.pkContainer = pkContainer;
    this.rightContainer = rightContainer;
    this.smallContainer = smallContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePushAgoraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup; if big_container and left_container exist but
    // pk_container does not, the break leaves pk_container in id and right_container and
    // small_container are never checked.
    missingId: {
      id = R.id.big_container;
      FrameLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      id = R.id.left_container;
      MyFrameLayout4 leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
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

      id = R.id.small_container;
      MyFrameLayout3 smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // only after all five lookups succeed.
      return new ViewLivePushAgoraBinding((RelativeLayout) rootView, bigContainer, leftContainer,
          pkContainer, rightContainer, smallContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's resource name, obtained from rootView's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLivePushAgoraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePushAgoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root rather than parent, which is what
    // bind has to search; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_live_push_agora, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
