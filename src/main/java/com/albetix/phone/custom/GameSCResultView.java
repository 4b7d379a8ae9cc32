/*
 * Draws a ten-car race animation inside a RelativeLayout and plays it in three phases. onStartLoop
 * shows a traffic light that counts red, yellow, green over four seconds, then onCarLoopRun
 * scrolls two background strips while every car jostles back and forth endlessly at a random pace.
 * setResultDatas takes the ranking, and onStartCarRun drives the ranked cars to staggered stops
 * near the left edge; the start line then slides back in and the listener is told the race is
 * over. Three seconds later the cars drive back and every view resets. The isRuning flag, cleared
 * only by that reset, stops onStartLoop from restarting a cycle midway, and each car swaps a still
 * image for a GIF while it moves.
 */
package com.albetix.phone.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.albetix.phone.R;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Only the two-argument constructor is defined, which is the one layout inflation calls.
 */
public class GameSCResultView extends RelativeLayout {
    ObjectAnimator animBalkLineStart;
    /**
     * Brings the same start line back from one screen width to the left of its rest position; its
     * duration and end listener are set anew in onStartCarRun.
     */
    ObjectAnimator animBalkLineEnd;

    /**
     * Called once per race, when the start line has finished sliding back in and three seconds
     * before the cars drive back.
     */
    public interface OnFinishListener {
        void onFinish();
    }
    /**
     * Field initializers run before init, so both timers already exist when it runs.
     */
    public  GameSCResultView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    private ImageView ivCar1;
    private ImageView ivCar2;
    private ImageView ivCar3;
    private ImageView ivCar4;
    private ImageView ivCar5;
    private ImageView ivCar6;

    private ImageView ivCar7;
    private ImageView ivCar8;
    private ImageView ivCar9;
    private ImageView ivCar10;

    private GifImageView gifCar1;
    private GifImageView gifCar2;
    private GifImageView gifCar3;
    private GifImageView gifCar4;
    private GifImageView gifCar5;
    private GifImageView gifCar6;

    private GifImageView gifCar7;
    private GifImageView gifCar8;
    private GifImageView gifCar9;
    private GifImageView gifCar10;


    private View vBgTrack0;
    private View vBgTrack1;

    private  View vCar1,vCar2,vCar3,vCar4,vCar5,vCar6,vCar7,vCar8,vCar9,vCar10;//赛车view

    private View vBalkLineStart;//起跑线
    private View vEndWhite;//终点处一片空白

    /**轮询运行动画*/
    private AnimatorSet  animatorSetLoopRun;

    /**轮询车view*/
    private ArrayList<View> carList;


    /**
     * Car numbers in finishing order, copied in by setResultDatas and read again by onResetCars to
     * drive the same cars back.
     */
    private ArrayList<String> result = new ArrayList<>();

    /**赛道背景滚动动画*/
    private AnimatorSet animBgTrack;

    /**
     * Race animator built by onStartCarRun; while it runs, onCarLoopRun returns early.
     */
    private AnimatorSet animatorSet;

    private boolean isLive;

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    /**回调通知开奖结束了*/
    private OnFinishListener onFinishListener;


