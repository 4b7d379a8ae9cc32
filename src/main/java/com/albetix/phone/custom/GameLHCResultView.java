/*
 * Animates a draw of numbered balls inside a RelativeLayout: balls numbered 1 to 49 loop along
 * curved paths, then the drawn balls drop out one by one into a row along a basket view. The
 * constructor inflates the layout, and resetBalls gives each ball in loBall a distinct random
 * number and face. onStartLoop starts the endless ball motion together with a spinning image.
 * setResultDatas then pops each result in turn, half a second apart. When the seventh pop lands,
 * the looping animators get a repeat count of 1, the listener is called, and two seconds later the
 * balls are reset for the next draw.
 */
package com.albetix.phone.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetix.phone.R;
import com.albetix.phone.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Must be built from XML through the two-argument constructor, because that is the only path that
 * runs init and inflates the child views every method relies on.
 */
public class GameLHCResultView extends RelativeLayout {
    private final int YuanWidth = 102;
    /**
     * Holds this view's own copy of the numbers passed to setResultDatas, in pop order.
     */
    private ArrayList<String> result;
    private int resultShowIndex = 0;
    /**
     * Number of pop views, tagged "tvPopBall0" to "tvPopBall6", that resetBalls hides.
     */
    private final int RESULT_SIZE = 7;
    private ArrayList<TextView> ballList;
    private View mRoot;
    private RelativeLayout loBall;
    private LinearLayout loResultShowView;
    private View vBasket;
    private Random random;
    /**
     * 51dp converted to pixels; every coordinate of the looping paths is derived from this one
     * size.
     */
    private int circleDiameter;
    /**
     * Start points of the balls, filled one per ball in onRunBall and taken back by getEndAnimate.
     */
    private ArrayList<float[]> ballXY;
    /**
     * Pool of unused numbers while resetBalls deals them out, so no two balls share a number.
     */
    private ArrayList<String> numberList;
    private OnFinishListener onFinishListener;
    private ImageView ivYezi;
    /**
     * Group of the looping ball animators plus the image rotation; it is kept so it can be
     * cancelled or made finite.
     */
    private AnimatorSet animatorSet;

