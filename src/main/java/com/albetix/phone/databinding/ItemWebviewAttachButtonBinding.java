/*
 * Inflates or wraps the item_webview_attach_button layout and holds its root ConstraintLayout plus
 * six ImageViews and a LinearLayout as typed final fields. Both inflate overloads end in bind,
 * which finds each child by id and either returns a fully filled instance or throws, so no
 * instance holds a null view.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemWebviewAttachButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingActionButton;

  @NonNull
  public final ImageView imgBtnBackHome;

  @NonNull
  public final ImageView imgBtnRotationScreen;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgForwardCharge;

  @NonNull
  public final ImageView imgForwardExchange;

  @NonNull
  public final LinearLayout llBtnLayout;

  private ItemWebviewAttachButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingActionButton, @NonNull ImageView imgBtnBackHome,
      @NonNull ImageView imgBtnRotationScreen, @NonNull ImageView imgContact,
      @NonNull ImageView imgForwardCharge, @NonNull ImageView imgForwardExchange,
      @NonNull LinearLayout llBtnLayout) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imgBtnBackHome = imgBtnBackHome;
    this.imgBtnRotationScreen = imgBtnRotationScreen;
    this.imgContact = imgContact;
    this.imgForwardCharge = imgForwardCharge;
    this.imgForwardExchange = imgForwardExchange;
    this.llBtnLayout = llBtnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebviewAttachButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so layout_ attributes on the XML
    // root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebviewAttachButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent rather
    // than the layout root, which bind could not use. The parent still supplies layout params, and
    // the attach happens below.
    View root = inflater.inflate(R.layout.item_webview_attach_button, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebviewAttachButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error code below. Because id is set
    // before every lookup, after a break it names the first missing view in field order.
    missingId: {
      id = R.id.floatingActionButton;
      // Null means no descendant of rootView carries this id. A match of another class instead
      // throws ClassCastException on assignment.
      ImageView floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imgBtnBackHome;
      ImageView imgBtnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBackHome == null) {
        break missingId;
      }

      id = R.id.imgBtnRotationScreen;
      ImageView imgBtnRotationScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRotationScreen == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgForwardCharge;
      ImageView imgForwardCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardCharge == null) {
        break missingId;
      }

      id = R.id.imgForwardExchange;
      ImageView imgForwardExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardExchange == null) {
        break missingId;
      }

      id = R.id.llBtnLayout;
      LinearLayout llBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtnLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new ItemWebviewAttachButtonBinding((ConstraintLayout) rootView, floatingActionButton,
          imgBtnBackHome, imgBtnRotationScreen, imgContact, imgForwardCharge, imgForwardExchange,
          llBtnLayout);
    }
    // getResourceName yields a package:type/entry string, e.g. com.albetix.phone:id/imgContact
    // when imgContact was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