    /**初始化所有自定义动画*/
    private void animInit(){
        // 108dp is the same startLine offset that onStartCarRun adds to the cars' final positions.
        animBalkLineStart = ObjectAnimator.ofFloat(vBalkLineStart, "translationX", 0f, DpUtil.dp2px(108));
        animBalkLineStart.setDuration(1000);

        int screenWith = ScreenDimenUtil.getInstance().getScreenWdith();
        // The explicit start value makes the line jump off-screen to the left before it slides to
        // 0, whatever offset animBalkLineStart left on it.
        animBalkLineEnd = ObjectAnimator.ofFloat(vBalkLineStart, "translationX", -screenWith, 0f);
        // Both strips move right by exactly one screen width per cycle. vBgTrack0 starts at
        // -screenWith and vBgTrack1 at 0, so at the end of a cycle each has taken the other's
        // starting place and the repeat has no visible seam.
        ObjectAnimator bg1 = ObjectAnimator.ofFloat(vBgTrack0, "translationX",  0f, screenWith);
        bg1.setRepeatCount(ObjectAnimator.INFINITE);
        bg1.setInterpolator(new LinearInterpolator());

        ObjectAnimator bg2 = ObjectAnimator.ofFloat(vBgTrack1, "translationX",  0f, screenWith);
        bg2.setRepeatCount(ObjectAnimator.INFINITE);
        bg2.setInterpolator(new LinearInterpolator());

        animBgTrack = new AnimatorSet();
        animBgTrack.playTogether(bg1,bg2);
        animBgTrack.setInterpolator(new LinearInterpolator());
        // A duration set on the AnimatorSet overrides each child's duration, so each strip covers
        // one screen width every 2.7 seconds.
        animBgTrack.setDuration(2700);

    }

    /**随机获得时间插值器*/
    private TimeInterpolator getRandomTimeInterpolator(){
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so each value has its own case and the default branch is not
        // reached.
        int ranInt = random.nextInt(5);
        switch (ranInt){
            case 0:
                return new AccelerateInterpolator();
            case 1:
                return  new AccelerateDecelerateInterpolator();

            case 2:
                return new LinearInterpolator();
            case 3:
                return new DecelerateInterpolator();
            case 4:
                return new AnticipateInterpolator();
            default:
                return new LinearInterpolator();
        }

    }


    /**红绿灯*/
    private LinearLayout loHLD;
    private ImageView ivHLDGreen1;//绿灯1
    private ImageView ivHLDGreen2;//绿灯2
    private ImageView ivHLDYellow1;//黄灯1
    private ImageView ivHLDYellow2;//黄灯2
    private ImageView ivHLDRed1;//红灯1
    private ImageView ivHLDRed2;//红灯2


