/*
 * Wraps the view_live_music layout, a RelativeLayout root with an end TextView, an LrcTextView
 * named lrc and a time TextView, in one object with a typed field per view. inflate creates the
 * view tree and passes its root to bind. bind resolves the three ids in a fixed order and builds
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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

import com.albetix.phone.R;
import com.albetix.phone.music.LrcTextView;

public final class ViewLiveMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEnd;

  @NonNull
  public final LrcTextView lrc;

  @NonNull
  public final TextView time;

  /**
   * Reached only from bind, so btnEnd, lrc and time are already known to be non-null.
   */
  private ViewLiveMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnd,
      @NonNull LrcTextView lrc, @NonNull TextView time) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.lrc = lrc;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported: the first null wins, even when later
    // views are missing too.
    missingId: {
      id = R.id.btn_end;
      TextView btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.lrc;
      LrcTextView lrc = ViewBindings.findChildViewById(rootView, id);
      if (lrc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or passed root is not a RelativeLayout.
      return new ViewLiveMusicBinding((RelativeLayout) rootView, btnEnd, lrc, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's own root rather than parent, which is what bind
    // must receive; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_live_music, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }
}
