/*
 * Shows a bottom-anchored dialog with a four-column grid of lotteries loaded from the server, and
 * opens the game screen for the one tapped. On creation it wires the cancel button and grid, shows
 * any list kept in the static field from an earlier instance, then requests a fresh "lobby" list.
 * A successful reply refills that shared list and rebuilds the adapter and the window height. A
 * tap is debounced, then either dismisses (same type as the open game) or picks an activity class
 * from the type code and style, starts it, notifies the listener and dismisses.
 */
package com.albetix.phone.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.activity.CenterLotteryActivity2;
import com.albetix.phone.activity.CenterLotteryActivity3;
import com.albetix.phone.activity.CenterLotteryActivity4;
import com.albetix.phone.activity.CenterLotteryActivity5;
import com.albetix.phone.activity.CenterLotteryActivityLHC;
import com.albetix.phone.activity.CenterLotteryActivityNiuNiu;
import com.albetix.phone.activity.CenterLotteryActivitySC;
import com.albetix.phone.activity.CenterLotteryActivitySSC;
import com.albetix.phone.adapter.LotteryAdapter;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.GameCenterStyleResp;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameCenterLotteryFragment extends AbsDialogFragment implements OnItemClickListener<LotteryBean> {

    private Button btnCancel;
    private RecyclerView mRecyclerView;
    /**
     * Static, so the last loaded list outlives this dialog and is shown at once the next time it
     * opens, before the network reply arrives.
     */
    private static List<LotteryBean> mList;
    /**
     * Time in milliseconds of the last accepted tap; starting at 0 means the first tap always
     * passes the 900 ms check.
     */
    private long lastClickTime = 0;
    /**
     * Lottery type of the game already open; tapping an item with this same type only closes the
     * dialog.
     */
    private String type;

    /**
     * Told after another game's activity has been started, just before this dialog dismisses.
     */
    private GameCenterGameChangeListener listener;

    public interface GameCenterGameChangeListener {

        void onGameFinish();
    }

    public GameCenterGameChangeListener getListener() {
        return listener;
    }

    public void setListener(GameCenterGameChangeListener listener) {
        this.listener = listener;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
        btnCancel = mRootView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // A cached list is drawn immediately; loadData below still runs and replaces it when the
        // reply comes back.
        if (mList != null) {
            showLotteryList();
        }
        loadData();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending list request so its callback does not reach this fragment after it
        // is destroyed.
        HttpUtil.cancel("getLotteryList");
        super.onDestroy();
    }

    private void loadData() {
        HttpUtil.getLotteryList("lobby", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The first info element is a JSON object whose "lotteryList" field holds the
                // array parsed into beans.
                JSONObject obj = JSON.parseObject(info[0]);
                LotteryBean[] beans = JSON.parseObject(obj.getString("lotteryList"), LotteryBean[].class);
                // On a missing or empty array a toast is shown and any cached list is left as it
                // was.
                if (beans == null || beans.length == 0) {
                    ToastUtils.show(WordUtil.getString(R.string.Livebroadcast_no_open));
                    return;
                }
                // The shared list is cleared and refilled in place rather than appended to, so
                // repeated loads do not duplicate entries.
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    mList.clear();
                }
                mList.addAll(Arrays.asList(beans));
                showLotteryList();
            }
        });
    }

    @Override
    public void onItemClick(LotteryBean bean, int position) {
        long tempTime = System.currentTimeMillis();
        // Taps within 900 ms of the last accepted one are ignored: taps at 1000 and 1500 ms accept
        // only the first, and one at 2000 ms is accepted again.
        if ((tempTime - lastClickTime) > 900) {
            lastClickTime = tempTime;
            if (bean.getLotteryType().equals(type)) {
                dismiss();
                return;
            }
            // The old-style activity is the default; only a new-style type matched by a case below
            // gets a dedicated activity.
            boolean newStyle = GameCenterStyleResp.isNewStyle(bean.getLotteryType());
            Class cls = GameCenterOldStyleActivity.class;
            if (newStyle) {
                switch (bean.getLotteryType()) {
                    case "26":
                    case "27":
                        cls = CenterLotteryActivity1.class;
                        break;
                    case "11":
                    case "6":
                        cls = CenterLotteryActivitySSC.class;
                        break;
                    case "9":
                    case "14":
                        cls = CenterLotteryActivitySC.class;
                        break;
                    case "28":
                        cls = CenterLotteryActivity2.class;
                        break;
                    case "29":
                        cls = CenterLotteryActivity4.class;
                        break;
                    case "30":
                        cls = CenterLotteryActivity5.class;
                        break;
                    case "31":
                        cls = CenterLotteryActivity3.class;
                        break;
                    case "10":
                        cls = CenterLotteryActivityNiuNiu.class;
                        break;
                    case "8":
                        cls = CenterLotteryActivityLHC.class;
                        break;
                    default:
                        // A new-style type with no case here falls back to the old-style activity
                        // and is launched with the "type" extra.
                        newStyle = false;
                        break;
                }
            }
            Intent intent = new Intent(mContext, cls);
            // The two paths pass the same type code under different extra keys: "lottery_type" for
            // the mapped activities, "type" for the old-style one.
            if (newStyle) {
                intent.putExtra("lottery_type", bean.getLotteryType());
                mContext.startActivity(intent);
            } else {
                intent.putExtra("type", bean.getLotteryType());
                mContext.startActivity(intent);
            }
            if (listener != null) {
                listener.onGameFinish();
            }
            dismiss();
        }
    }

    private void showLotteryList() {
        // A new adapter is built on each call over the shared list, so every refresh redraws the
        // whole grid.
        LotteryAdapter adapter = new LotteryAdapter(mContext, mList);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The window is resized here because the row count is only known once the list has loaded.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int itemHeight = 75;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 64 dp for the fixed part plus 75 dp per row of four, rows rounded up: 9
        // lotteries give ceil(9/4) = 3 rows, so dp2px(64) + dp2px(225).
        params.height = DpUtil.dp2px(20 + 44) + DpUtil.dp2px((int) Math.ceil(((mList != null ? mList.size() : 0) * 1.0d / 4)) * itemHeight);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        int itemHeight = 75;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Runs before any load, so with no cached list the row count is 0 and the height is just
        // 64 dp until showLotteryList resizes the window.
        params.height = DpUtil.dp2px(20 + 44) + DpUtil.dp2px((int) Math.ceil(((mList != null ? mList.size() : 0) * 1.0d / 4)) * itemHeight);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
