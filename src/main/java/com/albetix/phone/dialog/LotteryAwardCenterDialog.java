/*
 * Shows a centered reward dialog that displays a money amount with a scale-in animation, plays a
 * reward sound after 1000 ms and closes itself after 6000 ms. The caller sets the money and an
 * optional dismiss listener before the view is created. onCreateView inflates the layout and
 * initView wires everything up. Tapping the root view and the timed close both call the listener
 * first and then dismiss. One Handler holds the timed tasks, and onDestroy clears them and
 * releases the SoundPool.
 */
package com.albetix.phone.dialog;

import android.animation.ObjectAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.utils.WordUtil;

import java.util.HashMap;
import java.util.Locale;

public class LotteryAwardCenterDialog extends BaseCenterDialog {
    private View mRootView;
    /**
     * Read only once, in initView, so setMoney must be called before the view is created; with %s
     * formatting a null value appears as the text "null".
     */
    private String money;
    private OnDismissListener onDismissListener;
    private SoundPool mSoundPool = null;
    /**
     * Holds a single entry: key 1 maps to the sample id that SoundPool.load returns for the reward
     * sound.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    /**
     * Built with no explicit Looper, so it posts to the thread that constructs the dialog;
     * onDestroy sets it to null, which is why the nested tasks check it first.
     */
    Handler handler = new Handler();

    public interface OnDismissListener {
        void onDismiss();
    }


    public void setMoney(String money){
        this.money = money;
    }
    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_lotteryawardcenter, null, false);
        initView();
        return mRootView;
    }
    private void initView() {
        // If SoundPool creation fails, mSoundPool may stay null, so every play call checks it for
        // null.
        try {
            // maxStreams 1 allows only one sound at a time; load returns at once while the sample
            // loads in the background, and play does nothing until loading finishes.
            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(getContext(), R.raw.reward_500, 1));
        } catch (Exception e) {
        }
        try {
            AppConfig.getInstance().switchLanguage(getContext());
            final View rootLayout = mRootView.findViewById(R.id.lottery_show_root);
            View moneyC = mRootView.findViewById(R.id.lottery_show_money_c);
            TextView moneyT = mRootView.findViewById(R.id.lottery_show_money_t);
            ImageView  imageView  = mRootView.findViewById(R.id.imageView);
            // The amount fills the first format argument of the LotteryAwardVC string, and the
            // second argument is empty.
            moneyT.setText(WordUtil.getString(R.string.LotteryAwardVC, String.format(Locale.ENGLISH, "%s", this.money),""));
            imageView.setImageResource(R.mipmap.lottery_reward);
            rootLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                    dismiss();
                }
            });
            // Scales from 0 up to 2 and back to 1 over 2000 ms; the scaleY animator below uses the
            // same values, so the view grows evenly and briefly overshoots to double size.
            ObjectAnimator moneyAnim = ObjectAnimator.ofFloat(moneyC, "scaleX", 0, 2f,1f);
            moneyAnim.setDuration(2000);
            moneyAnim.setInterpolator(new DecelerateInterpolator());
            moneyAnim.start();

            ObjectAnimator moneyAnim2 = ObjectAnimator.ofFloat(moneyC, "scaleY", 0, 2f,1f);
            moneyAnim2.setDuration(2000);
            moneyAnim2.setInterpolator(new DecelerateInterpolator());
            moneyAnim2.start();

            // Auto-close after 6000 ms, using the same listener-then-dismiss order as the tap
            // handler; any exception from dismiss is swallowed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        handler.removeCallbacks(this);
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }
                        dismiss();
                    }
                    catch (Exception ex)
                    {

                    }

                }
            }, 6000);

            // Plays the reward sound 1000 ms after setup.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(this);
                    if (mSoundPool != null) {
                        mSoundPool.play(soundID.get(1), 1,1, 0, 0, 1);
                    }
                }
            }, 1000);

        } catch (Exception e) {
        }
        // Set outside both try blocks, so the dialog is non-cancelable even when the setup above
        // threw.
        isCancelable = false;
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so neither timed task runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool=null;
        super.onDestroy();
    }

    /**
     * Plays sample key 1 at full volume on both channels, priority 0, no loop, normal rate.
     */
    static void playRewardSound(LotteryAwardCenterDialog dialog) {
        if (dialog.mSoundPool != null) {
            dialog.mSoundPool.play(dialog.soundID.get(1), 1,1, 0, 0, 1);
        }
    }

    /**
     * The close task of LotteryAwardCenterDialog (posted 6000 ms after the dialog opens): tells the
     * dismiss listener, then closes the dialog. Wrapped by LotteryAwardCenterCloseRunnable.
     */
    public static class CloseTask implements Runnable {

        final LotteryAwardCenterDialog dialog;

        CloseTask(LotteryAwardCenterDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                // onDestroy sets the handler to null, so this task may run after that point
                // without calling it.
                if (dialog.handler != null) {
                    dialog.handler.removeCallbacks(this);
                }
                if (dialog.getOnDismissListener() != null) {
                    dialog.getOnDismissListener().onDismiss();
                }
                dialog.dismiss();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * The sound task of LotteryAwardCenterDialog (posted 1000 ms after the dialog opens): plays the
     * reward sound. Wrapped by LotteryAwardCenterSoundRunnable.
     */
    public static class SoundTask implements Runnable {

        final LotteryAwardCenterDialog dialog;

        SoundTask(LotteryAwardCenterDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            if (dialog.handler != null) {
                dialog.handler.removeCallbacks(this);
            }
            // The null check on the SoundPool is done inside playRewardSound.
            LotteryAwardCenterDialog.playRewardSound(dialog);
        }
    }
}
