/*
 * Shows a recharge form for one payment model and places an order from it. onViewCreated reads the
 * model from the arguments and sorts its sub-content entries into amount, transfer, rich-text,
 * channel and request parts, then builds the views from them. A chosen or typed amount is kept as
 * the string mSelectMoney. That string feeds resetCurreny_unit for the exchange label and the
 * discount preview in textView04. The confirm button runs confirmRecharge, which checks the
 * password, the range and whether a phone is bound before onShowTip posts the order through
 * HttpUtil.newOrder and asks the host activity to refresh its balance. The balance comes in
 * through updateBalanceVIPPay and is cached so onResume can show it again.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.adapter.ChargeAmountAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.fragment.BaseFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.PayResult;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Views are bound in onViewCreated, and the model entries are picked out of mData there. Every
 * amount-based label, and the order itself, reads the shared string mSelectMoney.
 */
public class RechargeFragment05 extends BaseFragment {

    private EditText editText;
    private RecyclerView recyclerView;
    private TextView textView03;
    private TextView textView04;
    /**
     * The "channelClass" entry supplies the currency symbol, discount type and values, exchange
     * rate, tip text and the channel ID sent with the order. When it is absent, the discount area
     * is hidden and the exchange label stays blank.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mChannelClass;
    /**
     * The model handed in through newInstance. It is read from the arguments once and kept across
     * view re-creation.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean mData;
    /**
     * The "chosseAmountClass" entry holds the quick amounts, the custom-entry flag and the allowed
     * range. Without it, onViewCreated stops right after scanning the entries.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mAmountBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mReqClass;
    /**
     * The "transferClass" entry; only its tip text is shown.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mTransferBean;
    /**
     * The "richtextClass" entry; its HTML string is rendered in either the upper or the lower
     * rich-text area.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mRichTextBean;
    private ChargeAmountAdapter mChargeAmountAdapter;
    /**
     * These are the bounds checked in confirmRecharge and the typing warning. They default to 0
     * and Double.MAX_VALUE, so with no configured range any non-negative amount passes.
     */
    private double min, max = Double.MAX_VALUE;
    private ImageView image01;
    private int SDK_PAY_FLAG = 100;
    private IWXAPI api;
    private RelativeLayout mGiveGiftView;
    private TextView text11;
    private TextView textView09;
    private RelativeLayout textView099;
    private ViewStub textView10;
    private TextView textView11;
    private TextView textView12;
    private ViewStub textView1110;
    private ConstraintLayout con1;
    private TextView textView10_1;
    private TextView textView01;
    private TextView textView02;
    private TextView mCurreny_unit;
    private TextView tvMoneyLabel;
    private TextView tvMoney;
    private EditText etPassWord;
    /**
     * Holds the last balance given to updateBalanceVIPPay, so onResume can redisplay it after the
     * view is rebuilt.
     */
    private String balanceVIPValue;

