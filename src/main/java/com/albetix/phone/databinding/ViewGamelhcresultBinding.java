/*
 * Wraps the view_gamelhcresult layout, a RelativeLayout root holding two ImageViews, a
 * RelativeLayout and a FrameLayout, as final fields. inflate builds the view tree and forwards its
 * root to bind. bind looks up ivYezi, loBall, loBallPool and vBasket in that order and constructs
 * the binding only when all four exist. A failed lookup ends in a NullPointerException naming the
 * missing id, so no partly filled binding is ever returned.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ViewGamelhcresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivYezi;

  @NonNull
  public final RelativeLayout loBall;

  @NonNull
  public final FrameLayout loBallPool;

  @NonNull
  public final ImageView vBasket;

  private ViewGamelhcresultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivYezi,
      @NonNull RelativeLayout loBall, @NonNull FrameLayout loBallPool,
      @NonNull ImageView vBasket) {
    this.rootView = rootView;
    this.ivYezi = ivYezi;
    this.loBall = loBall;
    this.loBallPool = loBallPool;
    this.vBasket = vBasket;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamelhcresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamelhcresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. Attaching is done by
    // addView below when requested.
    View root = inflater.inflate(R.layout.view_gamelhcresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamelhcresultBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its resource name.
    int id;
    // If loBall and vBasket are both absent, the break at loBall leaves id at R.id.loBall, and
    // only that name reaches the message.
    missingId: {
      id = R.id.ivYezi;
      ImageView ivYezi = ViewBindings.findChildViewById(rootView, id);
      if (ivYezi == null) {
        break missingId;
      }

      id = R.id.loBall;
      RelativeLayout loBall = ViewBindings.findChildViewById(rootView, id);
      if (loBall == null) {
        break missingId;
      }

      id = R.id.loBallPool;
      FrameLayout loBallPool = ViewBindings.findChildViewById(rootView, id);
      if (loBallPool == null) {
        break missingId;
      }

      id = R.id.vBasket;
      ImageView vBasket = ViewBindings.findChildViewById(rootView, id);
      if (vBasket == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a root that is not a RelativeLayout but
      // has all four children fails here with ClassCastException.
      return new ViewGamelhcresultBinding((RelativeLayout) rootView, ivYezi, loBall, loBallPool,
          vBasket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
