/*
 * A custom title bar for the new-style game center that inflates its own layout into itself and
 * turns button taps into calls on one ClickCallback. The loZST, loTZJL and loKJJL buttons also act
 * as tabs: a tap highlights that button and shows its text view, and clears the previous highlight
 * first, so at most one tab is marked at a time. The other buttons only notify the callback. The
 * music icon is drawn by musicToggle, which callers use to reflect the music state.
 */
package com.albetix.phone.gamecenter.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.R;
import com.albetix.phone.databinding.LayoutGameTitleNewuiBinding;

/**
 * 游戏中心标题栏 （新样式）
 */
public class GameCenterTitleBarNewUI extends LinearLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * and stay reachable through getBinding.
     */
    private LayoutGameTitleNewuiBinding binding;

    /**
     * Every listener checks this for null, so a tab tapped before a callback is assigned still
     * changes its highlight but notifies no one.
     */
    public ClickCallback mCallback;
    /**
     * The highlighted tab and its text view; both are set only by setClickStatus and reset to null
     * together by clearClickStatus.
     */
    private View mCurrentClickView;
    private View mCurrentClickTextView;

    public GameCenterTitleBarNewUI(Context context) {
        this(context,null);
    }

    public GameCenterTitleBarNewUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCenterTitleBarNewUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        binding = LayoutGameTitleNewuiBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The top padding adds the status bar height to 2dp so the bar's content sits below the
        // status bar; the sides get 10dp and the bottom 2dp.
        binding.llRoot.setPadding(DensityUtils.dp2px(getContext(),10), DensityUtils.dp2px(getContext(),2) + ImmersionBar.getStatusBarHeight(getContext()), DensityUtils.dp2px(getContext(),10), DensityUtils.dp2px(getContext(),2));


        // Tabs update the highlight before notifying, so the callback already sees the new
        // selection.
        binding.loZST.setOnClickListener(view -> {
            setClickStatus(view, binding.tvZST);
            if(mCallback != null) {
                mCallback.onZSTClick();
            }
        });

        //投注记录
        binding.loTZJL.setOnClickListener(view -> {
            setClickStatus(view, binding.tvTZJL);
            if(mCallback != null) {
                mCallback.onTZJLClick();
            }
        });

        // 开奖记录
        binding.loKJJL.setOnClickListener(view -> {
            setClickStatus(view, binding.tvKJJL);
            if(mCallback != null) {
                mCallback.onKJJLClick();
            }
        });

        // 玩法说明
        binding.loWFSM.setOnClickListener(view -> {
            // Unlike the three tabs, this and the remaining buttons leave the current highlight
            // unchanged.
            if(mCallback != null) {
                mCallback.onWFSMClick();
            }
        });

        binding.loLSTZ.setOnClickListener(view -> {
            if(mCallback != null) {
                mCallback.onloLSTZClick();
            }
        });

        binding.openNewgame.setOnClickListener(view -> {
            if(mCallback != null) {
                mCallback.switchToOldStyle();
            }
        });

        binding.gameCenter.setOnClickListener(view -> {
            if(mCallback != null) {
                mCallback.onGameCenterClick();
            }
        });

        // 关闭按钮
        binding.btnClose.setOnClickListener(view -> {
            if(mCallback != null) {
                mCallback.onClose();
            }
        });

        binding.llMusic.setOnClickListener(view -> {
            if(mCallback != null) {
                mCallback.onMusicIconClick(); // 音乐开关切换
            }
        });

        // The icon starts in the open state until a caller passes another value to musicToggle.
        musicToggle(0);

    }

    /**
     * The parameter shadows the field, so "this." is needed to store it. Tapping the highlighted
     * tab again clears it and then sets it back, leaving it highlighted.
     */
    private void setClickStatus(View title, View mCurrentClickTextView) {
        clearClickStatus();

        mCurrentClickView = title;
        mCurrentClickView.setBackgroundResource(R.mipmap.yfks_anniu2);
        this.mCurrentClickTextView = mCurrentClickTextView;
        this.mCurrentClickTextView.setVisibility(VISIBLE);
    }

    /**
     * With nothing highlighted this does nothing; after one call both references are null, so a
     * second call changes nothing.
     */
    public void clearClickStatus() {
        if(this.mCurrentClickView != null) {
            mCurrentClickView.setBackgroundResource(R.mipmap.yfks_game_di);
        }
        if(this.mCurrentClickTextView != null) {
            this.mCurrentClickTextView.setVisibility(GONE);
        }

        this.mCurrentClickView = null;
        this.mCurrentClickTextView = null;
    }

    public LayoutGameTitleNewuiBinding getBinding() {
        return binding;
    }

    /**
     *
     * 音乐图标切换
     * @param toggle 小于1为打开图标，1为关闭图标，其余为另一关闭图标
     */
    public void musicToggle(int toggle) {
        // Values of 0 or less show the open icon, 1 shows the close icon, and 2 or more show the
        // second close icon; for example, -3 gives open and 7 gives close2.
        if( toggle < 1) {
            binding.ivMusic.setImageResource(R.mipmap.game_music_open);
        } else if(toggle < 2) {
            binding.ivMusic.setImageResource(R.mipmap.game_music_close);
        } else {
            binding.ivMusic.setImageResource(R.mipmap.game_music_close2);
        }
    }

    /**
     * Highlights the loZST tab from code without calling onZSTClick, so no callback runs.
     */
    public void openZst() {
        setClickStatus(binding.loZST, binding.tvZST);
    }

    /**
     * Each method matches one button in init, and an implementation must supply all nine.
     */
    public interface ClickCallback {
        void onZSTClick();
        void onTZJLClick(); // 投注记录
        void onKJJLClick(); // 开奖记录
        void onWFSMClick(); // 玩法说明
        void onloLSTZClick();
        void onClose();         // 关闭游戏中心
        void onMusicIconClick();// 点击了音乐图标
        void onGameCenterClick();
        void switchToOldStyle(); // 切换到老UI
    }
}
