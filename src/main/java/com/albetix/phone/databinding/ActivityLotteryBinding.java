/*
 * Holds typed references to the views of the activity_lottery layout, so callers reach them
 * without repeated lookups. Callers get an instance through one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind on a root they already have.
 * bind looks up thirty-one child views by resource id in a fixed order. It then hands them, with
 * the root cast to RelativeLayout, to the private constructor. If any lookup returns null, no
 * binding is built and a NullPointerException naming the first missing id is thrown instead.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.czy1121.view.CornerLabelView;
import com.albetix.phone.R;
import com.albetix.phone.utils.NoScrollViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * Immutable once built: every field is final and assigned once in the constructor, so a fresh
 * inflation of the layout needs a fresh binding.
 */
public final class ActivityLotteryBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, unlike the child
   * views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDes;

  @NonNull
  public final RelativeLayout btnMore;

  @NonNull
  public final TextView btnMyBet;

  @NonNull
  public final TextView btnMyBetAuto;

  @NonNull
  public final TextView btnMyBetClear;

  @NonNull
  public final TextView btnMyBetMore;

  @NonNull
  public final TextView curDateDes;

  @NonNull
  public final ImageView historyLottery;

  /**
   * imageWinI1 and imageWinI2 use CornerLabelView from an external view library rather than a
   * platform widget, so the layout must declare that class for these ids.
   */
  @NonNull
  public final CornerLabelView imageWinI1;

  @NonNull
  public final CornerLabelView imageWinI2;

  @NonNull
  public final TextView lastDateDes;

  @NonNull
  public final RelativeLayout lastLayout;

  @NonNull
  public final LinearLayout lastNiuNiu;

  @NonNull
  public final RecyclerView lastRecyclerView;

  @NonNull
  public final RecyclerView lastRecyclerViewniu1;

  @NonNull
  public final RecyclerView lastRecyclerViewniu2;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final ImageView lotteryicon;

  @NonNull
  public final TextView money;

  @NonNull
  public final RelativeLayout navigation;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final VerticalTabLayout tablayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final FrameLayout topView;

  /**
   * Typed as the project's NoScrollViewPager rather than the stock ViewPager; a view with id
   * viewpager of any other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final RelativeLayout winR1;

  @NonNull
  public final RelativeLayout winR2;

  @NonNull
  public final TextView winT1;

  @NonNull
  public final TextView winT2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind exactly: many parameters share a type, so a
   * swapped pair would still compile and bind the wrong view to a field.
   */
  private ActivityLotteryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDes, @NonNull RelativeLayout btnMore, @NonNull TextView btnMyBet,
      @NonNull TextView btnMyBetAuto, @NonNull TextView btnMyBetClear,
      @NonNull TextView btnMyBetMore, @NonNull TextView curDateDes,
      @NonNull ImageView historyLottery, @NonNull CornerLabelView imageWinI1,
      @NonNull CornerLabelView imageWinI2, @NonNull TextView lastDateDes,
      @NonNull RelativeLayout lastLayout, @NonNull LinearLayout lastNiuNiu,
      @NonNull RecyclerView lastRecyclerView, @NonNull RecyclerView lastRecyclerViewniu1,
      @NonNull RecyclerView lastRecyclerViewniu2, @NonNull TextView leftTime,
      @NonNull ImageView lotteryicon, @NonNull TextView money, @NonNull RelativeLayout navigation,
      @NonNull LinearLayout optionLayout, @NonNull VerticalTabLayout tablayout,
      @NonNull TextView titleView, @NonNull LinearLayout top, @NonNull FrameLayout topView,
      @NonNull NoScrollViewPager viewpager, @NonNull RelativeLayout winR1,
      @NonNull RelativeLayout winR2, @NonNull TextView winT1, @NonNull TextView winT2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDes = btnDes;
    this.btnMore = btnMore;
    this.btnMyBet = btnMyBet;
    this.btnMyBetAuto = btnMyBetAuto;
    this.btnMyBetClear = btnMyBetClear;
    this.btnMyBetMore = btnMyBetMore;
    this.curDateDes = curDateDes;
    this.historyLottery = historyLottery;
    this.imageWinI1 = imageWinI1;
    this.imageWinI2 = imageWinI2;
    this.lastDateDes = lastDateDes;
    this.lastLayout = lastLayout;
    this.lastNiuNiu = lastNiuNiu;
    this.lastRecyclerView = lastRecyclerView;
    this.lastRecyclerViewniu1 = lastRecyclerViewniu1;
    this.lastRecyclerViewniu2 = lastRecyclerViewniu2;
    this.leftTime = leftTime;
    this.lotteryicon = lotteryicon;
    this.money = money;
    this.navigation = navigation;
    this.optionLayout = optionLayout;
    this.tablayout = tablayout;
    this.titleView = titleView;
    this.top = top;
    this.topView = topView;
    this.viewpager = viewpager;
    this.winR1 = winR1;
    this.winR2 = winR2;
    this.winT1 = winT1;
    this.winT2 = winT2;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers need no cast to use layout-specific
   * methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a parent and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are generated for it. Attaching
    // is always deferred (false here), so inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_lottery, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it still names the view
    // that was not found; each step must assign id before its lookup.
    int id;
    // Lookups run top to bottom and stop at the first null, so when several ids are absent only
    // the earliest in this order is reported. For example, a layout lacking both btn_back and
    // win_t2 reports btn_back.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches under rootView and its result is cast to the declared variable
      // type. A view that has the id but is of another class throws ClassCastException here
      // instead of taking the missing-id path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDes;
      ImageView btnDes = ViewBindings.findChildViewById(rootView, id);
      if (btnDes == null) {
        break missingId;
      }

      id = R.id.btnMore;
      RelativeLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMyBet;
      TextView btnMyBet = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBet == null) {
        break missingId;
      }

      id = R.id.btnMyBetAuto;
      TextView btnMyBetAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBetAuto == null) {
        break missingId;
      }

      id = R.id.btnMyBetClear;
      TextView btnMyBetClear = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBetClear == null) {
        break missingId;
      }

      id = R.id.btnMyBetMore;
      TextView btnMyBetMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMyBetMore == null) {
        break missingId;
      }

      id = R.id.curDateDes;
      TextView curDateDes = ViewBindings.findChildViewById(rootView, id);
      if (curDateDes == null) {
        break missingId;
      }

      id = R.id.historyLottery;
      ImageView historyLottery = ViewBindings.findChildViewById(rootView, id);
      if (historyLottery == null) {
        break missingId;
      }

      // Resource ids use snake_case names such as image_win_i1 while fields are camelCase; the
      // error message reports the resource name, not the field name.
      id = R.id.image_win_i1;
      CornerLabelView imageWinI1 = ViewBindings.findChildViewById(rootView, id);
      if (imageWinI1 == null) {
        break missingId;
      }

      id = R.id.image_win_i2;
      CornerLabelView imageWinI2 = ViewBindings.findChildViewById(rootView, id);
      if (imageWinI2 == null) {
        break missingId;
      }

      id = R.id.lastDateDes;
      TextView lastDateDes = ViewBindings.findChildViewById(rootView, id);
      if (lastDateDes == null) {
        break missingId;
      }

      id = R.id.lastLayout;
      RelativeLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }

      id = R.id.lastNiuNiu;
      LinearLayout lastNiuNiu = ViewBindings.findChildViewById(rootView, id);
      if (lastNiuNiu == null) {
        break missingId;
      }

      id = R.id.lastRecyclerView;
      RecyclerView lastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lastRecyclerView == null) {
        break missingId;
      }

      id = R.id.lastRecyclerViewniu1;
      RecyclerView lastRecyclerViewniu1 = ViewBindings.findChildViewById(rootView, id);
      if (lastRecyclerViewniu1 == null) {
        break missingId;
      }

      id = R.id.lastRecyclerViewniu2;
      RecyclerView lastRecyclerViewniu2 = ViewBindings.findChildViewById(rootView, id);
      if (lastRecyclerViewniu2 == null) {
        break missingId;
      }

      id = R.id.leftTime;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.lotteryicon;
      ImageView lotteryicon = ViewBindings.findChildViewById(rootView, id);
      if (lotteryicon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.navigation;
      RelativeLayout navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      VerticalTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topView;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.win_r1;
      RelativeLayout winR1 = ViewBindings.findChildViewById(rootView, id);
      if (winR1 == null) {
        break missingId;
      }

      id = R.id.win_r2;
      RelativeLayout winR2 = ViewBindings.findChildViewById(rootView, id);
      if (winR2 == null) {
        break missingId;
      }

      id = R.id.win_t1;
      TextView winT1 = ViewBindings.findChildViewById(rootView, id);
      if (winT1 == null) {
        break missingId;
      }

      id = R.id.win_t2;
      TextView winT2 = ViewBindings.findChildViewById(rootView, id);
      if (winT2 == null) {
        break missingId;
      }

      // The root is cast only after all thirty-one lookups succeed, so a layout whose root is not
      // a RelativeLayout throws ClassCastException here rather than the NullPointerException
      // below.
      return new ActivityLotteryBinding((RelativeLayout) rootView, btnBack, btnDes, btnMore,
          btnMyBet, btnMyBetAuto, btnMyBetClear, btnMyBetMore, curDateDes, historyLottery,
          imageWinI1, imageWinI2, lastDateDes, lastLayout, lastNiuNiu, lastRecyclerView,
          lastRecyclerViewniu1, lastRecyclerViewniu2, leftTime, lotteryicon, money, navigation,
          optionLayout, tablayout, titleView, top, topView, viewpager, winR1, winR2, winT1, winT2);
    }
    // Reached only through a break. getResourceName gives the "package:id/name" form, e.g. a
    // layout lacking win_t2 reports "com.albetix.phone:id/win_t2".
    String missingId = rootView.getResources().getResourceName(id);
    // bind, and through it both inflate methods, ends here whenever any required id is absent; it
    // returns normally only with all thirty-one views present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
