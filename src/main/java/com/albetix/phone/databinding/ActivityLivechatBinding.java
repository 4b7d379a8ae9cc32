/*
 * Gives typed access to the activity_livechat layout: a RelativeLayout root holding a
 * ChatWindowView from the LiveChat in-app chat library and a CommonTitleBar. inflate builds the
 * tree and delegates to bind. bind finds the chat window and then the title bar by ID. It returns
 * a binding with both, or throws naming the first one absent.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.livechatinc.inappchat.ChatWindowView;
import com.albetix.phone.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityLivechatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatWindowView embeddedChatWindow;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityLivechatBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatWindowView embeddedChatWindow, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.embeddedChatWindow = embeddedChatWindow;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_livechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivechatBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it naming the absent view. If the chat
    // window is missing, the title bar is never searched for.
    missingId: {
      id = R.id.embedded_chat_window;
      // The generic lookup casts to ChatWindowView, so a view of another class with this ID throws
      // ClassCastException instead of breaking out.
      ChatWindowView embeddedChatWindow = ViewBindings.findChildViewById(rootView, id);
      if (embeddedChatWindow == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLivechatBinding((RelativeLayout) rootView, embeddedChatWindow, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name, such as com.albetix.phone:id/titlebar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