    public GameLHCResultView(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    /**
     * Maps "1" to "49" to a ball drawable: flag 0 picks the flat image, any other flag the 3D one.
     * Any other string leaves resId at 0, which setBackgroundResource treats as removing the
     * background.
     */
    private int getBallResId(String number, int flag) {
        int resId = 0;
        switch (number) {
            case "1":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball01 : R.mipmap.ic_gamecenterlhc_3dball01;
                break;
            case "2":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball02 : R.mipmap.ic_gamecenterlhc_3dball02;
                break;
            case "3":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball03 : R.mipmap.ic_gamecenterlhc_3dball03;
                break;
            case "4":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball04 : R.mipmap.ic_gamecenterlhc_3dball04;
                break;
            case "5":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball05 : R.mipmap.ic_gamecenterlhc_3dball05;
                break;
            case "6":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball06 : R.mipmap.ic_gamecenterlhc_3dball06;
                break;
            case "7":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball07 : R.mipmap.ic_gamecenterlhc_3dball07;
                break;
            case "8":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball08 : R.mipmap.ic_gamecenterlhc_3dball08;
                break;
            case "9":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball09 : R.mipmap.ic_gamecenterlhc_3dball09;
                break;
            case "10":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball10 : R.mipmap.ic_gamecenterlhc_3dball10;
                break;
            case "11":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball11 : R.mipmap.ic_gamecenterlhc_3dball11;
                break;
            case "12":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball12 : R.mipmap.ic_gamecenterlhc_3dball12;
                break;
            case "13":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball13 : R.mipmap.ic_gamecenterlhc_3dball13;
                break;
            case "14":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball14 : R.mipmap.ic_gamecenterlhc_3dball14;
                break;
            case "15":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball15 : R.mipmap.ic_gamecenterlhc_3dball15;
                break;
            case "16":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball16 : R.mipmap.ic_gamecenterlhc_3dball16;
                break;
            case "17":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball17 : R.mipmap.ic_gamecenterlhc_3dball17;
                break;
            case "18":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball18 : R.mipmap.ic_gamecenterlhc_3dball18;
                break;
            case "19":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball19 : R.mipmap.ic_gamecenterlhc_3dball19;
                break;
            case "20":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball20 : R.mipmap.ic_gamecenterlhc_3dball20;
                break;
            case "21":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball21 : R.mipmap.ic_gamecenterlhc_3dball21;
                break;
            case "22":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball22 : R.mipmap.ic_gamecenterlhc_3dball22;
                break;
            case "23":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball23 : R.mipmap.ic_gamecenterlhc_3dball23;
                break;
            case "24":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball24 : R.mipmap.ic_gamecenterlhc_3dball24;
                break;
            case "25":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball25 : R.mipmap.ic_gamecenterlhc_3dball25;
                break;
            case "26":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball26 : R.mipmap.ic_gamecenterlhc_3dball26;
                break;
            case "27":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball27 : R.mipmap.ic_gamecenterlhc_3dball27;
                break;
            case "28":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball28 : R.mipmap.ic_gamecenterlhc_3dball28;
                break;
            case "29":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball29 : R.mipmap.ic_gamecenterlhc_3dball29;
                break;
            case "30":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball30 : R.mipmap.ic_gamecenterlhc_3dball30;
                break;
            case "31":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball31 : R.mipmap.ic_gamecenterlhc_3dball31;
                break;
            case "32":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball32 : R.mipmap.ic_gamecenterlhc_3dball32;
                break;
            case "33":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball33 : R.mipmap.ic_gamecenterlhc_3dball33;
                break;
            case "34":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball34 : R.mipmap.ic_gamecenterlhc_3dball34;
                break;
            case "35":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball35 : R.mipmap.ic_gamecenterlhc_3dball35;
                break;
            case "36":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball36 : R.mipmap.ic_gamecenterlhc_3dball36;
                break;
            case "37":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball37 : R.mipmap.ic_gamecenterlhc_3dball37;
                break;
            case "38":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball38 : R.mipmap.ic_gamecenterlhc_3dball38;
                break;
            case "39":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball39 : R.mipmap.ic_gamecenterlhc_3dball39;
                break;
            case "40":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball40 : R.mipmap.ic_gamecenterlhc_3dball40;
                break;
            case "41":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball41 : R.mipmap.ic_gamecenterlhc_3dball41;
                break;
            case "42":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball42 : R.mipmap.ic_gamecenterlhc_3dball42;
                break;
            case "43":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball43 : R.mipmap.ic_gamecenterlhc_3dball43;
                break;
            case "44":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball44 : R.mipmap.ic_gamecenterlhc_3dball44;
                break;
            case "45":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball45 : R.mipmap.ic_gamecenterlhc_3dball45;
                break;
            case "46":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball46 : R.mipmap.ic_gamecenterlhc_3dball46;
                break;
            case "47":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball47 : R.mipmap.ic_gamecenterlhc_3dball47;
                break;
            case "48":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball48 : R.mipmap.ic_gamecenterlhc_3dball48;
                break;
            case "49":
                resId = flag == 0 ? R.mipmap.ic_gamecenterlhc_ball49 : R.mipmap.ic_gamecenterlhc_3dball49;
                break;
        }
        return resId;
    }

    /**
     * Starts as 11 in dp and is converted to pixels once in init; the field initializer runs
     * before the constructor body, so the conversion sees 11.
     */
    private int BallWidth = 11;

    /**
     * onRunBall adds this ball's start point just before calling here, so the list holds exactly
     * one entry and nextInt(1) is 0. The curve therefore ends where the ball began, and the
     * infinite repeat loops without a jump.
     */
    private void getEndAnimate(final View v, Path path) {
        int index = random.nextInt(ballXY.size());
        float[] xy = ballXY.remove(index);
        // The control point at (diameter, 2 × diameter) bows this last segment downward on its way
        // back.
        int startX = circleDiameter;
        int starY = circleDiameter * 2;
        path.quadTo(startX, starY, xy[0], xy[1]);
    }

    /**
     * Ends in the lower-left quarter: x in [2dp, d/2 + 2dp) and y in [d − 2dp, 3d/2 − 2dp). The
     * control point is the fixed point (d/2, d/2), where d/2 uses integer division.
     */
    private void getLeftBottomAnimate(final View v, Path path) {
        int startX = random.nextInt(circleDiameter / 2) + DpUtil.dp2px(2);
        int startY = random.nextInt(circleDiameter / 2) + circleDiameter - DpUtil.dp2px(2);
        float controlX = circleDiameter / 2;
        float controlY = circleDiameter / 2;
        path.quadTo(controlX, controlY, startX, startY);
    }

    /**
     * Pulls the ball around the left edge with a control point at x = 0, ending at x and y each in
     * [d/2 + 2dp, d + 2dp).
     */
    private void getLeftTopAnimate(final View v, Path path) {
        int startX = random.nextInt((int) (circleDiameter / 2f)) + circleDiameter / 2 + DpUtil.dp2px(2);
        int startY = random.nextInt((int) (circleDiameter / 2f)) + circleDiameter / 2 + DpUtil.dp2px(2);
        int controlX = 0;
        int controlY = random.nextInt(circleDiameter / 2);
        path.quadTo(controlX, controlY, startX, startY);
    }

    /**
     * First segment of each loop. With density 1, d = 51 and BallWidth = 11, the random term lies
     * in [0, 40), so the end x is 51 + r − 25 + 2, from 28 to 67. The control point lies in [51,
     * 91) on both axes.
     */
    private void getRightBottomAnimate(final View v, Path path) {
        int startX = circleDiameter + random.nextInt(circleDiameter - BallWidth) - circleDiameter / 2 + DpUtil.dp2px(2);
        int startY = circleDiameter + random.nextInt(circleDiameter - BallWidth) - circleDiameter / 2 + DpUtil.dp2px(2);
        int controlX = circleDiameter + random.nextInt(circleDiameter - BallWidth);
        int controlY = circleDiameter + random.nextInt(circleDiameter - BallWidth);
        // Repeats the moveTo from onRunBall at the same point, so the path still starts at the
        // ball's current position.
        path.moveTo(v.getX(), v.getY());
        path.quadTo(controlX, controlY, startX, startY);
    }

    /**
     * End y is fixed at d + 2dp, while end x is shifted left by d/5 instead of d/2, which keeps
     * this point further right than the others.
     */
    private void getRightMiddleAnimate(final View v, Path path) {
        int startX = circleDiameter + random.nextInt(circleDiameter - BallWidth) - circleDiameter / 5 + DpUtil.dp2px(2);
        int startY = circleDiameter + DpUtil.dp2px(2);
        int controlX = circleDiameter + random.nextInt(circleDiameter - BallWidth);
        int controlY = circleDiameter + random.nextInt(circleDiameter - BallWidth);
        path.quadTo(controlX, controlY, startX, startY);
    }

    /**
     * The control point (2d, 0), at the top-right corner, swings the ball upward before it heads
     * left.
     */
    private void getRightTopAnimate(final View v, Path path) {
        int startX = circleDiameter + random.nextInt(circleDiameter - BallWidth) - circleDiameter / 2 - DpUtil.dp2px(2);
        int startY = random.nextInt(circleDiameter - BallWidth) + circleDiameter / 2 - DpUtil.dp2px(2);
        path.quadTo(circleDiameter * 2, 0, startX, startY);
    }

    /**
     * Sets up the state that every later call reads: the random source, the pixel sizes, the child
     * views and the first set of numbered balls.
     */
    private void init(Context context) {
        result = new ArrayList<>();
        random = new Random();
        circleDiameter = DpUtil.dp2px(51);
        // Converting in place means init must run only once; a second call would scale the value
        // again.
        BallWidth = DpUtil.dp2px(BallWidth);
        // Attaches the layout to this view, so findViewWithTag on this view also finds the pop
        // views it contains.
        mRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_gamelhcresult, this, true);
        ivYezi = mRoot.findViewById(R.id.ivYezi);
        numberList = new ArrayList<>();
        ballXY = new ArrayList<>();
        ballList = new ArrayList<>();
        loBall = mRoot.findViewById(R.id.loBall);
        vBasket = mRoot.findViewById(R.id.vBasket);

        // Deals numbers before any animation starts, so every ball has a numeric tag by the time
        // onRunBall and onPopBall look balls up.
        resetBalls();
    }

