/*
 * Abstract contract for a live-room player view holder. Subclasses provide playback control (play,
 * stop, release, volume, plus two pairs of pause/resume), cover hiding and three layout modes, and
 * they expose the current LiveBean. It holds no state of its own and passes its constructor
 * arguments to AbsViewHolder.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.interfaces.ILiveLinkMicViewHolder;

public abstract class LiveRoomPlayViewHolder extends AbsViewHolder implements ILiveLinkMicViewHolder {


    public LiveRoomPlayViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public abstract LiveBean getBean();

    public abstract void play(LiveBean liveBean, float vol);

    public abstract void hideCover();

    public abstract void stopPlay();

    public abstract void pausePlay(boolean releasePlayer);

    public abstract void resumePlay();

    public abstract void resumePageChangePlay();

    public abstract void pausePageChangePlay();

    public abstract void release();

    public abstract void setVolume(float vol);
    public abstract void changeToSmall();

    public abstract void changeToLeft();

    public abstract void changeToBig();
}
