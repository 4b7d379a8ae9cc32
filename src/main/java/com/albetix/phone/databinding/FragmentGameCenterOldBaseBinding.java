/*
 * Binds the fragment_game_center_old_base layout, whose root is a LinearLayout. The inflate
 * overloads inflate that layout and pass the root to bind, which looks up twenty required child
 * views by id in a fixed order and hands them, with the root, to the private constructor. Nineteen
 * are stored as the views found, while the trendRootLayout view is first wrapped in a
 * LayoutGameTrendBinding. The first lookup that returns null ends the search and throws a
 * NullPointerException naming that id, so a binding is only built when every lookup succeeded.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ryan.baselib.widget.CircleImageView;
import com.albetix.phone.R;
import com.albetix.phone.gamecenter.BettingRecordRecyclerView;
import com.albetix.phone.gamecenter.GameCenterTitleBar;
import com.albetix.phone.gamecenter.LotteryResultRecyclerView;

/**
 * All fields are final and set once by the constructor, so one binding stays tied to a single
 * inflated view tree.
 */
public final class FragmentGameCenterOldBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMyBet;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final LinearLayout flContent;

    @NonNull
    public final FrameLayout flContentContainer;

    @NonNull
    public final FrameLayout flLastResult;

    @NonNull
    public final CircleImageView ivGameLogo;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final RelativeLayout loCharge;

    @NonNull
    public final RecyclerView recyclerViewChip;

    @NonNull
    public final BettingRecordRecyclerView rvBettingRecord;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvLastResult;

    @NonNull
    public final LotteryResultRecyclerView rvLotteryResult;

    @NonNull
    public final GameCenterTitleBar titleBar;

    @NonNull
    public final LayoutGameTrendBinding trendRootLayout;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvCountdownTimeTitle;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvIssue;

    /**
     * Private, so instances come only from bind, after every lookup there returned non-null. The
     * parameter order must match the argument order of the call in bind.
     */
    private FragmentGameCenterOldBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMyBet,
            @NonNull ConstraintLayout clContent, @NonNull LinearLayout flContent,
            @NonNull FrameLayout flContentContainer, @NonNull FrameLayout flLastResult,
            @NonNull CircleImageView ivGameLogo, @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout loCharge,
            @NonNull RecyclerView recyclerViewChip, @NonNull BettingRecordRecyclerView rvBettingRecord,
            @NonNull RecyclerView rvContent, @NonNull RecyclerView rvLastResult,
            @NonNull LotteryResultRecyclerView rvLotteryResult, @NonNull GameCenterTitleBar titleBar,
            @NonNull LayoutGameTrendBinding trendRootLayout, @NonNull TextView tvBalance,
            @NonNull TextView tvCountdownTime, @NonNull TextView tvCountdownTimeTitle, @NonNull TextView tvGameName,
            @NonNull TextView tvIssue) {
        this.rootView = rootView;
        this.btnMyBet = btnMyBet;
        this.clContent = clContent;
        this.flContent = flContent;
        this.flContentContainer = flContentContainer;
        this.flLastResult = flLastResult;
        this.ivGameLogo = ivGameLogo;
        this.llBottomBar = llBottomBar;
        this.loCharge = loCharge;
        this.recyclerViewChip = recyclerViewChip;
        this.rvBettingRecord = rvBettingRecord;
        this.rvContent = rvContent;
        this.rvLastResult = rvLastResult;
        this.rvLotteryResult = rvLotteryResult;
        this.titleBar = titleBar;
        this.trendRootLayout = trendRootLayout;
        this.tvBalance = tvBalance;
        this.tvCountdownTime = tvCountdownTime;
        this.tvCountdownTimeTitle = tvCountdownTimeTitle;
        this.tvGameName = tvGameName;
        this.tvIssue = tvIssue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameCenterOldBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCenterOldBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params here, and attaching is done separately
        // below. If attachToParent is true and parent is null, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_game_center_old_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated view goes through the same lookups as any other view passed to
        // bind, so a layout lacking a required id fails here too.
        return bind(root);
    }

    @NonNull
    public static FragmentGameCenterOldBaseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out of this block with id still holding that view's resource
        // id. For example, if btnMyBet is found but clContent is not, id is R.id.clContent when
        // control leaves the block. The message then reads "Missing required view with ID: "
        // followed by the resource name ending in id/clContent, and the later views are never
        // looked up.
        missingId: {
            id = R.id.btnMyBet;
            TextView btnMyBet = ViewBindings.findChildViewById(rootView, id);
            if (btnMyBet == null) {
                break missingId;
            }

            id = R.id.clContent;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.flContent;
            LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.flContentContainer;
            FrameLayout flContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContentContainer == null) {
                break missingId;
            }

            id = R.id.flLastResult;
            FrameLayout flLastResult = ViewBindings.findChildViewById(rootView, id);
            if (flLastResult == null) {
                break missingId;
            }

            id = R.id.ivGameLogo;
            CircleImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivGameLogo == null) {
                break missingId;
            }

            id = R.id.llBottomBar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.loCharge;
            RelativeLayout loCharge = ViewBindings.findChildViewById(rootView, id);
            if (loCharge == null) {
                break missingId;
            }

            id = R.id.recyclerViewChip;
            RecyclerView recyclerViewChip = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChip == null) {
                break missingId;
            }

            id = R.id.rvBettingRecord;
            BettingRecordRecyclerView rvBettingRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvBettingRecord == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rvLastResult;
            RecyclerView rvLastResult = ViewBindings.findChildViewById(rootView, id);
            if (rvLastResult == null) {
                break missingId;
            }

            id = R.id.rvLotteryResult;
            LotteryResultRecyclerView rvLotteryResult = ViewBindings.findChildViewById(rootView, id);
            if (rvLotteryResult == null) {
                break missingId;
            }

            id = R.id.titleBar;
            GameCenterTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.trendRootLayout;
            // Fetched as a plain View because it is only used as input to
            // LayoutGameTrendBinding.bind.
            View trendRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (trendRootLayout == null) {
                break missingId;
            }
            // This call runs before the tvBalance through tvIssue lookups, so anything it throws
            // propagates from here before those checks are made.
            LayoutGameTrendBinding binding_trendRootLayout = LayoutGameTrendBinding.bind(trendRootLayout);

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCountdownTime;
            TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTime == null) {
                break missingId;
            }

            id = R.id.tvCountdownTimeTitle;
            TextView tvCountdownTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownTimeTitle == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvIssue;
            TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
            if (tvIssue == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The cast requires the root
            // to be a LinearLayout, otherwise a ClassCastException is thrown.
            return new FragmentGameCenterOldBaseBinding((LinearLayout) rootView, btnMyBet, clContent, flContent,
                    flContentContainer, flLastResult, ivGameLogo, llBottomBar, loCharge, recyclerViewChip,
                    rvBettingRecord, rvContent, rvLastResult, rvLotteryResult, titleBar, binding_trendRootLayout,
                    tvBalance, tvCountdownTime, tvCountdownTimeTitle, tvGameName, tvIssue);
        }
        // Runs only on the failure path and turns the numeric id into its package:type/entry name,
        // so the message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
