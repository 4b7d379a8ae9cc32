/*
 * Binds the item_home_recommend layout, a RelativeLayout root with a GifImageView imgAd and a
 * TextView tvAd. The inflate overloads create the view tree and hand its root to bind. bind finds
 * both children by ID and either returns a holder with all three references or throws, naming the
 * first ID it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView imgAd;

  @NonNull
  public final TextView tvAd;

  private ItemHomeRecommendBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView imgAd,
      @NonNull TextView tvAd) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.tvAd = tvAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, so bind
    // receives the right view; addView below attaches it on request.
    @NonNull View root = inflater.inflate(R.layout.item_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // img_ad is looked up before tv_ad, so a layout missing both reports img_ad.
      id = R.id.img_ad;
      GifImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null, which is what makes the @NonNull
      // marks on the fields hold.
      return new ItemHomeRecommendBinding((RelativeLayout) rootView, imgAd, tvAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
