/*
 * Wraps the view_chat_list layout, a LinearLayout root with ten required descendants of several
 * view types, exposed as final fields. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each child in a fixed order and calls the private constructor only once
 * all ten were found, so the fields are never null after construction. Parent attachment happens
 * after inflation, never inside the inflater call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ViewChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnIgnore;

  @NonNull
  public final RelativeLayout btnSystemMsg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, and every argument it passes has already been checked against null.
   */
  private ViewChatListBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView btnBack, @NonNull TextView btnIgnore,
      @NonNull RelativeLayout btnSystemMsg, @NonNull TextView msg, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull TextView redPoint, @NonNull TextView time,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnIgnore = btnIgnore;
    this.btnSystemMsg = btnSystemMsg;
    this.msg = msg;
    this.name = name;
    this.recyclerView = recyclerView;
    this.redPoint = redPoint;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params for the root. The
    // root is added below only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its resource name.
    int id;
    // Lookups run in the order avatar, btn_back, btn_ignore, btn_system_msg, msg, name,
    // recyclerView, red_point, time, top, and the first miss breaks out. If both avatar and time
    // are absent, only avatar is reported.
    missingId: {
      id = R.id.avatar;
      // findChildViewById returns null when no descendant has the id. Its result is assigned to
      // the declared type, so a child of another class fails with ClassCastException rather than
      // being reported as missing.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      TextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btn_system_msg;
      RelativeLayout btnSystemMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemMsg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast last, after all children were found, so a root that is not a LinearLayout
      // fails here.
      return new ViewChatListBinding((LinearLayout) rootView, avatar, btnBack, btnIgnore,
          btnSystemMsg, msg, name, recyclerView, redPoint, time, top);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
