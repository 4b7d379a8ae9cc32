/*
 * Runs the recharge screen: it shows a grid of charge classes from the pay config, a fragment for
 * the chosen class, the selected pay region, and the user's balance. main() binds the views and
 * listeners, then loads the pay config through ChargePayConfigCallback and the balance through
 * onBlanceNeedUpdate. Pull-to-refresh, balance taps and EventBus events run those loads again. The
 * balance response fills mCoin, mbalanceNum, mNoWithdrawAmount and tipStr, which
 * forwardGameWithdraw later passes to GameWithdrawActivity. The package-visible fields are written
 * by ChargePayConfigCallback and ChargeItemClickListener, and the EventBus registration made in
 * main is undone in onDestroy.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.ChargeAdapter;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.dialog.RechargeMethodFragment;
import com.albetix.phone.event.BalanceNeedUpdateEvent;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends AbsActivity {
    RecyclerView chargeList;
    RelativeLayout messageCon;
    TextView textView01;
    RechargeMethodFragment rechargeMethodFragmentView;
    ChargeAdapter mChargeAdapter;
    /**
     * Index of the charge class last clicked in the grid; updateBalanceCoin reads the class at
     * this index, so it stays 0 until the first click.
     */
    int indexPos = 0;
    private String mCoin;
    /**
     * Part of the balance that cannot be withdrawn; forwardGameWithdraw subtracts it from the
     * balance.
     */
    private float mNoWithdrawAmount;
    private String tipStr;

    private RelativeLayout mpayRegion;
    private TextView mcountryName;
    private ImageView mcountryImg;
    private SmoothRefreshLayout mRefreshLayout;
    private TextView tvMoneyBalance;
    private TextView tvMoneyFlag;
    private TextView tvMoneyRecord;
    private TextView tvMoneyWithDraw;
    private View ivMoneyBalanceRefresh;
    /**
     * 当前数据类型
     */
    private int viewType;
    /**
     * 余额数值
     */
    private String mbalanceNum = "0.0";
    private ScrollView nestedScrollView;

    /**
     * Shows the given fragment in R.id.fragment1 and hooks its type changes; both
     * ChargePayConfigCallback (first class) and ChargeItemClickListener (clicked class) call it.
     * commitAllowingStateLoss lets the replace go through even after the activity's state has been
     * saved, where a plain commit would throw.
     */
    final void change(RechargeMethodFragment rechargeMethodFragmentView) {
        //变更监听以改变余额文本和数值
        rechargeMethodFragmentView.setOnTypeChangeListener(new RechargeMethodFragment.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int viewType) {
                ChargeActivity.this.viewType = viewType;
                // Only redraws the stored balance string; no new request is made when the type
                // changes.
                tvMoneyBalance.setText(AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, false));
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If the container is absent, the listener is still installed but the fragment is never
        // attached.
        if (findViewById(R.id.fragment1) != null) {
            transaction.replace(R.id.fragment1, rechargeMethodFragmentView).commitAllowingStateLoss();
        }

        try {
            // Clearing these flags lets the window take focus and work with the soft keyboard, and
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to show; any failure here is ignored.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
        }

    }

    public static void forward(Context mContext) {
        Intent intent = new Intent(mContext, ChargeActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Fetches the cash accounts, keeps those of type 3 and opens GameWithdrawActivity. A non-zero
     * code opens nothing.
     */
    private void forwardGameWithdraw() {
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Arrays.toString joins the entries as "[a, b]", which turns the separate
                    // object strings into one JSON array text.
                    List<CashAccountBean> bean = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    List<CashAccountBean> cashAccountBeanList = new ArrayList<>();
                    int size = bean.size();
                    for (int i = 0; i < size; i++) {
                        CashAccountBean cashAccountBean = bean.get(i);
                        if (cashAccountBean.getType() == 3) {
                            cashAccountBeanList.add(cashAccountBean);
                        }
                    }
                    Intent intent = new Intent(mContext, GameWithdrawActivity.class);
                    intent.putExtra("totalCapital", mCoin);
                    intent.putExtra("totalBALANCENumber", mbalanceNum);
                    // Withdrawable amount as a float, e.g. balance "120.5" minus 20.5 gives 100.0.
                    intent.putExtra("canWithdrawCapital", Float.parseFloat(mbalanceNum) - mNoWithdrawAmount);
                    intent.putExtra("can_WITHDRAW_tip", tipStr);
                    // With no type-3 account, the bank extras are left out and only the balance
                    // extras are sent.
                    if (cashAccountBeanList.size() > 0) {
                        intent.putExtra("bank_id", cashAccountBeanList.get(0).getId());
                        intent.putExtra("bank_name", cashAccountBeanList.get(0).getBankName());
                        intent.putExtra("card_no", cashAccountBeanList.get(0).getAccount());
                        intent.putExtra("card_name", cashAccountBeanList.get(0).getUserName());
                    }

                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Blocks overlapping balance taps: onBlanceUpdate sets it, and both callbacks in
     * onBlanceNeedUpdate clear it. The refresh and event paths call onBlanceNeedUpdate directly
     * and do not check it.
     */
    private boolean updatingBalance = false;

    private void onBlanceUpdate() {
        if (updatingBalance) {
            return;
        }
        updatingBalance = true;
        // Spins the refresh icon about its centre: 500 ms with one repeat, so 1 s in total.
        // Filling after at 360 degrees leaves the icon at its starting angle.
        Animation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        animation.setRepeatCount(1);
        animation.setFillAfter(true);
        animation.setStartOffset(0);
        ivMoneyBalanceRefresh.setAnimation(animation);
        onBlanceNeedUpdate();
    }

    /**
     * Reads the region kept statically in CountryFilterActivity; if it is null, the name and icon
     * keep their current values.
     */
    final void updateCountryView() {
        CountryDataBean countryDataBean = CountryFilterActivity.getSelectedPayRegion();
        if (countryDataBean != null) {
            mcountryName.setText(countryDataBean.getName());
            ImgLoader.display(countryDataBean.getIcon(), mcountryImg, R.mipmap.icon_default);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge2;
    }

    @Override
    protected void main() {
        // Views and listeners are set up before updateData and onBlanceNeedUpdate run at the end,
        // because those responses write into these views.
        mpayRegion = findViewById(R.id.payRegion);
        mcountryImg = findViewById(R.id.countryImg);
        mcountryName = findViewById(R.id.countryname);

        tvMoneyBalance = findViewById(R.id.tvMoneyBalance);
        tvMoneyFlag = findViewById(R.id.tvMoneyFlag);
        tvMoneyRecord = findViewById(R.id.tvMoneyRecord);
        tvMoneyWithDraw = findViewById(R.id.tvMoneyWithDraw);
        ivMoneyBalanceRefresh = findViewById(R.id.ivMoneyBalanceRefresh);

        mRefreshLayout = findViewById(R.id.smoothRefreshLayout_main);
        // Load-more is turned off both ways, so only pull-down refresh fires this listener.
        mRefreshLayout.setDisableLoadMore(true);
        mRefreshLayout.setDisablePerformLoadMore(true);
        mRefreshLayout.setEnableOldTouchHandling(false);

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {

            @Override
            public void onLoadingMore() {
            }

            @Override
            public void onRefreshing() {
                // A pull reloads both the pay config and the balance; the spinner is stopped by
                // refreshComplete in the balance callbacks.
                ChargeActivity.this.updateData();
                onBlanceNeedUpdate();
            }
        });
        // Needed for the two @Subscribe handlers below; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        updateCountryView();
        mpayRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChargeActivity.this, CountryFilterActivity.class);
                intent.putExtra("page", 3);
                startActivity(intent);
            }
        });
        tvMoneyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBlanceUpdate();
            }
        });

        ivMoneyBalanceRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBlanceUpdate();
            }
        });

        tvMoneyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record page URL is HtmlConfig.CASH_RECORD_Charge with the current language
                // server appended.
                String cashRecordUrl = HtmlConfig.CASH_RECORD_Charge + AppConfig.currentLanguageServer;
                X5WebViewActivity.forward(mContext, cashRecordUrl, true);
            }
        });

        tvMoneyWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forwardGameWithdraw();
            }
        });

        updateData();

        onBlanceNeedUpdate();

        nestedScrollView = findViewById(R.id.nestedScrollView);

    }

    /**
     * Loads the withdraw info, which also carries the balance, coin, non-withdrawable amount, tip
     * and supported withdraw types. Each error schedules another try 2 s later, so failures keep
     * retrying until one succeeds or the activity is destroyed.
     */
    public void onBlanceNeedUpdate() {

        HttpUtil.getWithdraw(new HttpCallback() {
            @Override
            public void onError() {
                updatingBalance = false;
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the delayed retry once the activity is destroyed, so the retry
                        // chain ends with the screen.
                        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                            return;
                        }
                        onBlanceNeedUpdate();
                    }
                }, 2000);
                mRefreshLayout.refreshComplete();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                updatingBalance = false;
                if (code == 0) {
                    try {
                        // Only info[0] is parsed. An exception skips the remaining assignments and
                        // the text update, but refreshComplete below still runs.
                        JSONObject obj = JSON.parseObject(info[0]);
                        mCoin = obj.getString("new_coin");

                        mbalanceNum = obj.getString("balance");
                        if (mbalanceNum == null) {
                            mbalanceNum = "0.0";
                        }
                        // fastjson's getFloatValue yields 0 when the key is absent, so in that
                        // case the full balance counts as withdrawable.
                        mNoWithdrawAmount = obj.getFloatValue("noWithdrawAmount");
                        tipStr = obj.getString("tip");
                        // The withdraw types are handed to GameWithdrawActivity through its static
                        // field before that screen is opened.
                        GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(obj.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);
                        obj.getString("needFlow");

                        tvMoneyBalance.setText(AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, false));
                    } catch (Exception ignored) {

                    }
                    mRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Any BalanceNeedUpdateEvent posted on the default bus reloads the balance on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlanceNeedUpdateEvent(BalanceNeedUpdateEvent event) {
        onBlanceNeedUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests under the tag "getPayConfig", then drops the EventBus registration made
        // in main so events stop reaching this instance.
        HttpUtil.cancel("getPayConfig");
        EventBus.getDefault().unregister(this);
    }

    /**
     * A CountryFilterActivity.ThirdEvent redraws the region from the static selection and reloads
     * the pay config, which rebuilds the grid and fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CountryFilterActivity.ThirdEvent event) {
        event.getMessgae();
        event.getMessgae();
        updateCountryView();
        updateData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Refetches the pay config but only pushes the class at indexPos into the current fragment;
     * the grid and the notice are not rebuilt. Any exception, such as an index beyond the new
     * list, is swallowed by the catch.
     */
    public void updateBalanceCoin() {
        HttpUtil.getPayConfig(new HttpCallback() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                try {
                    // An empty or missing response ends quietly, with no change to the fragment.
                    if (info == null || info.length <= 0 || TextUtils.isEmpty(info[0])) {
                        return;
                    }
                    ChargeConfigBean bean = JSON.toJavaObject(JSON.parseObject(info[0]), ChargeConfigBean.class);
                    List<ChargeConfigBean.DataBean.ChargeClassBean> data = bean.getData().getChargeClass();
                    if (data != null && data.size() > 0) {
                        if (rechargeMethodFragmentView != null) {
                            rechargeMethodFragmentView.updateBalanceData(bean.getData().getChargeClass().get(indexPos));
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    private void updateData() {

        // Each call uses a fresh callback, which rebuilds the notice, the grid and the default
        // fragment from the response.
        HttpUtil.getPayConfig(new ChargePayConfigCallback(this));
    }
}
