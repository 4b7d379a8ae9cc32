/*
 * Binds the dialog_live_user layout, whose root is a LinearLayout, to eighteen typed child fields.
 * inflate builds the tree and passes its root to bind. bind resolves each child id in turn and
 * either constructs the binding with all eighteen views or throws, naming the first id it could
 * not find. Views from external libraries (RoundedImageView, FlowLayout) and the app's
 * DrawableTextView are fetched the same way as platform widgets. Each one's static type comes from
 * the local variable its lookup is assigned to.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nex3z.flowlayout.FlowLayout;
import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableTextView;

public final class DialogLiveUserBinding implements ViewBinding {
  /**
   * Root LinearLayout returned by getRoot; unlike the child fields it is not found by id but cast
   * from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorLevel;

  /**
   * Because this field is typed RoundedImageView, a different view class at R.id.avatar makes
   * bind's assignment throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView avatarWrap;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final DrawableTextView city;

  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView consumeTip;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final FlowLayout impressGroup;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView votes;

  @NonNull
  public final TextView votesTip;

  /**
   * Nineteen parameters are copied one-to-one into the fields. The argument order in bind must
   * match this list exactly, because neighbouring parameters often share a type (consume and
   * consumeTip are both TextView) and a swap would still compile.
   */
  private DialogLiveUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorLevel,
      @NonNull RoundedImageView avatar, @NonNull ImageView avatarWrap, @NonNull ImageView btnClose,
      @NonNull TextView btnReport, @NonNull ImageView btnSetting, @NonNull DrawableTextView city,
      @NonNull TextView consume, @NonNull TextView consumeTip, @NonNull TextView fans,
      @NonNull TextView follow, @NonNull TextView idVal, @NonNull FlowLayout impressGroup,
      @NonNull ImageView level, @NonNull TextView name, @NonNull ImageView sex,
      @NonNull TextView votes, @NonNull TextView votesTip) {
    this.rootView = rootView;
    this.anchorLevel = anchorLevel;
    this.avatar = avatar;
    this.avatarWrap = avatarWrap;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
    this.btnSetting = btnSetting;
    this.city = city;
    this.consume = consume;
    this.consumeTip = consumeTip;
    this.fans = fans;
    this.follow = follow;
    this.idVal = idVal;
    this.impressGroup = impressGroup;
    this.level = level;
    this.name = name;
    this.sex = sex;
    this.votes = votes;
    this.votesTip = votesTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a view that is neither given layout params by a parent nor attached
   * to one.
   */
  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_live_user, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from anchor_level to votes_tip. For example, if both btn_report and
   * votes were missing, btn_report is checked first, so the exception names btn_report and votes
   * is never looked up.
   */
  @NonNull
  public static DialogLiveUserBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still identifies the child that
      // failed; the code after the block reads it.
      id = R.id.anchor_level;
      // findChildViewById is generic, so the result is cast to the type of the variable it is
      // assigned to; a view of the wrong class throws here.
      ImageView anchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLevel == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_wrap;
      ImageView avatarWrap = ViewBindings.findChildViewById(rootView, id);
      if (avatarWrap == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.city;
      DrawableTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.consume;
      TextView consume = ViewBindings.findChildViewById(rootView, id);
      if (consume == null) {
        break missingId;
      }

      id = R.id.consume_tip;
      TextView consumeTip = ViewBindings.findChildViewById(rootView, id);
      if (consumeTip == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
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

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = R.id.votes_tip;
      TextView votesTip = ViewBindings.findChildViewById(rootView, id);
      if (votesTip == null) {
        break missingId;
      }

      // All eighteen children were found; the root is cast to LinearLayout only at this point, so
      // a root of another type throws ClassCastException after every lookup has passed.
      return new DialogLiveUserBinding((LinearLayout) rootView, anchorLevel, avatar, avatarWrap,
          btnClose, btnReport, btnSetting, city, consume, consumeTip, fans, follow, idVal,
          impressGroup, level, name, sex, votes, votesTip);
    }
    // Reached only by a break, turning the failing integer id into its package:type/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
