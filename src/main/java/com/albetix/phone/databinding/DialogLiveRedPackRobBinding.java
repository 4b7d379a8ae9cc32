/*
 * Keeps direct references to the views of the dialog_live_red_pack_rob layout: a FrameLayout root
 * and eighteen required descendants, found once so callers avoid repeated lookups. Both inflate
 * overloads inflate the layout and end in bind. bind can also take a root inflated elsewhere. bind
 * looks up every child by ID in a fixed order and calls the private constructor only when all are
 * found, so every child field of a built instance is non-null. A missing child ends in a
 * NullPointerException naming the resource, and a view of the wrong class fails at a cast.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class DialogLiveRedPackRobBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to FrameLayout. It stays private and is
   * reached through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final TextView btnDetail2;

  @NonNull
  public final FrameLayout btnRob;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout resultGroup;

  @NonNull
  public final RelativeLayout robGroup;

  @NonNull
  public final FrameLayout robGroup1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout waitGroup;

  @NonNull
  public final TextView winCoin;

  @NonNull
  public final RelativeLayout winGroup;

  @NonNull
  public final TextView winTip;

  /**
   * Private, so an instance can only come from bind after each view has been checked. It only
   * stores the references and validates nothing.
   */
  private DialogLiveRedPackRobBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView btnDetail, @NonNull TextView btnDetail2,
      @NonNull FrameLayout btnRob, @NonNull TextView countDown, @NonNull TextView msg,
      @NonNull TextView name, @NonNull FrameLayout resultGroup, @NonNull RelativeLayout robGroup,
      @NonNull FrameLayout robGroup1, @NonNull TextView text, @NonNull TextView title,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull RelativeLayout waitGroup,
      @NonNull TextView winCoin, @NonNull RelativeLayout winGroup, @NonNull TextView winTip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnDetail = btnDetail;
    this.btnDetail2 = btnDetail2;
    this.btnRob = btnRob;
    this.countDown = countDown;
    this.msg = msg;
    this.name = name;
    this.resultGroup = resultGroup;
    this.robGroup = robGroup;
    this.robGroup1 = robGroup1;
    this.text = text;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.waitGroup = waitGroup;
    this.winCoin = winCoin;
    this.winGroup = winGroup;
    this.winTip = winTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRedPackRobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root's layout_ attributes are ignored and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRedPackRobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it. Attachment is always
    // passed as false and done by hand below, because inflating with attach set to true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_live_red_pack_rob, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it. The
      // root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRedPackRobBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    // Each step stores its ID in id before the search and leaves this labeled block on the first
    // null result, so reaching the return means all eighteen views exist. Because the steps run in
    // this order, a layout missing both avatar and win_tip reports only avatar.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views under rootView for the ID. Its result is assigned to
      // the declared type, so a view of another class under this ID throws ClassCastException here
      // instead of taking the missing-view path.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_detail_2;
      TextView btnDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail2 == null) {
        break missingId;
      }

      id = R.id.btn_rob;
      FrameLayout btnRob = ViewBindings.findChildViewById(rootView, id);
      if (btnRob == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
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

      id = R.id.result_group;
      FrameLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.rob_group;
      RelativeLayout robGroup = ViewBindings.findChildViewById(rootView, id);
      if (robGroup == null) {
        break missingId;
      }

      id = R.id.rob_group_1;
      FrameLayout robGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (robGroup1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.wait_group;
      RelativeLayout waitGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitGroup == null) {
        break missingId;
      }

      id = R.id.win_coin;
      TextView winCoin = ViewBindings.findChildViewById(rootView, id);
      if (winCoin == null) {
        break missingId;
      }

      id = R.id.win_group;
      RelativeLayout winGroup = ViewBindings.findChildViewById(rootView, id);
      if (winGroup == null) {
        break missingId;
      }

      id = R.id.win_tip;
      TextView winTip = ViewBindings.findChildViewById(rootView, id);
      if (winTip == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all children are found, so a root of another
      // type throws ClassCastException, not the missing-view error.
      return new DialogLiveRedPackRobBinding((FrameLayout) rootView, avatar, btnDetail, btnDetail2,
          btnRob, countDown, msg, name, resultGroup, robGroup, robGroup1, text, title, title1,
          title2, waitGroup, winCoin, winGroup, winTip);
    }
    // Reached only through a break, with id holding the first ID whose search returned null.
    // getResourceName expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
