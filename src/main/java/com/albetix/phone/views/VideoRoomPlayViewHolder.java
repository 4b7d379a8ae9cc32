/*
 * Abstract player view that subclasses fill in: it covers starting, replaying, stopping,
 * restarting and releasing playback of a VideoBean at a list position, preloading, and an episode
 * list with its own click callback.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import com.albetix.phone.bean.VideoBean;

import java.util.List;

public abstract class VideoRoomPlayViewHolder extends AbsViewHolder {

    public VideoRoomPlayViewHolder(Context context, ViewGroup parentView){
        super(context, parentView);
    }

    public abstract void play(VideoBean bean, int position);

    public abstract void replay(VideoBean bean, int position);

    public abstract void stopPlay();

    public abstract void reStart();

    public abstract void release();

    public abstract void setPreload(boolean preload);

    /**
     * Package-private, so code outside this package cannot implement or name this listener.
     */
    interface EpisodesListOnItemCLickListener{
        void onEpisodesListItemClick(VideoBean bean, int position);
    }

    public abstract void setEpisodesListOnItemCLickListener(EpisodesListOnItemCLickListener listener);

    public abstract void setEpisodesList(List<VideoBean> episodesList);
}
