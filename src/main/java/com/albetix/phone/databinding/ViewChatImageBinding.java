/*
 * Wraps the view_chat_image layout, a FrameLayout root holding a View, an ImageView and a
 * RecyclerView, and exposes those children as final fields. Either inflate overload inflates the
 * layout and hands the root to bind, or callers call bind directly on a root they already have.
 * bind resolves every child before the constructor runs, so a returned instance never holds a null
 * field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ViewChatImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewChatImageBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView cover, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bg = bg;
    this.cover = cover;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip construction and fall through to the
    // exception, with id still holding that child's id.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new ViewChatImageBinding((FrameLayout) rootView, bg, cover, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
