/*
 * Shows a ten-slot prize wheel for a lucky draw, built from a LuckyDrawBean that must be set
 * before the dialog is created. onActivityCreated wires the buttons, then loadBitmaps fills the
 * value text for each slot and loads each reward icon. Once ten icons are stored, a handler
 * message runs initWheel, which fills the header texts and the tip and configures the wheel.
 * Tapping the wheel calls startLuckydraw, whose server result goes to showData to save the won
 * reward id and spin the wheel. When the spin ends, rotateEnd shows that prize in a tips dialog.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.LuckyBean;
import com.albetix.phone.bean.LuckyDrawBean;
import com.albetix.phone.bean.PrizeBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;
import com.albetix.phone.views.wheel.listener.RotateListener;
import com.albetix.phone.views.wheel.view.WheelSurfView;

import java.util.ArrayList;
import java.util.List;

public class LuckyDrawDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private LinearLayout mbackView;
    private WheelSurfView wheelSurfView2;
    private TextView tv_amount;
    private TextView tv_num;
    private TextView tv_records;
    private TextView tv_rules;
    private ViewStub textView1110;
    private TextView textView12;
    /**
     * Id of the reward the last draw returned; showData sets it and rotateEnd uses it to pick the
     * prize to show.
     */
    private String luckyId;
    private String avatar;
    /**
     * Read by loadBitmaps during onActivityCreated, so setLuckyDrawBean must run before then or
     * the wheel is never configured.
     */
    private LuckyDrawBean luckyDrawBean;
    private String liveuid;
    /**
     * Message 100, sent by loadBitmaps once the tenth icon is stored, is the only one acted on; it
     * runs initWheel on the looper this handler was created on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                initWheel();
            }
        }
    };
    /**
     * Loaded icons keyed by reward index, so each callback's icon lands in its own slot whatever
     * order the callbacks come in.
     */
    SparseArray<Bitmap> bitmapArray = new SparseArray<>();
    /**
     * Filled from bitmapArray in index order 0..9 once all ten slots hold an icon; this is the
     * icon list handed to the wheel.
     */
    final List<Bitmap> mListBitmap = new ArrayList<>();
    private String[] des = new String[10];
    /**
     * Value text per wheel slot, filled by loadBitmaps: blank for "nothing", a converted amount
     * for "money", otherwise the raw item count.
     */
    private String[] nums = new String[10];

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_draw;
    }

    @Override
    protected boolean canCancel() {
        // Returns false to the base class's cancel setting; closing is left to iv_close and
        // backView.
        return false;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this);
        wheelSurfView2 = mRootView.findViewById(R.id.wheelSurfView2);
        tv_amount = mRootView.findViewById(R.id.tv_amount);
        tv_num = mRootView.findViewById(R.id.tv_num);
        tv_records = mRootView.findViewById(R.id.tv_records);
        tv_rules = mRootView.findViewById(R.id.tv_rule);
        textView1110 = mRootView.findViewById(R.id.textView1110);
        textView12 = mRootView.findViewById(R.id.textView12);
        mbackView = mRootView.findViewById(R.id.backView);
        // The records, rules and tips dialogs are shown through a cast of mContext to
        // LiveAudienceActivity, so this dialog must be hosted by that activity.
        tv_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogFragment dialogFragment = new LuckyRecordsDialogFragment();
                if (mContext != null) {
                    dialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LuckyRecordsDialogFragment");
                }
            }
        });
        mbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (luckyDrawBean != null) {
                    LuckyRulesDialogFragment dialogFragment = new LuckyRulesDialogFragment();
                    String rule = luckyDrawBean.getRule();
                    dialogFragment.setData(rule);
                    // The rules dialog opens only when the bean carries non-empty rule text.
                    if (!TextUtils.isEmpty(rule) && mContext != null) {
                        dialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LuckyRulesDialogFragment");
                    }
                }
            }
        });
        // Runs after every view is bound, because initWheel, reached from here through the
        // handler, writes to those views.
        loadBitmaps();
    }

    private void initWheel() {
        Integer[] mColors = {Color.parseColor("#fef9f7"), Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"),
                Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"),
                Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"),
                Color.parseColor("#ffdecc"), Color.parseColor("#ffdecc"),
                Color.parseColor("#ffdecc")};
        String[] mDeses = {"", "", "", "", "", "", "", "", "", ""};
        // initWheel is reached only through loadBitmaps, which returns early without a bean, so
        // luckyDrawBean is non-null here and the process tip below can be read unguarded.
        if (luckyDrawBean != null) {
            String nums = WordUtil.getString(R.string.RotationVC_remaining_lottery_times) + luckyDrawBean.getLeft_times();
            tv_num.setText(nums);
        }
        if (luckyDrawBean != null && !TextUtils.isEmpty(luckyDrawBean.getPool())) {
            tv_amount.setText(luckyDrawBean.getPool());
        }

        int sysVer = Build.VERSION.SDK_INT;
        if (sysVer == 21 || sysVer == 22 || sysVer == 23) {// API 21-23: show the tip as plain text instead of a WebView
            textView12.setText(Html.fromHtml(luckyDrawBean.getProcess_tip()));
        } else {

            // ViewStub.inflate can run only once, so initWheel must run at most once per view; the
            // tip is loaded as UTF-8 HTML on a transparent background at 60% text zoom.
            WebView webView = textView1110.inflate().findViewById(com.albetix.phone.R.id.webView);
            webView.setBackgroundColor(0);
            webView.getSettings().setTextZoom(60);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.loadDataWithBaseURL(null, luckyDrawBean.getProcess_tip(), "text/html", "UTF-8", null);
            // Returning true consumes the long press, so the WebView opens no text-selection or
            // context menu.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

        }

        List<Bitmap> rotateBitmaps = WheelSurfView.rotateBitmaps(mListBitmap);

        // Ten slices (setmTypeNum(10)) line up with the ten colours, the ten nums entries and the
        // ten icons; slice descriptions are passed as empty strings.
        WheelSurfView.Builder builder =
                new WheelSurfView.Builder()
                        .setmColors(mColors)
                        .setmNums(nums)
                        .setmDeses(mDeses)
                        .setmIcons(rotateBitmaps)
                        .setmMainImgRes(R.mipmap.bg_cirlce_pannel)
                        .setmType(1)
                        .setmTypeNum(10)
                        .build();

        wheelSurfView2.setConfig(builder);
        wheelSurfView2.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView goImg) {
                startLuckydraw();
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
            }

            @Override
            public void rotateEnd(int item, String des) {
                PrizeBean prizeBean = getIndex(luckyId);
                if (prizeBean != null) {
                    LuckyTipsDialogFragment luckyTipsDialogFragment = new LuckyTipsDialogFragment();
                    luckyTipsDialogFragment.setLuckyBean(prizeBean);
                    if (mContext != null) {
                        luckyTipsDialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "LuckyTipsDialogFragment");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixed at 320 dp wide and centred, with the height wrapping the content.
        params.width = DpUtil.dp2px(320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.flags = 512;
        window.setAttributes(params);
    }

    /**
     * Must be called before the dialog is shown, since onActivityCreated reads the bean to load
     * the icons.
     */
    public void setLuckyDrawBean(LuckyDrawBean luckyDrawBean) {
        this.luckyDrawBean = luckyDrawBean;
    }

    /**
     * Scans every reward and keeps the last one whose id equals id; returns null when the bean,
     * the list or a match is missing.
     */
    private PrizeBean getIndex(String id) {
        PrizeBean bean = null;
        if (luckyDrawBean != null) {
            List<PrizeBean> reward = luckyDrawBean.getReward();
            if (reward != null && reward.size() != 0) {
                for (int i = 0; i < reward.size(); i++) {
                    if (TextUtils.equals(id, reward.get(i).getId())) {
                        bean = reward.get(i);
                    }
                }
            }
        }

        return bean;
    }

    private void loadBitmaps() {
        // Without a bean or rewards no icon loads, so message 100 is never sent and initWheel does
        // not run.
        if (luckyDrawBean == null) return;
        bitmapArray.clear();
        List<PrizeBean> reward = luckyDrawBean.getReward();
        if (reward == null || reward.size() == 0) return;
        for (int i = 0; i < reward.size(); i++) {
            PrizeBean prizeBean = reward.get(i);
            // Only rewards that fit the ten-entry arrays get text; with twelve rewards, indexes 10
            // and 11 are skipped here and again in the icon callback.
            if (des != null && des.length > 0 && i < des.length) {
                des[i] = prizeBean.getItem_name();
                if (TextUtils.equals("nothing", prizeBean.getItem_type())) {
                    nums[i] = "";
                } else if (TextUtils.equals("money", prizeBean.getItem_type())) {
                    nums[i] = getCoin(prizeBean.getItem_num());
                } else nums[i] = prizeBean.getItem_num();
            }
            int finalI = i;
            // finalI gives the callback its own copy of the loop index, so each icon is stored
            // under its own reward's index.
            ImgLoader.displayBitmap(getContext(), prizeBean.getItem_icon(), new ImgLoader.BitmapCallback() {
                @Override
                public void callback(Bitmap bitmap) {
                    // Only the first ten rewards have a slot on the wheel.
                    if (finalI >= 10) return;
                    if (bitmap != null) {
                        bitmapArray.put(finalI, bitmap);
                    }
                    // The wheel is built only when slots 0..9 all hold an icon; a null bitmap, a
                    // failed load or fewer than ten rewards keep the size below 10, and message
                    // 100 is not sent.
                    if (bitmapArray.size() == 10) {
                        for (int z = 0; z < 10; z++) {
                            mListBitmap.add(bitmapArray.get(z));
                        }
                        handler.sendEmptyMessage(100);
                    }
                }

                @Override
                public void displayFail(String message) {
                }
            });
        }
    }

    /**
     * Converts the amount to local currency text through AppConfig; on any exception the raw value
     * is returned unchanged.
     */
    private String getCoin(String num) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(num, true);
        } catch (Exception e) {
        }
        return num;
    }

    private void showData(LuckyBean luckyBean) {
        if (luckyBean != null) {
            // Saved before the spin starts, because rotateEnd reads it to choose the prize dialog.
            luckyId = luckyBean.getReward().getId();
            tv_amount.setText(luckyBean.getLuckydraw_money_pool());
            String nums = WordUtil.getString(R.string.RotationVC_remaining_lottery_times) + luckyBean.getLeft_times();
            tv_num.setText(nums);
            String id = luckyBean.getReward().getId();
            // Keeps the index of the last reward whose id matches, or 0 when none does.
            int select = 0;
            List<PrizeBean> reward = luckyDrawBean.getReward();
            for (int i = 0; i < reward.size(); i++) {
                if (TextUtils.equals(id, reward.get(i).getId())) {
                    select = i;
                }
            }
            // Slot argument is 11 minus the reward index, so index 0 gives 11 and index 9 gives 2.
            wheelSurfView2.startRotate(11 - select);
        }
    }

    /**
     * 开始抽奖
     */
    private void startLuckydraw() {
        // A loading dialog is shown during the request. On success the first info entry is parsed
        // as a LuckyBean and passed to showData; with no entry, the server message is toasted if
        // there is one and the wheel does not spin.
        HttpUtil.doLuckyDraw(new HttpCallback() {

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    LuckyBean luckyBean = JSON.parseObject(info[0], LuckyBean.class);
                    showData(luckyBean);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(msg);
                    }
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
