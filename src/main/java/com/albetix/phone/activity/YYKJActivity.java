/*
 * Shows one round of a betting activity. getData fetches the round from the server, fills in the
 * title, participant count, last winner, overall progress and the user's own stake and share, and
 * starts a countdown to end_time. The user steps through a fixed list of amounts with the minus
 * and plus images and submits the chosen one, converted back through the app's currency rate; a
 * successful bet reloads the round. mHandler drives the countdown by calling updateOpenTime, which
 * re-posts itself every second until onDestroy removes it. Other taps open the current or last
 * ranking history and the rule page in X5WebViewActivity.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;

import java.util.Date;

public class YYKJActivity extends AbsActivity {
    private TextView title1;
    private TextView title2;
    private TextView btn_des;
    private TextView title_time;
    private TextView win_last_username;
    private TextView current_progressRate;
    private TextView current_progressnumber;
    private TextView payContent;
    private TextView payRateContent;
    private Button paySureButton;
    private ImageView payaddImg;
    private ImageView paycutImg;
    private TextView priceTextView;//金额
    /**
     * Amounts offered by the stepper, in display units. priceTextView shows betNumbs[currentBet],
     * and the bet button parses that text as an integer.
     */
    private String[] betNumbs={"1","2","3","4","5","10","50","100","200","300","400","500","1000"};
    /**
     * Index into betNumbs, always kept between 0 and betNumbs.length - 1 by the wrap-around
     * stepper handlers.
     */
    private int currentBet=0;//当前下标
    private TextView historyCurentRecord;//下注排行
    private TextView historyLastRecord;//上轮排行

    private TextView tip2;
    private RoundedImageView avatar;

    /**
     * Countdown ticker created in main. It stays null until then, so updateOpenTime schedules no
     * tick before it exists.
     */
    private Handler mHandler;
    /**
     * Round end as epoch seconds in string form, stored by getData and read on every tick.
     */
    private String end_time;
    /**
     * Rule page URL from the server. The description button does nothing while it is null.
     */
    private String urlDes;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, YYKJActivity.class));
    }




    /**
     * Converts a coin amount with the app's exchange rate and falls back to the raw string if the
     * conversion throws.
     */
    private String getCoin(String coin) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception ex) {
        }
        return coin;
    }
    private void getData() {
        HttpUtil.getFuckActivityInfo(new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Any exception while reading fields ends the update at that point with no
                // message, so views after the failing field keep their previous text. A missing
                // integer field throws when it is unboxed.
                if (code == 0) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        int cur_period = jsonObject.getInteger("cur_period");
                         end_time = jsonObject.getString("end_time");
                        String last_win_user_account = jsonObject.getString("last_win_user_account");
                        int my_bet = jsonObject.getInteger("my_bet");
                        float my_rate = jsonObject.getFloat("my_rate");
                        int need_bet = jsonObject.getInteger("need_bet");
                        int total_bet = jsonObject.getInteger("total_bet");
                        int user_count = jsonObject.getInteger("user_count");
                        String last_win_user_photo = jsonObject.getString("last_win_user_photo");
                        String title= jsonObject.getString("title");
                        if (title!=null)YYKJActivity.this.title1.setText(title);
                        title2.setText("第"+cur_period+"期 本期参与人数:"+user_count+"人");

                        updateOpenTime();

                        urlDes= jsonObject.getString("rule");
                        String last_win_uid=jsonObject.getString("last_win_uid");
                        // The current user sees a highlighted prize notice instead of the winner's
                        // account when they won the last round.
                        if (AppConfig.getInstance().getUid().equals(last_win_uid)){
                            win_last_username.setText("恭喜中奖，请联系客服!");
                            win_last_username.setTextColor(Color.parseColor("#ec407a"));
                        }else {
                            win_last_username.setText(""+last_win_user_account);
                            win_last_username.setTextColor(Color.parseColor("#000000"));
                        }
                        ImgLoader.displayAvatar(last_win_user_photo, avatar);

                        // Progress as a percent with three decimals. Example: total_bet 250 and
                        // need_bet 1000 give 0.25 * 100, shown as "25.000%".
                        String result = String.format("%.3f", total_bet * 1.0 / need_bet * 1.0*100);
                        current_progressRate.setText("当前进度:"+result+"%");
                        // Both amounts go through getCoin, so they show in local currency when the
                        // conversion succeeds.
                        current_progressnumber.setText( getCoin( String.valueOf(total_bet))+"/" + getCoin(String.valueOf(need_bet)));
                        try {
                            payContent.setText(AppConfig.getInstance()
                                    .exchangeLocalMoney(String.valueOf(my_bet), true));
                        } catch (Exception ex) {
                            payContent.setText(""+my_bet);
                        }

                        // my_rate is a fraction. Example: 0.0125 is shown as "1.250%".
                        payRateContent.setText(String.format("%.3f", my_rate*100)+ "%");
                    } catch (Exception e) {
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    private void updateOpenTime() {
        // Removing pending message 1 before posting keeps one tick in flight, even though getData
        // runs again after each bet and calls this method each time.
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
        if (end_time != null && end_time.length() > 0) {
            java.util.Date startdate = new java.util.Date();
            // end_time is in seconds, so it is scaled to milliseconds before subtracting the
            // current time.
            long serverStartDate = Long.parseLong(end_time) * 1000;
            java.util.Date stopdate = new java.util.Date(serverStartDate);//结束时间
            long second = (stopdate.getTime() - startdate.getTime());
            // Splits the remaining milliseconds into parts. Example: 90061000 ms gives 1 day, 1
            // hour, 1 minute and 1 second.
            long day = second / ( 24 * 60 * 60 * 1000);
            second = second - (24 * 60 * 60 * 1000) * day;
            long hour = second / (60 * 60 * 1000);
            second = second - (60 * 60 * 1000) * hour;
            long minute = second / (60 * 1000);
            second = second - (60 * 1000) * minute;
            second = second / 1000;
            // Zero parts are left out, so exactly 3600000 ms shows only "1小时". After the end every
            // part is zero or negative, and only the prefix remains.
            title_time.setText( String.format("开奖倒计时:%s%s%s%s", day > 0 ? (day + "天") : "", hour > 0 ? (hour + "小时") : "", minute > 0 ? (minute + "分钟") : "", second > 0 ? (second + "秒") : ""));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yykj;
    }

    @Override
    protected void main() {
        setTitle("性运女神一元空降");
        title1=findViewById(R.id.title1);
        title2=findViewById(R.id.title2);
        btn_des=findViewById(R.id.btn_des);
        title_time=findViewById(R.id.title_time);
        win_last_username=findViewById(R.id.win_last_username);
        current_progressRate=findViewById(R.id.current_progressRate);
        current_progressnumber=findViewById(R.id.current_progressnumber);
        payContent=findViewById(R.id.payContent);
        payRateContent=findViewById(R.id.payRateContent);
        payaddImg=findViewById(R.id.payaddImg);
        priceTextView=findViewById(R.id.priceTextView);
        historyCurentRecord = findViewById(R.id.historyCurentRecord);
        historyLastRecord = findViewById(R.id.historyLastRecord);
        paycutImg = findViewById(R.id.paycutImg);
        paySureButton = findViewById(R.id.paySureButton);
        paySureButton.setText("投入");
        avatar=findViewById(R.id.avatar);
        priceTextView.setText(betNumbs[currentBet]);
        paySureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the display amount back to the server unit. If "100" converts to 50,
                // bei is 2 and choosing "5" sends 10. The int cast drops any fraction.
                double money = Double.parseDouble(AppConfig.getInstance().exchangeLocalMoneyNoUnit("100", false));
                double bei = 100 / money;
                int bet= (int) (Integer.parseInt(String.valueOf(priceTextView.getText())) * bei);
                HttpUtil.fuckActivityBet(bet, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            getData();
                            // A null or empty msg shows the default success toast, a msg longer
                            // than one character is shown as is, and a one-character msg shows
                            // nothing.
                            if (msg==null||msg.length()<1) {
                                ToastUtils.show("投注成功");
                            }else if (msg!=null&&msg.length()>1) {
                                ToastUtils.show(msg);
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
            }
        });

        paycutImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping down from the first amount wraps to the last one, "1000".
                if(currentBet<=0){
                    currentBet=(betNumbs.length-1);
                }else {
                    currentBet--;
                }
                priceTextView.setText(betNumbs[currentBet]);
            }
        });
        payaddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping up from the last amount wraps back to the first one, "1".
                if(currentBet>=(betNumbs.length-1)){
                    currentBet=0;
                }else {
                    currentBet++;
                }
                priceTextView.setText(betNumbs[currentBet]);
            }
        });
        historyCurentRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYKJHistoryActivity.forward(mContext,false);
            }
        });
        historyLastRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYKJHistoryActivity.forward(mContext,true);
            }
        });




        getData();
        // Each message re-enters updateOpenTime, which posts the next message, giving a one-second
        // loop.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateOpenTime();
            }
        };

        btn_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the rule URL directly in X5WebViewActivity, without the uid, token or
                // language parameters that forward adds.
                if (urlDes != null && btn_des.getText().length() > 0) {
                    Intent intent = new Intent(mContext, X5WebViewActivity.class);
                    intent.putExtra("url", urlDes);
                    mContext.startActivity(intent);
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown loop so no tick runs after the screen is gone.
        mHandler.removeMessages(1);
        mHandler = null;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }


}
