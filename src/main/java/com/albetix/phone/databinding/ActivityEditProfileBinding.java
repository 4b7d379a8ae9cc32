/*
 * Wraps the views of the activity_edit_profile layout so callers reach them as typed final fields
 * instead of repeated ID lookups. Either inflate overload builds the layout and hands it to bind.
 * bind looks up all twenty child views by ID, stops at the first one that is absent and throws,
 * and otherwise passes them with the root to the private constructor. The binding holds no other
 * state: each field points at the same view for the life of the object, and getRoot returns the
 * LinearLayout at the top of the hierarchy.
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

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private, so callers reach it only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's RoundedImageView rather than a plain ImageView, so the layout element
   * with this ID must be that class or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView birthday;

  /**
   * The btn fields are RelativeLayout containers, not Button widgets, and bind needs the matching
   * layout elements to be RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout btnAvatar;

  @NonNull
  public final RelativeLayout btnBindEmail;

  @NonNull
  public final RelativeLayout btnBindPhonenum;

  @NonNull
  public final RelativeLayout btnBirthday;

  @NonNull
  public final RelativeLayout btnContact;

  @NonNull
  public final RelativeLayout btnImpression;

  @NonNull
  public final RelativeLayout btnName;

  @NonNull
  public final RelativeLayout btnSex;

  @NonNull
  public final RelativeLayout btnSign;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final ImageView emailclick;

  @NonNull
  public final TextView emailnum;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView phoneclick;

  @NonNull
  public final TextView phonenum;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvSignLabel;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView birthday,
      @NonNull RelativeLayout btnAvatar, @NonNull RelativeLayout btnBindEmail,
      @NonNull RelativeLayout btnBindPhonenum, @NonNull RelativeLayout btnBirthday,
      @NonNull RelativeLayout btnContact, @NonNull RelativeLayout btnImpression,
      @NonNull RelativeLayout btnName, @NonNull RelativeLayout btnSex,
      @NonNull RelativeLayout btnSign, @NonNull TextView contactInfo, @NonNull ImageView emailclick,
      @NonNull TextView emailnum, @NonNull TextView name, @NonNull ImageView phoneclick,
      @NonNull TextView phonenum, @NonNull TextView sex, @NonNull TextView sign,
      @NonNull TextView tvSignLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.birthday = birthday;
    this.btnAvatar = btnAvatar;
    this.btnBindEmail = btnBindEmail;
    this.btnBindPhonenum = btnBindPhonenum;
    this.btnBirthday = btnBirthday;
    this.btnContact = btnContact;
    this.btnImpression = btnImpression;
    this.btnName = btnName;
    this.btnSex = btnSex;
    this.btnSign = btnSign;
    this.contactInfo = contactInfo;
    this.emailclick = emailclick;
    this.emailnum = emailnum;
    this.name = name;
    this.phoneclick = phoneclick;
    this.phonenum = phonenum;
    this.sex = sex;
    this.sign = sign;
    this.tvSignLabel = tvSignLabel;
  }

  /**
   * Returns the view that bind was given, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy with no parent, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters are resolved, but always with attach
   * set to false. It then adds the view by hand only when attachToParent is true; in that case
   * parent must not be null, or addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in field order, and id always holds the ID being tried. Example:
   * if btn_sex is absent, the lookups from avatar through btn_name succeed, id is R.id.btn_sex at
   * the break, and the exception message carries that resource name.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error path
    // after it.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btn_avatar;
      RelativeLayout btnAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatar == null) {
        break missingId;
      }

      id = R.id.btn_bindEmail;
      RelativeLayout btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }

      id = R.id.btn_bindPhonenum;
      RelativeLayout btnBindPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (btnBindPhonenum == null) {
        break missingId;
      }

      id = R.id.btn_birthday;
      RelativeLayout btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      RelativeLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_impression;
      RelativeLayout btnImpression = ViewBindings.findChildViewById(rootView, id);
      if (btnImpression == null) {
        break missingId;
      }

      id = R.id.btn_name;
      RelativeLayout btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btn_sex;
      RelativeLayout btnSex = ViewBindings.findChildViewById(rootView, id);
      if (btnSex == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      RelativeLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.contact_info;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.emailclick;
      ImageView emailclick = ViewBindings.findChildViewById(rootView, id);
      if (emailclick == null) {
        break missingId;
      }

      id = R.id.emailnum;
      TextView emailnum = ViewBindings.findChildViewById(rootView, id);
      if (emailnum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneclick;
      ImageView phoneclick = ViewBindings.findChildViewById(rootView, id);
      if (phoneclick == null) {
        break missingId;
      }

      id = R.id.phonenum;
      TextView phonenum = ViewBindings.findChildViewById(rootView, id);
      if (phonenum == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tvSignLabel;
      TextView tvSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSignLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityEditProfileBinding((LinearLayout) rootView, avatar, birthday, btnAvatar,
          btnBindEmail, btnBindPhonenum, btnBirthday, btnContact, btnImpression, btnName, btnSex,
          btnSign, contactInfo, emailclick, emailnum, name, phoneclick, phonenum, sex, sign,
          tvSignLabel);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate never hand back a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