    /**
     * Runs on the main thread. It wraps the Map in msg.obj as a PayResult and toasts either the
     * success string or the result info.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(WordUtil.getString(R.string.PaySuccess));
            } else {
                ToastUtils.show(resultInfo);
            }
        }
    };
    /**
     * Recomputes the bonus preview in textView04 from mSelectMoney, using the same formulas as the
     * text watcher. Discount types other than 1 and 2 leave the preview untouched. mSelectMoney
     * must parse as a float here; selectAmount guarantees this by calling resetCurreny_unit first,
     * which turns an empty amount into "0".
     */
    private void changeChannel() {
        if (mChannelClass!=null){
            // The symbol falls back to ¥ when the channel's unit is null or empty; onViewCreated
            // applies the same rule.
            String finalSymbolMoney="¥";
            if (mChannelClass.getContent().getCurreny_unit()!=null&&mChannelClass.getContent().getCurreny_unit().length()>0) {
                finalSymbolMoney=mChannelClass.getContent().getCurreny_unit();
            }
            float v;
            // Type 1 gives eachGive for every eachBase entered. For example, 500 with base 100 and
            // give 2 gives v = 10, shown as "10.00".
            if (mChannelClass.getContent().getDiscount_type()==1){
                float eachBase=(float)mChannelClass.getContent().getDiscount_each_base();
                float eachGive=(float)mChannelClass.getContent().getDiscount_each_give();
                float money=Float.parseFloat(mSelectMoney);
                v=money/(eachBase)*eachGive;
                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,String.format(Locale.ENGLISH, "%.2f",v),finalSymbolMoney));
            }else if (mChannelClass.getContent().getDiscount_type()==2) {
                // Type 2 gives a percentage of the amount, capped at maxAmount. For example, 200
                // at rate 5 gives a reward of 10; with maxAmount 8 the preview shows "8.00".
                float rate = mChannelClass.getContent().getDiscount_rate();
                int maxAmount = mChannelClass.getContent().getDiscount_maxamount();
                float reward = (float) (Float.parseFloat(mSelectMoney) * rate / 100.0);
                v = reward>maxAmount?maxAmount:reward;
                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,String.format(Locale.ENGLISH, "%.2f",v),finalSymbolMoney));
            }
        }
    }

    /**
     * The confirm button is enabled exactly when mSelectMoney is non-empty. The text watcher
     * resets it to "" for an empty field or a lone ".", which keeps the button off in those cases.
     */
    private void checkButton() {
        if (TextUtils.isEmpty(mSelectMoney)) {
            textView11.setEnabled(false);
        } else {
            textView11.setEnabled(true);
        }
    }

    /**
     * The amount as typed or picked, shared by the grid, the edit field, both labels and the order
     * request. An empty string means no amount.
     */
    private String mSelectMoney = "";

    /**
     * Looks up the brand through reflection. Any failure along the way, such as a missing class or
     * method or an exception from the call, yields false, as does a null brand. The brand is
     * compared ignoring case.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            if (osBrand == null) {
                return false;
            }
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Called when a quick amount is clicked. Setting the edit text fires the text watcher, which
     * already updates mSelectMoney and both labels. The explicit assignment and the two
     * recalculations after it then repeat that work with the same value.
     */
    private void selectAmount(int index, String content) {
        editText.setText(content);
        mSelectMoney = content;
        resetCurreny_unit();
        changeChannel();
    }

    /**
     * Checks run in this order: the click debounce from noMoreClick2, a non-empty amount, a
     * non-empty password, the range, and finally phone binding. Any failed check stops before an
     * order is sent.
     */
    private void confirmRecharge(String finalSymbolMoney, View v) {
        if (noMoreClick2()) {
            return;
        }
        if ("".equals(mSelectMoney)) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragmentChargeEmptyAlert));
            return;
        }

        // Without a password, the user only gets a toast and no range or binding check happens.
        if (!TextUtils.isEmpty(etPassWord.getText().toString())) {
            // The range is inclusive. With min 10, an amount of 5 is rejected and exactly 10 is
            // accepted.
            if (Double.parseDouble(mSelectMoney) < min || Double.parseDouble(mSelectMoney) > max) {
                ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeRange, String.format(Locale.ENGLISH, "%.2f", min), String.format(Locale.ENGLISH, "%.2f", max), finalSymbolMoney));
                return;
            }
            // An unbound user chooses between two options. The left button opens the phone-binding
            // screen. The right button continues with the same order through onShowTip.
            if (!AppConfig.getInstance().getIsBindMobile()) {
                TwoButtonTipDialog vPhone = new TwoButtonTipDialog();
                vPhone.setTitle(WordUtil.getString(R.string.WithDrawActivityChargeTips));
                vPhone.setContact(WordUtil.getString(R.string.WithDrawActivityBindPhone));
                vPhone.setLeft(WordUtil.getString(R.string.WithDrawActivityBindPhone2));
                vPhone.setRight(WordUtil.getString(R.string.WithDrawActivityContinueCharge));
                vPhone.setmOnClickListener(new TwoButtonTipDialog.onClickListener() {
                    @Override
                    public void onLeft() {
                        vPhone.dismiss();
                        getActivity().startActivity(new Intent(getActivity(), BindPhoneNumberActivity.class));
                    }

                    @Override
                    public void onRight() {
                        vPhone.dismiss();
                        onShowTip();
                    }
                });
                vPhone.show(getChildFragmentManager(), "");
                return;
            }
            onShowTip();
        } else {
            ToastUtils.show(WordUtil.getString(R.string.ChargePassWord));
            return;
        }
    }

    /**
     * Stores the model as a Serializable under "KEY", which onViewCreated reads back and then
     * clears.
     */
    public static RechargeFragment05 newInstance(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean data) {
        RechargeFragment05 fragment = new RechargeFragment05();
        Bundle args = new Bundle();
        args.putSerializable("KEY", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns mSelectMoney into a converted amount and a "1:x" ratio for mCurreny_unit. Note that an
     * empty amount is rewritten to "0" in the field itself, so after this call mSelectMoney is
     * never empty; the text watcher puts "" back afterwards for that reason.
     */
    @SuppressLint("DefaultLocale")
    private void resetCurreny_unit() {
        if (mSelectMoney.length() < 1) {
            mSelectMoney = "0";
        }
        if (mChannelClass == null) {
            mCurreny_unit.setText("");
            return;
        }
        BigDecimal mypay = new BigDecimal(mSelectMoney);
        BigDecimal rate = new BigDecimal(mChannelClass.getContent().getExchange_rate());

        // A zero or negative rate blanks the label, which also keeps the divide below from seeing
        // zero.
        if (rate.doubleValue() <= 0) {
            mCurreny_unit.setText("");
            return;
        }

        // Divides the amount by the rate to five places, rounding down. For example, 100 at rate 7
        // gives 14.28571.
        BigDecimal converted = mypay.divide(rate, 5, BigDecimal.ROUND_DOWN);

        // truncate the converted amount to three decimal places
        String vl = converted.multiply(new BigDecimal(100)).setScale(1, BigDecimal.ROUND_DOWN).divide(new BigDecimal(100), 5, BigDecimal.ROUND_DOWN).toString();
        // Continuing that example: 14.28571 × 100 = 1428.571, cut to 1428.5, then divided by 100
        // gives vl = 14.28500. vl goes to AppConfig.exchangeLocalMoney, whose result must parse as
        // a BigDecimal.
        BigDecimal localMoney = new BigDecimal(AppConfig.getInstance().exchangeLocalMoney(vl));

        BigDecimal perUnit;

        // A zero amount blanks the label and also avoids dividing by zero in perUnit.
        if (mypay.doubleValue() <= 0) {
            mCurreny_unit.setText("");
            return;
        } else {
            // Local amount per unit paid, kept to two places and rounded down. If the local amount
            // were 14.285 for a payment of 100, perUnit would be 0.14 and the ratio "1:0.14".
            perUnit = localMoney.divide(mypay, 2, RoundingMode.DOWN);
        }

        String ratio = "1:" + perUnit;
        mCurreny_unit.setText(WordUtil.getString(R.string.curreny_unit_alert, AppConfig.getInstance().exchangeLocalMoney(vl, true), ratio));
    }


    /**
     * Inflates without a parent, so the layout's root layout parameters are not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recharge5_fragment, null);
    }

    /**
     * Redisplays the cached balance, because updateBalanceVIPPay may have run before this view
     * existed.
     */
    @Override
    public void onResume() {
        super.onResume();
        tvMoney.setText(balanceVIPValue);
        tvMoneyLabel.setText(WordUtil.getString(R.string.vippay_balance1) + ":");
    }

    /**
     * Sends the password, the amount, the channel's ID and two empty strings. The wait dialog
     * stays up until one of the callbacks dismisses it.
     */
    public void onShowTip() {
        WaitDialog.show(WordUtil.getString(R.string.ChargingRequest));
        int channelId = mChannelClass.getContent().getChannelID();
        HttpUtil.newOrder(etPassWord.getText().toString(), mSelectMoney, channelId, "", "", new HttpCallback() {
            @Override
            public void onError() {
                WaitDialog.dismiss();
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                WaitDialog.dismiss();
                // Code 0 is a success: the password field is cleared, the host activity refreshes
                // its balance, and the server's msg appears in a dialog. Any other code just
                // toasts msg.
                if (code == 0) {
                    etPassWord.setText("");
                    // ChargeActivity hosts refresh their coin balance and MainActivity hosts
                    // refresh the VIP value; any other host gets no refresh.
                    if (getContext() instanceof ChargeActivity) {
                        ((ChargeActivity) RechargeFragment05.this.getContext()).updateBalanceCoin();
                    } else if (getContext() instanceof MainActivity) {
                        ((MainActivity) RechargeFragment05.this.getContext()).updateBalanceVIPPayValue();
                    }
                    DialogUitl.showSimpleDialog1(RechargeFragment05.this.getContext(), WordUtil.getString(R.string.optionSuccess), msg, false, true, new DialogUitl.SimpleCallback() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {

                        }
                    });
                } else {
                    ToastUtils.show(msg);
                }
            }


        });
    }


    /**
     * Binds the views, loads the model, and shows or hides each area based on which entries the
     * model contains. It also preselects the first quick amount and wires up the text watcher and
     * the confirm button.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WEIXIN_APP_ID");
        text11 = view.findViewById(R.id.text11);
        con1 = view.findViewById(R.id.con1);
        textView01 = view.findViewById(R.id.textView01);
        editText = view.findViewById(R.id.editText);
        textView02 = view.findViewById(R.id.textView02);
        recyclerView = view.findViewById(R.id.recyclerView);
        mGiveGiftView = view.findViewById(R.id.relative_layout);
        image01 = view.findViewById(R.id.image01);
        textView03 = view.findViewById(R.id.textView03);
        textView04 = view.findViewById(R.id.textView04);
        textView09 = view.findViewById(R.id.textView09);
        textView099 = view.findViewById(R.id.textView099);
        textView10 = view.findViewById(R.id.textView10);
        textView10_1 = view.findViewById(R.id.textView10_1);
        textView1110 = view.findViewById(R.id.textView1110);
        textView11 = view.findViewById(R.id.textView11);
        textView12 = view.findViewById(R.id.textView12);
        mCurreny_unit = view.findViewById(R.id.curreny_unit);
        tvMoneyLabel = view.findViewById(R.id.tvMoneyLabel);
        tvMoney = view.findViewById(R.id.tvMoney);
        etPassWord = view.findViewById(R.id.etPassWord);

        // On Harmony the password field uses plain text input; elsewhere the input is masked as a
        // password.
        if (isHarmonyOs()) {
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            etPassWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The listener returns false, passing the key on, unless keyCode equals one of the two
        // EditorInfo action constants or the event's key is Enter. Matching keys hide the soft
        // keyboard and are consumed.
        etPassWord.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != EditorInfo.IME_ACTION_NONE && keyCode != EditorInfo.IME_ACTION_DONE && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                // Any exception while hiding the keyboard is ignored, and the key is still
                // reported as handled.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) RechargeFragment05.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && inputMethodManager.isActive() && RechargeFragment05.this.getContext() != null &&
                            ((Activity) RechargeFragment05.this.getContext()).getCurrentFocus() != null && ((Activity) RechargeFragment05.this.getContext()).getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(((Activity) RechargeFragment05.this.getContext()).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } catch (Exception e) {
                }
                return true;
            }
        });

        // The arguments are cleared once they are read. If the view is created again, the model
        // read the first time is kept.
        if (mData == null) {
            mData = (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean) getArguments().getSerializable("KEY");
            getArguments().clear();
        }
        // Without a model, the views stay exactly as inflated.
        if (mData == null) {
            return;
        }
        boolean hasRichText = false;
        boolean hasReqClass = false;
        // rich text goes to the lower area only when it follows a reqClass entry with no reqClass after it
        boolean richTextAfterReq = false;
        // A later entry of the same type replaces an earlier one. For example, the order
        // [reqClass, richtextClass] sets richTextAfterReq to true, while [richtextClass, reqClass]
        // or [reqClass, richtextClass, reqClass] leaves it false.
        for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean item : mData.getSubContent()) {

            if (item.getType().equals("chosseAmountClass")) {
                mAmountBean = item;
            } else if (item.getType().equals("transferClass")) {
                mTransferBean = item;
            } else if (item.getType().equals("richtextClass")) {
                mRichTextBean = item;
                hasRichText = true;
                if (hasReqClass) {
                    richTextAfterReq = true;
                }
            } else if (item.getType().equals("channelClass")) {
                mChannelClass = item;
            } else if (item.getType().equals("reqClass")) {
                mReqClass = item;
                hasReqClass = true;
                if (hasRichText) {
                    richTextAfterReq = false;
                }
            }
        }
        // Without an amount entry, nothing below runs: no listeners, no range and no rich text.
        if (mAmountBean == null) {
            return;
        }
        String finalSymbolMoney = mChannelClass != null && mChannelClass.getContent().getCurreny_unit() != null && mChannelClass.getContent().getCurreny_unit().length() > 0
                ? mChannelClass.getContent().getCurreny_unit() : "¥";

        if (mChannelClass != null) {
            String discount = "";
            // Type 0 hides the gift view. Types 1 and 2 build a description, and any other type
            // produces empty text.
            if (mChannelClass.getContent().getDiscount_type() == 0) {
                mGiveGiftView.setVisibility(View.GONE);
            } else if (mChannelClass.getContent().getDiscount_type() == 1) {
                discount = WordUtil.getString(R.string.RechargeFragment01ChargeGive, String.format(Locale.ENGLISH, "%d", mChannelClass.getContent().getDiscount_each_base()), String.format(Locale.ENGLISH, "%.2f", mChannelClass.getContent().getDiscount_each_give()), finalSymbolMoney, finalSymbolMoney);
            } else if (mChannelClass.getContent().getDiscount_type() == 2) {
                discount = WordUtil.getString(R.string.RechargeFragment01ChargeReward, String.format(Locale.ENGLISH, "%.2f%%", mChannelClass.getContent().getDiscount_rate()), String.format(Locale.ENGLISH, "%d", mChannelClass.getContent().getDiscount_maxamount()), finalSymbolMoney);
            }


            // textView09 is overwritten further down with the transfer tip when a transfer entry
            // exists, or hidden when none does.
            textView09.setText(discount);
            textView03.setText(discount);
        } else {
            mGiveGiftView.setVisibility(View.GONE);
        }
        textView01.setText(finalSymbolMoney);
        // The custom-amount input area is visible only when the amount config allows custom entry.
        if (mAmountBean.getContent().isOpenCustom()) {
            con1.setVisibility(View.VISIBLE);
        } else {
            con1.setVisibility(View.GONE);
        }
        // Quick amounts are laid out in a four-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> dataArr = mAmountBean.getContent().getQuick_amount();
        if (dataArr != null) {
            mChargeAmountAdapter = new ChargeAmountAdapter(R.layout.item_charge_3, dataArr);
            // The first quick amount is preselected. The text watcher is not attached yet, so
            // setText fires nothing, and mSelectMoney and the labels are set here by hand.
            if (dataArr.size() != 0) {
                ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount data = dataArr.get(0);
                editText.setText(data.getTitle());
                mSelectMoney = data.getTitle();
                resetCurreny_unit();
                changeChannel();
            }
            // A grid click sends its content to selectAmount.
            mChargeAmountAdapter.setOnClickListener((index, content) -> selectAmount(index, content));
        }


        recyclerView.setHasFixedSize(true);
        if (mChargeAmountAdapter != null) {
            recyclerView.setAdapter(mChargeAmountAdapter);
        }
        // Sets the same first amount again and refreshes only the exchange label; the preview from
        // above stays as it is.
        if (mAmountBean.getContent().getQuick_amount() != null && mAmountBean.getContent().getQuick_amount().size() > 0) {
            mSelectMoney = mAmountBean.getContent().getQuick_amount().get(0).getTitle();
            resetCurreny_unit();
        }
        if (mAmountBean.getContent() != null) {
            List<String> strAr = mAmountBean.getContent().getAmountRange();
            // The range is read as [min, max] from the first two entries. When the list is empty,
            // min stays 0 and max has no bound.
            if (strAr.size() != 0) {
                min = Double.parseDouble(strAr.get(0));
                max = Double.parseDouble(strAr.get(1));
                textView02.setText(WordUtil.getString(R.string.RechargeFragment01ChargeRange, String.format(Locale.ENGLISH, "%.2f", min), String.format(Locale.ENGLISH, "%.2f", max), finalSymbolMoney));
            }
        }
        // Once attached, each edit keeps mSelectMoney, the exchange label, the bonus preview and
        // the button state in step with the field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a lone "." blanks the label as "0.00" and then leaves the
                // amount empty, so parseDouble below never sees them.
                if (TextUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    mSelectMoney = "0.00";
                    resetCurreny_unit();
                    mSelectMoney = "";
                } else {
                    // Going over max only shows a toast; the value is still taken, and
                    // confirmRecharge rejects it later.
                    if (Double.parseDouble(s.toString()) > max) {
                        ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax) + max);
                    }
                    mSelectMoney = s.toString();
                    resetCurreny_unit();
                    // This is the same bonus formula as changeChannel, now applied to the typed
                    // value.
                    if (mChannelClass != null) {
                        float v;
                        if (mChannelClass.getContent().getDiscount_type() == 1) {
                            float eachBase = mChannelClass.getContent().getDiscount_each_base();
                            float eachGive = mChannelClass.getContent().getDiscount_each_give();
                            float money = Float.parseFloat(mSelectMoney);
                            v = money / (eachBase) * eachGive;
                            textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet, String.format(Locale.ENGLISH, "%.2f", v), finalSymbolMoney));
                        } else if (mChannelClass.getContent().getDiscount_type() == 2) {
                            float rate = mChannelClass.getContent().getDiscount_rate();
                            int maxAmount = mChannelClass.getContent().getDiscount_maxamount();
                            float reward = (float) (Float.parseFloat(mSelectMoney) * rate / 100.0);
                            v = reward>maxAmount?maxAmount:reward;
                            textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet, String.format(Locale.ENGLISH, "%.2f", v), finalSymbolMoney));
                        }
                    }
                }
                checkButton();
            }
        });
        // The channel's tip is shown when a channel exists; otherwise the tip view is hidden.
        if (mChannelClass != null) {
            text11.setText(mChannelClass.getContent().getTip());
        } else {
            text11.setVisibility(View.GONE);
        }
        // The transfer tip replaces any discount text in textView09 and shows its container;
        // without a transfer entry both are hidden.
        if (mTransferBean != null) {
            textView09.setText(mTransferBean.getContent().getTip());
            textView099.setVisibility(View.VISIBLE);
        } else {
            textView09.setVisibility(View.GONE);
            textView099.setVisibility(View.GONE);
        }
        // The lower area is used when the rich text follows a request entry. API 21 to 23 render
        // the HTML as Spanned text in textView12. Newer versions inflate a WebView from the
        // textView1110 stub, and any exception there is swallowed, leaving the area empty.
        if (richTextAfterReq) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                textView12.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                try {
                    //文字内容
                    View inflate = textView1110.inflate();
                    WebView webView1 = inflate.findViewById(R.id.webView);
                    webView1.getSettings().setDefaultTextEncodingName("UTF-8");
                    webView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    //支持javascript
                    webView1.getSettings().setJavaScriptEnabled(true);
                    // The HTML string is loaded with a null base URL and UTF-8 encoding.
                    webView1.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);

                    // After loading, a script reports the page's body scrollHeight back through
                    // the "android" bridge added below.
                    webView1.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            webView1.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // about:blank stays inside the WebView. Other links open in an
                            // external app when one resolves the URL; otherwise false lets the
                            // WebView load the link itself.
                            if (url.equals("about:blank")) {
                                return false;
                            }
                            // 你可以将这个 URL 传递给默认的浏览器进行打开
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            if (intent.resolveActivity(RechargeFragment05.this.getContext().getPackageManager()) != null) {
                                startActivity(intent);
                                return true;
                            }
                            return false;
                        }
                    });


                    // The bridge is registered as "android" to match window.android in the
                    // injected script. Bridge methods run off the UI thread, so the resize is
                    // posted to the view.
                    webView1.addJavascriptInterface(new Object() {
                        @JavascriptInterface
                        public void onContentHeightReceived(int height) {
                            // 这里接收到了网页内容高度 height
                            webView1.post(new Runnable() {
                                @Override
                                public void run() {
                                    ViewGroup.LayoutParams params = webView1.getLayoutParams();
                                    // The reported content height sets the view height.
                                    params.height = DpUtil.dp2px(height);
                                    webView1.setLayoutParams(params);
                                }
                            });
                        }
                    }, "android");
                } catch (Exception e) {

                }
            }
            // The upper rich-text slots are hidden so the text appears only once.
            textView10_1.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            textView1110.setVisibility(View.VISIBLE);
            textView12.setVisibility(View.VISIBLE);
        } else {
            // In the other case, the lower area is hidden and textView10_1 is shown for the upper
            // rich text, if there is any.
            textView12.setVisibility(View.GONE);
            textView1110.setVisibility(View.GONE);
            textView10_1.setVisibility(View.VISIBLE);
        }
        // The upper area is used when rich text exists but does not follow a request entry. Here
        // only API 21 and 22 use Html.fromHtml; API 23 gets a WebView. Unlike the lower area, this
        // setup has no try/catch.
        if (!richTextAfterReq && hasRichText) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                textView10_1.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                //文字内容
                View inflate = textView10.inflate();
                WebView webView1 = inflate.findViewById(R.id.webView);
                webView1.getSettings().setDefaultTextEncodingName("UTF-8");
                //支持javascript
                webView1.getSettings().setJavaScriptEnabled(true);
                webView1.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);
                webView1.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        webView1.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // This link rule is the same as in the lower area: about:blank stays, and
                        // other links go to an external app when one resolves.
                        if (url.equals("about:blank")) {
                            return false;
                        }
                        // 你可以将这个 URL 传递给默认的浏览器进行打开
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(RechargeFragment05.this.getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        }
                        return false;
                    }
                });
                // This bridge matches the lower area's bridge and resizes this WebView to the
                // reported height.
                webView1.addJavascriptInterface(new Object() {
                    @JavascriptInterface
                    public void onContentHeightReceived(int height) {
                        // 这里接收到了网页内容高度 height
                        webView1.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams params = webView1.getLayoutParams();
                                // Same as the lower area.
                                params.height = DpUtil.dp2px(height);
                                webView1.setLayoutParams(params);
                            }
                        });
                    }
                }, "android");
            }

        }

        // The click handler captures the symbol computed once during setup, and confirmRecharge
        // uses it in its range message.
        textView11.setOnClickListener(v -> confirmRecharge(finalSymbolMoney, v));


        // Sets the button state for the preselected amount; with no quick amounts, mSelectMoney is
        // still "" and the button stays disabled.
        checkButton();

        // Runs once more at the end so the exchange label matches the final mSelectMoney.
        // A missing mChannelClass leaves the label blank.
        resetCurreny_unit();
    }

    /**
     * Can be called before the view exists: the value is always cached, and it is shown right away
     * only when tvMoney is bound and the value is not null.
     */
    public void updateBalanceVIPPay(String s) {
        this.balanceVIPValue = s;
        if (s != null) {
            if (tvMoney != null) {
                tvMoney.setText(s);
            }
        }
    }


    /**
     * Forwards to the private selectAmount so that other code in this package can trigger a
     * selection.
     */
    static void onChargeClick(RechargeFragment05 fragment, int index, String content) {
        fragment.selectAmount(index, content);
    }

    /**
     * Forwards to the private confirmRecharge, with the same checks as a button click.
     */
    static void onTextClick(RechargeFragment05 fragment, String finalSymbolMoney, View v) {
        fragment.confirmRecharge(finalSymbolMoney, v);
    }
}
