/*
 * Shows a bottom-anchored dialog that lists the available games in a four-column grid and opens a
 * per-type betting dialog when one is tapped. The list comes from HttpUtil.getLotteryList("live")
 * and is kept in a static field that all instances share. The static loader can fill it before the
 * dialog opens, so the grid shows at once, and each dialog still refreshes it on creation. The
 * dialog's height follows the number of grid rows: it is set once in onCreateDialog and again
 * whenever the list is bound. setmLiveUid should be called before any item is tapped so the chosen
 * sub-dialog gets the host id.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.GameCenterActivity;
import com.albetix.phone.adapter.LotteryAdapter;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also acts as the adapter's item listener, so a tap on a grid cell comes back to onItemClick
 * here.
 */
public class LotteryFragment extends AbsDialogFragment implements OnItemClickListener<LotteryBean> {

    private Button btnCancel;
    /**
     * Static, so it outlives a single dialog. A list fetched by loadLotteryList or by an earlier
     * dialog is reused by the next instance, and each fetch clears and refills this same object.
     */
    private static List<LotteryBean> mList;
    private RecyclerView mRecyclerView;
    private String mLiveUid;
    /**
     * Each of these holds the last sub-dialog of its kind that was opened. They are reassigned on
     * every matching tap and are public so other code can reach the open sub-dialog.
     */
    public SubLotteryFragment mSubLotteryView;
    public SubLotteryFragmentKuaisan mSubLotteryViewKuaisan;
    public SubLotteryFragmentBaijiale mSubLotteryViewBaijiale;
    public SubLotteryFragmentLunpan mSubLotteryViewLunpan;
    public SubLotteryFragmentZhajinhua mSubLotteryViewZhajinhua;
    public SubLotteryFragmentLonghu mSubLotteryViewLonghu;
    public SubLotteryFragmentLaba mSubLotteryViewLaba;
    public SubLotteryFragmentSsc mSubLotteryViewSsc;
    public SubLotteryFragmentSc mSubLotteryViewSc;
    public SubLotteryFragmentLhc mSubLotteryViewLhc;
    public SubLotteryFragmentNiuniu mSubLotteryFragmentNiuniu;
    /**
     * Starts at 0, so the first tap always passes the 900 ms gap check in onItemClick.
     */
    private long lastClickTime = 0;//记录上次点击的时间

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mRootView and mContext are set in onCreateDialog, which runs before this callback, so
        // the lookups here depend on that order.
        btnCancel = mRootView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Arguments are span count 4, orientation 1 (vertical) and not reversed, so items fill
        // rows of four top to bottom.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, 1, false));

        mRecyclerView.setBackgroundColor(Color.argb(128, 0, 0, 0));

        // 设置按钮的背景和文字颜色
        GradientDrawable buttonDrawable = new GradientDrawable();
        // #80000000 is black with alpha 0x80 (128 of 255), which is the same half-transparent
        // black as the argb call above.
        buttonDrawable.setColor(Color.parseColor("#80000000"));
        buttonDrawable.setCornerRadius(30);  // 设置圆角

