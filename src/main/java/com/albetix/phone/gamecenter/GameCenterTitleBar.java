/*
 * Provides the game title bar as a compound view. It inflates its layout and pads the top by the
 * status bar height. Each of its eight click areas goes through a static dispatch method to a
 * private handler, which reports to the ClickCallback in mCallback. Three areas (ZST, TZJL, KJJL)
 * also become the highlighted tab. mCurrentClickView and mCurrentClickTextView track the one
 * highlighted area and label, so setting a new highlight clears the previous one. openZst
 * highlights the ZST area from code without calling the callback.
 */
package com.albetix.phone.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.R;
import com.albetix.phone.databinding.LayoutGameTitleBinding;

public class GameCenterTitleBar extends LinearLayout {
    private LayoutGameTitleBinding binding;
    /**
     * Public and may be null; while it is null, clicks still change the highlight but no callback
     * method runs.
     */
    public ClickCallback mCallback;
    /**
     * The area currently drawn with the highlight background, and its label view below; both are
     * null when nothing is highlighted.
     */
    private View mCurrentClickView;
    private View mCurrentClickTextView;

    public interface ClickCallback {
        void onZSTClick();

        void onTZJLClick();

        void onKJJLClick();

        void onWFSMClick();

        void onloLSTZClick();

        void onClose();

        void onGameCenterClick();

        void onOpenNewGame();
    }

    public GameCenterTitleBar(Context context) {
        this(context, null);
    }

    public GameCenterTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCenterTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        binding = LayoutGameTitleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The top padding adds the status bar height to 2dp, so the content sits below the status
        // bar; left and right get 10dp and the bottom gets 2dp.
        binding.llRoot.setPadding(
                DensityUtils.dp2px(getContext(), 10),
                DensityUtils.dp2px(getContext(), 2) + ImmersionBar.getStatusBarHeight(getContext()),
                DensityUtils.dp2px(getContext(), 10),
                DensityUtils.dp2px(getContext(), 2));
        // Each listener calls a static dispatcher with this bar, which forwards to the matching
        // private handler.
        binding.loZST.setOnClickListener(v -> dispatchZstClick(this, v));
        binding.loTZJL.setOnClickListener(v -> dispatchTzjlClick(this, v));
        binding.loKJJL.setOnClickListener(v -> dispatchKjjlClick(this, v));
        binding.loWFSM.setOnClickListener(v -> dispatchWfsmClick(this, v));
        binding.loLSTZ.setOnClickListener(v -> dispatchLstzClick(this, v));
        binding.openNewgame.setOnClickListener(v -> dispatchOpenNewGameClick(this, v));
        binding.gameCenter.setOnClickListener(v -> dispatchGameCenterClick(this, v));
        binding.btnClose.setOnClickListener(v -> dispatchCloseClick(this, v));
    }

    private void handleZstClick(View v) {
        // The highlight is set before the callback runs, so the callback already sees ZST as the
        // current tab.
        setClickStatus(v, binding.tvZST);
        if (mCallback != null) {
            mCallback.onZSTClick();
        }
    }

    private void handleTzjlClick(View v) {
        setClickStatus(v, binding.tvTZJL);
        if (mCallback != null) {
            mCallback.onTZJLClick();
        }
    }

    private void handleKjjlClick(View v) {
        setClickStatus(v, binding.tvKJJL);
        if (mCallback != null) {
            mCallback.onKJJLClick();
        }
    }

    /**
     * WFSM and the handlers below only call the callback and leave the current highlight
     * unchanged.
     */
    private void handleWfsmClick(View v) {
        if (mCallback != null) {
            mCallback.onWFSMClick();
        }
    }

    private void handleLstzClick(View v) {
        if (mCallback != null) {
            mCallback.onloLSTZClick();
        }
    }

    private void handleOpenNewGame(View v) {
        if (mCallback != null) {
            mCallback.onOpenNewGame();
        }
    }

    private void handleGameCenterClick(View v) {
        if (mCallback != null) {
            mCallback.onGameCenterClick();
        }
    }

    private void handleCloseClick(View v) {
        if (mCallback != null) {
            mCallback.onClose();
        }
    }

    public static void dispatchZstClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleZstClick(v);
    }

    public static void dispatchTzjlClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleTzjlClick(v);
    }

    public static void dispatchKjjlClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleKjjlClick(v);
    }

    public static void dispatchWfsmClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleWfsmClick(v);
    }

    public static void dispatchLstzClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleLstzClick(v);
    }

    public static void dispatchOpenNewGameClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleOpenNewGame(v);
    }

    public static void dispatchGameCenterClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleGameCenterClick(v);
    }

    public static void dispatchCloseClick(GameCenterTitleBar titleBar, View v) {
        titleBar.handleCloseClick(v);
    }

    /**
     * Clearing first keeps at most one tab highlighted. Clicking the tab that is already
     * highlighted clears it and then sets it again, so it stays highlighted.
     */
    private void setClickStatus(View view, View txtView) {
        clearClickStatus();
        mCurrentClickView = view;
        mCurrentClickView.setBackgroundResource(R.mipmap.yfks_anniu2);
        mCurrentClickTextView = txtView;
        mCurrentClickTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the plain background, hides the label and forgets both views; when nothing is
     * highlighted it does nothing.
     */
    public void clearClickStatus() {
        if (mCurrentClickView != null) {
            mCurrentClickView.setBackgroundResource(R.mipmap.yfks_game_di);
        }
        if (mCurrentClickTextView != null) {
            mCurrentClickTextView.setVisibility(View.GONE);
        }
        mCurrentClickView = null;
        mCurrentClickTextView = null;
    }

    public LayoutGameTitleBinding getBinding() {
        return binding;
    }

    /**
     * Highlights ZST the same way a click does, but skips mCallback.onZSTClick.
     */
    public void openZst() {
        setClickStatus(binding.loZST, binding.tvZST);
    }
}
