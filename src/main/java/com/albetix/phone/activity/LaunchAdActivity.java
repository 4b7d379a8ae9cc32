/*
 * Shows the launch-screen advertisement before handing off to MainActivity. onCreate records a
 * tracking event, wires the views and calls processAd. processAd goes straight on when there is no
 * "launch" ad with a source; otherwise it posts the ad config to mAdHandler, which calls showAd.
 * showAd loads the GIF through GifCacheUtil and, if it decodes, shows it for three seconds with a
 * CountDownTimer. The timer end, the skip label, a missing file and a decoding error each set
 * mAdShowStatus and call enterToMain, the only path to MainActivity.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.GifCacheUtil;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 启动页广告图
 */
public class LaunchAdActivity extends AppCompatActivity {
    private Context mContext;
    private GifImageView gifAdView;
    private TextView ad_time_tv;
    private AdConfigBean curAdConfig;
    private CountDownTimer mCounter;
    /**
     * enterToMain acts only when this is true, so each exit path must set it before calling.
     */
    private boolean mAdShowStatus = false;//广告是否显示过

    /**
     * 进入主界面
     */
    private void enterToMain(){
        // While the flag is still false the call does nothing and the activity stays open.
        if (mAdShowStatus) {
            MainActivity.forward(mContext);
            finish();
        }
    }

    /**
     * Created during construction on the main thread, so messages are handled there and views can
     * be touched directly; a null payload only tries enterToMain.
     */
    private Handler mAdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AdConfigBean adConfig= (AdConfigBean) msg.obj;
            if(adConfig==null){
                enterToMain();
            }else {
                curAdConfig = adConfig;
                showAd(adConfig) ;
            }
        }
    };

    private void initView(){
        gifAdView = (GifImageView)findViewById(R.id.ad_iv);
        ad_time_tv = (TextView)findViewById(R.id.ad_time_tv);

        gifAdView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(curAdConfig!=null){
                    // Tapping the ad opens its dump_url in a browser unless it is empty; the
                    // countdown keeps running.
                    String url= curAdConfig.getDump_url();
                    if(!url.equals("")) WebViewActivity.openInBrowser(mContext,url);
                }
            }
        });

        ad_time_tv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mAdShowStatus = true;
                enterToMain();
                // Cancelling after enterToMain stops the timer, so onFinish cannot call
                // enterToMain and forward to MainActivity a second time.
                if (mCounter != null) {//跳过
                    mCounter.cancel();
                }
            }
        });
    }

    /**
     * 显示来自网络的gif广告图
     */
    private void showAd(AdConfigBean adConfig) {
        GifCacheUtil.getFile("gif_ad_"+adConfig.getName(), adConfig.getSrc(), new CommonCallback<File>() {
            @Override
            public void callback(File f) {
                // The GIF loads asynchronously; if the user skipped in the meantime the activity
                // is finishing and the result is dropped.
                if (LaunchAdActivity.this.isFinishing()) return;
                //有缓存文件，直接显示
                if (f != null) {
                    try {
                        GifDrawable gifDrawable = new GifDrawable(f);
                        gifAdView.setImageDrawable(gifDrawable);
                        // 3000 ms in total with 1000 ms ticks; onTick is empty, so ad_time_tv is
                        // never updated and only onFinish matters.
                        mCounter = new CountDownTimer(3 * 1000, 1000) {
                            @Override
                            public void onTick(long l) {
                            }
                            @Override
                            public void onFinish() {
                                mAdShowStatus = true;
                                enterToMain();
                            }
                        };
                        mCounter.start();
                    }catch (Exception e){
                        mAdShowStatus = true;
                        enterToMain();
                    }
                }else{
                    mAdShowStatus = true;
                    enterToMain();
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AbstractGrowingIO.getInstance().track("login_9");
        setContentView(R.layout.activity_launch_ad);
        mContext = this;
        initView();
        processAd();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending countdown so onFinish does not start MainActivity after this screen is
        // gone.
        if (mCounter != null) {
            mCounter.cancel();
        }
        super.onDestroy();
    }

    /**
     * 处理启动广告图
     */
    public void processAd(){
        AdConfigBean adConfig=AppConfig.getInstance().getAdConfig("launch");
        if(adConfig==null||adConfig.getSrc().equals("")){
            mAdShowStatus = true;
            enterToMain();
        }else{
            Message msg = new Message();
            msg.obj=  adConfig;
            // A zero delay still defers showAd to a later pass of the main loop, after onCreate
            // returns.
            mAdHandler.sendMessageDelayed(msg, 0);
        }

    }
}
