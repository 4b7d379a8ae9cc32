/*
 * Provides typed access to the activity_bind_phone_number layout, a LinearLayout holding a back
 * button, a CountryCodePicker, a title, phone and code input fields, and send and verify text
 * views. Either inflate method ends in bind, which can also be called on an existing root. bind
 * fetches the seven children in a set order and stops at the first absent one, throwing with its
 * resource name. Every field of a returned binding is therefore non-null.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.albetix.phone.R;

public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditText tvCodeVerify;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvSendVerify;

  @NonNull
  public final TextView tvVerify;

  private ActivityBindPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull CountryCodePicker ccp, @NonNull TextView titleView,
      @NonNull EditText tvCodeVerify, @NonNull EditText tvPhone, @NonNull TextView tvSendVerify,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ccp = ccp;
    this.titleView = titleView;
    this.tvCodeVerify = tvCodeVerify;
    this.tvPhone = tvPhone;
    this.tvSendVerify = tvSendVerify;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the returned root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only supplies parent for layout params; attaching is done below with addView, so
    // attachToParent true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The country picker is resolved as the third-party CountryCodePicker type, so the view with
      // id ccp must be of that class.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_code_verify;
      EditText tvCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      // The phone number is read through an EditText, so the view with id tv_phone must be an
      // EditText or a subclass.
      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_verify;
      TextView tvSendVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The casts and the seven fields are only reached once every lookup has succeeded; a root
      // that is not a LinearLayout throws ClassCastException.
      return new ActivityBindPhoneNumberBinding((LinearLayout) rootView, btnBack, ccp, titleView,
          tvCodeVerify, tvPhone, tvSendVerify, tvVerify);
    }
    // The id still holds the failed lookup, for example R.id.tv_send_verify if that view is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