        GradientDrawable buttonDrawablePressed = new GradientDrawable();
        buttonDrawablePressed.setColor(Color.parseColor("#80000000"));
        buttonDrawablePressed.setCornerRadius(30);  // 设置圆角

// 设置对应的背景
        mRecyclerView.setBackground(buttonDrawable);
        btnCancel.setTextColor(Color.WHITE);
        btnCancel.setBackground(buttonDrawablePressed);
        // If a list is already cached, it is shown right away instead of waiting for the network.
        if (mList != null) {
            showLotteryList();
        }
        // Always refetches, so a cached list is replaced by fresh data once the response arrives.
        loadData();

    }


    /**
     * Fetches the list for this dialog and rebinds the grid. The callback uses mRecyclerView and
     * getDialog, so it relies on the view set up in onActivityCreated.
     */
    private void loadData() {
        HttpUtil.getLotteryList("live", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Reads only the first element of info, expecting a JSON object whose
                // "lotteryList" field holds an array of LotteryBean objects.
                JSONObject obj = JSON.parseObject(info[0]);
                LotteryBean[] lotteryBeans = JSON.parseObject(obj.getString("lotteryList"), LotteryBean[].class);
                // On an empty or missing array a toast is shown and the cached list is left as it
                // was, so an earlier list stays on screen.
                if (lotteryBeans == null || lotteryBeans.length == 0) {
                    ToastUtils.show(WordUtil.getString(R.string.Livebroadcast_no_open));
                    return;
                }
                // Reuses the existing list object rather than replacing it, so any adapter already
                // bound to mList sees the new contents.
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    mList.clear();
                }
                mList.addAll(Arrays.asList(lotteryBeans));
                showLotteryList();
            }
        });

    }

    /**
     * Static prefetch that needs no dialog. It only fills mList and touches no views, so it can
     * run before the dialog is created.
     */
    public static void loadLotteryList() {
        HttpUtil.getLotteryList("live", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                JSONObject obj = JSON.parseObject(info[0]);
                LotteryBean[] lotteryBeans = JSON.parseObject(obj.getString("lotteryList"), LotteryBean[].class);
                // Unlike loadData, an empty array is not rejected here. It clears the cache,
                // leaving mList empty, which gives a one-row-less, 64dp-high dialog later.
                if (lotteryBeans == null) {
                    return;
                }
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    mList.clear();
                }
                mList.addAll(Arrays.asList(lotteryBeans));
            }
        });

    }

    /**
     * Binds a fresh adapter over the shared list and resizes the window to fit the rows.
     */
    private void showLotteryList() {
        LotteryAdapter adapter = new LotteryAdapter(mContext, mList);
        adapter.whiteColor = true;
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Example: 6 entries give ceil(6 / 4.0) = 2 rows, so the height is dp2px(64) +
            // dp2px(150). A null or empty list leaves only the 64dp part.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            // 64dp 加上行数乘以 75dp 得到Dialog的高度
            params.height = DpUtil.dp2px(64) + DpUtil.dp2px((int) Math.ceil((mList == null ? 0 : mList.size()) * 1.0 / 4) * 75);

            // Keeps the resized window pinned to the bottom edge, matching setWindowAttributes.
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same style that onCreateDialog passes to the Dialog constructor.
        setStyle(STYLE_NORMAL, getDialogStyle());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Takes the activity as the context. onItemClick later casts this context to
        // FragmentActivity to reach its fragment manager.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        // Inflated without a parent, so the dialog's content view gets its size from the window
        // parameters set below.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        final Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // Both back-press and outside-touch dismissal follow canCancel, which returns true.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's usual bounds.
            fullScreen(window);
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(params);
        }
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Runs during onCreateDialog, usually before any fetch completes, so the first height
        // comes from whatever list is cached then. It is recomputed when showLotteryList runs.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 64dp 加上行数乘以 75dp 得到Dialog的高度
        params.height = DpUtil.dp2px(64) + DpUtil.dp2px((int) Math.ceil((mList == null ? 0 : mList.size()) * 1.0 / 4) * 75);

        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onItemClick(LotteryBean bean, int position) {
        // Example: taps at 10,000 ms and 10,500 ms are 500 ms apart, not more than 900, so the
        // second tap is ignored and lastClickTime stays at 10,000.
        long currentTime = System.currentTimeMillis();
        //防止重复点击
        if (currentTime - lastClickTime > 900) {
            // 更新上次点击的时间
            lastClickTime = currentTime;
            // Type "0" opens the game center activity and returns before dismiss, so this dialog
            // stays open. Every other branch dismisses it at the end.
            if (bean.getLotteryType().equals("0")) {
                GameCenterActivity.forward(mContext);
                return;
            } else if (bean.getLotteryType().equals("26") || bean.getLotteryType().equals("27")) {
                // When the old-view flag is set, types 26/27 open SubLotteryFragment. Every other
                // type then falls through to the final else, which also opens SubLotteryFragment.
                if (AppConfig.getInstance().getDefault_old_view()) {
                    mSubLotteryView = new SubLotteryFragment();
                    mSubLotteryView.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                    mSubLotteryView.showAllowingStateLoss(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment");
                } else {
                    // With the old-view flag off, 26 and 27 use their own dialog, tagged
                    // "SubLotteryFragment3".
                    mSubLotteryViewKuaisan = new SubLotteryFragmentKuaisan();
                    mSubLotteryViewKuaisan.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                    mSubLotteryViewKuaisan.showAllowingStateLoss(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment3");
                }
            } else if (bean.getLotteryType().equals("28") && !AppConfig.getInstance().getDefault_old_view()) {
                // Each later branch checks that the old-view flag is off. With the flag on, none
                // of them match and control reaches the final else.
                mSubLotteryViewBaijiale = new SubLotteryFragmentBaijiale();
                mSubLotteryViewBaijiale.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewBaijiale.showAllowingStateLoss(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment4");
            } else if (bean.getLotteryType().equals("29") && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewZhajinhua = new SubLotteryFragmentZhajinhua();
                mSubLotteryViewZhajinhua.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewZhajinhua.showAllowingStateLoss(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment6");
            } else if (bean.getLotteryType().equals("30") && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewLunpan = new SubLotteryFragmentLunpan();
                mSubLotteryViewLunpan.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                // This branch and the ones after it use show rather than showAllowingStateLoss.
                // show commits the transaction normally, and the earlier branches commit even
                // after the activity's state has been saved.
                mSubLotteryViewLunpan.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment5");
            } else if (bean.getLotteryType().equals("31") && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewLonghu = new SubLotteryFragmentLonghu();
                mSubLotteryViewLonghu.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewLonghu.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment7");
            } else if (bean.getLotteryType().equals("40") && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewLaba = new SubLotteryFragmentLaba();
                mSubLotteryViewLaba.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewLaba.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment8");
            } else if ((bean.getLotteryType().equals("6") || bean.getLotteryType().equals("11")) && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewSsc = new SubLotteryFragmentSsc();
                mSubLotteryViewSsc.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewSsc.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment9");
            } else if ((bean.getLotteryType().equals("9") || bean.getLotteryType().equals("14")) && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewSc = new SubLotteryFragmentSc();
                mSubLotteryViewSc.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewSc.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragmentSc");
            } else if ((bean.getLotteryType().equals("8") || bean.getLotteryType().equals("7") || bean.getLotteryType().equals("32")) && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryViewLhc = new SubLotteryFragmentLhc();
                mSubLotteryViewLhc.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryViewLhc.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragmentLhc");
            } else if (bean.getLotteryType().equals("10") && !AppConfig.getInstance().getDefault_old_view()) {
                mSubLotteryFragmentNiuniu = new SubLotteryFragmentNiuniu();
                mSubLotteryFragmentNiuniu.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryFragmentNiuniu.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragmentNiuniu");
            } else {
                // The default dialog takes any type not matched above, including every type except
                // "0" when the old-view flag is on.
                mSubLotteryView = new SubLotteryFragment();
                mSubLotteryView.setTypeAndLiveID(bean.getLotteryType(), mLiveUid);
                mSubLotteryView.showAllowingStateLoss(((FragmentActivity) mContext).getSupportFragmentManager(), "SubLotteryFragment");
            }

            // Closes the list once a sub-dialog is shown, so only one of the two is visible.
            dismiss();
        }

    }

    @Override
    public void onDestroy() {
        // Cancels the pending list request by its "getLotteryList" tag before teardown, so a late
        // response does not reach this destroyed dialog.
        HttpUtil.cancel("getLotteryList");
        super.onDestroy();
    }

    /**
     * Stores the id that every sub-dialog receives through setTypeAndLiveID. If it is never
     * called, null is passed on.
     */
    public void setmLiveUid(String LiveUid) {
        this.mLiveUid = LiveUid;
    }
}
