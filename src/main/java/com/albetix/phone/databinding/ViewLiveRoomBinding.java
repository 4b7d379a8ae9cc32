/*
 * Binds the live-room layout resource to typed, final references for the child views it must
 * contain, so callers reach views through fields instead of repeated id lookups. A caller either
 * inflates the layout through one of the inflate overloads, which both finish in bind, or hands an
 * already inflated view straight to bind. bind resolves every id in a fixed order, and only after
 * all of them are found does it call the private constructor, which just stores the references.
 * The instance shares those view objects with the view tree and holds no other state, and a single
 * absent view makes bind throw instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.ryan.chatlib.SimpleChatView;
import com.albetix.phone.R;
import com.albetix.phone.custom.ControlAndCommandView;
import com.albetix.phone.custom.DrawableTextView;
import com.albetix.phone.custom.MarqueeTextView;
import com.albetix.phone.custom.MyFrameLayout2;
import com.albetix.phone.custom.StarView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every public field is final and assigned once in the constructor, and bind never passes null
 * into it, so each field can be read without a null check for the life of the binding.
 */
public final class ViewLiveRoomBinding implements ViewBinding {
  /**
   * Kept private with getRoot as its accessor; the public field root points to the same object,
   * because bind passes the one cast view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final LinearLayout btnGuard;

  @NonNull
  public final ImageView btnRedPack;

  @NonNull
  public final LinearLayout btnVotes;

  @NonNull
  public final TextView chatNewsId;

  /**
   * Typed as SimpleChatView rather than a plain RecyclerView; bind casts the found view to this
   * type, so the view carrying this id must be a SimpleChatView or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final SimpleChatView chatRecyclerView;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final GifImageView enterRoomGif;

  @NonNull
  public final MyFrameLayout2 enterRoomGroup;

  @NonNull
  public final SVGAImageView enterRoomSvga;

  @NonNull
  public final TextView enterRoomWord;

  @NonNull
  public final TextView gifGiftTip;

  @NonNull
  public final LinearLayout gifGiftTipGroup;

  @NonNull
  public final FrameLayout giftGroup1;

  @NonNull
  public final FrameLayout giftGroup2;

  @NonNull
  public final RelativeLayout group1;

  @NonNull
  public final TextView guardNum;

  @NonNull
  public final TextView idVal;

  @NonNull
  public final FrameLayout innerContainer;

  @NonNull
  public final RoundedImageView jgAvatar;

  @NonNull
  public final ImageView jgBg;

  @NonNull
  public final TextView jgName;

  @NonNull
  public final TextView jgNameWelcome;

  @NonNull
  public final RelativeLayout jgUser;

  @NonNull
  public final DrawableTextView liveTime;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout loChat;

  @NonNull
  public final LinearLayout loSpeed;

  @NonNull
  public final LinearLayout lotteryClickTo;

  @NonNull
  public final RelativeLayout lotteryInfo;

  @NonNull
  public final ImageView lotteryLogo;

  @NonNull
  public final LinearLayout lotteryShowClickqq;

  @NonNull
  public final ImageView lotteryShowGitI;

  @NonNull
  public final LinearLayout lotteryShowGitLlll;

  @NonNull
  public final TextView lotteryShowGitT;

  @NonNull
  public final TextView lotteryTime;

  @NonNull
  public final FrameLayout marquee;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameIdLayout;

  /**
   * Same rule as chatRecyclerView: the view behind this id is cast to SimpleChatView during bind.
   */
  @NonNull
  public final SimpleChatView othersRecyclerView;

  @NonNull
  public final TextView rankInfo;

  @NonNull
  public final MarqueeTextView roomMarquee;

