/*
 * Binds the view_lottery_option2 layout, with a RelativeLayout root, to four typed fields: a
 * LinearLayout, a TabLayout, a TextView and a ViewPager. Either inflate overload passes the
 * inflated root to bind. bind checks optionLayout, tab_layout, title and viewpagersss in that
 * order and builds the binding only when all four resolve. The first absent id stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albetix.phone.R;

public final class ViewLotteryOption2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Typed as the androidx ViewPager, so the view under R.id.viewpagersss must be that class or a
   * subclass. Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewpagersss;

  /**
   * Private. bind calls it only after all four views are found; no argument is checked here.
   */
  private ViewLotteryOption2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout optionLayout, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager viewpagersss) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewpagersss = viewpagersss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLotteryOption2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLotteryOption2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView only when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_lottery_option2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLotteryOption2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each miss breaks out with id still holding the failed id. When several ids are absent, the
    // message names the earliest in lookup order, e.g. tab_layout before title.
    missingId: {
      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpagersss;
      ViewPager viewpagersss = ViewBindings.findChildViewById(rootView, id);
      if (viewpagersss == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewLotteryOption2Binding((RelativeLayout) rootView, optionLayout, tabLayout,
          title, viewpagersss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
