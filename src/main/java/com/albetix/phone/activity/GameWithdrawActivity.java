/*
 * Runs the withdrawal screen. It first fills balances and limits from the launching intent, then
 * loads the server's withdrawal data, fills a grid of withdrawal methods and a grid of bank types,
 * and binds the user's matching cash account. Choosing a method resets the bank type to that
 * method's first entry. Choosing a bank type runs onAutoUpdateBankInfo, which switches between the
 * normal amount form and a quick-amount form and fetches the accounts again. Fields shared across
 * these steps (the two selection indexes, withdrawMax, mCanWithdrawCapital, mBankID and the mtzc
 * flag) feed onClick, which checks the entered amount and submits it.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.QuickAmountBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.bean.UsersBankTypeBean;
import com.albetix.phone.bean.WithdrawConfigBean;
import com.albetix.phone.bean.WithdrawalBigTypeBean;
import com.albetix.phone.dialog.SelectBankFragment;
import com.albetix.phone.dialog.TwoButtonTipDialog;
import com.albetix.phone.event.BankCardUpdateEvent;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWithdrawActivity extends AbsActivity implements View.OnClickListener {

    private Button mBtnWithdraw;
    private TextView mBtnWithdrawLog;
    private TextView mWithdrawBank;
    /**
     * mValue is the amount field of the normal form and mValueMTZC the one of the quick-amount
     * form; onClick reads only one of them, chosen by mtzc.
     */
    private EditText mValue, mValueMTZC;
    private TextView mMoneyNumTextView;
    private TextView mCurreny_unit;
    RecyclerView recyclerViewMianTiZhiChong;

    RecyclerView withdraw_list, banktype_list;

    private TextView mCanWithdraw;
    private TextView mCanWithdraw_MTZC;
    private TextView mtitle_withdraw;
    private TextView mleft_title;
    private TextView textViewTitMTZC;
    /**
     * Read by withdraw_adapter to highlight the selected method. The click handler's parameter has
     * the same name and shadows this field, so the handler writes it through
     * GameWithdrawActivity.this.
     */
    int withdrawSelectIndex = 0;// 提现选择列表选中的 索引
    /**
     * Reset to 0 whenever a new method is chosen, and used by addBankCardUpdate to find the bank
     * type to reload.
     */
    int bankTypeSelectIndex = 0;// 列表选中的 索引
    private ImageView mbtn_sx;
    /**
     * Replaced on each refresh by the server's balance string, or by "0.0" when that field is
     * absent, and then parsed as a BigDecimal.
     */
    String balanceNum = "0";
    /**
     * Set from needFlow in refreshCoint and null until then; onAutoUpdateBankInfo shows the
     * turnover hint only when it is above zero.
     */
    BigDecimal flow;
    //不扣打码 提现
    private View loFormMTZC;
    private View loFormOthers;
    private TextView mtextViewTit;
    /**
     * True while the selected bank type has a no-withdraw-charge config; onClick then reads
     * mValueMTZC instead of mValue.
     */
    private boolean mtzc;


    /**
     * Static, so every instance shares it and it outlives the activity; each successful refresh
     * replaces it.
     */
    public static SupportWithdrawTypeBean[] supportWithdrawTypeBeanList;

    /**
     * Guards one-time setup in refreshCoint, so later refreshes (for example from btn_sx) neither
     * reset the lists nor add the text watchers a second time.
     */
    boolean isFirst = true;

    /**
     * Static, and written by onAutoUpdateBankInfo with the selected bank type's title and num;
     * bankType is handed to SelectBankFragment when the picker opens.
     */
    public static String bankTitle = "";
    public static String bankType = "";
    private View loBank;
    private View loMianTiZhiChong;
    /**
     * Upper bound for mValue as a local-money string. It stays null until main (when region
     * exchange info exists) or refreshCoint sets it, and the watcher on mValue does nothing while
     * it is null.
     */
    private String withdrawMax;
    /**
     * Taken from the intent and never below zero. onClick checks it against the minimum and
     * against the entered amount, and the quick-amount form uses it as its cap.
     */
    private BigDecimal mCanWithdrawCapital;

    /**
     * Static entry point used by the bank row's click listener; it delegates to the instance's
     * private dialog method.
     */
    public static void openSelectBank(GameWithdrawActivity gameWithdrawActivity,View view){
        gameWithdrawActivity.showSelectBankDialog(view);
    }

    private void showSelectBankDialog(View view) {
        SelectBankFragment gameDialog = new SelectBankFragment();
        // The picker receives the current bank type's num, so it can work with the type chosen in
        // the grid.
        gameDialog.setType(bankType);
        // Casts mContext to this activity to reach its support fragment manager, so mContext must
        // be this activity.
        gameDialog.show(((GameWithdrawActivity) mContext).getSupportFragmentManager(), "SelectBankFragment");
    }

    /**
     * Applies a chosen bank type. It records its title and num, picks one of the two amount forms,
     * and then fetches the user's cash accounts and binds the first one of this type.
     */
    private void onAutoUpdateBankInfo(UsersBankTypeBean item) {
        // num is captured by the account callback below, which keeps only accounts whose type
        // matches it.
        String num = item.getNum();
        bankTitle = item.getTitle();
        bankType = num;
        /**
         * 是否免费提现
         */
        if (item.getNo_withdrawcharge_config() != null) {
            // A non-null no-withdraw-charge config switches to the quick-amount form, hiding the
            // bank row and the normal form.
            mtzc = true;
            loBank.setVisibility(View.GONE);
            loMianTiZhiChong.setVisibility(View.VISIBLE);
            loFormMTZC.setVisibility(View.VISIBLE);
            loFormOthers.setVisibility(View.GONE);

            TextUtils.isEmpty(mValueMTZC.getText().toString());

            if (AppConfig.getInstance().getRegion_exchange_info() != null) {
                BigDecimal exchange_rate = AppConfig.getInstance().getRegion_exchange_info().getBigDecimal("exchange_rate");
                String region_curreny_char = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny_char");
            }

            // BigDecimal.compareTo returns exactly -1, 0 or 1, so == 1 means flow is strictly
            // above zero; only then is the required turnover shown in local money.
            if (flow != null && flow.compareTo(BigDecimal.ZERO) == 1) {
                mCurreny_unit.setText(WordUtil.getString(R.string.ChargeNumberTip, AppConfig.getInstance().exchangeLocalMoney(flow.toString(),false)));

            } else {
                String s = mValueMTZC.getText().toString();

            }

            // The quick-amount buttons come from the selected bank type's config, so each bank
            // type can offer its own set.
            List<QuickAmountBean> items = item.getNo_withdrawcharge_config().getQuick_amount();

            // Builds a new adapter on every call, which replaces the grid's contents with this
            // bank type's quick amounts.
            BaseQuickAdapter<QuickAmountBean, BaseViewHolder> adapterMianTiZhiChong = new BaseQuickAdapter<QuickAmountBean, BaseViewHolder>(R.layout.item_charge_3, items) {
                @Override
                protected void convert(BaseViewHolder helper, QuickAmountBean item) {


                    TextView textView02 = helper.getView(R.id.textView02);

                    // Each amount title is stored as a plain number string and shown converted to
                    // local money.
                    String amountText = AppConfig.getInstance().exchangeLocalMoney(item.getTitle(), true);
                    textView02.setText(amountText);

                    try {
                        double v = Double.parseDouble(item.getTitle());
                        if (v >= 1000){


                            String finalS = AppConfig.getInstance().exchangeLocalMoney(item.getTitle(), true);;

                            textView02.setText(finalS);
                        }

                    } catch (Exception e) {
                    }

                    helper.setText(R.id.giveInfo, item.getSubTitle());

                    // With an empty subtitle the amount is centred in the cell; otherwise the
                    // centring rule is cleared (0) so the subtitle has room.
                    if (item.getSubTitle().equals("")){
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView02.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        textView02.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView02.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        textView02.setLayoutParams(layoutParams);
                    }

                    // The check mark appears only on the cell at MoneyCheckPosition; -1 leaves
                    // every cell unchecked.
                    helper.setVisible(R.id.ivCheck, MoneyCheckPosition == helper.getAbsoluteAdapterPosition());
                }
            };
            recyclerViewMianTiZhiChong.setAdapter(adapterMianTiZhiChong);
            adapterMianTiZhiChong.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Handles taps on a quick amount: either clears the selection with a warning
                    // or fills the quick-amount field and marks the cell.
                    QuickAmountBean quickAmount = adapterMianTiZhiChong.getItem(position);

                    BigDecimal compareBigDecimal = new BigDecimal(quickAmount.getTitle());

                    // An amount above mCanWithdrawCapital is rejected. For example, with a capital
                    // of 150 a tap on 200 clears the selection and shows the not-enough message.
                    if (compareBigDecimal.compareTo(mCanWithdrawCapital) == 1 ){
                        MoneyCheckPosition = -1;
                        adapterMianTiZhiChong.notifyDataSetChanged();
                        ToastUtils.show(WordUtil.getString(R.string.ApplywithdrawNotEnough));
                    }else {
                        // The field gets the local-money form of the amount, and the watcher on
                        // mValueMTZC then checks it against the same capital.
                        mValueMTZC.setText(AppConfig.getInstance().exchangeLocalMoney(quickAmount.getTitle()));
                        MoneyCheckPosition = position;
                        adapterMianTiZhiChong.notifyDataSetChanged();
                    }
                }
            });


        } else {
            // Without a no-withdraw-charge config the bank row and the normal amount form are
            // shown instead.
            mtzc = false;
            loBank.setVisibility(View.VISIBLE);
            loMianTiZhiChong.setVisibility(View.GONE);
            loFormMTZC.setVisibility(View.GONE);
            loFormOthers.setVisibility(View.VISIBLE);
        }

        /**
         * 读取对应的银行卡列表 然后绑定好 那个默认显示
         */
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only code 0 binds an account; any other code leaves mBankID and the bank row
                // unchanged.
                if (code == 0) {
                    // info holds one JSON object string per account, so Arrays.toString joins them
                    // into a JSON array: elements {"a":1} and {"a":2} become [{"a":1}, {"a":2}].
                    List<CashAccountBean> beanList = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    List<CashAccountBean> beans = new ArrayList<>();
                    for (CashAccountBean cashAccountBean : beanList) {
                        // The account type is turned into a string before comparison, so a numeric
                        // type 3 matches num "3".
                        if (num.equals(String.valueOf(cashAccountBean.getType()))) {
                            beans.add(cashAccountBean);
                        }
                    }

                    // The first matching account becomes the default; with no match
                    // UpdateSelectBank(null) clears mBankID, and onClick then asks the user to
                    // choose an account.
                    if (beans.isEmpty() == false) {
                        CashAccountBean check = beans.get(0);

                        UpdateSelectBank(check);
                    } else {
                        UpdateSelectBank(null);
                    }
                }
            }

        });


    }

    BaseQuickAdapter<WithdrawConfigBean, BaseViewHolder> withdraw_adapter;
    BaseQuickAdapter<UsersBankTypeBean, BaseViewHolder> banktype_adapter;
    /**
     * Result of a withdrawal submission: code 0 shows success and leaves the screen, and any other
     * code shows the server's message.
     */
    private HttpCallback gameWithdrawCallBack = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] info) {
            if (code == 0) {
                ToastUtils.show(WordUtil.getString(R.string.WithDrawActivityApplyWithdrawSuccess));
                onBackPressed();
            } else {
                ToastUtils.show(msg);
            }
        }
    };
    /**
     * Loads the withdrawal summary, updates the balance, withdrawable amount, limit and tip, and
     * fills the method grid. The first successful call also selects a bank type and attaches the
     * amount watchers.
     */
    private void refreshCoint() {
        HttpUtil.getWithdraw(new HttpCallback() {
            @Override
            public Dialog createLoadingDialog() {

                // A loading dialog is shown while the request runs, because showLoadingDialog
                // below returns true.
                return DialogUitl.loadingDialog(mContext);
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    try {

                        // Only the first element of info is read; it holds the whole summary
                        // object.
                        JSONObject obj = JSON.parseObject(info[0]);
                        String newCoinNumber = obj.getString("new_coin");
                        balanceNum = obj.getString("balance");
                        // A missing balance falls back to "0.0" so the BigDecimal parsing below
                        // does not get null.
                        if (balanceNum == null) {
                            balanceNum = "0.0";
                        }
                        String can_WITHDRAW_tip = obj.getString("tip");

                        String support_wirhdraw_type = obj.getString("support_withdraw_type");
                        // Replaces the static list of supported withdrawal types with this
                        // response's data.
                        supportWithdrawTypeBeanList = JSON.parseObject(support_wirhdraw_type, SupportWithdrawTypeBean[].class);

                        // getFloatValue gives 0 when the field is absent, so withdrawable then
                        // equals the full balance.
                        float noWithdrawAmount = obj.getFloatValue("noWithdrawAmount");


                        // The top figure shows new_coin in local money, replacing the totalCapital
                        // value set in main.
                        mMoneyNumTextView.setText(AppConfig.getInstance().exchangeLocalMoney(newCoinNumber, true));
                        // Withdrawable amount is the balance minus the locked amount, computed in
                        // decimal and shown with two decimals. For example, "120.5" minus 20 gives
                        // "100.50".
                        BigDecimal withdrawable = new BigDecimal(balanceNum).subtract(new BigDecimal(String.valueOf(noWithdrawAmount)));
                        String s = String.format("%.2f", withdrawable);
                        mCanWithdraw.setText(AppConfig.getInstance().exchangeLocalMoney(s, true));
                        // Shows the intent capital first. When region exchange info exists, the
                        // branch below overwrites it with withdrawable.
                        mCanWithdraw_MTZC.setText(AppConfig.getInstance().exchangeLocalMoney(mCanWithdrawCapital.toString(), true));

                        // flow is only updated when needFlow is present; an earlier value is kept
                        // otherwise.
                        String needFlow = obj.getString("needFlow");
                        if (needFlow != null) {
                            flow = new BigDecimal(needFlow);
                        }

                        double flowValue = Double.parseDouble(needFlow);
                        BigDecimal balance = new BigDecimal(balanceNum);

                        // Turnover below 0.01 counts as none needed, so the server's tip is kept
                        // as it is; otherwise the tip is rebuilt to show the turnover still
                        // required.
                        if (flowValue < 0.01) {
                            //不需要打码 可以提现
                            if (AppConfig.getInstance().getRegion_exchange_info() != null) {
                                BigDecimal exchange_rate = AppConfig.getInstance().getRegion_exchange_info().getBigDecimal("exchange_rate");
                                String region_curreny_char = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny_char");
                                String currency_code = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");

                                // From here on withdrawMax follows withdrawable, the balance minus the
                                // locked amount, instead of the capital set in main.
                                withdrawMax = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(withdrawable));
                                mCanWithdraw.setText(region_curreny_char + " " + withdrawMax);
                                mCanWithdraw_MTZC.setText(AppConfig.getInstance().exchangeLocalMoney(withdrawable.toString()));
                            }



                        } else {
                            if (AppConfig.getInstance().getRegion_exchange_info() != null) {
                                BigDecimal exchange_rate = AppConfig.getInstance().getRegion_exchange_info().getBigDecimal("exchange_rate");
                                String region_curreny_char = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny_char");
                                String currency_code = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");

                                // The tip shows the required turnover in local money and replaces
                                // the server's tip text.
                                can_WITHDRAW_tip = WordUtil.getString(R.string.WithDrawNumberTip, AppConfig.getInstance().exchangeLocalMoney(needFlow,false));

                                withdrawMax = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(withdrawable));
                                mCanWithdraw.setText(region_curreny_char + " " +withdrawMax);
                                mCanWithdraw_MTZC.setText(AppConfig.getInstance().exchangeLocalMoney(withdrawable.toString(), true));
                            } else {
                                can_WITHDRAW_tip = WordUtil.getString(R.string.WithDrawNumberTip, AppConfig.getInstance().exchangeLocalMoney(needFlow,false));
                            }
                        }



                        // Shows either the server's tip or the turnover tip built above.
                        mtitle_withdraw.setText(can_WITHDRAW_tip);

                        // Methods are listed only when their big-type entry has a non-null,
                        // non-empty title and icon; the rest are dropped from the grid.
                        String withdraw_config = obj.getString("withdraw_config");
                        List<WithdrawConfigBean> items = JSON.parseArray(withdraw_config, WithdrawConfigBean.class);

                        List<WithdrawConfigBean> listedConfigs = new ArrayList<>();
                        for (WithdrawConfigBean withdrawConfigBean : items) {
                            WithdrawalBigTypeBean withdrawal_big_type = withdrawConfigBean.getWithdrawal_big_type();

                            if (withdrawal_big_type != null && withdrawal_big_type.getTitle() != null && withdrawal_big_type.getIcon() != null) {
                                if (withdrawal_big_type.getTitle().isEmpty() || withdrawal_big_type.getIcon().isEmpty()) {

                                } else {
                                    listedConfigs.add(withdrawConfigBean);
                                }
                            }
                        }

                        // Runs once per activity. Later refreshes update the figures above but
                        // keep the current lists, selections and watchers.
                        if (isFirst) {
                            isFirst = false;
                            withdraw_adapter.setNewData(listedConfigs);
                            banktype_adapter.setNewData(listedConfigs.get(bankTypeSelectIndex).getUsers_bank_types());
                            // Selects the first bank type of the method at bankTypeSelectIndex (0
                            // on this first pass) and applies it straight away, so a form and an
                            // account are bound without any tap.
                            UsersBankTypeBean usersBankTypeBean = listedConfigs.get(bankTypeSelectIndex).getUsers_bank_types().get(0);
                            onAutoUpdateBankInfo(usersBankTypeBean);

                            /**
                             * 正常的提现金额限制
                             */
                            mValue.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Empty text and a lone "." are skipped, because neither
                                    // parses as a number.
                                    if (withdrawMax != null && !TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                                        BigDecimal starValue = new BigDecimal(withdrawMax);

                                        // Text that does not parse leaves starValue at
                                        // withdrawMax, so it is not treated as over the limit and
                                        // stays as typed.
                                        try {
                                            starValue = new BigDecimal(s.toString());
                                        } catch (Exception e) {
                                        }

                                        // Input above the limit is replaced by it. With
                                        // withdrawMax "250.00", typing "300" sets the field to
                                        // "250.00"; setText fires this watcher again, but the
                                        // value now equals the limit and nothing more happens.
                                        if (starValue.compareTo(new BigDecimal(withdrawMax)) == 1) {
                                            mValue.setText(withdrawMax);
                                        }
                                    }
                                }
                            });

                            /**
                             * 使用额度 不打码提现
                             */
                            mValueMTZC.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Same check for the quick-amount field, but the cap is
                                    // mCanWithdrawCapital converted to local money, not
                                    // withdrawMax.
                                    if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                                        BigDecimal starValue = new BigDecimal(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mCanWithdrawCapital)));
                                        try {
                                            starValue = new BigDecimal(s.toString());
                                        } catch (Exception e) {
                                        }

                                        BigDecimal bigDecimal = new BigDecimal(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mCanWithdrawCapital)));

                                        if (starValue.compareTo(bigDecimal) == 1) {
                                            // Clamps input above the cap. For example, with a
                                            // converted cap of 150 an entry of 180 becomes 150,
                                            // and the second pass through the watcher leaves it
                                            // unchanged.
                                            mValueMTZC.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mCanWithdrawCapital)));
                                        }
                                    }
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Any parsing or binding failure in the success path shows a data-error
                        // toast with a marker that tells it apart from the network failure below.
                        ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "0refreshCoint+getWithdraw");
                    }


                }
            }

            @Override
            public void onError() {
                ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "1refreshCoint+getWithdraw");
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_withdraw;
    }

    @Override
    @SuppressLint({"DefaultLocale", "WrongViewCast"})
    protected void main() {
        // Registers for BankCardUpdateEvent; onDestroy unregisters, so events are not delivered to
        // a destroyed activity.
        EventBus.getDefault().register(this);

        setTitle(WordUtil.getString(R.string.publictool_WithDraw));
        // The capital comes in as a float extra with default 0; negative values are raised to 0.
        float noWithdrawAmount = getIntent().getFloatExtra("canWithdrawCapital", 0.0f);
        if (noWithdrawAmount < 0) {
            noWithdrawAmount = 0;
        }
        // Going through String.valueOf keeps the float's short decimal text, so 12.5f becomes
        // exactly 12.5 and not a long binary expansion.
        mCanWithdrawCapital = new BigDecimal(String.valueOf(noWithdrawAmount));


        mMoneyNumTextView = (TextView) findViewById(R.id.can_moneyshow);
        mCanWithdraw = (TextView) findViewById(R.id.can_withdraw_value);
        mValueMTZC = (EditText) findViewById(R.id.withdraw_value_MTZC);
        textViewTitMTZC = (TextView) findViewById(R.id.textViewTitMTZC);
        mCanWithdraw_MTZC = (TextView) findViewById(R.id.can_withdraw_value_MTZC);
        mtextViewTit = (TextView) findViewById(R.id.textViewTit);
        loFormOthers = findViewById(R.id.loFormOthers);
        loFormMTZC = findViewById(R.id.loFormMTZC);
        mBtnWithdrawLog = (TextView) findViewById(R.id.btn_withdraw_log);
        mBtnWithdraw = (Button) findViewById(R.id.btn_withdraw);
        mValue = (EditText) findViewById(R.id.withdraw_value);
        mWithdrawBank = (TextView) findViewById(R.id.withdraw_bank);
        loBank = findViewById(R.id.loBank);
        loMianTiZhiChong = findViewById(R.id.loMianTiZhiChong);

        mbtn_sx = (ImageView) findViewById(R.id.btn_sx);
        mtitle_withdraw = (TextView) findViewById(R.id.title_withdraw);
        mleft_title = (TextView) findViewById(R.id.left_title);

        mbtn_sx.setOnClickListener(this);
        mBtnWithdraw.setOnClickListener(this);
        mBtnWithdrawLog.setOnClickListener(this);
        // The bank row opens the account picker through the static helper, not through onClick.
        mWithdrawBank.setOnClickListener(view -> openSelectBank(this, view));


        // These extras give the values shown before refreshCoint returns.
        String totalCapital = getIntent().getStringExtra("totalCapital");
        String totalBALANCENumber = getIntent().getStringExtra("totalBALANCENumber");
        String can_WITHDRAW_tip = getIntent().getStringExtra("can_WITHDRAW_tip");

        mMoneyNumTextView.setText(AppConfig.getInstance().exchangeLocalMoney(totalCapital, true));


        BigDecimal balance = new BigDecimal(totalBALANCENumber);

        // With region exchange info the labels take the local currency code and symbol, and
        // withdrawMax starts from the intent capital; without it the top figure shows the balance
        // instead of the capital.
        if (AppConfig.getInstance().getRegion_exchange_info() != null) {
            BigDecimal exchange_rate = AppConfig.getInstance().getRegion_exchange_info().getBigDecimal("exchange_rate");
            String region_curreny_char = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny_char");
            String currency_code = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");

            //left_title
            mleft_title.setText(WordUtil.getString(R.string.coin_balance1, currency_code));
            mtextViewTit.setText(region_curreny_char);

            textViewTitMTZC.setText(region_curreny_char);

            withdrawMax = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mCanWithdrawCapital));
            mCanWithdraw.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(mCanWithdrawCapital), true));
            mCanWithdraw_MTZC.setText(AppConfig.getInstance().exchangeLocalMoney(mCanWithdrawCapital.toString(), true));
        } else {
            mMoneyNumTextView.setText(AppConfig.getInstance().exchangeLocalMoney(totalBALANCENumber, true));
        }
        mtitle_withdraw.setText(can_WITHDRAW_tip);

        withdraw_list = (RecyclerView) findViewById(R.id.withdraw_list);
        banktype_list = (RecyclerView) findViewById(R.id.banktype_list);
        mCurreny_unit = (TextView) findViewById(R.id.curreny_unit);


        recyclerViewMianTiZhiChong = findViewById(R.id.recyclerViewMianTiZhiChong);
        // The quick-amount grid has four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewMianTiZhiChong.setLayoutManager(gridLayoutManager);
        recyclerViewMianTiZhiChong.setHasFixedSize(true);

        // Both selection grids return false from both scroll checks, so neither grid scrolls on
        // its own.
        withdraw_list.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        banktype_list.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Draws each withdrawal method. The selected one uses its selected icon, a position-based
        // background and white text; the others use the plain icon, a shared background and black
        // text.
        withdraw_adapter = new BaseQuickAdapter<WithdrawConfigBean, BaseViewHolder>(R.layout.item_withdraw_types) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawConfigBean item) {

                WithdrawalBigTypeBean withdrawal_big_type = item.getWithdrawal_big_type();
                TextView nameView = helper.getView(R.id.tvName);
                if (withdrawSelectIndex ==  helper.getAbsoluteAdapterPosition()) {

                    String icon_selected = withdrawal_big_type.getIcon_selected();
                    ImgLoader.display(icon_selected, (ImageView) helper.getView(R.id.ivIcon), R.mipmap.icon_default);
                    helper.setImageResource(R.id.ivBg, getItemBg(helper.getAbsoluteAdapterPosition()));

                    nameView
                            .setTextColor(Color.WHITE);
                } else {
                    ImgLoader.display(withdrawal_big_type.getIcon(), (ImageView) helper.getView(R.id.ivIcon), R.mipmap.icon_default);
                    helper.setImageResource(R.id.ivBg, R.mipmap.bg_withdraw_way0);

                    nameView
                            .setTextColor(Color.BLACK);
                }


                nameView.setText(withdrawal_big_type.getTitle());
            }

            // Picks the selected-state background by position: 0, 1 and 2 get their own images,
            // and every later position shares one.
            private int getItemBg(int adapterPosition) {
                switch (adapterPosition){

                    case 0: return R.mipmap.bg_withdraw_way1;
                    case 1: return R.mipmap.bg_withdraw_way2;
                    case 2: return R.mipmap.bg_withdraw_way3;
                    default: return R.mipmap.bg_withdraw_way4;
                }

            }
        };
        withdraw_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int withdrawSelectIndex) {
                // Hides the keyboard so it does not cover the grids when the method changes.
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                WithdrawConfigBean withdrawConfigBean = withdraw_adapter.getItem(withdrawSelectIndex);
                List<UsersBankTypeBean> users_bank_types = withdrawConfigBean.getUsers_bank_types();
                // Stores the clicked position and redraws every cell so the highlight moves.
                GameWithdrawActivity.this.withdrawSelectIndex = withdrawSelectIndex;
                withdraw_adapter.notifyDataSetChanged();


                // A method with no bank types only moves the highlight; the bank type grid and the
                // form keep their previous content.
                if (users_bank_types == null || users_bank_types.isEmpty()) {
                } else {


                    // A new method always starts on its first bank type, which is applied at once.
                    GameWithdrawActivity.this.bankTypeSelectIndex = 0;

                    banktype_adapter.setNewData(users_bank_types);
                    UsersBankTypeBean usersBankTypeBean = users_bank_types.get(GameWithdrawActivity.this.bankTypeSelectIndex);
                    onAutoUpdateBankInfo(usersBankTypeBean);
                }

            }
        });


        banktype_adapter = new BaseQuickAdapter<UsersBankTypeBean, BaseViewHolder>(R.layout.item_withdraw_banktyep) {
            @Override
            protected void convert(BaseViewHolder helper, UsersBankTypeBean item) {
                // Only the cell at bankTypeSelectIndex shows the check mark.
                helper.setVisible(R.id.ivCheck, bankTypeSelectIndex == helper.getAbsoluteAdapterPosition());

                helper.setText(R.id.textView01, item.getTitle());
            }
        };

        banktype_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the selection and redraws before applying it, so the check mark and the
                // form change together.
                bankTypeSelectIndex = position;
                banktype_adapter.notifyDataSetChanged();
                UsersBankTypeBean item = banktype_adapter.getItem(position);
                onAutoUpdateBankInfo(item);
            }
        });
        // Both adapters are set before refreshCoint, because its callback fills them with data.
        withdraw_list.setAdapter(withdraw_adapter);
        banktype_list.setAdapter(banktype_adapter);
        refreshCoint();

    }

    /**
     * Position of the checked quick amount; it is set to -1 again when a tap goes over the
     * capital.
     */
    int MoneyCheckPosition = -1;//-1没选中


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_withdraw) {
            // Checks run in this order: capital at least 100, an account bound, an amount entered,
            // the amount at least 100, the amount within the capital, and a bound phone number;
            // the first failing check shows its message and stops.
            if (mCanWithdrawCapital.compareTo(new BigDecimal(100)) == -1) {
                ToastUtils.show( WordUtil.getString(R.string.WithdrawActivityNotEnough1));

            } else if (mBankID == null) {
                ToastUtils.show( WordUtil.getString(R.string.profit_choose_account));

            } else {


                String valueString;

                // mtzc decides which form's field holds the amount.
                if (mtzc){
                     valueString = mValueMTZC.getText().toString();
                }else {
                     valueString = mValue.getText().toString();
                }

                if ("".equals(valueString)) {
                    ToastUtils.show( WordUtil.getString(R.string.WithdrawActivityInputWithdrawValue));

                } else {
                    // The entered local-money text is turned back into coins before the limits are
                    // compared, so both checks below work in coin units.
                    BigDecimal coinNumber = new BigDecimal(AppConfig.getInstance().exchangeCoin(valueString));
                    if (coinNumber.compareTo(new BigDecimal(100)) == -1) {
                        // The minimum of 100 coins is shown to the user in local money.
                        String limitStr = AppConfig.getInstance().exchangeLocalMoney("100",false);
                        ToastUtils.show( WordUtil.getString(R.string.ApplywithdrawLimit100,limitStr));
                    } else {
                        // compareTo == -1 means the capital is strictly less than the amount, so
                        // an amount equal to the capital is allowed.
                        if (mCanWithdrawCapital.compareTo(coinNumber) == -1) {
                            ToastUtils.show( WordUtil.getString(R.string.ApplywithdrawNotEnough));
                        } else {

                            //判断绑定了手机号码 没有绑定不让提现


                            if (AppConfig.getInstance().getIsBindMobile()  == false){

                                // Without a bound phone nothing is sent; the dialog can open the
                                // phone-binding screen.
                                TwoButtonTipDialog vPhone = new TwoButtonTipDialog();
                                vPhone.setTitle(WordUtil.getString(R.string.dialog_tip4_important_hint));
                                vPhone.setContact( WordUtil.getString(R.string.WithDrawActivityBindPhone));
                                vPhone.setLeft(WordUtil.getString(R.string.publictool_cancel));
                                vPhone.setRight(WordUtil.getString(R.string.WithDrawActivityBindPhone2));
                                vPhone.setmOnClickListener(new TwoButtonTipDialog.onClickListener() {
                                    @Override
                                    public void onLeft() {
                                        vPhone.dismiss();
                                    }

                                    @Override
                                    public void onRight() {
                                        vPhone.dismiss();
                                        startActivity(new Intent(mContext, BindPhoneNumberActivity.class));
                                    }
                                });
                                vPhone.show(getSupportFragmentManager(), "");
                            }   else {

                                // The coin amount is multiplied by ten before sending; 150 coins
                                // are sent as 1500.
                                BigDecimal sentAmount = coinNumber.multiply(new BigDecimal(10));
                                HttpUtil.gameWithdraw(sentAmount.doubleValue(), mBankID, gameWithdrawCallBack);
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.btn_withdraw_log) {
            // The record page URL is the cash-record base with the current language server
            // appended.
            String withdrawLogUrl = HtmlConfig.CASH_RECORD + AppConfig.currentLanguageServer;
            X5WebViewActivity.forward(mContext, withdrawLogUrl, true);
        } else if (id == R.id.btn_sx) {
            refreshCoint();
        }

    }

    private String mBankID;

    /**
     * Binds an account to the bank row: null clears mBankID and shows the default label; otherwise
     * its id is stored for submission and its name is shown with a masked number.
     */
    public void UpdateSelectBank(CashAccountBean check) {
        if (check == null) {
            mBankID = null;
            mWithdrawBank.setText(R.string.activity_cash_cash);
        } else {
            mBankID = check.getId();
            String account = check.getAccount();
            // Only the last four characters are kept: "1234567890" is shown as "Name(****7890)".
            // An account of four or fewer characters is shown whole.
            if (!"".equals(account) && account.length() > 4) {
                account = account.substring(account.length() - 4);
            }
            mWithdrawBank.setText(String.format("%s(****%s)", check.getBankName(), account));
        }
    }


    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankCardUpdate(BankCardUpdateEvent event) {
        // Reapplies the currently selected bank type, which fetches the account list again so a
        // newly added card can be bound.
        UsersBankTypeBean usersBankTypeBean = banktype_adapter.getItem(bankTypeSelectIndex);
        onAutoUpdateBankInfo(usersBankTypeBean);

    }



    @Override
    protected void onDestroy() {

        // Unregisters before super.onDestroy, which pairs with the register call in main.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }



}
