package com.albetix.phone.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;

/**
 * Room sheet of the 5-digit SSC lotteries (types 6 and 11), shown under the tag
 * "SubLotteryFragment9". It is the generic sheet (SubLotteryFragment: ways from the server,
 * options, chips, countdown, results) plus what the room sends this tag: bets and wins of the
 * table. Because BettingConfirmFragment only finds the generic sheet by its own tag, this sheet
 * hands itself to every BettingConfirmFragment that is attached while it is open.
 */
public class SubLotteryFragmentSsc extends SubLotteryFragment {

    private FragmentManager mWatchedManager;

    private final FragmentManager.FragmentLifecycleCallbacks mConfirmHook = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            if (f instanceof BettingConfirmFragment) {
                ((BettingConfirmFragment) f).setSubLotteryInterface(SubLotteryFragmentSsc.this);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            mWatchedManager = getActivity().getSupportFragmentManager();
            mWatchedManager.registerFragmentLifecycleCallbacks(mConfirmHook, true);
        }
    }

    @Override
    public void onDestroy() {
        if (mWatchedManager != null) {
            mWatchedManager.unregisterFragmentLifecycleCallbacks(mConfirmHook);
            mWatchedManager = null;
        }
        super.onDestroy();
    }

    /** A bet of this table: the user's own bet refreshes the sheet (issue state and balance). */
    public void onLotteryBet(JSONObject obj) {
        if (isMine(obj) && isAdded()) {
            loadData(false);
        }
    }

    /** A win of this table: the user's own win refreshes the sheet (balance). */
    public void onLotteryProfit(JSONObject obj) {
        if (isMine(obj) && isAdded()) {
            loadData(false);
        }
    }

    private boolean isMine(JSONObject obj) {
        if (obj == null) {
            return false;
        }
        String type = obj.getString("lotteryType");
        if (!TextUtils.isEmpty(type) && getType() != null && !type.equals(getType())) {
            return false;
        }
        String uid = obj.getString("uid");
        return uid != null && uid.equals(AppConfig.getInstance().getUid());
    }
}
