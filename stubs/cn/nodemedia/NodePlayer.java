// Stand-in for NodeMediaClient's live player (cn.nodemedia.NodePlayer): no decoder. It keeps the
// url and settings, attachView adds a plain TextureView, and start/stop/pause post the player's
// events on the main thread (1000 connecting, 1001 connected, 1104 video size known,
// 1004 stopped, 1003 paused/resumed).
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

    private final Context context;
    private final String licence;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnNodePlayerEventListener listener;
    private TextureView textureView;
    private ViewGroup container;
    private String url;
    private String cryptoKey;
    private float volume = 1f;
    private int bufferTime;
    private int scaleMode;
    private boolean hwAccel = true;
    private boolean playing;

    public NodePlayer(Context context, String licence) {
        this.context = context;
        this.licence = licence;
    }

    public void setOnNodePlayerEventListener(OnNodePlayerEventListener listener) {
        this.listener = listener;
    }

    public void attachView(ViewGroup group) {
        detachView();
        textureView = new TextureView(context);
        container = group;
        group.addView(textureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detachView() {
        if (container != null && textureView != null) {
            container.removeView(textureView);
        }
        container = null;
        textureView = null;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * These settings are only stored and never read, so they change nothing here; the real player
     * applies them to playback.
     */
    public void setCryptoKey(String key) { this.cryptoKey = key; }

    public void setVolume(float volume) { this.volume = volume; }

    public void setBufferTime(int ms) { this.bufferTime = ms; }

    public void setScaleMode(int mode) { this.scaleMode = mode; }

    public void setHWAccelEnable(boolean enable) { this.hwAccel = enable; }

    public String getUrl() { return url; }

    public boolean isPlaying() { return playing; }

    public boolean isVod() {
        return url != null && !url.startsWith("rtmp") && !url.contains(".flv") && !url.contains(".m3u8");
    }

    public void resizeVideoSurface() {
        if (textureView != null) {
            textureView.requestLayout();
        }
    }

    /**
     * Any non-empty url is reported as connected without being opened, so an unreachable address
     * still yields 1000, 1001 and 1104; the real player reports connected only after it reaches
     * the stream.
     */
    public int start(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        playing = true;
        post(1000, "connecting " + url);
        post(1001, "connected");
        post(1104, "video size");
        return 0;
    }

    public void pause(boolean pause) {
        playing = !pause;
        post(1003, pause ? "paused" : "resumed");
    }

    public void stop() {
        if (playing) {
            playing = false;
            post(1004, "stopped");
        }
    }

    private void post(int event, String msg) {
        handler.post(() -> {
            OnNodePlayerEventListener l = listener;
            if (l != null) {
                l.onEventCallback(this, event, msg);
            }
        });
    }
}
