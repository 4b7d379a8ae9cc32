/*
 * Binds the view_live_end layout, whose root is a RelativeLayout holding ten child views found by
 * id, including a RoundedImageView and a nested LinearLayout. Both inflate forms inflate detached
 * and hand the root to bind. bind checks each id in a fixed order and either builds the binding
 * with all ten fields set or throws naming the first absent one. The fields are final, so a
 * binding always refers to the tree it was bound to.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ViewLiveEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar1;

  /**
   * Declared as RoundedImageView, so the layout's avatar_2 must be that class; a plain ImageView
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar2;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout group;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView votes;

  @NonNull
  public final TextView votesName;

  @NonNull
  public final TextView watchNum;

  private ViewLiveEndBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar1,
      @NonNull RoundedImageView avatar2, @NonNull TextView btnBack, @NonNull TextView duration,
      @NonNull LinearLayout group, @NonNull TextView name, @NonNull TextView text1,
      @NonNull TextView votes, @NonNull TextView votesName, @NonNull TextView watchNum) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.btnBack = btnBack;
    this.duration = duration;
    this.group = group;
    this.name = name;
    this.text1 = text1;
    this.votes = votes;
    this.votesName = votesName;
    this.watchNum = watchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the inflater returns the layout root itself, which bind needs; asking to
    // attach with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this labeled block through break, so the return at its end runs
    // only after all ten views are found.
    missingId: {
      id = R.id.avatar_1;
      // findChildViewById looks among rootView's children and their descendants, not at rootView
      // itself, so an id placed on the root element would not be found.
      ImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      RoundedImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = R.id.votes_name;
      TextView votesName = ViewBindings.findChildViewById(rootView, id);
      if (votesName == null) {
        break missingId;
      }

      id = R.id.watch_num;
      TextView watchNum = ViewBindings.findChildViewById(rootView, id);
      if (watchNum == null) {
        break missingId;
      }

      // The RelativeLayout cast ties this binding to the layout's top element type.
      return new ViewLiveEndBinding((RelativeLayout) rootView, avatar1, avatar2, btnBack, duration,
          group, name, text1, votes, votesName, watchNum);
    }
    // Example: with duration absent, avatar_1, avatar_2 and btn_back are found first, then the
    // message names duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
