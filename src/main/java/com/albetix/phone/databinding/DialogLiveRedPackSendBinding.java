/*
 * Gives callers typed access to the dialog_live_red_pack_send layout: a FrameLayout root and
 * fifteen required descendants, among them two DrawableRadioButton views, a CheckBox and five
 * EditText fields. Both inflate overloads inflate the layout and hand the root to bind, which can
 * also take a root inflated elsewhere. bind searches every ID in a fixed order and only then calls
 * the private constructor, so each child field of an instance is non-null. The first missing ID
 * stops it with a NullPointerException naming that resource.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableRadioButton;

public final class DialogLiveRedPackSendBinding implements ViewBinding {
  /**
   * Narrowed to FrameLayout in bind and exposed through getRoot. The child views are public final
   * fields that callers read directly.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's DrawableRadioButton, so the view under btn_pj in the layout must be that
   * class or a subclass, or bind fails at the assignment.
   */
  @NonNull
  public final DrawableRadioButton btnPj;

  @NonNull
  public final DrawableRadioButton btnPsq;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView coinName1;

  @NonNull
  public final TextView coinName2;

  @NonNull
  public final EditText editCoinPj;

  @NonNull
  public final EditText editCoinPsq;

  @NonNull
  public final EditText editCountPj;

  @NonNull
  public final EditText editCountPsq;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final LinearLayout groupPj;

  @NonNull
  public final LinearLayout groupPsq;

  /**
   * Field names follow the IDs with underscores removed and the next letter raised, as btn_pj to
   * btnPj and coin_name_1 to coinName1. This ID is already camel case and is kept as written.
   */
  @NonNull
  public final TextView tvAllMoneyLabel;

  @NonNull
  public final TextView tvMoneyLabel;

  private DialogLiveRedPackSendBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableRadioButton btnPj, @NonNull DrawableRadioButton btnPsq,
      @NonNull TextView btnSend, @NonNull CheckBox checkbox, @NonNull TextView coinName1,
      @NonNull TextView coinName2, @NonNull EditText editCoinPj, @NonNull EditText editCoinPsq,
      @NonNull EditText editCountPj, @NonNull EditText editCountPsq, @NonNull EditText editTitle,
      @NonNull LinearLayout groupPj, @NonNull LinearLayout groupPsq,
      @NonNull TextView tvAllMoneyLabel, @NonNull TextView tvMoneyLabel) {
    this.rootView = rootView;
    this.btnPj = btnPj;
    this.btnPsq = btnPsq;
    this.btnSend = btnSend;
    this.checkbox = checkbox;
    this.coinName1 = coinName1;
    this.coinName2 = coinName2;
    this.editCoinPj = editCoinPj;
    this.editCoinPsq = editCoinPsq;
    this.editCountPj = editCountPj;
    this.editCountPsq = editCountPsq;
    this.editTitle = editTitle;
    this.groupPj = groupPj;
    this.groupPsq = groupPsq;
    this.tvAllMoneyLabel = tvAllMoneyLabel;
    this.tvMoneyLabel = tvMoneyLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRedPackSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRedPackSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the root gets matching layout params. Attachment is
    // left to the step below, so that the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_live_red_pack_send, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRedPackSendBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; it is reported if that view is missing.
    int id;
    // The first null search breaks out of this block with id still set to that ID. A layout
    // missing both btn_pj and tvMoneyLabel reports only btn_pj, since btn_pj is searched first.
    missingId: {
      id = R.id.btn_pj;
      // A view found under btn_pj that is not a DrawableRadioButton throws ClassCastException on
      // this assignment rather than being reported as missing.
      DrawableRadioButton btnPj = ViewBindings.findChildViewById(rootView, id);
      if (btnPj == null) {
        break missingId;
      }

      id = R.id.btn_psq;
      DrawableRadioButton btnPsq = ViewBindings.findChildViewById(rootView, id);
      if (btnPsq == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.coin_name_1;
      TextView coinName1 = ViewBindings.findChildViewById(rootView, id);
      if (coinName1 == null) {
        break missingId;
      }

      id = R.id.coin_name_2;
      TextView coinName2 = ViewBindings.findChildViewById(rootView, id);
      if (coinName2 == null) {
        break missingId;
      }

      id = R.id.edit_coin_pj;
      EditText editCoinPj = ViewBindings.findChildViewById(rootView, id);
      if (editCoinPj == null) {
        break missingId;
      }

      id = R.id.edit_coin_psq;
      EditText editCoinPsq = ViewBindings.findChildViewById(rootView, id);
      if (editCoinPsq == null) {
        break missingId;
      }

      id = R.id.edit_count_pj;
      EditText editCountPj = ViewBindings.findChildViewById(rootView, id);
      if (editCountPj == null) {
        break missingId;
      }

      id = R.id.edit_count_psq;
      EditText editCountPsq = ViewBindings.findChildViewById(rootView, id);
      if (editCountPsq == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.group_pj;
      LinearLayout groupPj = ViewBindings.findChildViewById(rootView, id);
      if (groupPj == null) {
        break missingId;
      }

      id = R.id.group_psq;
      LinearLayout groupPsq = ViewBindings.findChildViewById(rootView, id);
      if (groupPsq == null) {
        break missingId;
      }

      id = R.id.tvAllMoneyLabel;
      TextView tvAllMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tvMoneyLabel;
      TextView tvMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyLabel == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a FrameLayout fails only after all
      // fifteen children were found.
      return new DialogLiveRedPackSendBinding((FrameLayout) rootView, btnPj, btnPsq, btnSend,
          checkbox, coinName1, coinName2, editCoinPj, editCoinPsq, editCountPj, editCountPsq,
          editTitle, groupPj, groupPsq, tvAllMoneyLabel, tvMoneyLabel);
    }
    // id here is the first ID whose search returned null. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
