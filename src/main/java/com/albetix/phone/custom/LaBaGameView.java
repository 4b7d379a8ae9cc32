/*
 * Shows three vertically scrolling columns of picture items and plays a spin that ends on given
 * result items. setNewDatas fills the columns with shuffled lists and jumps each one to its last
 * item. setResultDatas puts the results at the top of each column and smooth-scrolls all three
 * there. As each column comes to rest, its results are appended at the bottom, and the handler
 * then drops the top three items and jumps back to the bottom. Once the third column stops,
 * flicker runs, and the handler later calls LaBaListener.updateResult and finish. All delayed
 * steps run on the thread that built the view.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.LaBaBean;
import com.albetix.phone.bean.WinPosListBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LaBaGameView extends FrameLayout {
    RecyclerView recyclerView1, recyclerView2, recyclerView3;
    LaBaLineView labaLineView;
    BaseQuickAdapter adapter1, adapter2, adapter3;
    /**
     * True until the first setResultDatas call; each later call first trims the previous spin's
     * leftovers.
     */
    private boolean fristResult = true;
    private LaBaListener listener;
    /**
     * Last scroll state seen by each column's one-shot listener, used to catch the change from
     * moving to idle.
     */
    private int recyclerView1State = 0, recyclerView2State = 0, recyclerView3State = 0;

    public LaBaGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.labagameview, this, true);
        recyclerView1 = view.findViewById(R.id.recyclerView1);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        recyclerView3 = view.findViewById(R.id.recyclerView3);
        labaLineView = (LaBaLineView) view.findViewById(R.id.labaLineView);

        // Each column gets its own AdjustLinearLayoutManager with a different value.
        recyclerView1.setLayoutManager(new AdjustLinearLayoutManager(context, 125f));
        recyclerView2.setLayoutManager(new AdjustLinearLayoutManager(context, 145f));
        recyclerView3.setLayoutManager(new AdjustLinearLayoutManager(context, 165f));
        // The three adapters are identical and all bind through onConvert; only the list each one
        // holds differs.
        adapter1 = new BaseQuickAdapter<LaBaBean, BaseViewHolder>(R.layout.item_labagameview) {
            @Override
            protected void convert(BaseViewHolder helper, LaBaBean item) {
                onConvert(helper, item);
            }
        };
        recyclerView1.setAdapter(adapter1);

        adapter2 = new BaseQuickAdapter<LaBaBean, BaseViewHolder>(R.layout.item_labagameview) {
            @Override
            protected void convert(BaseViewHolder helper, LaBaBean item) {
                onConvert(helper, item);
            }
        };
        recyclerView2.setAdapter(adapter2);

        adapter3 = new BaseQuickAdapter<LaBaBean, BaseViewHolder>(R.layout.item_labagameview) {
            @Override
            protected void convert(BaseViewHolder helper, LaBaBean item) {
                onConvert(helper, item);
            }
        };
        recyclerView3.setAdapter(adapter3);

    }

    private void onConvert(BaseViewHolder helper, LaBaBean item) {
        View loBg = helper.itemView.findViewById(R.id.loBg);
        ImageView ivIcon = helper.itemView.findViewById(R.id.ivIcon);
        // Only the picture is bound, and the same item layout serves all three columns.
        ImgLoader.display(item.getPic(), ivIcon);
    }

    /**
     * Without a win, no animation plays and finish is posted after 600 ms. With a win,
     * updateResult is posted after 100 ms while the view fades in and out: one 500 ms pass plus
     * four reversed repeats is 2500 ms ending opaque. After that the view is hidden and finish is
     * posted at once, so updateResult comes before finish.
     */
    public void flicker(final View view, final boolean bingo) {
        if (!bingo) {
            handler.sendEmptyMessageDelayed(5, 3 * 200l);
            return;
        } else {
            handler.sendEmptyMessageDelayed(6, 1 * 100l);
        }
        view.setVisibility(View.VISIBLE);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);    // 动画的时间
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(4);   // 动画重复的次数
        alphaAnimation.setRepeatMode(Animation.REVERSE);    // 重复的时候用的Mode

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                alphaAnimation.cancel();
                if (bingo) {
                    handler.sendEmptyMessageDelayed(5, 0l);
                }
            }
        });
        view.startAnimation(alphaAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch, so the columns can never be scrolled by hand; only code moves them.
        return true;
    }

    public void setListener(LaBaListener listener) {
        this.listener = listener;
    }

    /**
     * Shuffles the caller's lists in place before handing them over, then jumps each column
     * without animation to its last item, where later spins come to rest.
     */
    public void setNewDatas(List<LaBaBean> list1, List<LaBaBean> list2, List<LaBaBean> list3) {
        Collections.shuffle(list1);
        Collections.shuffle(list2);
        Collections.shuffle(list3);
        adapter1.setNewData(list1);
        adapter2.setNewData(list2);
        adapter3.setNewData(list3);
        recyclerView1.scrollToPosition(adapter1.getItemCount() - 1);
        recyclerView2.scrollToPosition(adapter2.getItemCount() - 1);
        recyclerView3.scrollToPosition(adapter3.getItemCount() - 1);
    }

    public void setResultDatas(final List<LaBaBean> results1, final List<LaBaBean> results2, final List<LaBaBean> results3, final boolean bingo, final List<WinPosListBean> winPosList) {
        // From the second spin on, each column's bottom three items (the previous results) keep
        // their order while everything above them is reshuffled.
        if (!fristResult) {
            List<LaBaBean> rlist1 = new ArrayList<>();
            List<LaBaBean> rlist2 = new ArrayList<>();
            List<LaBaBean> rlist3 = new ArrayList<>();
            // Copies, so the shuffle does not touch the lists the adapters currently show.
            List<LaBaBean> list1 = new ArrayList<>(adapter1.getData());
            List<LaBaBean> list2 = new ArrayList<>(adapter2.getData());
            List<LaBaBean> list3 = new ArrayList<>(adapter3.getData());
            // rlist holds the bottom three in reverse: [a,b,c] at the end gives rlist [c,b,a], and
            // re-adding from rlist's end restores a,b,c at the bottom after the shuffle.
            for (int i = 0; i < 3; i++) {
                rlist1.add(list1.get(list1.size() - 1 - i));
                rlist2.add(list2.get(list2.size() - 1 - i));
                rlist3.add(list3.get(list3.size() - 1 - i));
            }

            for (int i = 0; i < 3; i++) {
                list1.remove(list1.size() - 1);
                list2.remove(list2.size() - 1);
                list3.remove(list3.size() - 1);
            }

            Collections.shuffle(list1);
            Collections.shuffle(list2);
            Collections.shuffle(list3);

            for (int i = 0; i < 3; i++) {
                list1.add(rlist1.get(rlist1.size() - 1 - i));
                list2.add(rlist2.get(rlist2.size() - 1 - i));
                list3.add(rlist3.get(rlist3.size() - 1 - i));
            }

            adapter1.setNewData(list1);
            adapter2.setNewData(list2);
            adapter3.setNewData(list3);
        }
        // Passes the win positions to the line view before the spin; flicker shows the view only
        // later.
        labaLineView.setResultDatas(winPosList);
        // Results go to the top because smoothScrollToPosition(0) below runs the columns up from
        // the bottom to there.
        adapter1.addData(0, results1);
        adapter2.addData(0, results2);
        adapter3.addData(0, results3);
        // One-shot listener: it acts on the first change from a moving state to idle, which is the
        // end of the spin, then removes itself so the next spin can add its own.
        recyclerView1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView1State != RecyclerView.SCROLL_STATE_IDLE) {
                        // Appends a copy of the results at the bottom; message 1 then removes the
                        // top three items. The column only returns to its pre-spin shape if
                        // results1 holds exactly three items.
                        adapter1.addData(results1);
                        handler.sendEmptyMessageDelayed(1, 500l);
                        recyclerView1.removeOnScrollListener(this);
                    }
                }
                recyclerView1State = newState;
            }
        });
        recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView2State != RecyclerView.SCROLL_STATE_IDLE) {
                        adapter2.addData(results2);
                        handler.sendEmptyMessageDelayed(2, 500l);
                        recyclerView2.removeOnScrollListener(this);
                    }
                }
                recyclerView2State = newState;
            }
        });
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView3State != RecyclerView.SCROLL_STATE_IDLE) {
                        adapter3.addData(results3);
                        handler.sendEmptyMessageDelayed(3, 500l);
                        recyclerView3.removeOnScrollListener(this);
                        Date date = new Date();
                        date.toString();
                        // Only the third column starts flicker, so the end of the whole spin is
                        // judged by that column alone.
                        flicker(labaLineView, bingo);
                    }
                }
                recyclerView3State = newState;
            }
        });

        recyclerView1.smoothScrollToPosition(0);
        recyclerView2.smoothScrollToPosition(0);
        recyclerView3.smoothScrollToPosition(0);
        // Message 4 drops the bottom three items (the previous results) 200 ms into the scroll.
        // Sizes with N other items, if the scroll outlasts 200 ms: N+3 before, N+6 with the new
        // results on top, N+3 after message 4, N+6 once results are appended, and N+3 after
        // messages 1 to 3.
        if (!fristResult) {
            handler.sendEmptyMessageDelayed(4, 200l);
        }
        fristResult = false;
    }

    /**
     * Built without a Looper argument, so messages run on the thread that constructed the view.
     * Codes 1 to 3 finish one column's spin, 4 trims the previous results, and 5 and 6 forward to
     * the listener.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<LaBaBean> datas1 = adapter1.getData();
                    for (int i = 0; i < 3; i++) {
                        // Removes the three result items inserted at the top; the list is edited
                        // directly, so notifyDataSetChanged must follow for the column to redraw.
                        datas1.remove(0);
                    }
                    adapter1.notifyDataSetChanged();
                    // Jumps to the bottom, where the copy of the results appended by the scroll
                    // listener now sits.
                    recyclerView1.scrollToPosition(adapter1.getItemCount() - 1);
                    break;
                case 2:
                    List<LaBaBean> datas2 = adapter2.getData();
                    for (int i = 0; i < 3; i++) {
                        datas2.remove(0);
                    }
                    adapter2.notifyDataSetChanged();
                    recyclerView2.scrollToPosition(adapter2.getItemCount() - 1);
                    break;
                case 3:
                    List<LaBaBean> datas3 = adapter3.getData();
                    for (int i = 0; i < 3; i++) {
                        datas3.remove(0);
                    }
                    adapter3.notifyDataSetChanged();
                    recyclerView3.scrollToPosition(adapter3.getItemCount() - 1);
                    break;
                case 4:
                    for (int i = 0; i < 3; i++) {
                        adapter1.remove(adapter1.getItemCount() - 1);
                        adapter2.remove(adapter2.getItemCount() - 1);
                        adapter3.remove(adapter3.getItemCount() - 1);
                    }
                    break;
                case 5:
                    // Listener calls are skipped when no listener is set.
                    if (listener != null) {
                        listener.finish();
                    }
                    break;
                case 6:
                    if (listener != null) {
                        listener.updateResult();
                    }
                    break;
            }
        }
    };

    public interface LaBaListener {
        public void updateResult();

        public void finish();
    }
}
