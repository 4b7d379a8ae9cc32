/*
 * Runs once per second on the holder's marqueeHandler. It counts down the user-entry message and
 * shows the lottery countdown. Once the draw is past it requests lottery syncs, and on the anchor
 * side it checks live status every 60 s.
 */
package com.albetix.phone.views;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.dialog.SubLotteryFragmentLaba;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.socket.SocketChatUtil;
import com.albetix.phone.utils.WordUtil;

class LiveRoomTick implements Runnable {
    final LiveRoomViewHolder holder;

    LiveRoomTick(LiveRoomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void run() {

        // Reposts itself before any other work, so the next tick is already queued even if the
        // rest of this run throws.
        holder.marqueeHandler.postDelayed(this, 1000L);
        holder.mLeftTime = holder.mLeftTime - 1;
        if (holder.mLeftTime <= 0 && holder.mUserIntoMsg.getVisibility() == View.VISIBLE) {
            holder.mUserIntoMsg.setVisibility(View.GONE);
        }
        if (this.holder.mLotteryFinishTime > 0) {
            long now = System.currentTimeMillis() / 1000;
            long left = this.holder.mLotteryFinishTime - now;
            // Seconds until sealing, floored at 0. For example, a finish 30 s away with
            // sealingTime 10 shows "20", and 8 s away shows "0".
            String leftStr = left <= this.holder.mSealingTime ? 0 + "" : (left - this.holder.mSealingTime) + "";
            String lotteryType = "";
            try {
                lotteryType = holder.mLotteryInfo.getString("lotteryType");
            } catch (Exception e) {
            }
            if (holder.mLotteryTime != null && holder.mLotteryInfo != null && lotteryType != null && !lotteryType.equals("40")) {
                holder.mLotteryTime.setText(leftStr + holder.mContext.getString(R.string.Second));
            }

            if (left <= 0) {
                if (this.holder.mLotteryTime != null && holder.mLotteryInfo != null && lotteryType != null && !lotteryType.equals("40")) {
                    holder.mLotteryTime.setText(WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                }
                // After the finish time, the value passed to the order fragment counts down from
                // sealingTime. For example, sealingTime 10 and left −3 give "7".
                leftStr = (holder.mSealingTime + left) + "";
                // Sync requests start 5 s after the finish and repeat every 4 s while none is
                // pending: left −8, −12, −16 and so on (−5, −6 and −7 leave a non-zero remainder).
                if (left <= -5 && left % 4 == 0 && !holder.isLotterySyncPending()) {
                    SocketChatUtil.sendLotterySync(this.holder.getSocketClient(), lotteryType);
                }
                this.holder.mSynced = false;
            }
            if (this.holder.mOrderFragment != null) {
                this.holder.mOrderFragment.onLotteryUpdate(this.holder.mLotteryDate, leftStr);
            }
        }
        // Anchor only: while the activity is live and not finishing, it checks live status and
        // reloads the "SubLotteryFragment8" fragment at most every 60 s.
        if (this.holder.mContext instanceof LiveAnchorActivity && !((LiveAnchorActivity) this.holder.mContext).isFinishing() && ((LiveAnchorActivity) this.holder.mContext).isStartLive() && System.currentTimeMillis() - holder.mLastSyncLiveTime >= 60000) {
            holder.mLastSyncLiveTime = System.currentTimeMillis();
            HttpUtil.getLiveStatus(new LiveStatusCheckCallback(this));
            SubLotteryFragmentLaba fragment = (SubLotteryFragmentLaba)this.holder.mFragmentManager.findFragmentByTag("SubLotteryFragment8");
            if (fragment != null) {
                fragment.loadData(false);
            }
        }
    }
}
