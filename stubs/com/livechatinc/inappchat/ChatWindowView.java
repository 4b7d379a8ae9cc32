/* Stand-in for the LiveChat in-app chat window (not served by any registry): a chat service is not rebuilt. The view
   shows a line saying the chat is unavailable, and reports its visibility to the listener like the real window. */
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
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

    private ChatWindowConfiguration mConfiguration;
    private ChatWindowEventsListener mListener;
    private final TextView mText;

    public ChatWindowView(Context context) {
        this(context, null);
    }

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setText("Chat (" + "offline" + ")");
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        mConfiguration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        mListener = listener;
    }

    public void initialize() {
        setVisibility(GONE);
    }

    public void showChatWindow() {
        setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onChatWindowVisibilityChanged(true);
        }
    }

    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