  /**
   * Same instance as rootView; bind does no lookup for it and simply reuses the view it was given.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StarView star;

  @NonNull
  public final TextView tvInternetDelay;

  @NonNull
  public final TextView tvInternetSpeed;

  @NonNull
  public final TextView userIntoMsg;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final ControlAndCommandView viewControlCommand;

  @NonNull
  public final TextView votes;

  @NonNull
  public final TextView votesName;

  @NonNull
  public final LinearLayout yykjIcon;

  @NonNull
  public final LinearLayout zhubompIcon;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the body only copies references and does no lookup or validation of its own. The argument
   * order in bind must match this parameter list exactly, because many neighbouring parameters
   * share a type, such as runs of TextView or LinearLayout, and a swap there would still compile.
   */
  private ViewLiveRoomBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView btnFollow, @NonNull LinearLayout btnGuard, @NonNull ImageView btnRedPack,
      @NonNull LinearLayout btnVotes, @NonNull TextView chatNewsId,
      @NonNull SimpleChatView chatRecyclerView, @NonNull ConstraintLayout clMore,
      @NonNull GifImageView enterRoomGif, @NonNull MyFrameLayout2 enterRoomGroup,
      @NonNull SVGAImageView enterRoomSvga, @NonNull TextView enterRoomWord,
      @NonNull TextView gifGiftTip, @NonNull LinearLayout gifGiftTipGroup,
      @NonNull FrameLayout giftGroup1, @NonNull FrameLayout giftGroup2,
      @NonNull RelativeLayout group1, @NonNull TextView guardNum, @NonNull TextView idVal,
      @NonNull FrameLayout innerContainer, @NonNull RoundedImageView jgAvatar,
      @NonNull ImageView jgBg, @NonNull TextView jgName, @NonNull TextView jgNameWelcome,
      @NonNull RelativeLayout jgUser, @NonNull DrawableTextView liveTime,
      @NonNull LinearLayout llIcons, @NonNull LinearLayout loChat, @NonNull LinearLayout loSpeed,
      @NonNull LinearLayout lotteryClickTo, @NonNull RelativeLayout lotteryInfo,
      @NonNull ImageView lotteryLogo, @NonNull LinearLayout lotteryShowClickqq,
      @NonNull ImageView lotteryShowGitI, @NonNull LinearLayout lotteryShowGitLlll,
      @NonNull TextView lotteryShowGitT, @NonNull TextView lotteryTime,
      @NonNull FrameLayout marquee, @NonNull TextView name, @NonNull LinearLayout nameIdLayout,
      @NonNull SimpleChatView othersRecyclerView, @NonNull TextView rankInfo,
      @NonNull MarqueeTextView roomMarquee, @NonNull RelativeLayout root, @NonNull StarView star,
      @NonNull TextView tvInternetDelay, @NonNull TextView tvInternetSpeed,
      @NonNull TextView userIntoMsg, @NonNull RecyclerView userRecyclerView,
      @NonNull ControlAndCommandView viewControlCommand, @NonNull TextView votes,
      @NonNull TextView votesName, @NonNull LinearLayout yykjIcon,
      @NonNull LinearLayout zhubompIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.btnGuard = btnGuard;
    this.btnRedPack = btnRedPack;
    this.btnVotes = btnVotes;
    this.chatNewsId = chatNewsId;
    this.chatRecyclerView = chatRecyclerView;
    this.clMore = clMore;
    this.enterRoomGif = enterRoomGif;
    this.enterRoomGroup = enterRoomGroup;
    this.enterRoomSvga = enterRoomSvga;
    this.enterRoomWord = enterRoomWord;
    this.gifGiftTip = gifGiftTip;
    this.gifGiftTipGroup = gifGiftTipGroup;
    this.giftGroup1 = giftGroup1;
    this.giftGroup2 = giftGroup2;
    this.group1 = group1;
    this.guardNum = guardNum;
    this.idVal = idVal;
    this.innerContainer = innerContainer;
    this.jgAvatar = jgAvatar;
    this.jgBg = jgBg;
    this.jgName = jgName;
    this.jgNameWelcome = jgNameWelcome;
    this.jgUser = jgUser;
    this.liveTime = liveTime;
    this.llIcons = llIcons;
    this.loChat = loChat;
    this.loSpeed = loSpeed;
    this.lotteryClickTo = lotteryClickTo;
    this.lotteryInfo = lotteryInfo;
    this.lotteryLogo = lotteryLogo;
    this.lotteryShowClickqq = lotteryShowClickqq;
    this.lotteryShowGitI = lotteryShowGitI;
    this.lotteryShowGitLlll = lotteryShowGitLlll;
    this.lotteryShowGitT = lotteryShowGitT;
    this.lotteryTime = lotteryTime;
    this.marquee = marquee;
    this.name = name;
    this.nameIdLayout = nameIdLayout;
    this.othersRecyclerView = othersRecyclerView;
    this.rankInfo = rankInfo;
    this.roomMarquee = roomMarquee;
    this.root = root;
    this.star = star;
    this.tvInternetDelay = tvInternetDelay;
    this.tvInternetSpeed = tvInternetSpeed;
    this.userIntoMsg = userIntoMsg;
    this.userRecyclerView = userRecyclerView;
    this.viewControlCommand = viewControlCommand;
    this.votes = votes;
    this.votesName = votesName;
    this.yykjIcon = yykjIcon;
    this.zhubompIcon = zhubompIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the top of the tree every field points into;
    // with the one-argument inflate, this is the view the caller must add to a parent or set as
    // content.
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root comes
    // back without layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attachToParent is true: the parent is still
    // used to create layout params for the root, and the attach is done by hand below. Had the
    // inflater attached it, its return value would be the parent rather than the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.view_live_room, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException
      // before bind runs, so a parent must be supplied whenever attaching.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups and checks as a view inflated
    // elsewhere and passed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds the layout's ids, for example one inflated by an
   * adapter or fragment. The root view must be a RelativeLayout, since it is cast to that type
   * without a check. Each lookup returns the found view cast to the local's declared type, so an
   * id present on a view of the wrong class fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ViewLiveRoomBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; only the
    // return at its end leaves the method normally, so reaching the code below the block always
    // means id holds an id that was not found.
    missingId: {
      // id is set before each lookup, not after, so that when the check below breaks out, id still
      // names the view just searched for. Example: if avatar is found but btn_follow is absent, id
      // equals R.id.btn_follow at the break and the exception message names btn_follow.
      id = R.id.avatar;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; that null is the only signal of a missing view here.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_guard;
      LinearLayout btnGuard = ViewBindings.findChildViewById(rootView, id);
      if (btnGuard == null) {
        break missingId;
      }

      id = R.id.btn_red_pack;
      ImageView btnRedPack = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPack == null) {
        break missingId;
      }

