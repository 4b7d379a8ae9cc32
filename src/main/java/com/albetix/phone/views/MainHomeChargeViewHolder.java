/*
 * Shows the recharge screen inside MainActivity: a pay-region row, a balance panel, a scrolling
 * notice bar, a three-column grid of charge classes and a recharge-method fragment for the chosen
 * class. Two independent requests feed it: updateData fetches the pay config through
 * PayConfigCallback, and onBlanceNeedUpdate fetches balance and withdraw data into fields that
 * forwardGameWithdraw later passes to the withdraw screen. Pull-to-refresh, loadData and EventBus
 * events call these two. init registers with EventBus and removeTopView unregisters, so the two
 * calls must stay paired. Region data and withdraw types live in static fields of
 * CountryFilterActivity and GameWithdrawActivity, which those screens read too.
 */
package com.albetix.phone.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.adapter.ChargeAdapter;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.dialog.RechargeMethodFragment;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.event.BalanceNeedUpdateEvent;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */

public class MainHomeChargeViewHolder extends AbsMainChildTopViewHolder implements ChatWindowView.ChatWindowEventsListener {
    /**
     * Flag and name of the selected pay region, filled by updateCountryView from
     * CountryFilterActivity's static selection.
     */
    private ImageView mcountryImg;
    private TextView mcountryName;
    private RelativeLayout mpayRegion;
    /**
     * Grid of charge classes; PayConfigCallback sets a new layout manager and adapter on each
     * successful pay-config response.
     */
    RecyclerView chargeList;
    ChargeAdapter mChargeAdapter;
    /**
     * Set from the recharge fragment's type-change callback, which also re-renders the balance.
     */
    int viewType;
    private TextView tvMoneyBalance;
    private TextView tvMoneyFlag;
    private TextView tvMoneyRecord;
    private TextView tvMoneyWithDraw;
    private View ivMoneyBalanceRefresh;
    /**
     * mCoin, mNoWithdrawAmount and tipStr hold the last balance response and are passed on
     * unchanged when the withdraw screen opens.
     */
    private String mCoin;//游戏币
    private float mNoWithdrawAmount;
    private String tipStr;
    private ClassicSmoothRefreshLayout mRefreshLayout;
    /**
     * Starts as "0.0" and falls back to it when the response has no balance, so the
     * Float.parseFloat in forwardGameWithdraw has a number to read.
     */
    private String mbalanceNum = "0.0";
    /**
     * Index of the charge class picked in the grid; updateBalanceCoin uses it to pick the class in
     * a fresh config.
     */
    int indexPos = 0;
    RelativeLayout messageCon;
    TextView textView01;
    private ScrollView nestedScrollView;

