/*
 * Binds the view tree of the view_live_user_home layout, whose root must be a RelativeLayout, to
 * typed final fields so callers reach each child without doing their own lookups. Both inflate
 * overloads end in bind. A caller that already holds an inflated tree can call bind directly. bind
 * resolves every required child id in one fixed order and calls the private constructor only once
 * all of them are found. The instance holds no state beyond these view references and does nothing
 * to the views themselves.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyViewPager;
import com.albetix.phone.custom.ViewPagerIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, whose only method is getRoot. Every other member is either a static
 * factory or a field set once in the constructor.
 */
public final class ViewLiveUserHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its RelativeLayout type is enforced by the cast
   * in bind, not by the inflater.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child found under its matching id, for example btnFollow2 under
   * R.id.btn_follow_2. Every one is final and non-null, because bind throws before construction if
   * any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView bgAvatar;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBlack;

  @NonNull
  public final TextView btnFans;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnFollow2;

  @NonNull
  public final TextView btnPriMsg;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout conGroup;

  @NonNull
  public final LinearLayout conGroupWrap;

  @NonNull
  public final LinearLayout guardGroup;

  @NonNull
  public final LinearLayout guardGroupWrap;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final FlowLayout impressGroup;

  /**
   * Typed as the app's own ViewPagerIndicator class, so the view under R.id.indicator must be that
   * class or a subclass. Otherwise the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final FrameLayout ivLivingbg;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView levelAnchor;

  /**
   * Declared as plain View, so the layout may use any view class for this id. The same holds for
   * vGoLive.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noImpressTip;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final View vGoLive;

  @NonNull
  public final MyViewPager viewPager;

  @NonNull
  public final TextView votesName;

  /**
   * Only bind calls this, after all 34 lookups succeed. Argument order must match the field list,
   * since many parameters share a type and a swap would still compile but put views in the wrong
   * fields.
   */
  private ViewLiveUserHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RoundedImageView avatar,
      @NonNull ImageView bgAvatar, @NonNull FrameLayout bottom, @NonNull ImageView btnBack,
      @NonNull TextView btnBlack, @NonNull TextView btnFans, @NonNull TextView btnFollow,
      @NonNull TextView btnFollow2, @NonNull TextView btnPriMsg, @NonNull ImageView btnShare,
      @NonNull LinearLayout conGroup, @NonNull LinearLayout conGroupWrap,
      @NonNull LinearLayout guardGroup, @NonNull LinearLayout guardGroupWrap,
      @NonNull TextView idVal, @NonNull FlowLayout impressGroup,
      @NonNull ViewPagerIndicator indicator, @NonNull GifImageView ivLiving,
      @NonNull FrameLayout ivLivingbg, @NonNull ImageView level, @NonNull ImageView levelAnchor,
      @NonNull View line, @NonNull LinearLayout llFans, @NonNull LinearLayout llFollow,
      @NonNull TextView name, @NonNull TextView noImpressTip, @NonNull ImageView sex,
      @NonNull TextView sign, @NonNull TextView titleView, @NonNull RelativeLayout top,
      @NonNull View vGoLive, @NonNull MyViewPager viewPager, @NonNull TextView votesName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.bgAvatar = bgAvatar;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnBlack = btnBlack;
    this.btnFans = btnFans;
    this.btnFollow = btnFollow;
    this.btnFollow2 = btnFollow2;
    this.btnPriMsg = btnPriMsg;
    this.btnShare = btnShare;
    this.conGroup = conGroup;
    this.conGroupWrap = conGroupWrap;
    this.guardGroup = guardGroup;
    this.guardGroupWrap = guardGroupWrap;
    this.idVal = idVal;
    this.impressGroup = impressGroup;
    this.indicator = indicator;
    this.ivLiving = ivLiving;
    this.ivLivingbg = ivLivingbg;
    this.level = level;
    this.levelAnchor = levelAnchor;
    this.line = line;
    this.llFans = llFans;
    this.llFollow = llFollow;
    this.name = name;
    this.noImpressTip = noImpressTip;
    this.sex = sex;
    this.sign = sign;
    this.titleView = titleView;
    this.top = top;
    this.vGoLive = vGoLive;
    this.viewPager = viewPager;
    this.votesName = votesName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root from its XML layout
    // attributes, so those take effect only if the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams for that parent type. Passing
    // false keeps the root detached, so the addView below is the only attachment. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_live_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLiveUserHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with id still holding the id
    // that failed. Full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null rather than throwing when the id is absent. Assigning to a
      // typed local forces a cast, so a view of the wrong class raises ClassCastException here
      // instead of producing null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both avatar and bg_avatar are absent only avatar is
      // reported. Fixing that id can reveal the next missing one on the following run.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg_avatar;
      ImageView bgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bgAvatar == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_black;
      TextView btnBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btn_fans;
      TextView btnFans = ViewBindings.findChildViewById(rootView, id);
      if (btnFans == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_2;
      TextView btnFollow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow2 == null) {
        break missingId;
      }

      id = R.id.btn_pri_msg;
      TextView btnPriMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnPriMsg == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.con_group;
      LinearLayout conGroup = ViewBindings.findChildViewById(rootView, id);
      if (conGroup == null) {
        break missingId;
      }

      id = R.id.con_group_wrap;
      LinearLayout conGroupWrap = ViewBindings.findChildViewById(rootView, id);
      if (conGroupWrap == null) {
        break missingId;
      }

      id = R.id.guard_group;
      LinearLayout guardGroup = ViewBindings.findChildViewById(rootView, id);
      if (guardGroup == null) {
        break missingId;
      }

      id = R.id.guard_group_wrap;
      LinearLayout guardGroupWrap = ViewBindings.findChildViewById(rootView, id);
      if (guardGroupWrap == null) {
        break missingId;
      }

      id = R.id.id_val;
      TextView idVal = ViewBindings.findChildViewById(rootView, id);
      if (idVal == null) {
        break missingId;
      }

      id = R.id.impress_group;
      FlowLayout impressGroup = ViewBindings.findChildViewById(rootView, id);
      if (impressGroup == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      GifImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ivLivingbg;
      FrameLayout ivLivingbg = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingbg == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_anchor;
      ImageView levelAnchor = ViewBindings.findChildViewById(rootView, id);
      if (levelAnchor == null) {
        break missingId;
      }

      id = R.id.line;
      // No class check applies here beyond being a View, matching the plain View field.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_impress_tip;
      TextView noImpressTip = ViewBindings.findChildViewById(rootView, id);
      if (noImpressTip == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.vGoLive;
      View vGoLive = ViewBindings.findChildViewById(rootView, id);
      if (vGoLive == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under R.id.viewPager must be MyViewPager or a subclass, for the same cast reason
      // as indicator.
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.votes_name;
      TextView votesName = ViewBindings.findChildViewById(rootView, id);
      if (votesName == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null. The cast to RelativeLayout is the
      // single check on the root itself and throws ClassCastException for any other root class,
      // even with every child present.
      return new ViewLiveUserHomeBinding((RelativeLayout) rootView, appBarLayout, avatar, bgAvatar,
          bottom, btnBack, btnBlack, btnFans, btnFollow, btnFollow2, btnPriMsg, btnShare, conGroup,
          conGroupWrap, guardGroup, guardGroupWrap, idVal, impressGroup, indicator, ivLiving,
          ivLivingbg, level, levelAnchor, line, llFans, llFollow, name, noImpressTip, sex, sign,
          titleView, top, vGoLive, viewPager, votesName);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // avatar yields text ending in a name of the form package:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it and callers need no try
    // block. The resource name in the message is the only detail it carries.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
