/*
 * Runs five vertical digit reels that spin without end and then come to rest on five result
 * digits. Each reel is a RecyclerView holding two back-to-back copies of the digits 0–9 drawn as
 * images. onStartLoop scrolls all reels upward through one AnimatorSet, and whenever a reel
 * reaches its top it jumps back to the last item. setResultDatas either places each reel on its
 * digit at once (first use) or cancels the spin and smooth-scrolls each reel to the digit in the
 * first copy. When that scroll goes idle, the Handler moves the reel onto the same digit in the
 * second copy after a delay.
 */
package com.albetix.phone.custom;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;

import java.util.ArrayList;
import java.util.List;

public class GameSSCNumberView extends RelativeLayout {

    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;
    RecyclerView recyclerView5;

    BaseQuickAdapter adapter1;
    BaseQuickAdapter adapter2;
    BaseQuickAdapter adapter3;
    BaseQuickAdapter adapter4;
    BaseQuickAdapter adapter5;

    private static int MAXCOUNT_NUMBER = 10;//每个转盘有10个号码
    private static int MAXCOUNT_EX = 2;//每个转盘,是10个号码叠,两个,*2是20个号码.(10个号码的复制范围)

    /**
     * Last scroll state seen by each reel's settle listener in setResultDatas. It starts at 0,
     * which equals SCROLL_STATE_IDLE, so an idle report only counts once a non-idle state has been
     * seen.
     */
    private int recyclerView1State = 0;
    private int recyclerView2State = 0;
    private int recyclerView3State = 0;
    private int recyclerView4State = 0;
    private int recyclerView5State = 0;

