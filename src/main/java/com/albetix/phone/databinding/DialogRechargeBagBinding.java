/*
 * Collects the views of the dialog_recharge_bag layout into final fields: ivClose and ivGoCharge
 * icons, the llBar and llBarhot LinearLayouts, the rlMain, rlContent and rlTop RelativeLayouts,
 * the tvTips and tvZanshi texts, and a NoScrollViewPager. A binding comes from inflate, which
 * inflates R.layout.dialog_recharge_bag and forwards the root, or from bind on an existing root.
 * bind checks the ten children in declaration order and throws on the first one absent, so a
 * returned binding never holds null.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.views.NoScrollViewPager;

public final class DialogRechargeBagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoCharge;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llBarhot;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * rlMain, rlContent and rlTop are descendants of the RelativeLayout root; none can be the root
   * itself, because the lookup only searches its children.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvZanshi;

  /**
   * This is the app's own pager type; the view under R.id.viewpager must be a NoScrollViewPager or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private DialogRechargeBagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoCharge, @NonNull LinearLayout llBar, @NonNull LinearLayout llBarhot,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTips, @NonNull TextView tvZanshi,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoCharge = ivGoCharge;
    this.llBar = llBar;
    this.llBarhot = llBarhot;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.rlTop = rlTop;
    this.tvTips = tvTips;
    this.tvZanshi = tvZanshi;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ll_barhot is absent, ivClose, ivGoCharge and llBar are found, the fourth
    // lookup returns null and the exception names ll_barhot; rl_content onward is never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go_charge;
      ImageView ivGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivGoCharge == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_barhot;
      LinearLayout llBarhot = ViewBindings.findChildViewById(rootView, id);
      if (llBarhot == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_zanshi;
      TextView tvZanshi = ViewBindings.findChildViewById(rootView, id);
      if (tvZanshi == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogRechargeBagBinding((RelativeLayout) rootView, ivClose, ivGoCharge, llBar,
          llBarhot, rlContent, rlMain, rlTop, tvTips, tvZanshi, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a crash log points straight to the id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
