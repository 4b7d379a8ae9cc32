/* Stand-in for NodeMediaClient's NodePlayer (a video player, not served by any registry): no stream is decoded. It
   attaches a plain view where the video would be and reports the events a player sends as it connects and plays
   (1000 connecting, 1001 connected, 1102 playing, 1104 video size known) and stops (1004), on the main thread. */
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;

public class NodePlayer {
    public interface OnNodePlayerEventListener {
        void onEventCallback(NodePlayer player, int event, String msg);
    }

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private OnNodePlayerEventListener mListener;
    private TextureView mTextureView;
    private String mUrl;
    private String mCryptoKey;
    private float mVolume = 1f;
    private boolean mPaused;

    public NodePlayer(Context context, String licenseKey) {
        mContext = context;
    }

    public void setOnNodePlayerEventListener(OnNodePlayerEventListener listener) {
        mListener = listener;
    }

    public void attachView(ViewGroup parent) {
        mTextureView = new TextureView(mContext);
        parent.addView(mTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detachView() {
        if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureView = null;
    }

    public TextureView getTextureView() {
        return mTextureView;
    }

    public void start(String url) {
        mUrl = url;
        mPaused = false;
        event(1000, "connecting " + url);
        event(1001, "connected");
        event(1102, "playing");
        event(1104, "720x1280");
    }

    public void stop() {
        event(1004, "stopped");
    }

    public void pause(boolean pause) {
        mPaused = pause;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isVod() {
        return false;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setCryptoKey(String key) {
        mCryptoKey = key;
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    public void setHWAccelEnable(boolean enable) {
    }

    public void setBufferTime(int millis) {
    }

    public void setScaleMode(int mode) {
    }

    public void resizeVideoSurface() {
    }

    private void event(int code, String msg) {
        mMain.post(() -> {
            if (mListener != null) mListener.onEventCallback(this, code, msg);
        });
    }
}
