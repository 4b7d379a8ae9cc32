/*
 * Binds the dialog_contactinfo layout: a LinearLayoutCompat root holding four text views and a
 * Guideline. inflate creates the tree and passes it to bind, which looks up the five children in a
 * fixed order. The holder is built only when every one is present; otherwise bind throws with the
 * first missing resource name. The fields are final, so a new binding is needed for each inflated
 * tree.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogContactinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cloceT;

  @NonNull
  public final TextView copyT;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView phoneT;

  @NonNull
  public final TextView textView2;

  private DialogContactinfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView cloceT,
      @NonNull TextView copyT, @NonNull Guideline guideline, @NonNull TextView phoneT,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cloceT = cloceT;
    this.copyT = copyT;
    this.guideline = guideline;
    this.phoneT = phoneT;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contactinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cloce_t;
      TextView cloceT = ViewBindings.findChildViewById(rootView, id);
      if (cloceT == null) {
        break missingId;
      }

      id = R.id.copy_t;
      TextView copyT = ViewBindings.findChildViewById(rootView, id);
      if (copyT == null) {
        break missingId;
      }

      // A Guideline is a view in the hierarchy, so it is required and checked like the text views.
      // Removing it from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.phone_t;
      TextView phoneT = ViewBindings.findChildViewById(rootView, id);
      if (phoneT == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's root element must be that class or
      // a subclass, or a ClassCastException is thrown.
      return new DialogContactinfoBinding((LinearLayoutCompat) rootView, cloceT, copyT, guideline,
          phoneT, textView2);
    }
    // If cloce_t and copy_t are found but guideline is not, id holds R.id.guideline. The message
    // names that resource, and phone_t and textView2 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
