/*
 * Binds the view_live_ready layout to typed fields. The inflate methods build the view tree and
 * hand it to bind, which looks up 25 child views by id and passes them, with the RelativeLayout
 * root, to the private constructor. Callers then reach the widgets through the public final fields
 * and the root through getRoot. Every field is set once at construction, and bind throws instead
 * of returning a partial binding when any id is absent.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableTextView;

public final class ViewLiveReadyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind fills it by casting the view it
   * is given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout avatarGroup;

  @NonNull
  public final DrawableTextView btnBeauty;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DrawableTextView btnRoomType;

  @NonNull
  public final TextView btnStartLive;

  @NonNull
  public final TextView btnStartObs;

  @NonNull
  public final ConstraintLayout clCommand;

  @NonNull
  public final ConstraintLayout clToy;

  @NonNull
  public final TextView contactPrice;

  @NonNull
  public final TextView contactPrice1;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final TextView llCover;

  @NonNull
  public final TextView llCoverCommand;

  @NonNull
  public final TextView location;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectLottery;

  @NonNull
  public final LinearLayout selectLotteryBgView;

  @NonNull
  public final Switch swCommand;

  @NonNull
  public final Switch swToy;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvConnect;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field of
   * a constructed binding is null.
   */
  private ViewLiveReadyBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull RelativeLayout avatarGroup, @NonNull DrawableTextView btnBeauty,
      @NonNull ImageView btnCamera, @NonNull ImageView btnClose,
      @NonNull DrawableTextView btnRoomType, @NonNull TextView btnStartLive,
      @NonNull TextView btnStartObs, @NonNull ConstraintLayout clCommand,
      @NonNull ConstraintLayout clToy, @NonNull TextView contactPrice,
      @NonNull TextView contactPrice1, @NonNull TextView coverText, @NonNull EditText editTitle,
      @NonNull TextView llCover, @NonNull TextView llCoverCommand, @NonNull TextView location,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectLottery,
      @NonNull LinearLayout selectLotteryBgView, @NonNull Switch swCommand, @NonNull Switch swToy,
      @NonNull TextView titleText, @NonNull TextView tvCommand, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.btnBeauty = btnBeauty;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnRoomType = btnRoomType;
    this.btnStartLive = btnStartLive;
    this.btnStartObs = btnStartObs;
    this.clCommand = clCommand;
    this.clToy = clToy;
    this.contactPrice = contactPrice;
    this.contactPrice1 = contactPrice1;
    this.coverText = coverText;
    this.editTitle = editTitle;
    this.llCover = llCover;
    this.llCoverCommand = llCoverCommand;
    this.location = location;
    this.recyclerView = recyclerView;
    this.selectLottery = selectLottery;
    this.selectLotteryBgView = selectLotteryBgView;
    this.swCommand = swCommand;
    this.swToy = swToy;
    this.titleText = titleText;
    this.tvCommand = tvCommand;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout params for that root. Attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a freshly inflated tree gets the same missing-view
    // checks as a view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ViewLiveReadyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A break on any null lookup leaves this block, skips the return and falls to the error path
    // with id still holding the failing lookup's id. For example, if btn_camera is absent, the
    // checks for avatar through btn_close have passed, id is R.id.btn_camera, and no later lookup
    // runs. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_group;
      RelativeLayout avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.btn_beauty;
      DrawableTextView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_room_type;
      DrawableTextView btnRoomType = ViewBindings.findChildViewById(rootView, id);
      if (btnRoomType == null) {
        break missingId;
      }

      id = R.id.btn_start_live;
      TextView btnStartLive = ViewBindings.findChildViewById(rootView, id);
      if (btnStartLive == null) {
        break missingId;
      }

      id = R.id.btn_start_obs;
      TextView btnStartObs = ViewBindings.findChildViewById(rootView, id);
      if (btnStartObs == null) {
        break missingId;
      }

      id = R.id.cl_command;
      ConstraintLayout clCommand = ViewBindings.findChildViewById(rootView, id);
      if (clCommand == null) {
        break missingId;
      }

      id = R.id.cl_toy;
      ConstraintLayout clToy = ViewBindings.findChildViewById(rootView, id);
      if (clToy == null) {
        break missingId;
      }

      id = R.id.contactPrice;
      TextView contactPrice = ViewBindings.findChildViewById(rootView, id);
      if (contactPrice == null) {
        break missingId;
      }

      id = R.id.contactPrice1;
      TextView contactPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (contactPrice1 == null) {
        break missingId;
      }

      id = R.id.cover_text;
      TextView coverText = ViewBindings.findChildViewById(rootView, id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      TextView llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_cover_command;
      TextView llCoverCommand = ViewBindings.findChildViewById(rootView, id);
      if (llCoverCommand == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectLottery;
      TextView selectLottery = ViewBindings.findChildViewById(rootView, id);
      if (selectLottery == null) {
        break missingId;
      }

      id = R.id.selectLotteryBgView;
      LinearLayout selectLotteryBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectLotteryBgView == null) {
        break missingId;
      }

      id = R.id.sw_command;
      Switch swCommand = ViewBindings.findChildViewById(rootView, id);
      if (swCommand == null) {
        break missingId;
      }

      id = R.id.sw_toy;
      Switch swToy = ViewBindings.findChildViewById(rootView, id);
      if (swToy == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_command;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root is cast rather than looked up, so a
      // root view that is not a RelativeLayout throws ClassCastException here.
      return new ViewLiveReadyBinding((RelativeLayout) rootView, avatar, avatarGroup, btnBeauty,
          btnCamera, btnClose, btnRoomType, btnStartLive, btnStartObs, clCommand, clToy,
          contactPrice, contactPrice1, coverText, editTitle, llCover, llCoverCommand, location,
          recyclerView, selectLottery, selectLotteryBgView, swCommand, swToy, titleText, tvCommand,
          tvConnect);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