    private void init(Context context) {
        // With attachToRoot set to true, the inflated children go into this layout, and the strips
        // below are added to that same layout.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_gamescresult, this, true);

        loHLD = view.findViewById(R.id.loHLD);
        ivHLDGreen1 = view.findViewById(R.id.ivHLDGreen1);
        ivHLDGreen2 = view.findViewById(R.id.ivHLDGreen2);
        ivHLDYellow1 = view.findViewById(R.id.ivHLDYellow1);
        ivHLDYellow2 = view.findViewById(R.id.ivHLDYellow2);
        ivHLDRed1 = view.findViewById(R.id.ivHLDRed1);
        ivHLDRed2 = view.findViewById(R.id.ivHLDRed2);



        int screenWith = ScreenDimenUtil.getInstance().getScreenWdith();
        vBgTrack0 = new View(getContext());
        vBgTrack0.setBackgroundResource(R.mipmap.bg_sc);
        LayoutParams params  = new LayoutParams(screenWith, DpUtil.dp2px(123));
        params.leftMargin = -screenWith ; // 左边距为负屏宽，放在屏幕左侧之外
        vBgTrack0.setLayoutParams(params);
        // Index 0 puts the strip under the inflated children; strip 1 is added later at index 0,
        // so it sits below strip 0.
        view.addView(vBgTrack0, 0);


        vBgTrack1 = new View(getContext());
        vBgTrack1.setBackgroundResource(R.mipmap.bg_sc);
        params  = new LayoutParams(screenWith, DpUtil.dp2px(123));
        vBgTrack1.setLayoutParams(params);
        view.addView(vBgTrack1, 0);

        vBalkLineStart =  view.findViewById(R.id.vBalkLineStart);
        vEndWhite =  view.findViewById(R.id.vEndWhite);
        vCar1 = view.findViewById(R.id.vCar1);
        vCar2 = view.findViewById(R.id.vCar2);
        vCar3 = view.findViewById(R.id.vCar3);
        vCar4 = view.findViewById(R.id.vCar4);
        vCar5 = view.findViewById(R.id.vCar5);
        vCar6 = view.findViewById(R.id.vCar6);
        vCar7 = view.findViewById(R.id.vCar7);
        vCar8 = view.findViewById(R.id.vCar8);
        vCar9 = view.findViewById(R.id.vCar9);
        vCar10 = view.findViewById(R.id.vCar10);

        // List index n-1 holds car n; onStartCarRun, onResetCars and onCarLoopRun all rely on this
        // order.
        carList = new ArrayList<>();
        carList.add(vCar1);
        carList.add(vCar2);
        carList.add(vCar3);
        carList.add(vCar4);
        carList.add(vCar5);
        carList.add(vCar6);
        carList.add(vCar7);
        carList.add(vCar8);
        carList.add(vCar9);
        carList.add(vCar10);



        ivCar1 = view.findViewById(R.id.ivCar1);
        ivCar2 = view.findViewById(R.id.ivCar2);
        ivCar3 = view.findViewById(R.id.ivCar3);
        ivCar4 = view.findViewById(R.id.ivCar4);
        ivCar5 = view.findViewById(R.id.ivCar5);
        ivCar6 = view.findViewById(R.id.ivCar6);
        ivCar7 = view.findViewById(R.id.ivCar7);
        ivCar8 = view.findViewById(R.id.ivCar8);
        ivCar9 = view.findViewById(R.id.ivCar9);
        ivCar10 = view.findViewById(R.id.ivCar10);


        gifCar1 = view.findViewById(R.id.gifCar1);
        gifCar2 = view.findViewById(R.id.gifCar2);
        gifCar3 = view.findViewById(R.id.gifCar3);
        gifCar4 = view.findViewById(R.id.gifCar4);
        gifCar5 = view.findViewById(R.id.gifCar5);
        gifCar6 = view.findViewById(R.id.gifCar6);
        gifCar7 = view.findViewById(R.id.gifCar7);
        gifCar8 = view.findViewById(R.id.gifCar8);
        gifCar9 = view.findViewById(R.id.gifCar9);
        gifCar10 = view.findViewById(R.id.gifCar10);

        // 0 is View.VISIBLE, so the still images show first. These calls must come after the
        // lookups above, because each one uses the found views.
        onCarVisibility(0);
        onCarGif();
        animInit();
    }

