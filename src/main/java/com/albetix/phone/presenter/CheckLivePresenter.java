/*
 * Opens the live audience screen for a LiveBean, ignoring repeat calls while a one-second guard
 * flag is set; a Runnable posted to a Handler on the constructing thread clears it.
 */
package com.albetix.phone.presenter;

import android.content.Context;
import android.os.Handler;

import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.LiveBean;

import java.util.Set;
import java.util.TreeSet;

public class CheckLivePresenter {

    private Context mContext;
    private LiveBean mLiveBean;
    private String mKey;
    private int mPosition;
    private Handler handler=new Handler();
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            isEnted=false;
        }
    };
    // Blocks repeated entry until the runnable clears it one second later
    private boolean isEnted=false;

    public CheckLivePresenter(Context context) {
        mContext = context;
    }


    private Set<String> mPreLiveChat=new TreeSet<>();


    public void watchLive(LiveBean liveBean, String key, int position) {
        if(isEnted) return;
        isEnted=true;
        mLiveBean = liveBean;
        mKey = key;
        mPosition = position;
        // A null bean releases the guard at once, so the next call can proceed; the fields above
        // still hold these arguments.
        if (liveBean == null) {
            isEnted=false;
            return;
        }
        LiveAudienceActivity.forward(mContext, liveBean, key, position);
        // A second call 500 ms later returns early; one after a second proceeds.
        handler.postDelayed(runnable,1000);
    }

}