    /**
     * Result digits as strings, read by index 0–4 for reels 1–5. setResultDatas stores it before
     * the Handler can get any message, and it needs at least five entries that Integer.parseInt
     * accepts, or those calls throw.
     */
    private List<String> resultDatas;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the view. Message what values 1–5 pick the reel to reposition.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With 2 copies of 10 digits this is 10, the first index of the second copy. A result
            // of 7 lands on position 17, which holds the same digit as position 7.
            int start = (MAXCOUNT_EX - 1) * MAXCOUNT_NUMBER;
            switch (msg.what) {
                case 1:
                    //获取第一个获奖号码，把第一个转盘滚动到该位置
                    int number1 = Integer.parseInt(resultDatas.get(0));
                    recyclerView1.scrollToPosition(start + number1);
                    break;
                case 2:
                    //获取第二个获奖号码，把第二个转盘滚动到该位置
                    int number2 = Integer.parseInt(resultDatas.get(1));
                    recyclerView2.scrollToPosition(start + number2);
                    break;
                case 3:
                    //获取第三个获奖号码，把第三个转盘滚动到该位置
                    int number3 = Integer.parseInt(resultDatas.get(2));
                    recyclerView3.scrollToPosition(start + number3);
                    break;
                case 4:
                    //获取第四个获奖号码，把第四个转盘滚动到该位置
                    int number4 = Integer.parseInt(resultDatas.get(3));
                    recyclerView4.scrollToPosition(start + number4);
                    break;
                case 5:
                    //获取第五个获奖号码，把第五个转盘滚动到该位置
                    int number5 = Integer.parseInt(resultDatas.get(4));
                    recyclerView5.scrollToPosition(start + number5);
                    break;
            }
        }
    };

    /**
     * One spin animator per reel, replaced by a new one on every onStartLoop call.
     */
    ValueAnimator animator1;
    ValueAnimator animator2;
    ValueAnimator animator3;
    ValueAnimator animator4;
    ValueAnimator animator5;

    /**
     * Plays all five spin animators together. It is rebuilt by each onStartLoop call and cancelled
     * by setResultDatas, and reel 5's wrap listener checks whether it is running.
     */
    AnimatorSet animatorSet;

    /**
     * Stays true until the first spin or result. While true, setResultDatas jumps without
     * animation and onStartLoop first moves every reel to its last item; setFirst can set it back.
     */
    private boolean isFirst = true;

    /**
     * Keeps the top-wrap scroll listeners from being added a second time when onStartLoop runs
     * again.
     */
    private boolean wrapListenersAdded = false;

    public GameSSCNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //初始化布局
    private void init(Context context) {
        //1、设置xml布局 和 RecyclerView 的基础配置
        View view = LayoutInflater.from(context).inflate(R.layout.view_gamesscnumber, this, true);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        recyclerView3 = view.findViewById(R.id.recyclerView3);
        recyclerView4 = view.findViewById(R.id.recyclerView4);
        recyclerView5 = view.findViewById(R.id.recyclerView5);

        recyclerView1.setLayoutManager(new AdjustLinearLayoutManager(context, 45));
        recyclerView2.setLayoutManager(new AdjustLinearLayoutManager(context, 85));
        recyclerView3.setLayoutManager(new AdjustLinearLayoutManager(context, 115));
        recyclerView4.setLayoutManager(new AdjustLinearLayoutManager(context, 135));
        recyclerView5.setLayoutManager(new AdjustLinearLayoutManager(context, 155));

        //2、设置item样式
        adapter1 = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gamesscnumberview) {
            @Override
            protected void convert(BaseViewHolder helper, Integer datas) {
                onConvert(helper, datas);
            }
        };
        recyclerView1.setAdapter(adapter1);

        adapter2 = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gamesscnumberview) {
            @Override
            protected void convert(BaseViewHolder helper, Integer datas) {
                onConvert(helper, datas);
            }
        };
        recyclerView2.setAdapter(adapter2);

        adapter3 = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gamesscnumberview) {
            @Override
            protected void convert(BaseViewHolder helper, Integer datas) {
                onConvert(helper, datas);
            }
        };
        recyclerView3.setAdapter(adapter3);

        adapter4 = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gamesscnumberview) {
            @Override
            protected void convert(BaseViewHolder helper, Integer datas) {
                onConvert(helper, datas);
            }
        };
        recyclerView4.setAdapter(adapter4);

        adapter5 = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gamesscnumberview) {
            @Override
            protected void convert(BaseViewHolder helper, Integer datas) {
                onConvert(helper, datas);
            }
        };
        recyclerView5.setAdapter(adapter5);

        //3、设置RecyclerView填充的内容
        setNewDatas();
    }

    /**
     * Maps a digit 0–9 to its image. Any other value keeps the default set before the switch, so
     * it shows the digit-0 image.
     */
    private void onConvert(BaseViewHolder helper, Integer datas) {
        int resId = R.mipmap.ic_gamessc_number0;
        switch (datas) {
            case 0:
                resId = R.mipmap.ic_gamessc_number0;
                break;
            case 1:
                resId = R.mipmap.ic_gamessc_number1;
                break;
            case 2:
                resId = R.mipmap.ic_gamessc_number2;
                break;
            case 3:
                resId = R.mipmap.ic_gamessc_number3;
                break;
            case 4:
                resId = R.mipmap.ic_gamessc_number4;
                break;
            case 5:
                resId = R.mipmap.ic_gamessc_number5;
                break;
            case 6:
                resId = R.mipmap.ic_gamessc_number6;
                break;
            case 7:
                resId = R.mipmap.ic_gamessc_number7;
                break;
            case 8:
                resId = R.mipmap.ic_gamessc_number8;
                break;
            case 9:
                resId = R.mipmap.ic_gamessc_number9;
                break;
        }
        helper.setImageResource(R.id.ivNumber, resId);
    }

    /**
     * Fills every reel with 0–9 repeated MAXCOUNT_EX times, giving 20 items [0..9, 0..9]. Each
     * adapter gets its own clone, so a change to one reel's list does not reach the others.
     */
    private void setNewDatas() {
        ArrayList<Integer> datas = new ArrayList<>();
        for (int i = 1; i <= MAXCOUNT_EX; i++) {
            for (int j = 0; j < MAXCOUNT_NUMBER; j++) {
                datas.add(j);
            }
        }

        adapter1.setNewData((List) datas.clone());
        adapter2.setNewData((List) datas.clone());
        adapter3.setNewData((List) datas.clone());
        adapter4.setNewData((List) datas.clone());
        adapter5.setNewData((List) datas.clone());
    }

    /**
     * Returning true intercepts every touch, so the reels never receive touches and cannot be
     * dragged by hand; only this code moves them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Starts the spin. On first use each reel jumps to its last item, the wrap listeners are
     * attached once, and a new set of five endlessly repeating animators is started together.
     */
    public void onStartLoop() {
        if (isFirst) {
            // With 20 items this is index 19, the bottom of the list, which gives the longest
            // upward run before the first wrap.
            recyclerView1.scrollToPosition(adapter1.getItemCount() - 1);
            recyclerView2.scrollToPosition(adapter2.getItemCount() - 1);
            recyclerView3.scrollToPosition(adapter3.getItemCount() - 1);
            recyclerView4.scrollToPosition(adapter4.getItemCount() - 1);
            recyclerView5.scrollToPosition(adapter5.getItemCount() - 1);
        }

        isFirst = false;
        // The if has no braces, so it guards only the addOnScrollListener call below it; the
        // animator setup after it runs on every call.
        if (!wrapListenersAdded)
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = adapter1.getItemCount();
                // This is false once the first item is flush with the top. Jumping to the last
                // item then keeps the upward spin going with no end.
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //false:滚到顶了，跳回底部继续滚动
                if (!canScroll) {
                    recyclerView.scrollToPosition(count - 1);
                }
            }
        });

        // 500 ms cycles with a linear interpolator over values up to 200, repeated until the set
        // is cancelled.
        animator1 = ValueAnimator.ofInt(200);
        animator1.setDuration(500);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // A negative dy moves the content toward earlier positions, the direction the wrap
                // listener keeps from running out.
                recyclerView1.scrollBy(0, -value);
            }
        });

        if (!wrapListenersAdded)
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = adapter2.getItemCount();
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //false:滚到顶了，跳回底部继续滚动
                if (!canScroll) {
                    recyclerView.scrollToPosition(count - 1);
                }
            }
        });

        // Reels 2–5 repeat the same animator and wrap-listener setup as reel 1.
        animator2 = ValueAnimator.ofInt(200);
        animator2.setDuration(500);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                recyclerView2.scrollBy(0, -value);
            }
        });

        if (!wrapListenersAdded)
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = adapter3.getItemCount();
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //false:滚到顶了，跳回底部继续滚动
                if (!canScroll) {
                    recyclerView.scrollToPosition(count - 1);
                }
            }
        });

        animator3 = ValueAnimator.ofInt(200);
        animator3.setDuration(500);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                recyclerView3.scrollBy(0, -value);
            }
        });

        if (!wrapListenersAdded)
        recyclerView4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = adapter4.getItemCount();
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //false:滚到顶了，跳回底部继续滚动
                if (!canScroll) {
                    recyclerView.scrollToPosition(count - 1);
                }
            }
        });

        animator4 = ValueAnimator.ofInt(200);
        animator4.setDuration(500);
        animator4.setRepeatCount(ValueAnimator.INFINITE);
        animator4.setInterpolator(new LinearInterpolator());
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                recyclerView4.scrollBy(0, -value);
            }
        });

        if (!wrapListenersAdded)
        recyclerView5.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = adapter5.getItemCount();
                boolean canScroll = recyclerView.canScrollVertically(-1);
                //false:滚到顶了，跳回底部继续滚动
                if (!canScroll) {
                    recyclerView.scrollToPosition(count - 1);
                    // Unlike the other reels, reel 5 also starts a smooth scroll toward item 0
                    // right after the jump while the spin is running.
                    if (animatorSet != null && animatorSet.isRunning())
                        recyclerView.smoothScrollToPosition(0);
                }
            }
        });

        // Set only after all five wrap listeners are added, so every later call skips all of them
        // together.
        wrapListenersAdded = true;

        animator5 = ValueAnimator.ofInt(200);
        animator5.setDuration(500);
        animator5.setRepeatCount(ValueAnimator.INFINITE);
        animator5.setInterpolator(new LinearInterpolator());
        animator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                recyclerView5.scrollBy(0, -value);
            }
        });

        // A new set on each call. Reel 5's wrap listener reads this field, so its extra smooth
        // scroll happens only while the newest set is running.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3, animator4, animator5);
        animatorSet.start();
    }

    /**
     * Lets the caller bring back the first-use behaviour of onStartLoop and setResultDatas.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Stops the reels on the given results. Each reel first gets a one-shot settle listener; then,
     * by isFirst, it either jumps straight to its digit in the second copy or has the spin
     * cancelled and smooth-scrolls to the digit in the first copy. isFirst is false afterwards.
     */
    public void setResultDatas(List<String> datas) {
        this.resultDatas = datas;

        //滚动停止后，延迟定位到第一个获奖号码
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Acts only on a change into idle, using the state seen on the previous
                    // callback. The listener removes itself so the delayed repositioning happens
                    // once per result.
                    if (recyclerView1State != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView1.removeOnScrollListener(this);
                        // After 500 ms the Handler moves reel 1 from position n to start + n, for
                        // example from 3 to 13, which shows the same digit image.
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                }
                // Recorded after the check, so the next callback compares against this state.
                recyclerView1State = newState;
            }
        });

        //滚动停止后，延迟定位到第二个获奖号码
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Same one-shot settle logic as reel 1, posting message 2 and tracking
                    // recyclerView2State; reels 3–5 follow the same pattern.
                    if (recyclerView2State != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView2.removeOnScrollListener(this);
                        handler.sendEmptyMessageDelayed(2, 500);
                    }
                }
                recyclerView2State = newState;
            }
        });

        //滚动停止后，延迟定位到第三个获奖号码
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView3State != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView3.removeOnScrollListener(this);
                        handler.sendEmptyMessageDelayed(3, 500);
                    }
                }
                recyclerView3State = newState;
            }
        });

        //滚动停止后，延迟定位到第四个获奖号码
        recyclerView4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView4State != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView4.removeOnScrollListener(this);
                        handler.sendEmptyMessageDelayed(4, 500);
                    }
                }
                recyclerView4State = newState;
            }
        });

        //滚动停止后，延迟定位到第五个获奖号码
        recyclerView5.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView5State != RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView5.removeOnScrollListener(this);
                        handler.sendEmptyMessageDelayed(5, 500);
                    }
                }
                recyclerView5State = newState;
            }
        });


        // Same offset as in the Handler: 10, the start of the second copy.
        int start = (MAXCOUNT_EX - 1) * MAXCOUNT_NUMBER;

        //获取第一个获奖号码，把第一个转盘滚动到该位置
        int number1 = Integer.parseInt(resultDatas.get(0));
        // On first use the reel is placed at once on its digit in the second copy, with no
        // animation.
        if (isFirst) {
            recyclerView1.scrollToPosition(start + number1);
        } else {
            // Cancelling stops every spin animator at once, and the repeats in later branches find
            // the set already cancelled. Because isRunning is then false, reel 5's wrap listener
            // also stops starting its extra smooth scroll.
            if (animatorSet != null)
                animatorSet.cancel();
            // Targets position n in the first copy. When this smooth scroll ends, the settle
            // listener above moves the reel to start + n.
            recyclerView1.smoothScrollToPosition(number1);
        }

        //获取第二个获奖号码，把第二个转盘滚动到该位置
        int number2 = Integer.parseInt(resultDatas.get(1));
        if (isFirst) {
            recyclerView2.scrollToPosition(start + number2);
        } else {
            if (animatorSet != null)
                animatorSet.cancel();
            recyclerView2.smoothScrollToPosition(number2);
        }

        //获取第三个获奖号码，把第三个转盘滚动到该位置
        int number3 = Integer.parseInt(resultDatas.get(2));
        if (isFirst) {
            recyclerView3.scrollToPosition(start + number3);
        } else {
            if (animatorSet != null)
                animatorSet.cancel();
            recyclerView3.smoothScrollToPosition(number3);
        }

        //获取第四个获奖号码，把第四个转盘滚动到该位置
        int number4 = Integer.parseInt(resultDatas.get(3));
        if (isFirst) {
            recyclerView4.scrollToPosition(start + number4);
        } else {
            if (animatorSet != null)
                animatorSet.cancel();
            recyclerView4.smoothScrollToPosition(number4);
        }


        //获取第五个获奖号码，把第五个转盘滚动到该位置
        int number5 = Integer.parseInt(resultDatas.get(4));
        if (isFirst) {
            recyclerView5.scrollToPosition(start + number5);
        } else {
            if (animatorSet != null)
                animatorSet.cancel();
            recyclerView5.smoothScrollToPosition(number5);
        }
        // Later results take the animated path unless setFirst(true) is called first.
        isFirst = false;
    }
}
