/*
 * Full-screen dialog listing lucky-draw records in a RecyclerView, with two image tabs that reload
 * the list by type: ivPrize requests type "0" and ivMy type "1". On open it loads type "0", slides
 * in the panel and fades in the backdrop rlMain. Tapping the backdrop or the close icon runs
 * dismissDialog, which reverses both animations and dismisses only when the exit animation ends.
 * Every request outcome leaves the adapter holding the returned list or cleared through setNull,
 * followed by notifyDataSetChanged.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LuckyRecordAdapter;
import com.albetix.phone.bean.LuckyRecord;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;

import java.util.List;

public class LuckyRecordsDialogFragment extends AbsDialogFragment {

    private RelativeLayout rlRecords;
    private RelativeLayout rlMain;
    private ImageView ivPrize;
    private ImageView ivMy;
    private ImageView ivClose;
    private List<String> list_my;
    private List<String> list_all;
    private RecyclerView recyclerView;
    /**
     * Shared by both tabs; each load replaces its contents.
     */
    private LuckyRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_records;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before loadData, whose callbacks write to mAdapter, and before
        // startAnimator, which animates rlRecords and rlMain.
        initView();
        // Starts on type "0", the type the ivPrize tab requests.
        loadData("0");
        startAnimator();
    }

    private void initView() {
        rlMain = mRootView.findViewById(R.id.rl_main);
        rlRecords = mRootView.findViewById(R.id.rl_records);
        ivPrize = mRootView.findViewById(R.id.iv_prize);
        ivMy = mRootView.findViewById(R.id.iv_my);
        ivClose = mRootView.findViewById(R.id.iv_close);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        // Tells the RecyclerView that adapter changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new LuckyRecordAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        // Each tab swaps both icons to mark itself selected and then reloads; tapping the tab
        // already selected reloads the same type.
        ivMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivPrize.setImageResource(R.mipmap.bg_lucky_prize_default);
                ivMy.setImageResource(R.mipmap.bg_lucky_my_selected);
                loadData("1");
            }
        });
        ivPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivPrize.setImageResource(R.mipmap.bg_lucky_prize_selected);
                ivMy.setImageResource(R.mipmap.bg_lucky_my_default);
                loadData("0");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP work under the "luckdrawRecord" tag when the fragment is destroyed.
        HttpUtil.cancel("luckdrawRecord");
    }

    private void loadData(String type) {
        HttpUtil.getLuckRecords(type, new HttpCallback() {

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }

            // A failed request clears the list, so the previous tab's records are not left on
            // screen.
            @Override
            public void onError() {
                super.onError();
                mAdapter.setNull();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    LuckyRecord luckyRecord = JSON.parseObject(info[0], LuckyRecord.class);
                    List<String> record = luckyRecord.getRecord();
                    // A null or empty record list clears the adapter, just as a missing info entry
                    // does.
                    if (record == null || record.size() == 0) {
                        mAdapter.setNull();
                    } else {
                        mAdapter.setList(record);
                    }
                } else {
                    mAdapter.setNull();
                }
                // One refresh covers all three outcomes above.
                mAdapter.notifyDataSetChanged();
            }


            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });

    }


    /**
     * The backdrop fades from alpha 0 to 0.6 over 250 ms while rlRecords plays pop_enter with an
     * accelerating interpolator.
     */
    private void startAnimator() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
        animation.setInterpolator(new AccelerateInterpolator());
        rlRecords.startAnimation(animation);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 0.6f);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                rlMain.setAlpha(alpha);
            }
        });
        valueAnimator.start();
    }

    /**
     * Mirrors startAnimator: the backdrop goes from alpha 0.6 to 0 over 250 ms, and dismiss runs
     * from the pop_exit end callback, so the exit animation finishes before the window closes.
     */
    private void dismissDialog() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.6f, 0.0f);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                rlMain.setAlpha(alpha);
            }
        });
        valueAnimator.start();

        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        rlRecords.startAnimation(animation);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Covers the whole screen, so taps outside rlRecords land on rlMain and close the dialog.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = 512;
        params.gravity = Gravity.CENTER;
        // The base class's fullScreen is applied to the window before the params are written back.
        fullScreen(window);
        window.setAttributes(params);
    }
}
