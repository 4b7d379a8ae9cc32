package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;

/**
 * Bottom bar of a live room. The chat button, common to all, opens the host LiveActivity's chat input;
 * subclasses handle their own buttons in onClick after calling super.
 */
public abstract class AbsLiveViewHolder extends AbsViewHolder implements View.OnClickListener {

    public AbsLiveViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        View chat = findViewById(R.id.btn_chat);
        if (chat != null) {
            chat.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(mContext instanceof LiveActivity)) {
            return;
        }
        if (v.getId() == R.id.btn_chat) {
            ((LiveActivity) mContext).openChatWindow();
        }
    }
}
