/*
 * Shows a full-screen prompt with the streamer's avatar, offering to follow and leave, just leave,
 * or close. avatarStr must be set before the dialog is created, because initView loads it straight
 * away. When the dialog is shown, the content slides in while the backdrop fades from 0 to 0.6
 * alpha over 250ms. Closing runs the reverse, and the dialog is dismissed only when the exit slide
 * ends. The two exit buttons hand control to the hosting LiveAudienceActivity without closing the
 * dialog here.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.glide.ImgLoader;

/**
 * 关注主播页面
 */
public class FollowAnchorDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Avatar URL, which must be set before onActivityCreated runs initView.
     */
    public String   avatarStr;

    private RoundedImageView mAvatar;
    private ImageView        ivClose;
    private RelativeLayout   rlContent, rlMain;
    private TextView mFollowExit,mexit;

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Assigning the flags replaces any others the window had, so only FLAG_LAYOUT_NO_LIMITS
        // stays set.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.CENTER;
        fullScreen(window);
        window.setAttributes(params);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_follow_anchor;
    }

    /**
     * 关闭Dialog
     */
    private void dismissDialog() {
        // The backdrop fades from 0.6 to 0 alongside the slide-out. dismiss waits for the slide's
        // end, so the exit animation stays visible.
        ValueAnimator bgAnimator = ValueAnimator.ofFloat(0.6f, 0).setDuration(250);
        bgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rlMain.setAlpha(value);
            }
        });
        bgAnimator.start();
        Animation bottomAnimation_out = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit);
        bottomAnimation_out.setInterpolator(new AccelerateInterpolator());
        bottomAnimation_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlContent.startAnimation(bottomAnimation_out);
    }

    private void initView() {
        rlContent = mRootView.findViewById(R.id.rl_content);
        rlMain = mRootView.findViewById(R.id.rl_main);
        mAvatar = mRootView.findViewById(R.id.avatar);
        ImgLoader.displayAvatar(avatarStr, mAvatar);
        ivClose = mRootView.findViewById(R.id.iv_close);
        mFollowExit = mRootView.findViewById(R.id.FollowExit);
        mexit = mRootView.findViewById(R.id.exit);
        ivClose.setOnClickListener(this);
        mFollowExit.setOnClickListener(this);
        mexit.setOnClickListener(this);
        startAnimator();
    }

    /**
     * 开始Dialog动画
     */
    private void startAnimator() {
        // The entry animation waits for the dialog's show event, so it starts once the window is
        // on screen and not while the views are still being bound.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Animation bottomAnimation_in = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
                bottomAnimation_in.setInterpolator(new AccelerateInterpolator());
                rlContent.startAnimation(bottomAnimation_in);
                ValueAnimator bgAnimator = ValueAnimator.ofFloat(0f, 0.6f).setDuration(250);
                bgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        rlMain.setAlpha(value);
                    }
                });
                bgAnimator.start();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the close icon animates the dialog out. The exit and follow-and-exit buttons leave
        // what follows to the activity.
        if (id == R.id.iv_close) {
            dismissDialog();

        } else if (id == R.id.exit) {
            ((LiveAudienceActivity) mContext).exitLiveRoom(false);

        } else if (id == R.id.FollowExit) {
            ((LiveAudienceActivity) mContext).followAndExit();
        }
    }
}
