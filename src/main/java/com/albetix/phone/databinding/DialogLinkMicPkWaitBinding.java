/*
 * Binds the dialog_link_mic_pk_wait layout, whose root is a CardView holding accept and refuse
 * buttons and a ProgressTextView2. inflate creates the tree and calls bind, which finds the three
 * children before building the binding. bind throws if any of them is absent, so a returned
 * binding has every field set.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.ProgressTextView2;

public final class DialogLinkMicPkWaitBinding implements ViewBinding {

  /**
   * Typed as CardView to match the layout's root, which is also why getRoot returns CardView
   * rather than View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final ProgressTextView2 pkWaitProgress;

  private DialogLinkMicPkWaitBinding(@NonNull CardView rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnRefuse, @NonNull ProgressTextView2 pkWaitProgress) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.pkWaitProgress = pkWaitProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkMicPkWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkMicPkWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; it must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_link_mic_pk_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkMicPkWaitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run accept, refuse, then progress; on the first null the break leaves id on that
    // view's ID, and the views after it are not searched.
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.pk_wait_progress;
      ProgressTextView2 pkWaitProgress = ViewBindings.findChildViewById(rootView, id);
      if (pkWaitProgress == null) {
        break missingId;
      }

      // This cast requires the layout's top element to stay a CardView.
      return new DialogLinkMicPkWaitBinding((CardView) rootView, btnAccept, btnRefuse,
          pkWaitProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
