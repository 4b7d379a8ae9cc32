/*
 * Binds the activity_login layout, a FrameLayout root holding the login form, to typed view
 * references. The form includes a CountryCodePicker, phone and code EditText fields, a RadioButton
 * and a set of TextView and layout containers. The two inflate methods inflate the layout and
 * optionally attach it, then hand the tree to bind. bind resolves each child by id and constructs
 * the binding only when all of them exist, otherwise it throws naming the first absent id. Fields
 * are public and final, so callers read them directly and never reassign them.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.albetix.phone.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 选择国家区号
   */
  @NonNull
  public final CountryCodePicker ccp;

  /**
   * 输入手机号
   */
  @NonNull
  public final EditText etPhone;

  /**
   * 输入验证码
   */
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClear;

  /**
   * 登录 按钮
   */
  @NonNull
  public final TextView ivLogin;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llLoginAc;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * 登录的页面
   */
  @NonNull
  public final ConstraintLayout loginContent;

  @NonNull
  public final RadioButton radioButton7;

  /**
   * 游客登录
   */
  @NonNull
  public final TextView tvLoginGuest;

  @NonNull
  public final TextView tvLoginKefu;

  /**
   * 联系客服
   */
  @NonNull
  public final TextView tvLoginKefu1;

  /**
   * 注册
   */
  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvLoginRegisterEmail;

  /**
   * 注册
   */
  @NonNull
  public final TextView tvLoginRegisterUsername;

  @NonNull
  public final RelativeLayout tvLoginRegisterbg;

  @NonNull
  public final TextView tvLoginTxt;

  /**
   * 发送验证码
   */
  @NonNull
  public final TextView tvSendVerify;

  @NonNull
  public final TextView tvStandby;

  @NonNull
  public final TextView versionTextV;

  /**
   * Parameter order matches the argument list in bind; adding a view means a field, a parameter,
   * an assignment and a lookup, all four kept in step.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull EditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivClear,
      @NonNull TextView ivLogin, @NonNull LinearLayout llContact, @NonNull LinearLayout llLoginAc,
      @NonNull LinearLayout llTitle, @NonNull ConstraintLayout loginContent,
      @NonNull RadioButton radioButton7, @NonNull TextView tvLoginGuest,
      @NonNull TextView tvLoginKefu, @NonNull TextView tvLoginKefu1,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvLoginRegisterEmail,
      @NonNull TextView tvLoginRegisterUsername, @NonNull RelativeLayout tvLoginRegisterbg,
      @NonNull TextView tvLoginTxt, @NonNull TextView tvSendVerify, @NonNull TextView tvStandby,
      @NonNull TextView versionTextV) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClear = ivClear;
    this.ivLogin = ivLogin;
    this.llContact = llContact;
    this.llLoginAc = llLoginAc;
    this.llTitle = llTitle;
    this.loginContent = loginContent;
    this.radioButton7 = radioButton7;
    this.tvLoginGuest = tvLoginGuest;
    this.tvLoginKefu = tvLoginKefu;
    this.tvLoginKefu1 = tvLoginKefu1;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginRegisterEmail = tvLoginRegisterEmail;
    this.tvLoginRegisterUsername = tvLoginRegisterUsername;
    this.tvLoginRegisterbg = tvLoginRegisterbg;
    this.tvLoginTxt = tvLoginTxt;
    this.tvSendVerify = tvSendVerify;
    this.tvStandby = tvStandby;
    this.versionTextV = versionTextV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root, which
    // bind expects, while still letting parent build its layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null; callers
      // attaching must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null; with both et_phone and tv_standby
    // absent, only et_phone is reported since id still holds it.
    missingId: {
      id = R.id.ccp;
      // The generic lookup casts to the declared type, so the layout's ccp element must be a
      // CountryCodePicker or the assignment throws ClassCastException.
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_login;
      // Looked up as a TextView; changing this view's class in the layout requires changing the
      // declared type here and in the field.
      TextView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_login_ac;
      LinearLayout llLoginAc = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAc == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.login_content;
      ConstraintLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      // A RadioButton reference only; nothing here groups or checks it, so its state stays
      // whatever the layout sets.
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.tv_login_guest;
      TextView tvLoginGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGuest == null) {
        break missingId;
      }

      id = R.id.tv_login_kefu;
      TextView tvLoginKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginKefu == null) {
        break missingId;
      }

      id = R.id.tv_login_kefu1;
      TextView tvLoginKefu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginKefu1 == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_register_email;
      TextView tvLoginRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tv_login_register_username;
      TextView tvLoginRegisterUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegisterUsername == null) {
        break missingId;
      }

      id = R.id.tv_login_registerbg;
      RelativeLayout tvLoginRegisterbg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegisterbg == null) {
        break missingId;
      }

      id = R.id.tv_login_txt;
      TextView tvLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTxt == null) {
        break missingId;
      }

      id = R.id.tv_send_verify;
      TextView tvSendVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerify == null) {
        break missingId;
      }

      id = R.id.tv_standby;
      TextView tvStandby = ViewBindings.findChildViewById(rootView, id);
      if (tvStandby == null) {
        break missingId;
      }

      id = R.id.versionTextV;
      TextView versionTextV = ViewBindings.findChildViewById(rootView, id);
      if (versionTextV == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor never receives a
      // null reference.
      return new ActivityLoginBinding((FrameLayout) rootView, ccp, etPhone, etVerifyCode, ivClear,
          ivLogin, llContact, llLoginAc, llTitle, loginContent, radioButton7, tvLoginGuest,
          tvLoginKefu, tvLoginKefu1, tvLoginRegister, tvLoginRegisterEmail, tvLoginRegisterUsername,
          tvLoginRegisterbg, tvLoginTxt, tvSendVerify, tvStandby, versionTextV);
    }
    // The id left from the failed lookup is turned into its resource name, giving a message such
    // as Missing required view with ID: package:id/tv_send_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
