/*
 * Shows the user's wallet balance and a list of game platforms, and moves funds between the wallet
 * and each platform. One request in loadData fetches both the balance and the platform list. It
 * stores the raw coin count in mCurCoin and displays it divided by ten as local money.
 * onBlanceUpdate wraps that load with a spinning refresh icon and the updatingBalance flag, so an
 * overlapping refresh is dropped. Recovering all funds and per-platform transfers each allow one
 * attempt per five seconds, using second-resolution timestamps. A successful transfer reloads the
 * list after a short delay through handlerDelayUpdate, and the auto-exchange switch persists its
 * state through SpUtil.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.PlatInfoAdapter;
import com.albetix.phone.bean.PlatInfoBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GameCapitalExchangeActivity extends AbsActivity implements View.OnClickListener, PlatInfoAdapter.ActionListener{
    private TextView mCapital;
    private Switch mSwitch;
    private RecyclerView mRecyclerView;
    private PlatInfoAdapter mAdapter;
    /**
     * Raw coin count from the last successful load, in the server's unit, where ten units show as
     * one unit of money. Transfers into a platform are checked against it.
     */
    private int mCurCoin;
    /**
     * Second-based timestamps of the last transfer and the last recover-all request. Zero means
     * none yet, so the first attempt always passes the five-second check.
     */
    private long mLastExchangeTime;
    private long mLastBackTime;
    private long mLastRefreshTime;

    /**
     * True while a load started by onBlanceUpdate is in flight, which makes onBlanceUpdate return
     * early. Both loadData callbacks reset it to false.
     */
    private Boolean updatingBalance =false;
    private RotateAnimation rotate;

    private View refreshMoney = null;
    private View ivMoneyBalanceRefresh = null;
    private TextView textView5 = null;

    /**
     * Static bridge that forwards a title bar event to the private handler below, so code outside
     * the class can dispatch it.
     */
    public static void handleTitleBarAction(GameCapitalExchangeActivity activity, View v, int action, String actionStr) {
        activity.onTitleBarAction(v, action, actionStr);
    }
    private void onTitleBarAction(View v, int action, String actionStr) {
        // The left button leaves the screen; the right text opens the bank account form.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {

            Intent it = new Intent(mContext, AddBankAccountActivity.class);
            mContext.startActivity(it);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_capital_exchange;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void main() {
        mCapital = (TextView)findViewById(R.id.left_capital);
        mSwitch = (Switch) findViewById(R.id.switch_auto);
        textView5 = findViewById(R.id.textView5);
        refreshMoney = findViewById(R.id.refreshMoney);
        ivMoneyBalanceRefresh = findViewById(R.id.ivMoneyBalanceRefresh);

        String money_currency = "";//默认货币名（如USD,CN）
        // Without region info the currency label stays empty, so the title ends with "()".
        if(AppConfig.getInstance().getRegion_exchange_info()!=null){
            money_currency = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");
        }
        textView5.setText(WordUtil.getString(R.string.moneyChange) +"("+money_currency+")");

        // The switch starts from the stored preference. Each change writes the preference back and
        // also sets "userSetAutoExchange" to true, recording that the user chose explicitly.
        boolean autoSet = SpUtil.getInstance().getBooleanValue("autoExchange");
        mSwitch.setChecked(autoSet);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtil.getInstance().setBooleanValue("autoExchange", true);
                } else {
                    SpUtil.getInstance().setBooleanValue("autoExchange", false);
                }
                SpUtil.getInstance().setBooleanValue("userSetAutoExchange", true);
            }
        });

        Button mRecoverBtn = (Button) findViewById(R.id.recover);
        // All throttle times start at zero, so neither recover nor transfer is blocked on first
        // use.
        mLastExchangeTime = mLastBackTime  = mLastRefreshTime = 0;
        mCurCoin = 0;
        mRecoverBtn.setOnClickListener(this);
        refreshMoney.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.platList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PlatInfoAdapter(mContext);
        mAdapter.setActionListener(this);
        mRecyclerView.setAdapter(mAdapter);

        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new GameCapitalExchangeTitleBarListener(this));
        // The first load goes through onBlanceUpdate, so the spinner runs and updatingBalance
        // blocks a second refresh tap until the load returns.
        onBlanceUpdate();
    }

    /**
     * Fetches the "user" exchange data under a wait dialog. It does not check updatingBalance
     * itself. It is called directly from onRestart, after a successful recovery and from the
     * delayed handler. Both callbacks close the dialog, clear the flag and stop the spinner.
     */
    private void loadData() {
        WaitDialog.show("");
        HttpUtil.getGameCapitalExchange("user", new HttpCallback() {
            @Override
            public void onError() {
                super.onError();
                WaitDialog.dismiss();
                updatingBalance = false;
                ivMoneyBalanceRefresh.clearAnimation();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                WaitDialog.dismiss();
                updatingBalance = false;
                ivMoneyBalanceRefresh.clearAnimation();

                if (code == 0) {
                    // info[0] is a JSON object carrying "coin" as an integer string and
                    // "game_plat_list" as an array of PlatInfoBean.
                    JSONObject jObj = JSON.parseObject(info[0]);
                    String coin = jObj.getString("coin");
                    mCurCoin = Integer.parseInt(coin);
                    try {
                        // The display value is coin / 10, truncated to two decimals: coin "1234"
                        // gives 123.40. exchangeLocalMoney then converts it to the local currency.
                        mCapital.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(new BigDecimal(coin).divide(new BigDecimal(10), 2, BigDecimal.ROUND_DOWN)), false));
                    } catch (Exception e) {
                        // If the conversion throws, shows the unconverted two-decimal value with
                        // an empty suffix, e.g. "123.40 " with a trailing space.
                        mCapital.setText(String.format(Locale.ENGLISH, "%s %s", String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coin) / 10.0), ""));
                    }
                    List<PlatInfoBean> data = Arrays.asList(JSON.parseObject(jObj.getString("game_plat_list"), PlatInfoBean[].class));
                    mAdapter.setList(data);

                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Starts a refresh only when none is in progress. It sets the flag, spins the refresh icon and
     * calls loadData, whose callbacks stop the spin.
     */
    private void onBlanceUpdate(){
        if(updatingBalance){
            return;
        }

        updatingBalance = true;
        //设置匀速旋转
        rotate = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(500);//设置动画持续周期
        // A repeat count of -1 is Animation.INFINITE, so the icon turns once every 500 ms until
        // clearAnimation is called.
        rotate.setRepeatCount(-1);//设置重复次数
        rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotate.setStartOffset(0);//执行前的等待时间
        ivMoneyBalanceRefresh.setAnimation(rotate);
        ivMoneyBalanceRefresh.startAnimation(rotate);

        loadData();
    }

    @Override
    public void onClick(View view) {
        // Seconds since the epoch. The five-second checks compare whole seconds, so the real gap
        // can be slightly under five.
        long curTime = System.currentTimeMillis()/1000;
        if(view.getId() == R.id.recover){
            // "left" is the seconds elapsed since the last recovery, not the seconds remaining.
            // The busy message receives the seconds remaining.
            final long left = curTime - mLastBackTime;
            // Example: last recovery at t=100 and now t=103 gives left = 3, so the toast asks the
            // user to wait 2 more seconds.
            if(left >= 5){
                HttpUtil.backAllCoin(new HttpCallback() {
                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUitl.loadingDialog(mContext);
                    }

                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // A successful recovery reloads the balances directly, without the
                            // spinner or the flag.
                            loadData();
                            ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneySuccess));
                        }else {
                            ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneyError));
                        }
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                });
                // The time is recorded when the request is sent, not when it succeeds, so a failed
                // recovery still blocks a retry for five seconds.
                mLastBackTime = curTime;
            }else{
                ToastUtils.show(WordUtil.getString(R.string.OptionBussyWait,5 - left));
            }

        }else if(view.getId() == R.id.refreshMoney){
            onBlanceUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(PlatInfoBean bean, View v, PlatInfoAdapter.Vh parentView, int position) {
        long curTime = System.currentTimeMillis()/1000;
        final long left = curTime - mLastExchangeTime;
        if(left < 5){
            ToastUtils.show(WordUtil.getString(R.string.OptionBussyWait,5 - left));
            return;
        }

        // Any button other than btnIn gets the transfer-out title.
        int titleRes = R.string.InputTranforOutNum;
        if(v.getId() == R.id.btnIn){
            titleRes = R.string.InputTranforInNum;
        }
        String money_currency = "";//默认货币名（如USD,CN）
        if(AppConfig.getInstance().getRegion_exchange_info()!=null){
            money_currency = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");
        }
        // The currency name is placed in the input field as its initial text.
        final MyAlertInputDialog myAlertInputDialog = new MyAlertInputDialog(this).builder()
                .setTitle(WordUtil.getString(titleRes))
                .setEditText(money_currency)
                .setEditType(InputType.TYPE_CLASS_NUMBER);
        myAlertInputDialog.setPositiveButton(WordUtil.getString(R.string.activity_bind_phone_number_sure), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BigDecimal count = new BigDecimal(0);
                try{
                    // The entry is converted through exchangeCoin. On a parse failure, count stays
                    // zero, and a zero amount passes both checks below and is sent.
                    count = new BigDecimal(AppConfig.getInstance().exchangeCoin(myAlertInputDialog.getResult()));
                }catch (NumberFormatException exception){
                    // 输入无效时按0处理
                }
                myAlertInputDialog.dismiss();
                String type = "in";
                if(v.getId() == R.id.btnIn){
                    type = "in";
                    // Transfers in are scaled by ten to the raw coin unit before comparing with
                    // mCurCoin. For example, 12.5 becomes 125 and is refused when mCurCoin is 100.
                    count = count.multiply(new BigDecimal(10));
                    if (new BigDecimal(mCurCoin).compareTo(count) == -1) {
                        ToastUtils.show(WordUtil.getString(R.string.InputTranforInNumTip));
                        return;
                    }
                }else if(v.getId() == R.id.btnOut){
                    type = "out";
                    //所选平台余额大于输入余额
                    if( bean!=null && count.compareTo(new BigDecimal(bean.getCoin())) == 1){
                        ToastUtils.show(WordUtil.getString(R.string.InputTranforOutNumTip));
                        return;
                    }
                }
                // The throttle time is set only after validation passes, so a refused amount
                // starts no wait.
                mLastExchangeTime = System.currentTimeMillis()/1000;
                HttpUtil.convertCoin(bean.getPlat(), type, String.valueOf(count), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            ToastUtils.show(WordUtil.getString(R.string.optionSuccess));
                            if(parentView!=null){
                                // The row updates its own balance from the bean at once. The whole
                                // list then reloads 200 ms later through handlerDelayUpdate.
                                parentView.onBlanceUpdate(bean);
                            }
                            handlerDelayUpdate.sendEmptyMessageDelayed(0, 200);
                        }else{
                            ToastUtils.show(WordUtil.getString(R.string.optionError));
                        }
                    }
                });
            }
        }).setNegativeButton(WordUtil.getString(R.string.publictool_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertInputDialog.dismiss();
            }
        });
        myAlertInputDialog.show();
    }

    /**
     * Main-thread handler: any message it receives triggers loadData. It is used to delay the
     * reload after a transfer.
     */
    private Handler handlerDelayUpdate = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            loadData();
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the bank account form, reloads the balances
        // without the spinner.
        loadData();
    }
}
