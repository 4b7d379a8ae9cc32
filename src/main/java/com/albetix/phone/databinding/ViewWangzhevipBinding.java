/*
 * Wraps one inflated view_wangzhevip layout and gives callers typed references to its twenty-four
 * child views. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both paths end in bind, which looks up every child by id and only
 * then calls the private constructor. If any child is absent, bind throws instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists. The instance
 * holds no other state, and its fields never change after construction.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's top view through getRoot
 * without knowing this class.
 */
public final class ViewWangzhevipBinding implements ViewBinding {
  /**
   * Top view of the layout: the same object passed to bind, cast to RelativeLayout, so the
   * layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gift1MoneyV;

  @NonNull
  public final TextView gift1TitleV;

  @NonNull
  public final TextView gift2MoneyV;

  @NonNull
  public final TextView gift2TitleV;

  @NonNull
  public final TextView gift3MoneyV;

  @NonNull
  public final TextView gift3TitleV;

  /**
   * Typed as RelativeLayout containers rather than leaf views, matching the view type that bind
   * expects under these ids.
   */
  @NonNull
  public final RelativeLayout giftbgView1;

  @NonNull
  public final RelativeLayout giftbgView2;

  @NonNull
  public final RelativeLayout giftbgView3;

  @NonNull
  public final TextView leveTex1;

  @NonNull
  public final TextView leveTex2;

  /**
   * Only exposed here; this class never sets its range or value.
   */
  @NonNull
  public final ProgressBar processProgress;

  @NonNull
  public final TextView subtitleV;

  @NonNull
  public final TextView subtitleleft;

  @NonNull
  public final TextView textLingqu1;

  @NonNull
  public final TextView textLingqu2;

  @NonNull
  public final TextView textLingqu3;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView titleIcon1;

  @NonNull
  public final ImageView titleIcon3;

  @NonNull
  public final TextView titlevip1;

  @NonNull
  public final TextView titlevip2;

  @NonNull
  public final TextView titlevip3;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null; the constructor itself just stores them and checks nothing.
   */
  private ViewWangzhevipBinding(@NonNull RelativeLayout rootView, @NonNull TextView gift1MoneyV,
      @NonNull TextView gift1TitleV, @NonNull TextView gift2MoneyV, @NonNull TextView gift2TitleV,
      @NonNull TextView gift3MoneyV, @NonNull TextView gift3TitleV,
      @NonNull RelativeLayout giftbgView1, @NonNull RelativeLayout giftbgView2,
      @NonNull RelativeLayout giftbgView3, @NonNull TextView leveTex1, @NonNull TextView leveTex2,
      @NonNull ProgressBar processProgress, @NonNull TextView subtitleV,
      @NonNull TextView subtitleleft, @NonNull TextView textLingqu1, @NonNull TextView textLingqu2,
      @NonNull TextView textLingqu3, @NonNull ImageView titleIcon, @NonNull ImageView titleIcon1,
      @NonNull ImageView titleIcon3, @NonNull TextView titlevip1, @NonNull TextView titlevip2,
      @NonNull TextView titlevip3, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.gift1MoneyV = gift1MoneyV;
    this.gift1TitleV = gift1TitleV;
    this.gift2MoneyV = gift2MoneyV;
    this.gift2TitleV = gift2TitleV;
    this.gift3MoneyV = gift3MoneyV;
    this.gift3TitleV = gift3TitleV;
    this.giftbgView1 = giftbgView1;
    this.giftbgView2 = giftbgView2;
    this.giftbgView3 = giftbgView3;
    this.leveTex1 = leveTex1;
    this.leveTex2 = leveTex2;
    this.processProgress = processProgress;
    this.subtitleV = subtitleV;
    this.subtitleleft = subtitleleft;
    this.textLingqu1 = textLingqu1;
    this.textLingqu2 = textLingqu2;
    this.textLingqu3 = textLingqu3;
    this.titleIcon = titleIcon;
    this.titleIcon1 = titleIcon1;
    this.titleIcon3 = titleIcon3;
    this.titlevip1 = titlevip1;
    this.titlevip2 = titlevip2;
    this.titlevip3 = titlevip3;
    this.vipIcon = vipIcon;
  }

