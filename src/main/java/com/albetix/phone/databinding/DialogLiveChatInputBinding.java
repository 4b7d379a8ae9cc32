/*
 * Binds the dialog_live_chat_input layout, a FrameLayout root holding a custom input field, a send
 * button, a SwitchCompat, two StackLabel views, a more-message text and a nested FrameLayout.
 * inflate builds the tree and passes it to bind, which finds the seven children in order and
 * builds the binding only if all of them exist. The resulting fields let callers read the input,
 * toggle the switch and fill the label views without further lookups.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.stacklabelview.StackLabel;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyRadioButton;
import com.albetix.phone.utils.CustomEditText;

public final class DialogLiveChatInputBinding implements ViewBinding {

  /**
   * The root and bottomMoreView are both FrameLayouts but are different views: this one is the
   * whole dialog, the other is a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomMoreView;

  @NonNull
  public final TextView btnMoreMessage;

  @NonNull
  public final MyRadioButton btnSend;

  @NonNull
  public final SwitchCompat danmu;

  @NonNull
  public final CustomEditText input;

  @NonNull
  public final StackLabel stackLabelView1;

  @NonNull
  public final StackLabel stackLabelView2;

  private DialogLiveChatInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomMoreView, @NonNull TextView btnMoreMessage,
      @NonNull MyRadioButton btnSend, @NonNull SwitchCompat danmu, @NonNull CustomEditText input,
      @NonNull StackLabel stackLabelView1, @NonNull StackLabel stackLabelView2) {
    this.rootView = rootView;
    this.bottomMoreView = bottomMoreView;
    this.btnMoreMessage = btnMoreMessage;
    this.btnSend = btnSend;
    this.danmu = danmu;
    this.input = input;
    this.stackLabelView1 = stackLabelView1;
    this.stackLabelView2 = stackLabelView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens below, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_live_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveChatInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first null; if bottomMoreView, btnMoreMessage and btn_send are found but
    // danmu is not, id holds R.id.danmu and input and both label views are skipped.
    missingId: {
      // The IDs mix camelCase and underscore names, so each must match the layout file exactly as
      // written here.
      id = R.id.bottomMoreView;
      FrameLayout bottomMoreView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreView == null) {
        break missingId;
      }

      id = R.id.btnMoreMessage;
      TextView btnMoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMessage == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MyRadioButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.danmu;
      SwitchCompat danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.input;
      CustomEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.stackLabelView1;
      StackLabel stackLabelView1 = ViewBindings.findChildViewById(rootView, id);
      if (stackLabelView1 == null) {
        break missingId;
      }

      id = R.id.stackLabelView2;
      StackLabel stackLabelView2 = ViewBindings.findChildViewById(rootView, id);
      if (stackLabelView2 == null) {
        break missingId;
      }

      // Requires a FrameLayout root; a different top element makes this cast throw.
      return new DialogLiveChatInputBinding((FrameLayout) rootView, bottomMoreView, btnMoreMessage,
          btnSend, danmu, input, stackLabelView1, stackLabelView2);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