    /**
     * index is the result's position, from 0 to 6. It decides the start delay, the landing slot in
     * the row and whether this pop ends the draw.
     */
    private void onPopBall(final String number, final int index) {
        // Hides the looping ball whose tag is the drawn number, so that number appears to leave
        // the group of balls.
        loBall.findViewWithTag(number).setVisibility(View.GONE);
        final TextView tvPopBall = findViewWithTag("tvPopBall" + index);
        tvPopBall.setBackgroundResource(getBallResId(number, 0));
        int ballWidth = DpUtil.dp2px(11);
        // Starts just above the basket, horizontally centred; both halves use integer division
        // before the subtraction.
        float startX = vBasket.getMeasuredWidth() / 2 - ballWidth / 2;
        float startY = vBasket.getY() - ballWidth;
        float lineXLeft = vBasket.getX() + DpUtil.dp2px(5);
        float lineY = vBasket.getY() + DpUtil.dp2px(2);
        float lineXRight = vBasket.getMeasuredWidth() - DpUtil.dp2px(5);
        final Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(lineXLeft, lineY);
        // Balls land right to left: with a measured basket width of 200px and an 11px ball, index
        // 2 stops at 200 − 5 − 22 = 173 (5dp and 11dp taken at density 1).
        path.lineTo(lineXRight - ballWidth * index, lineY);

        // X and Y here are View's position properties, so the ball follows the path in parent
        // coordinates.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvPopBall, X, Y, path);
        objectAnimator.setDuration(1000);
        // Spins forever because the repeat count is −1; it is stopped only by the cancel when the
        // move ends.
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(tvPopBall, "rotation", 0, -359).setDuration(500);
        rotation.setRepeatCount(-1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator,rotation);
        // Set on the group, so the acceleration applies to both the move and the spin.
        set.setInterpolator(new AccelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Shown only once movement starts, because resetBalls left it GONE; this keeps
                // delayed balls hidden while they wait.
                tvPopBall.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rotation.cancel();
                // Only the seventh pop (index 6) ends the draw. With the 500ms stagger it starts
                // at 3000ms and lands about 4000ms after setResultDatas.
                if (index == 6) {
                    if (animatorSet != null) {
                        // Every child was made with ObjectAnimator.ofFloat, so the cast holds. A
                        // repeat count of 1 lets the endless loops run out instead of stopping
                        // mid-path.
                        for (Animator animator : animatorSet.getChildAnimations()) {
                            ((ObjectAnimator) animator).setRepeatCount(1);
                        }
                    }
                    // The listener is stored by setResultDatas just before the pops start, so it
                    // is set by the time this runs.
                    onFinishListener.onFinish();
                    // The 2-second delay keeps the landed row on screen before resetBalls hides it
                    // and deals new numbers.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetBalls();
                        }
                    }, 2000);
                }
            }
        });
        // Staggers the pops by 500ms each, so they land in order of index.
        set.setStartDelay(index * 500);
        set.start();
    }

    /**
     * Builds one looping animator per ball, plus the image rotation, and runs them all together.
     */
    private void onRunBall() {
        // Cancelling first keeps a second onStartLoop from leaving an older endless set running
        // alongside the new one.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ballXY.clear();
        ArrayList<Animator> aniList = new ArrayList<>();
        for (final TextView tv : ballList) {
            float[] floats = new float[2];
            floats[0] = tv.getX();
            floats[1] = tv.getY();
            // Must be added before getEndAnimate runs below, since that call removes the only
            // entry to close the loop.
            ballXY.add(floats);
            Path path = new Path();
            path.moveTo(tv.getX(), tv.getY());
            // The six segments are chained in order, each continuing from the end of the one
            // before, to trace a curve around the area and back.
            getRightBottomAnimate(tv, path);
            getRightMiddleAnimate(tv, path);
            getRightTopAnimate(tv, path);
            getLeftTopAnimate(tv, path);
            getLeftBottomAnimate(tv, path);
            getEndAnimate(tv, path);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv, X, Y, path);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs when the animator ends, which with an infinite repeat happens on cancel
                    // or after onPopBall sets a finite repeat count. It flips the ball between its
                    // flat and 3D face at random.
                    tv.setBackgroundResource(getBallResId(String.valueOf(tv.getTag()),random.nextInt(2)));
                }
            });
            // A random duration from 500 to 2499ms gives each ball its own speed.
            objectAnimator.setDuration(500 + random.nextInt(2000));
            objectAnimator.setRepeatCount(-1);
            aniList.add(objectAnimator);
        }
        // The image spins once every 500ms for as long as the set runs.
        ValueAnimator rotation = ObjectAnimator.ofFloat(ivYezi, "rotation", 0, -360).setDuration(500);
        rotation.setRepeatCount(-1);
        aniList.add(rotation);
        animatorSet.playTogether(aniList);

        animatorSet.start();
    }

    private void onStartPop() {
        int index = 0;
        for (final String i : result) {
            onPopBall(i, index);
            index += 1;
        }
    }

    /**
     * Restores the idle state: each ball in loBall is visible with a fresh distinct number, and
     * all seven pop views are hidden.
     */
    private void resetBalls() {
        ballList.clear();
        numberList.clear();
        // The pool holds "1" to "49", so loBall may hold at most 49 children before nextInt on an
        // empty pool throws.
        for (int i = 1; i < 50; i++) {
            numberList.add(String.valueOf(i));
        }
        // Each tag "tvPopBall0" to "tvPopBall6" must exist in the layout, or getVisibility is
        // called on null.
        for(int i=0;i<RESULT_SIZE;i++) {
            View view = findViewWithTag("tvPopBall" + i);
            view.setVisibility(GONE);
        }
        final int childCount = loBall.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final TextView tvgo = (TextView) loBall.getChildAt(i);
            tvgo.setTag("0");
            tvgo.setVisibility(VISIBLE);

            // Draws without replacement: the chosen string is removed, so no number is dealt
            // twice. The face is also random: nextInt(2) is 0 for flat, 1 for 3D.
            int index = random.nextInt(numberList.size());
            String randomItem = numberList.get(index);
            numberList.remove(randomItem);
            tvgo.setBackgroundResource(getBallResId(randomItem, random.nextInt(2)));
            tvgo.setTag(randomItem);
            ballList.add(tvgo);

        }
    }

    /**
     * Starts the looping motion; call it before setResultDatas so the drawn balls leave a moving
     * group.
     */
    public void onStartLoop() {
        resultShowIndex = 0;
        onRunBall();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animators when the view leaves the window, so they do not keep running
        // for a detached view.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Copies the list, so later changes by the caller do not affect the running pops, and then
     * starts all pops at once with their staggered delays.
     */
    public void setResultDatas(List<String> result, OnFinishListener listener) {
        this.onFinishListener = listener;
        this.result.clear();
        this.result.addAll(result);
        onStartPop();
    }

    /**
     * Called once per draw, when the seventh result ball has landed.
     */
    public interface OnFinishListener {
        public void onFinish();
    }
}