  /**
   * Returns exactly the view that bind received, with no copy or wrapping.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the XML root's layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ViewWangzhevipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWangzhevipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the parent is used only to build layout params and
    // inflate returns the layout root rather than the parent; attaching, when asked, happens in
    // the next step through addView.
    View root = inflater.inflate(R.layout.view_wangzhevip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns a binding only when all twenty-four are
   * found; the root itself is not looked up by id, only cast.
   */
  @NonNull
  public static ViewWangzhevipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id whose lookup just failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the missing view;
      // for example, if gift1MoneyV is found but gift1TitleV is not, the checks stop at
      // R.id.gift1TitleV and the later lookups never run.
      id = R.id.gift1MoneyV;
      // findChildViewById returns null when no view with this id is found under rootView; if a
      // view exists but has another type, the assignment to TextView fails with a
      // ClassCastException rather than a null.
      TextView gift1MoneyV = ViewBindings.findChildViewById(rootView, id);
      if (gift1MoneyV == null) {
        break missingId;
      }

      id = R.id.gift1TitleV;
      TextView gift1TitleV = ViewBindings.findChildViewById(rootView, id);
      if (gift1TitleV == null) {
        break missingId;
      }

      id = R.id.gift2MoneyV;
      TextView gift2MoneyV = ViewBindings.findChildViewById(rootView, id);
      if (gift2MoneyV == null) {
        break missingId;
      }

      id = R.id.gift2TitleV;
      TextView gift2TitleV = ViewBindings.findChildViewById(rootView, id);
      if (gift2TitleV == null) {
        break missingId;
      }

      id = R.id.gift3MoneyV;
      TextView gift3MoneyV = ViewBindings.findChildViewById(rootView, id);
      if (gift3MoneyV == null) {
        break missingId;
      }

      id = R.id.gift3TitleV;
      TextView gift3TitleV = ViewBindings.findChildViewById(rootView, id);
      if (gift3TitleV == null) {
        break missingId;
      }

      id = R.id.giftbgView1;
      RelativeLayout giftbgView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftbgView1 == null) {
        break missingId;
      }

      id = R.id.giftbgView2;
      RelativeLayout giftbgView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftbgView2 == null) {
        break missingId;
      }

      id = R.id.giftbgView3;
      RelativeLayout giftbgView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftbgView3 == null) {
        break missingId;
      }

      id = R.id.leveTex1;
      TextView leveTex1 = ViewBindings.findChildViewById(rootView, id);
      if (leveTex1 == null) {
        break missingId;
      }

      id = R.id.leveTex2;
      TextView leveTex2 = ViewBindings.findChildViewById(rootView, id);
      if (leveTex2 == null) {
        break missingId;
      }

      id = R.id.processProgress;
      ProgressBar processProgress = ViewBindings.findChildViewById(rootView, id);
      if (processProgress == null) {
        break missingId;
      }

      id = R.id.subtitleV;
      TextView subtitleV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleV == null) {
        break missingId;
      }

      id = R.id.subtitleleft;
      TextView subtitleleft = ViewBindings.findChildViewById(rootView, id);
      if (subtitleleft == null) {
        break missingId;
      }

      id = R.id.textLingqu1;
      TextView textLingqu1 = ViewBindings.findChildViewById(rootView, id);
      if (textLingqu1 == null) {
        break missingId;
      }

      id = R.id.textLingqu2;
      TextView textLingqu2 = ViewBindings.findChildViewById(rootView, id);
      if (textLingqu2 == null) {
        break missingId;
      }

      id = R.id.textLingqu3;
      TextView textLingqu3 = ViewBindings.findChildViewById(rootView, id);
      if (textLingqu3 == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleIcon1;
      ImageView titleIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon1 == null) {
        break missingId;
      }

      id = R.id.titleIcon3;
      ImageView titleIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon3 == null) {
        break missingId;
      }

      id = R.id.titlevip1;
      TextView titlevip1 = ViewBindings.findChildViewById(rootView, id);
      if (titlevip1 == null) {
        break missingId;
      }

      id = R.id.titlevip2;
      TextView titlevip2 = ViewBindings.findChildViewById(rootView, id);
      if (titlevip2 == null) {
        break missingId;
      }

      id = R.id.titlevip3;
      TextView titlevip3 = ViewBindings.findChildViewById(rootView, id);
      if (titlevip3 == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups have succeeded; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ViewWangzhevipBinding((RelativeLayout) rootView, gift1MoneyV, gift1TitleV,
          gift2MoneyV, gift2TitleV, gift3MoneyV, gift3TitleV, giftbgView1, giftbgView2, giftbgView3,
          leveTex1, leveTex2, processProgress, subtitleV, subtitleleft, textLingqu1, textLingqu2,
          textLingqu3, titleIcon, titleIcon1, titleIcon3, titlevip1, titlevip2, titlevip3, vipIcon);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows which view was absent; an id unknown to the resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
