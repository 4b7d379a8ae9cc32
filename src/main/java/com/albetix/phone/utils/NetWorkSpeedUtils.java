/*
 * Reports download speed once per second through a Handler. startShowNetSpeed records a baseline
 * of received kilobytes and the time, then a Timer thread runs the task, which calls showNetSpeed.
 * showNetSpeed computes the kilobyte change over the elapsed time, advances the baseline and sends
 * a MSG message carrying text such as "512kb/s". The Handler delivers that text on its own looper
 * thread.
 */
package com.albetix.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {

    public static final int MSG = 100;
    private long lastTotalRxBytes = 0;

    private long lastTimeStamp = 0;
    private Context context;
    private Handler mHandler;
    private Timer timer;

    public NetWorkSpeedUtils(Context context,Handler handler) {
        this.context = context;
        this.mHandler = handler;
    }

    /**
     * Gives 0 when the per-app counter is unsupported or any call throws; otherwise it gives
     * device-wide received bytes divided by 1024, so every reading is in kilobytes.
     */
    private long getTotalRxBytes() {
        try {
            return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) ==
                    TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showNetSpeed() {

        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        long speed = 0;

        if (nowTimeStamp - lastTimeStamp != 0){
            // Kilobyte change times 1000 over milliseconds gives KB/s: 512 KB received over 1000
            // ms gives 512. Integer division truncates any fraction.
            speed = ((totalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));
            lastTimeStamp = nowTimeStamp;
            lastTotalRxBytes = totalRxBytes;

            if(mHandler == null){
                return;
            }
            Message msg = mHandler.obtainMessage();
            msg.what = MSG;
            msg.obj = String.valueOf(speed) + "kb/s";
            mHandler.sendMessage(msg);

        }else {
            // Equal timestamps would divide by zero, so this branch reports "0kb/s" and leaves the
            // baseline as it is.
            if(mHandler == null){
                return;
            }
            Message msg = mHandler.obtainMessage();
            msg.what = MSG;
            msg.obj = "0kb/s";
            mHandler.sendMessage(msg);
        }
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Stops the timer for good once the screen that started it is destroyed.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                timer.cancel();
                return;
            }
            showNetSpeed();
        }
    };

    public void startShowNetSpeed() {
        // The baseline is taken before scheduling so that the first report measures only the first
        // second, not every byte the counter held at start.
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

}