      id = R.id.btn_votes;
      LinearLayout btnVotes = ViewBindings.findChildViewById(rootView, id);
      if (btnVotes == null) {
        break missingId;
      }

      id = R.id.chat_news_id;
      TextView chatNewsId = ViewBindings.findChildViewById(rootView, id);
      if (chatNewsId == null) {
        break missingId;
      }

      id = R.id.chat_recyclerView;
      SimpleChatView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.enter_room_gif;
      GifImageView enterRoomGif = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomGif == null) {
        break missingId;
      }

      id = R.id.enter_room_group;
      MyFrameLayout2 enterRoomGroup = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomGroup == null) {
        break missingId;
      }

      id = R.id.enter_room_svga;
      SVGAImageView enterRoomSvga = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomSvga == null) {
        break missingId;
      }

      id = R.id.enter_room_word;
      TextView enterRoomWord = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomWord == null) {
        break missingId;
      }

      id = R.id.gif_gift_tip;
      TextView gifGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (gifGiftTip == null) {
        break missingId;
      }

      id = R.id.gif_gift_tip_group;
      LinearLayout gifGiftTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (gifGiftTipGroup == null) {
        break missingId;
      }

      id = R.id.gift_group_1;
      FrameLayout giftGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup1 == null) {
        break missingId;
      }

      id = R.id.gift_group_2;
      FrameLayout giftGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup2 == null) {
        break missingId;
      }

      id = R.id.group_1;
      RelativeLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.guard_num;
      TextView guardNum = ViewBindings.findChildViewById(rootView, id);
      if (guardNum == null) {
        break missingId;
      }

      id = R.id.id_val;
      TextView idVal = ViewBindings.findChildViewById(rootView, id);
      if (idVal == null) {
        break missingId;
      }

      id = R.id.inner_container;
      FrameLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.jg_avatar;
      RoundedImageView jgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (jgAvatar == null) {
        break missingId;
      }

      id = R.id.jg_bg;
      ImageView jgBg = ViewBindings.findChildViewById(rootView, id);
      if (jgBg == null) {
        break missingId;
      }

      id = R.id.jg_name;
      TextView jgName = ViewBindings.findChildViewById(rootView, id);
      if (jgName == null) {
        break missingId;
      }

      id = R.id.jg_name_welcome;
      TextView jgNameWelcome = ViewBindings.findChildViewById(rootView, id);
      if (jgNameWelcome == null) {
        break missingId;
      }

      id = R.id.jg_user;
      RelativeLayout jgUser = ViewBindings.findChildViewById(rootView, id);
      if (jgUser == null) {
        break missingId;
      }

      id = R.id.live_time;
      DrawableTextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewBindings.findChildViewById(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      // loChat, loSpeed and similar camelCase ids are resource names taken exactly as written, so
      // renaming one in the layout means renaming the R.id reference here as well.
      id = R.id.loChat;
      LinearLayout loChat = ViewBindings.findChildViewById(rootView, id);
      if (loChat == null) {
        break missingId;
      }

      id = R.id.loSpeed;
      LinearLayout loSpeed = ViewBindings.findChildViewById(rootView, id);
      if (loSpeed == null) {
        break missingId;
      }

      id = R.id.lottery_clickTo;
      LinearLayout lotteryClickTo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryClickTo == null) {
        break missingId;
      }

      id = R.id.lottery_info;
      RelativeLayout lotteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryInfo == null) {
        break missingId;
      }

      id = R.id.lottery_logo;
      ImageView lotteryLogo = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLogo == null) {
        break missingId;
      }

      id = R.id.lottery_show_clickqq;
      LinearLayout lotteryShowClickqq = ViewBindings.findChildViewById(rootView, id);
      if (lotteryShowClickqq == null) {
        break missingId;
      }

      id = R.id.lottery_show_git_i;
      ImageView lotteryShowGitI = ViewBindings.findChildViewById(rootView, id);
      if (lotteryShowGitI == null) {
        break missingId;
      }

      id = R.id.lottery_show_git_llll;
      LinearLayout lotteryShowGitLlll = ViewBindings.findChildViewById(rootView, id);
      if (lotteryShowGitLlll == null) {
        break missingId;
      }

      id = R.id.lottery_show_git_t;
      TextView lotteryShowGitT = ViewBindings.findChildViewById(rootView, id);
      if (lotteryShowGitT == null) {
        break missingId;
      }

      id = R.id.lottery_time;
      TextView lotteryTime = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTime == null) {
        break missingId;
      }

      id = R.id.marquee;
      FrameLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameIdLayout;
      LinearLayout nameIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameIdLayout == null) {
        break missingId;
      }

      id = R.id.others_recyclerView;
      SimpleChatView othersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (othersRecyclerView == null) {
        break missingId;
      }

      id = R.id.rank_info;
      TextView rankInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankInfo == null) {
        break missingId;
      }

      id = R.id.room_marquee;
      MarqueeTextView roomMarquee = ViewBindings.findChildViewById(rootView, id);
      if (roomMarquee == null) {
        break missingId;
      }

      // root needs no lookup: it is the view passed in, cast once, and this step leaves id
      // untouched. Because the cast comes after the lookups above, a view missing earlier in the
      // sequence is reported first even when rootView has the wrong type; otherwise a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.star;
      StarView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tvInternetDelay;
      TextView tvInternetDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetDelay == null) {
        break missingId;
      }

      id = R.id.tvInternetSpeed;
      TextView tvInternetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetSpeed == null) {
        break missingId;
      }

      id = R.id.user_into_msg;
      TextView userIntoMsg = ViewBindings.findChildViewById(rootView, id);
      if (userIntoMsg == null) {
        break missingId;
      }

      id = R.id.user_recyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_control_command;
      ControlAndCommandView viewControlCommand = ViewBindings.findChildViewById(rootView, id);
      if (viewControlCommand == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = R.id.votes_name;
      TextView votesName = ViewBindings.findChildViewById(rootView, id);
      if (votesName == null) {
        break missingId;
      }

      id = R.id.yykj_icon;
      LinearLayout yykjIcon = ViewBindings.findChildViewById(rootView, id);
      if (yykjIcon == null) {
        break missingId;
      }

      // The last check; once zhubomp_icon is found every required view has been located, and
      // nothing after this point can reach the error path.
      id = R.id.zhubomp_icon;
      LinearLayout zhubompIcon = ViewBindings.findChildViewById(rootView, id);
      if (zhubompIcon == null) {
        break missingId;
      }

      // The same cast rootView goes in twice, as the private rootView and as the public root
      // field. The remaining arguments follow the constructor's parameter order one to one.
      return new ViewLiveRoomBinding((RelativeLayout) rootView, avatar, btnFollow, btnGuard,
          btnRedPack, btnVotes, chatNewsId, chatRecyclerView, clMore, enterRoomGif, enterRoomGroup,
          enterRoomSvga, enterRoomWord, gifGiftTip, gifGiftTipGroup, giftGroup1, giftGroup2, group1,
          guardNum, idVal, innerContainer, jgAvatar, jgBg, jgName, jgNameWelcome, jgUser, liveTime,
          llIcons, loChat, loSpeed, lotteryClickTo, lotteryInfo, lotteryLogo, lotteryShowClickqq,
          lotteryShowGitI, lotteryShowGitLlll, lotteryShowGitT, lotteryTime, marquee, name,
          nameIdLayout, othersRecyclerView, rankInfo, roomMarquee, root, star, tvInternetDelay,
          tvInternetSpeed, userIntoMsg, userRecyclerView, viewControlCommand, votes, votesName,
          yykjIcon, zhubompIcon);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the missing view in layout terms; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the promise that every field is non-null, so a
    // caller binding a tree that may lack any of these ids must be ready to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
