/*
 * Gives typed access to the two children of the view_video_2_play_nmc_page layout, a
 * NestRecyclerView and an ImageView, under a ConstraintLayout root. inflate inflates that layout
 * and passes it to bind, which looks up both children by ID and only then calls the private
 * constructor. If either child is absent, bind throws and names the first missing ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.NestRecyclerView;

public final class ViewVideo2PlayNmcPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestRecyclerView recyclerView;

  @NonNull
  public final ImageView thumbImage;

  private ViewVideo2PlayNmcPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestRecyclerView recyclerView, @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideo2PlayNmcPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideo2PlayNmcPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // needs. parent only supplies LayoutParams, and the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_2_play_nmc_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideo2PlayNmcPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // recyclerView is checked before thumbImage, so if both are missing the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      NestRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ViewVideo2PlayNmcPageBinding((ConstraintLayout) rootView, recyclerView, thumbImage);
    }
    // Runs only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