    private void onCarGif() {
        try {
            // Each GIF is decoded from resources; a failed decode becomes an unchecked
            // RuntimeException that aborts construction.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.ic_gifsc1);
            gifCar1.setImageDrawable(gifFromResource);
            GifDrawable gifFromResource2 = new GifDrawable(getResources(), R.mipmap.ic_gifsc2);
            gifCar2.setImageDrawable(gifFromResource2);
            GifDrawable gifFromResource3 = new GifDrawable(getResources(), R.mipmap.ic_gifsc3);
            gifCar3.setImageDrawable(gifFromResource3);
            GifDrawable gifFromResource4 = new GifDrawable(getResources(), R.mipmap.ic_gifsc4);
            gifCar4.setImageDrawable(gifFromResource4);
            GifDrawable gifFromResource5 = new GifDrawable(getResources(), R.mipmap.ic_gifsc5);
            gifCar5.setImageDrawable(gifFromResource5);
            GifDrawable gifFromResource6 = new GifDrawable(getResources(), R.mipmap.ic_gifsc6);
            gifCar6.setImageDrawable(gifFromResource6);

            GifDrawable gifFromResource7 = new GifDrawable(getResources(), R.mipmap.ic_gifsc7);
            gifCar7.setImageDrawable(gifFromResource7);
            GifDrawable gifFromResource8 = new GifDrawable(getResources(), R.mipmap.ic_gifsc8);
            gifCar8.setImageDrawable(gifFromResource8);
            GifDrawable gifFromResource9 = new GifDrawable(getResources(), R.mipmap.ic_gifsc9);
            gifCar9.setImageDrawable(gifFromResource9);
            GifDrawable gifFromResource10 = new GifDrawable(getResources(), R.mipmap.ic_gifsc10);
            gifCar10.setImageDrawable(gifFromResource10);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The GIFs stay hidden until an animation start swaps them in.
        onGifCarVisibility(View.GONE);
    }

    /**
     * 车显示&隐藏
     * @param visible
     */
    private void onCarVisibility(int visible){
        ivCar1.setVisibility(visible);
        ivCar2.setVisibility(visible);
        ivCar3.setVisibility(visible);
        ivCar4.setVisibility(visible);
        ivCar5.setVisibility(visible);
        ivCar6.setVisibility(visible);
        ivCar7.setVisibility(visible);
        ivCar8.setVisibility(visible);
        ivCar9.setVisibility(visible);
        ivCar10.setVisibility(visible);
    }

    /**
     * 动态车Gif显示&隐藏
     * @param visible
     */
    private void onGifCarVisibility(int visible){
        gifCar1.setVisibility(visible);
        gifCar2.setVisibility(visible);
        gifCar3.setVisibility(visible);
        gifCar4.setVisibility(visible);
        gifCar5.setVisibility(visible);
        gifCar6.setVisibility(visible);
        gifCar7.setVisibility(visible);
        gifCar8.setVisibility(visible);
        gifCar9.setVisibility(visible);
        gifCar10.setVisibility(visible);
    }


    /**
     * 红绿灯重置
     */
    private void onReSetHLDViews(){
        // onStartLoop calls this and then shows the panel again, so each countdown begins with
        // every lamp off.
        loHLD.setVisibility(View.GONE);
        ivHLDRed1.setImageResource(R.mipmap.ic_hld_redoff);
        ivHLDRed1.setImageResource(R.mipmap.ic_hld_redoff);
        ivHLDYellow1.setImageResource(R.mipmap.ic_hld_yellowoff);
        ivHLDYellow2.setImageResource(R.mipmap.ic_hld_yellowoff);
        ivHLDGreen1.setImageResource(R.mipmap.ic_hld_greenoff);
        ivHLDGreen2.setImageResource(R.mipmap.ic_hld_greenoff);
    }

    /**
     * 车重置
     */
    private void onResetCars(){

        // Only the cars named in result are animated back, each over two seconds.
        onGifCarVisibility(View.GONE);
        onCarVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator[] ovas = new ObjectAnimator[result.size()];
        for (int i = 0; i < result.size(); i++) {
            int index =  Integer.valueOf(result.get(i));
            // With only an end value given, the animator starts from the car's current
            // translationX, where the race left it.
            ObjectAnimator carAnim = ObjectAnimator.ofFloat(carList.get(index-1), "translationX", 0f);
            carAnim.setDuration(2000);
            ovas[i] = carAnim;
        }
        set.playTogether(ovas);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onCarVisibility(View.GONE);
                onGifCarVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chains into the full reset, which also clears isRuning so that onStartLoop can
                // begin a new cycle.
                onRestViews();
            }
        });
        set.start();
    }

    /**
     * View都去初始化
     */
    private void onRestViews(){
        // Clearing isRuning here is what lets onStartLoop run again.
        isRuning = false;
        if(animatorSetLoopRun!=null)
            animatorSetLoopRun.cancel();
        if(animatorSet!=null)
            animatorSet.cancel();

        whitescreen = false;
        onGifCarVisibility(View.GONE);
        onCarVisibility(View.VISIBLE);
        // Zeroing every translation returns the strips, line and cars to their layout positions,
        // whichever animators ran.
        vBalkLineStart.setTranslationX(0);
        vBgTrack0.setTranslationX(0);
        vBgTrack1.setTranslationX(0);
        vCar1.setTranslationX(0);
        vCar2.setTranslationX(0);
        vCar3.setTranslationX(0);
        vCar4.setTranslationX(0);
        vCar5.setTranslationX(0);
        vCar6.setTranslationX(0);
        vCar7.setTranslationX(0);
        vCar8.setTranslationX(0);
        vCar9.setTranslationX(0);
        vCar10.setTranslationX(0);
    }



    /**
     * 开启赛车动画
     */
    private void onStartCarRun(){
        // Stops the jostling so the race animators take over from each car's current offset.
        if(animatorSetLoopRun!=null &&  animatorSetLoopRun.isRunning())
            animatorSetLoopRun.cancel();

        animatorSet = new AnimatorSet();
        ObjectAnimator[] ovas = new ObjectAnimator[result.size()];
        int screenWith = ScreenDimenUtil.getInstance().getScreenWdith();
        int startLine = DpUtil.dp2px(108);
        // The duration and listener are set on every race; removeAllListeners keeps listeners from
        // earlier races from firing again.
        animBalkLineEnd.setDuration(3000);
        animBalkLineEnd.removeAllListeners();
        animBalkLineEnd.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if(animBgTrack.isRunning())
                    animBgTrack.cancel();

                // The listener hears about the finish only after the line is back; the reset timer
                // then waits three more seconds before onResetCars.
                onFinishListener.onFinish();
                countDownTimerResetViews.start();
            }
        });
        Random random = new Random();
        // Entries are 1-based car numbers in rank order; car n is carList index n-1. A value
        // outside 1..10 throws IndexOutOfBoundsException and a non-numeric one NumberFormatException.
        for (int i = 0; i < result.size(); i++) {
            int index =  Integer.valueOf(result.get(i));
            // 按名次依次拉开距离，并带少量随机偏移
            int rand = i==0?0: DpUtil.dp2px(DpUtil.dp2px(8)*i+random.nextInt(10));
            // Cars move left, so the first-ranked car ends furthest left. For example, if dp2px
            // multiplies by 3 and the screen is 1080 px wide, startLine is 324 and rank 0 stops at
            // -756. For rank 1, dp2px(8) is 24 and nextInt adds 0 to 9, and dp2px of 24 to 33
            // gives 72 to 99, so that car stops between -684 and -657, just behind the leader.
            ObjectAnimator carAnim = ObjectAnimator.ofFloat(carList.get(index-1), "translationX", -screenWith+startLine+rand);
            carAnim.setDuration(3000);
            carAnim.setInterpolator(new LinearInterpolator());

            // All race animators share the same 3000 ms linear timing, so the end of the last one
            // marks the end of the race.
            if(i==result.size()-1) {
                carAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Stops the scrolling strips 2.6 s later, 0.4 s before the 3 s line
                        // animation ends; the line's own end listener also cancels them if they
                        // are still running.
                        getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animBgTrack.cancel();
                            }
                        },2600);
                        animBalkLineEnd.start();
                    }
                });
            }
            ovas[i] = carAnim;
        }


        animatorSet.playTogether(ovas);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The cars show as GIFs while racing.
                onCarVisibility(View.GONE);
                onGifCarVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * The tick interval equals the total time, so only onFinish does any work: after a 3 s pause
     * it drives the cars back.
     */
    private CountDownTimer countDownTimerResetViews = new CountDownTimer(3000,3000) {
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        onResetCars();
    }
};

    /**
     * Set by onStartLoop and cleared only by onRestViews, so only one lights, loop, race and reset
     * cycle runs at a time.
     */
    private boolean isRuning;
    private volatile boolean whitescreen = false;


    public void onCarLoopRun() {

        // The lights are hidden even when the method returns early below.
        onReSetHLDViews();

        // If a race is already running, the jostling loop is not started over it.
        if(animatorSet!=null){
            if(animatorSet.isRunning()){
                return;
            }
        }
        animatorSetLoopRun = new AnimatorSet();
        ObjectAnimator[] ovas = new ObjectAnimator[10];
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            View ivCar = carList.get(i);
            // The keyframes 0, -216dp, 0 make each car surge left and drop back once every two
            // seconds.
            ObjectAnimator carAnim = ObjectAnimator.ofFloat(ivCar, "translationX", 0f, -DpUtil.dp2px(216),0f);
            carAnim.setDuration(2000);
            carAnim.setRepeatCount(ObjectAnimator.INFINITE);
            carAnim.setInterpolator(getRandomTimeInterpolator());
            // A fresh random interpolator on each repeat keeps changing the cars' order relative
            // to one another.
            carAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                    carAnim.setInterpolator(getRandomTimeInterpolator());
                }
            });
            ovas[i] = carAnim;
        }
        // Slides the start line out of the way as the cars begin moving.
        animBalkLineStart.start();

        animatorSetLoopRun.playTogether(ovas);
        animatorSetLoopRun.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                onCarVisibility(View.GONE);
                onGifCarVisibility(View.VISIBLE);
                // Background scrolling starts with the cars and runs until the race stops it.
                animBgTrack.start();

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSetLoopRun.start();
    }

    public void onDestroy(){
            // The infinite-repeat loop and background animators never end on their own, so they
            // and both timers are cancelled here.
            countDownTimer.cancel();
            countDownTimerResetViews.cancel();
            if(animatorSetLoopRun!=null)
                animatorSetLoopRun.cancel();
            animBgTrack.cancel();
    }


    /**执行倒计时*/
    private CountDownTimer countDownTimer = new CountDownTimer(4000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks come about once a second, with the remaining time a little under 4000, 3000,
            // 2000 and 1000 ms. The first tick changes nothing; after it red, then yellow, then
            // green lights up, and each step turns the other colours off.
            if(millisUntilFinished<=1000){
                ivHLDGreen1.setImageResource(R.mipmap.ic_hld_greenon);
                ivHLDGreen2.setImageResource(R.mipmap.ic_hld_greenon);
                ivHLDRed1.setImageResource(R.mipmap.ic_hld_redoff);
                ivHLDRed2.setImageResource(R.mipmap.ic_hld_redoff);
                ivHLDYellow1.setImageResource(R.mipmap.ic_hld_yellowoff);
                ivHLDYellow2.setImageResource(R.mipmap.ic_hld_yellowoff);
            }else if(millisUntilFinished<=2000){
                ivHLDYellow1.setImageResource(R.mipmap.ic_hld_yellowon);
                ivHLDYellow2.setImageResource(R.mipmap.ic_hld_yellowon);
                ivHLDRed1.setImageResource(R.mipmap.ic_hld_redoff);
                ivHLDRed2.setImageResource(R.mipmap.ic_hld_redoff);
                ivHLDGreen1.setImageResource(R.mipmap.ic_hld_greenoff);
                ivHLDGreen2.setImageResource(R.mipmap.ic_hld_greenoff);
            }else if(millisUntilFinished<=3000){
                ivHLDRed2.setImageResource(R.mipmap.ic_hld_redon);
                ivHLDRed1.setImageResource(R.mipmap.ic_hld_redon);
                ivHLDYellow1.setImageResource(R.mipmap.ic_hld_yellowoff);
                ivHLDYellow2.setImageResource(R.mipmap.ic_hld_yellowoff);
                ivHLDGreen1.setImageResource(R.mipmap.ic_hld_greenoff);
                ivHLDGreen2.setImageResource(R.mipmap.ic_hld_greenoff);
            }
        }

        @Override
        public void onFinish() {
            // After green, the cars start jostling and onCarLoopRun hides the lights.
            onCarLoopRun();
        }
    };


    /**
     * 执行游戏动画开始，-车头的红绿灯提示
     */
    public void onStartLoop() {
        // Ignored while a cycle is in progress; isRuning is cleared only after the cars have
        // driven back.
        if (isRuning) {return;}

        isRuning = true;
        onReSetHLDViews();
        loHLD.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    /**
     * The list is copied into result, so later edits to the caller's list do not reach this race
     * or the reset that follows; the race starts at once.
     */
    public void setResultDatas(List<String> result, OnFinishListener finishListener) {
        this.onFinishListener = finishListener;
        this.result.clear();
        this.result.addAll(result);
        onStartCarRun();
    }
}