    private ImageView ivKefu;
    private TextView ivKefuDes;
    private TextView ivKefuDes1;
    /**
     * True while a balance request started from the refresh icon is running; both callbacks of
     * onBlanceNeedUpdate clear it.
     */
    private boolean updatingBalance = false;
    /**
     * Fragment for the current charge class; change replaces it into the fragment1 container.
     */
    RechargeMethodFragment rechargeMethodFragmentView;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    public MainHomeChargeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        // The view IDs looked up in init and findViewById(R.id.fragment1) in change must exist in
        // this layout.
        return R.layout.activity_charge;
    }
    /**
     * Installs a recharge fragment: it first hooks the type-change listener so a type switch
     * re-renders the balance, then replaces the fragment1 container. The cast requires the holder
     * to live in a MainActivity.
     */
    final void change(RechargeMethodFragment rechargeMethodFragment) {
        rechargeMethodFragment.setOnTypeChangeListener(new RechargeMethodFragment.OnTypeChangeListener() {
            @Override
            public void onTypeChange(int type) {
                viewType = type;
                setCoin(tvMoneyBalance,mbalanceNum);
            }
        });
        if (mContext != null) {
            supportFragmentManager = ((MainActivity) mContext).getSupportFragmentManager();
            fragmentTransaction = supportFragmentManager.beginTransaction();
            if (findViewById(R.id.fragment1) != null) {
                // commitAllowingStateLoss lets a late network response swap the fragment even
                // after the activity has saved its state, without an exception.
                fragmentTransaction.replace(R.id.fragment1, rechargeMethodFragment).commitAllowingStateLoss();
            }
        }
    }
    @Override
    public boolean handleUri(Uri uri) {
        // This holder handles no deep links and leaves every Uri to others.
        return false;
    }
    @Override
    public void init() {
        super.init();
        // Registration must be undone in removeTopView, or the bus keeps a reference to this
        // holder and keeps delivering events.
        EventBus.getDefault().register(this);
        mpayRegion = findViewById(R.id.payRegion);
        mcountryImg = findViewById(R.id.countryImg);
        mcountryName = findViewById(R.id.countryname);
        tvMoneyBalance = findViewById(R.id.tvMoneyBalance);
        tvMoneyFlag = findViewById(R.id.tvMoneyFlag);
        tvMoneyRecord = findViewById(R.id.tvMoneyRecord);
        tvMoneyWithDraw = findViewById(R.id.tvMoneyWithDraw);
        messageCon = findViewById(R.id.message_con);
        textView01 = findViewById(R.id.textView01);
        chargeList = findViewById(R.id.charge_list);
        ivKefu = findViewById(R.id.ivKefu);
        ivKefuDes = findViewById(R.id.ivKefuDes);
        ivKefuDes1 = findViewById(R.id.ivKefuDes1);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        mRefreshLayout = findViewById(R.id.smoothRefreshLayout_main);
        // Only pull-down refresh is used; load-more is turned off both as a gesture and as a
        // callback.
        mRefreshLayout.setDisableLoadMore(true);
        mRefreshLayout.setDisablePerformLoadMore(true);
        mRefreshLayout.setEnableOldTouchHandling(false);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Both requests start here, but only the balance callback calls refreshComplete,
                // so the spinner stops when the balance answer arrives.
                updateData();
                onBlanceNeedUpdate();
            }

            @Override
            public void onLoadingMore() {
            }
        });
        ivMoneyBalanceRefresh = findViewById(R.id.ivMoneyBalanceRefresh);
        mpayRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CountryFilterActivity.class);
                // Opens the region picker; a ThirdEvent from that activity is handled in
                // onEventMain, which redraws the region row and reloads the config.
                intent.putExtra("page", 3);
                mContext.startActivity(intent);
            }
        });

        if (AppConfig.getInstance().getUserBean() != null) {
            // Shows a first balance from the cached user coin divided by 10 with two decimals,
            // e.g. coin "1234" becomes "123.40", until the server balance replaces it.
            String coinGame = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0);
            if (tvMoneyBalance != null) {
                setCoin(tvMoneyBalance, coinGame);
            }
        } else {
            if (tvMoneyBalance != null) {
                setCoin(tvMoneyBalance, "0");
            }
        }
        // The balance text and the refresh icon both start the guarded, animated balance refresh.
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
                // Opens the charge-record page with the server language code appended to the URL.
                X5WebViewActivity.forward(mContext, HtmlConfig.CASH_RECORD_Charge + AppConfig.currentLanguageServer, true);
            }
        });
        tvMoneyWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forwardGameWithdraw();
            }
        });
        // The customer-service icon and its two captions all open the same chat page.
        ivKefuDes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickKefu();
            }
        });
        ivKefuDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickKefu();
            }
        });
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickKefu();
            }
        });
    }
    /**
     * Asks AppConfig for the chat URL template, fills in the {uid} and {name} placeholders when
     * the user id and nickname are known, then opens it in a titled web view. A null or empty URL
     * opens nothing.
     */
    private void clickKefu() {
        AppConfig.getInstance().getChatServerUrl(new CommonCallback<String>() {
            @Override
            public void callback(String url) {
                if(url!=null) {
                    if (AppConfig.getInstance().getUid() != null) {
                        url = url.replace("{uid}", AppConfig.getInstance().getUid());
                    }
                    if (AppConfig.getInstance().getUserBean() != null &&
                            AppConfig.getInstance().getUserBean().getUserNiceName() != null) {
                        url = url.replace("{name}", AppConfig.getInstance().getUserBean().getUserNiceName());
                    }
                    if (!url.equals("")) {
                        WebViewActivity.forwardWithTitle(mContext, url, WordUtil.getString(R.string.activity_login_connectkefu1));
                    }
                }
            }
        }, mContext);
    }

    /**
     * Loads the user's cash accounts and, only when the code is 0, opens GameWithdrawActivity with
     * the last balance data. The first account of type 3 prefills the bank extras; with none,
     * those extras are left out.
     */
    private void forwardGameWithdraw() {
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {

                    // Arrays.toString joins the JSON object strings as "[a, b]", which parseArray
                    // then reads as one JSON array.
                    List<CashAccountBean> cashAccountBeans = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    List<CashAccountBean> cashAccountBeansStore = new ArrayList<>();
                    for (int i = 0, size = cashAccountBeans.size(); i < size; i++) {
                        CashAccountBean cashAccountBean = cashAccountBeans.get(i);
                        if (cashAccountBean.getType() == 3) {
                            cashAccountBeansStore.add(cashAccountBean);
                        }
                    }
                    Intent intent = new Intent(mContext, GameWithdrawActivity.class);
                    intent.putExtra("totalCapital", mCoin);
                    intent.putExtra("totalBALANCENumber", mbalanceNum);
                    // Withdrawable amount is balance minus the locked part, e.g. "150.5" minus
                    // 50.0 gives 100.5. Before the first balance response this is 0.0 minus 0.
                    intent.putExtra("canWithdrawCapital", Float.parseFloat(mbalanceNum) - mNoWithdrawAmount);

                    intent.putExtra("can_WITHDRAW_tip", tipStr);

                    if (cashAccountBeansStore.size() > 0) {
                        intent.putExtra("bank_id",
                                cashAccountBeansStore.get(0).getId());
                        intent.putExtra("bank_name",
                                cashAccountBeansStore.get(0).getBankName());
                        intent.putExtra("card_no",
                                cashAccountBeansStore.get(0).getAccount());
                        intent.putExtra("card_name",
                                cashAccountBeansStore.get(0).getUserName());
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /**
     * 播放刷新动画并重新请求余额
     */
    private void onBlanceUpdate() {
        // Ignores taps while a refresh is running, so repeated taps neither restart the spin nor
        // send extra requests.
        if (updatingBalance) {
            return;
        }
        updatingBalance = true;
        // One full turn about the icon's centre, 500 ms, repeated once, so two turns in about a
        // second; fillAfter keeps the end position.
        Animation optAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        optAnimation.setInterpolator(new LinearInterpolator());
        optAnimation.setDuration(500);
        optAnimation.setRepeatCount(1);
        optAnimation.setFillAfter(true);
        optAnimation.setStartOffset(0);
        ivMoneyBalanceRefresh.setAnimation(optAnimation);
        onBlanceNeedUpdate();
    }
    /**
     * Converts the amount to local currency display through AppConfig; any exception there falls
     * back to the raw string.
     */
    private void setCoin(TextView tv, String coin) {
        try {
            tv.setText(AppConfig.getInstance().exchangeLocalMoney(coin,true));
        } catch (Exception e) {
            tv.setText(coin);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CountryFilterActivity.ThirdEvent countryEvent) {
        countryEvent.getMessgae();
        countryEvent.getMessgae();
        updateCountryView();
        updateData();
    }

    /**
     * A null selection leaves the row as it is; icon_default shows while the flag loads or if it
     * fails.
     */
    final void updateCountryView() {
        CountryDataBean countryItem = CountryFilterActivity.getSelectedPayRegion();
        if (countryItem != null) {
            mcountryName.setText(countryItem.getName());
            ImgLoader.display(countryItem.getIcon(), mcountryImg, R.mipmap.icon_default);
        }
    }

    private void updateData() {
        // A new PayConfigCallback holds this holder and writes its views when the response
        // arrives.
        HttpUtil.getPayConfig(new PayConfigCallback(this));
    }

    @Override
    public void loadData() {
        // Runs the first load once per holder; later visits rely on refresh, events or the retry
        // loop.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        updateData();
        onBlanceNeedUpdate();
    }

    boolean isLoaded = false;

    /**
     * Requests balance and withdraw data and stores them in fields. Fields are assigned one by
     * one, so a parse failure partway leaves the earlier ones updated, skips the balance redraw
     * and shows an error toast.
     */
    public void onBlanceNeedUpdate() {
        HttpUtil.getWithdraw(new HttpCallback() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onSuccess(int code, String msg, String[] info) {

                // Cleared before the code check, so a non-zero code also lets the user refresh
                // again.
                updatingBalance = false;
                if (code == 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        mCoin = obj.getString("new_coin");
                        mbalanceNum = obj.getString("balance");

                        if (mbalanceNum == null)
                            mbalanceNum = "0.0";

                        mNoWithdrawAmount = obj.getFloatValue("noWithdrawAmount");
                        tipStr = obj.getString("tip");
                        // Shared through a static field that the withdraw screen reads when it
                        // opens.
                        GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(obj.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);


                        // A missing or non-numeric needFlow throws here and lands in the catch, so
                        // the balance is not redrawn.
                        double needFlow = Double.parseDouble(obj.getString("needFlow"));
                        // Building the BigDecimal throws on a non-numeric balance, which also
                        // skips the redraw below.
                        BigDecimal mBalanceTem = new BigDecimal(mbalanceNum);
                        if (needFlow == 0) {
                            tvMoneyFlag.setText("");
                        } else {
                            tvMoneyFlag.setText("");
                        }
                        setCoin(tvMoneyBalance, mbalanceNum);


                    } catch (Exception e) {
                        // The error toast adds a fixed tag and the raw response text after the
                        // localized message.
                        ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "12getWithdraw" + Arrays.toString(info));

                    }
                }
                // Ends pull-to-refresh whatever the code was.
                mRefreshLayout.refreshComplete();
            }

            @Override
            public void onError() {
                updatingBalance = false;
                // On a network error the request repeats every 2 seconds until it succeeds; the
                // loop stops only once an Activity context is destroyed.
                mRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext instanceof Activity
                                && ((Activity) mContext).isDestroyed()) {
                            return;
                        }
                        onBlanceNeedUpdate();
                    }
                }, 2000);

                mRefreshLayout.refreshComplete();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlanceNeedUpdateEvent(BalanceNeedUpdateEvent event) {
        // Any BalanceNeedUpdateEvent posted elsewhere reloads the balance on the main thread.
        onBlanceNeedUpdate();
    }

    @Override
    public void onNewMessage(NewMessageModel message,
                             boolean isWindowVisible) {
        // A toast flags chat messages only while the chat window is hidden.
        if (!isWindowVisible) {
            ToastUtils.show(WordUtil.getString(R.string.YouhaveNewMsgs));
        }
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        // Starts the file picker from MainActivity so the result comes back to that activity.
        if (mContext != null) {
            ((MainActivity) mContext).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {

    }
    @Override
    public void removeTopView() {
        super.removeTopView();
        // Pairs with the registration in init.
        EventBus.getDefault().unregister(this);

    }
    /**
     * Refetches the pay config behind a loading dialog and passes the class at indexPos to the
     * current fragment. An empty response, an empty class list or an indexPos past the new list's
     * end ends quietly with the fragment unchanged.
     */
    public void updateBalanceCoin() {
        HttpUtil.getPayConfig(new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if(info==null|| info.length<=0){
                    return;
                }
                try {
                    if(TextUtils.isEmpty(info[0])){
                        return;
                    }

                    ChargeConfigBean chargeConfigBean= JSON.toJavaObject(JSON.parseObject(info[0]),ChargeConfigBean.class);

                    List<ChargeConfigBean.DataBean.ChargeClassBean> chargeClassBeanArrayList= chargeConfigBean.getData().getChargeClass();
                    if(chargeClassBeanArrayList==null||chargeClassBeanArrayList.size()<=0)
                        return;
                    if(rechargeMethodFragmentView!=null){
                        rechargeMethodFragmentView.updateBalanceData(chargeConfigBean.getData().getChargeClass().get(indexPos));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public Dialog createLoadingDialog() {
                return DialogUitl.loadingDialog(mContext);
            }
        });
    }

    /**
     * Callback for the pay config. It rebuilds the region display, notice bar, charge grid and default
     * recharge fragment. Any exception stops the remaining steps and shows a load failure, leaving the
     * earlier views as they were.
     */
    static class PayConfigCallback extends HttpCallback {
        /**
         * Holder whose views and fields this callback writes; it holds the holder until the
         * request ends.
         */
        final MainHomeChargeViewHolder viewHolder;

        PayConfigCallback(MainHomeChargeViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onSuccess(int code, String msg, String[] info) {
            // A null, empty or blank response does nothing, with no toast.
            if (info != null && info.length > 0) {
                try {
                    if (TextUtils.isEmpty(info[0])) {
                        return;
                    }
                    JSONObject obj = JSON.parseObject(info[0]);

                    // Static region data is stored before updateCountryView runs, since that
                    // method reads it back.
                    CountryFilterActivity.setSelectedPayRegion(JSON.parseObject(obj.getString("pay_current_region"), CountryDataBean.class));
                    List<CountryDataBean> selectedPayRegions = JSON.parseArray(obj.getString("pay_support_regions"), CountryDataBean.class);
                    CountryFilterActivity.mDataListPay = new ArrayList<>(selectedPayRegions);


                    viewHolder.updateCountryView();

                    // The same parsed object is then read as a ChargeConfigBean for the notice and
                    // charge classes.
                    ChargeConfigBean bean = JSON.toJavaObject(obj, ChargeConfigBean.class);

                    List<String> messages = bean.getData().getMarquee().getMsg();
                    // Only the first notice message is shown; setSelected(true) lets a marquee
                    // TextView start scrolling.
                    if (messages.size() == 0) {
                        viewHolder.messageCon.setVisibility(View.GONE);
                    } else {
                        viewHolder.messageCon.setVisibility(View.VISIBLE);
                        viewHolder.textView01.setText(messages.get(0));
                        viewHolder.textView01.setSelected(true);
                    }
                    // 点击公告栏弹出完整公告
                    viewHolder.messageCon.setOnClickListener(view -> new NoticeTipDialog(viewHolder.mContext,
                            WordUtil.getString(R.string.ChargeActivity_Import_notice),
                            viewHolder.textView01.getText().toString())
                            .setTipOnClickListener(dialog -> dialog.dismiss())
                            .show());

                    // Three columns with scrolling turned off, so the grid follows the outer
                    // ScrollView.
                    viewHolder.chargeList.setLayoutManager(new ChargeGridLayoutManager(this, viewHolder.mContext, 3));

                    viewHolder.mChargeAdapter = new ChargeAdapter(R.layout.item_charge, bean.getData().getChargeClass());

                    // The click listener holds this bean, so a tap picks from the classes of the
                    // response that built the grid.
                    viewHolder.mChargeAdapter.setOnClickListener(new ChargeClassClickListener(this, bean));
                    viewHolder.chargeList.setAdapter(viewHolder.mChargeAdapter);

                    List<ChargeConfigBean.DataBean.ChargeClassBean> list = bean.getData().getChargeClass();

                    // With no charge classes the grid is empty and the old fragment stays in
                    // place.
                    if (list == null || list.size() <= 0) {
                        return;
                    }

                    // The first class is the default fragment after each config load.
                    viewHolder.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(bean.getData().getChargeClass().get(0));

                    viewHolder.change(viewHolder.rechargeMethodFragmentView);
                } catch (Exception e) {
                    // Any exception stops the remaining steps; views already updated keep their
                    // new state.
                    ToastUtils.show(WordUtil.getString(R.string.load_failure_2));
                }
            }
        }


        @Override
        public Dialog createLoadingDialog() {
            return DialogUitl.loadingDialog(viewHolder.mContext);
        }

        @Override
        public boolean showLoadingDialog() {
            // The base HttpCallback shows the dialog built below while the request runs.
            return true;
        }

        /** Used by MainHomeChargeClickListener: the full notice, as the notice bar shows it. */
        static void showChargeNotice(PayConfigCallback callback, View view) {
            // Uses the bar's current text, so the dialog matches what the notice bar shows.
            MainHomeChargeViewHolder holder = callback.viewHolder;
            new NoticeTipDialog(holder.mContext, WordUtil.getString(R.string.ChargeActivity_Import_notice),
                    holder.textView01.getText().toString())
                    .setTipOnClickListener(new MainHomeChargeTipListener())
                    .show();
        }

        /** Used by MainHomeChargeTipListener. */
        static void dismissDialog(Dialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * GridLayoutManager with scrolling turned off in both directions; it only keeps the callback
     * reference.
     */
    static class ChargeGridLayoutManager extends GridLayoutManager {
        final PayConfigCallback callback;

        ChargeGridLayoutManager(PayConfigCallback callback, Context contextParam, int spanCountParam) {
            super(contextParam, spanCountParam);
            this.callback = callback;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    /**
     * Handles taps on the charge grid, using the bean captured when the grid was built.
     */
    static class ChargeClassClickListener implements ChargeAdapter.onClickListener {
        final PayConfigCallback callback;

        final ChargeConfigBean bean;

        ChargeClassClickListener(PayConfigCallback callback, ChargeConfigBean bean) {
            this.callback = callback;
            this.bean = bean;
        }

        @Override
        public void onClick(int position) {
            // Stores the position for updateBalanceCoin, then builds and installs a fragment for
            // that class, replacing the previous one.
            callback.viewHolder.indexPos = position;
            callback.viewHolder.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(bean.getData().getChargeClass().get(position));
            callback.viewHolder.change(callback.viewHolder.rechargeMethodFragmentView);
        }
    }
}
