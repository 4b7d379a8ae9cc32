// Stand-in for the LiveChat in-app chat SDK's (com.livechatinc.inappchat) chat window: a plain
// FrameLayout showing a "chat" line; no chat service is contacted.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowView extends FrameLayout {

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);

        void onNewMessage(NewMessageModel message, boolean windowVisible);

        void onStartFilePickerActivity(Intent intent, int requestCode);

        boolean handleUri(Uri uri);
    }

    private final TextView line;
    private ChatWindowConfiguration config;
    private ChatWindowEventsListener listener;
    private boolean initialized;

    public ChatWindowView(Context context) {
        this(context, null);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line = new TextView(context);
        line.setText("chat");
        addView(line);
    }

    public void setUpWindow(ChatWindowConfiguration config) {
        this.config = config;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        initialized = config != null;
        if (initialized && config.visitorName != null) {
            line.setText("chat: " + config.visitorName);
        }
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(true);
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Answers whether the result belonged to this window's file picker. */
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
