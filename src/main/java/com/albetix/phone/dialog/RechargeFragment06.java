/*
 * Shows one recharge option built from a server model: a grid of quick amounts with gift rates, an
 * optional custom amount field, range and balance limits, tips and rich-text HTML, and a button
 * that submits the chosen amount. newInstance stores the model in the arguments, and onViewCreated
 * binds the views, reads the model back and calls initData. initData sorts the model's sub-entries
 * by type, sets up the views and starts the balance request, whose reply sets mbalanceNum and only
 * then installs the amount adapter, so quick-amount clicks are checked against a loaded balance.
 * mSelectMoney is the state shared by the amount grid, the text watcher, the gift text, the button
 * check and the submit request. Submitting checks the range and phone binding, then looks up a
 * cash account and sends a gameWithdraw request for the amount.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.adapter.ChargeAmountAdapter;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.fragment.BaseFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.PayResult;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * View fields are usable only after onViewCreated has bound them, and every method that touches
 * them depends on that order.
 */
public class RechargeFragment06 extends BaseFragment {

    private ConstraintLayout con1;
    private EditText editText;
    private TextView textView02;
    private TextView text11;
    private RecyclerView recyclerView;
    private RelativeLayout mGiveGiftView;
    private TextView textView01;
    private TextView textView03;
    private TextView textView04;
    private TextView textView09;
    private RelativeLayout textView099;
    private ViewStub textView10;
    private TextView textView101;
    private ViewStub textView1110;
    private TextView textView11;
    private TextView textView12;
    private TextView mCurreny_unit;

    private IWXAPI api;
    private TextView tvMoney;
    /**
     * Null until initData runs, then 0 or the needFlow entry's value; any value above zero keeps
     * the recharge button disabled.
     */
    BigDecimal flow;

    /**
     * Stores the model as a Serializable under "KEY", the same key onViewCreated reads back.
     */
    public static RechargeFragment06 newInstance(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean bean) {

        RechargeFragment06 chargeFragment = new RechargeFragment06();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", bean);
        chargeFragment.setArguments(bundle);
        return chargeFragment;
    }

    /**
     * Each of these holds the sub-entry of the matching type found by initData; when a type occurs
     * more than once, the last entry in the list wins.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mAmountBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mTransferBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mChannelClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mReqClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mNeedFlow;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mRichTextBean;
    /**
     * Set from the arguments on the first onViewCreated and kept on later ones.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean mData;

    private int SDK_PAY_FLAG = 100;
    /**
     * Expects msg.obj to be a Map<String, String>; the cast is unchecked, so any other object
     * fails inside PayResult or at the cast.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings({"unchecked"})
        public void handleMessage(Message msg) {
            // PayResult reads the status and result text out of the map; a success toast is shown
            // only for the status string 9000, and otherwise the raw result text is shown.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            //获取支付详情
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(WordUtil.getString(R.string.PaySuccess));
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                ToastUtils.show(result);

            }

        }
    };



    /**
     * Works out the gift for the current mSelectMoney from the quick-amount tiers and writes it to
     * textView04; nothing changes when no channel entry exists.
     */
    private void changeChannel() {
        if (mChannelClass != null && mAmountBean.getContent().getQuick_amount() != null) {
            // Needs mAmountBean to be non-null; without a quick_amount list no gift is computed.
            // initData returns before any caller runs when mAmountBean is missing.
            int size = mAmountBean.getContent().getQuick_amount().size();
            BigDecimal bigDecimal = new BigDecimal(mSelectMoney);
            String give_rate = "0";
            // Scans from the last tier back and takes the rate of the first tier whose title is at
            // or below the amount. With tiers 10 (rate 0.05), 50 (0.1) and 100 (0.2) and an amount
            // of 60, it skips 100, stops at 50 and uses 0.1. Titles that do not parse are skipped,
            // and with no matching tier the rate stays 0.
            for (int i = size - 1; i >= 0; i--) {
                ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount item = mAmountBean.getContent().getQuick_amount().get(i);
                try {
                    BigDecimal b = new BigDecimal(item.getTitle());
                    if (bigDecimal.compareTo(b) >= 0) {
                        give_rate = item.getGive_rate();
                        break;
                    }
                } catch (Exception ignore) {

                }
            }
            // Gift is amount × rate, e.g. 60 × 0.1 = 6.0, converted to local money for display.
            BigDecimal multiply = bigDecimal.multiply(new BigDecimal(give_rate));
            String s = multiply.toString();
            textView04.setText(WordUtil.getString(R.string.ChargeGiftTip2, AppConfig.getInstance().exchangeLocalMoney(s, false)));
        }
    }

    /**
     * The button is disabled whenever flow is above zero, whatever the amount; otherwise it is
     * disabled only for an empty amount.
     */
    private void checkButton() {
        if (flow != null && flow.compareTo(BigDecimal.ZERO) == 1) {
            textView11.setEnabled(false);
        } else {
            if (TextUtils.isEmpty(mSelectMoney)) {
                textView11.setEnabled(false);
            } else {
                textView11.setEnabled(true);
            }
        }
    }

    /**
     * 充值
     */

    private void onRechargeClick(View v) {
        // Returns early when noMoreClick2 reports true, so repeated taps do not start a second
        // request.
        if (noMoreClick2()) {
            return;
        }
        // Amount is checked for empty first so that the parseDouble calls below never see an empty
        // string.
        if ("".equals(mSelectMoney)) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragmentChargeEmptyAlert));
            return;
        }
        // min and max come from amountRange in initData; with no range given min is 0 and max
        // has no bound.
        if (Double.parseDouble(mSelectMoney) < min || Double.parseDouble(mSelectMoney) > max) {
            // The message takes min and max in local money, e.g. with a 10 to 5000 range an amount
            // of 5 is refused here.
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeRange, AppConfig.getInstance().exchangeLocalMoney(String.valueOf(min), false), AppConfig.getInstance().exchangeLocalMoney(String.valueOf(max), false), ""));
            return;
        }

        // Users without a bound phone get a two-button dialog; both buttons dismiss it first, the
        // left one opens the bind screen and the right one continues with the same submit as a
        // bound user.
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
        } else {
            onShowTip();
        }
    }

    /**
     * Amount to recharge as a decimal string in coin units (the text watcher converts typed text
     * with exchangeCoin); it is read by the gift, range, button and submit code.
     */
    private String mSelectMoney = "0";
    /**
     * Bounds for the amount, reset to 0 and Double.MAX_VALUE by initData before amountRange can
     * narrow them.
     */
    private double min, max;

    /**
     * Click handler for a quick-amount cell; it is wired only in onSetupOptionAdapter, after a
     * balance reply.
     */
    private void onMoneySelected(int position, String num) {

        // compareTo == 1 means strictly above the balance; an amount equal to the balance is
        // accepted.
        if (new BigDecimal(num).compareTo(new BigDecimal(mbalanceNum)) == 1) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax) + AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, false));
            // A refused amount clears the grid highlight and leaves mSelectMoney as it was.
            mChargeAmountAdapter.setMoneyCheckPosition(-1);
        } else {
            // setText fires the text watcher, which stores its own converted value; assigning num
            // right after makes the raw tier title the final mSelectMoney.
            editText.setText(AppConfig.getInstance().exchangeLocalMoney(num));
            mSelectMoney = num;
        }

        resetCurreny_unit();
        changeChannel();
        // This tip always uses the clicked tier's own title and rate, even when the amount was
        // refused above; e.g. title 100 and rate 0.2 show a gift of 20.0.
        ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount item = mChargeAmountAdapter.getItem(position);
        BigDecimal amount = new BigDecimal(item.getTitle());
        BigDecimal giveRate = new BigDecimal(item.getGive_rate());
        BigDecimal multiply = amount.multiply(giveRate);
        String string = multiply.toString();
        textView03.setText(WordUtil.getString(R.string.ChargeGiftTip, AppConfig.getInstance().exchangeLocalMoney(item.getTitle(), false), AppConfig.getInstance().exchangeLocalMoney(string, false)));

    }

    private ChargeAmountAdapter mChargeAmountAdapter;

    /**
     * Builds a new adapter on each call, so each balance reply resets the grid selection; if
     * quick_amount is null and no adapter was set before, the grid stays empty.
     */
    private void onSetupOptionAdapter() {
        List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> quick_amount = mAmountBean.getContent().getQuick_amount();
        if (quick_amount != null) {
            mChargeAmountAdapter = new ChargeAmountAdapter(R.layout.item_charge_3, quick_amount, true);
            mChargeAmountAdapter.setOnClickListener(this::onMoneySelected);
        }
        recyclerView.setHasFixedSize(true);
        if (mChargeAmountAdapter != null) {
            recyclerView.setAdapter(mChargeAmountAdapter);
        }
    }

    /**
     * Runs after each amount change; it turns an empty mSelectMoney into "0" so that later
     * BigDecimal and parse calls get a number.
     */
    @SuppressLint("DefaultLocale")
    private void resetCurreny_unit() {

        if (mSelectMoney.length() < 1) {
            mSelectMoney = "0";
        }
        if (flow != null && flow.compareTo(BigDecimal.ZERO) == 1) {
            // This local string shadows the field; mNeedFlow is non-null here because the field
            // flow only goes above zero when a needFlow entry was parsed.
            String flow = mNeedFlow.getContent().getFlow();
            mCurreny_unit.setText(WordUtil.getString(R.string.ChargeNumberTip, AppConfig.getInstance().exchangeLocalMoney(flow, false)));

            textView11.setEnabled(false);
        } else {
            mCurreny_unit.setText("");
        }

    }

    /**
     * 页面初始化，获取数据
     */
    public void initData(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean data) {
        // Resets amount, range, flow and balance so that values from an earlier model do not carry
        // over.
        mSelectMoney = "0";
        min = 0;
        max = Double.MAX_VALUE;
        flow = new BigDecimal(0);
        mbalanceNum = "0";
        boolean hasReqClass = false;
        boolean parseRichText = false;
        // rich text is shown only when it follows a reqClass entry; a later reqClass resets it
        boolean useRichText = false;
        for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean subContentBean : mData.getSubContent()) {
            if (subContentBean.getType().equals("chosseAmountRateGiveClass")) {
                mAmountBean = subContentBean;
            } else if (subContentBean.getType().equals("transferClass")) {
                mTransferBean = subContentBean;
            } else if (subContentBean.getType().equals("richtextClass")) {
                mRichTextBean = subContentBean;
                parseRichText = true;
                if (hasReqClass) {
                    useRichText = true;
                }
            } else if (subContentBean.getType().equals("channelClass")) {
                mChannelClass = subContentBean;
            } else if (subContentBean.getType().equals("reqClass")) {
                mReqClass = subContentBean;
                hasReqClass = true;
                if (parseRichText) {
                    useRichText = false;
                }
            } else if (subContentBean.getType().equals("needFlow")) {
                mNeedFlow = subContentBean;
                // The needFlow entry's flow text must parse as a BigDecimal, or initData throws
                // here.
                flow = new BigDecimal(mNeedFlow.getContent().getFlow());
            }
        }
        // Without an amount entry no view is set up, no click listener is attached and no balance
        // request is made.
        if (mAmountBean == null) {
            return;
        }

        // The channel's currency unit is shown first, but the region currency char set further
        // down replaces it whenever region exchange info exists.
        if (mChannelClass != null && mChannelClass.getContent().getCurreny_unit() != null && mChannelClass.getContent().getCurreny_unit().length() > 0) {
            String curreny_unit = mChannelClass.getContent().getCurreny_unit();
            textView01.setText(curreny_unit);
        }
        if (mChannelClass != null) {
            changeChannel();
        } else {
            mGiveGiftView.setVisibility(View.GONE);
        }
        // The custom amount row is shown only when the amount entry allows custom input.
        if (mAmountBean.getContent().isOpenCustom()) {
            con1.setVisibility(View.VISIBLE);
        } else {
            con1.setVisibility(View.GONE);
        }

        // Quick amounts are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        if (mAmountBean.getContent().getQuick_amount() != null && mAmountBean.getContent().getQuick_amount().size() > 0) {
            // The first tier's title becomes the default amount even though the text field is left
            // empty.
            mSelectMoney = mAmountBean.getContent().getQuick_amount().get(0).getTitle();
            resetCurreny_unit();
        }

        if (mAmountBean.getContent() != null) {
            List<String> amountRange = mAmountBean.getContent().getAmountRange();
            // A non-empty range must hold at least two entries, min at index 0 and max at index 1.
            // When it is empty, min stays 0 and max stays unbounded for the range checks.
            if (amountRange.size() != 0) {

                min = Double.parseDouble(amountRange.get(0));
                max = Double.parseDouble(amountRange.get(1));
                // Formatting with Locale.ENGLISH keeps '.' as the decimal mark whatever the device
                // locale, e.g. min 10 becomes "10.00" before conversion.
                textView02.setText(WordUtil.getString(R.string.RechargeFragment01ChargeRange, AppConfig.getInstance().exchangeLocalMoney(String.format(Locale.ENGLISH, "%.2f", min), false), AppConfig.getInstance().exchangeLocalMoney(String.format(Locale.ENGLISH, "%.2f", max), false), ""));
            }
        }
        if (AppConfig.getInstance().getRegion_exchange_info() == null) {
        } else {
            if (AppConfig.getInstance().getRegion_exchange_info() == null) {
            } else {
                // textView01 is set only when region exchange info exists, and then it overrides
                // the channel unit.
                String coin = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny_char");
                textView01.setText(coin);
            }
        }

        // This watcher is added on each initData call.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())) {
                    // Typed text is in local money and is converted to coin units before
                    // comparing, so it lines up with mbalanceNum and max.
                    BigDecimal b = new BigDecimal(AppConfig.getInstance().exchangeCoin(s.toString()));
                    if (b.compareTo(new BigDecimal(mbalanceNum)) == 1) {
                        // An amount above the balance is capped to the balance; this setText fires
                        // the watcher again with the balance text.
                        editText.setText(AppConfig.getInstance().exchangeLocalMoney(mbalanceNum));
                        mSelectMoney = mbalanceNum;
                        ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax) + AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, false));
                    } else {
                        // This max check compares the amount converted to coin. When the amount is
                        // over max only a toast is shown and mSelectMoney is left unchanged.
                        if (b.doubleValue() > max) {
                            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax) + AppConfig.getInstance().exchangeLocalMoney(String.valueOf(max), false));
                        } else {
                            mSelectMoney = b.toString();
                        }
                    }
                    resetCurreny_unit();
                    changeChannel();
                } else {
                    // Empty text or a lone "." counts as zero.
                    mSelectMoney = "0.00";
                    resetCurreny_unit();
                }
                // The button state is rechecked after every edit, so clearing the field or a
                // positive flow keeps it disabled.
                checkButton();
            }
        });
        if (mChannelClass != null) {

            text11.setText(mChannelClass.getContent().getTip());
        } else {
            text11.setVisibility(View.GONE);
        }
        if (mTransferBean != null) {
            textView09.setText(mTransferBean.getContent().getTip());
            textView099.setVisibility(View.VISIBLE);
        } else {
            textView09.setVisibility(View.GONE);
            textView099.setVisibility(View.GONE);
        }
        if (useRichText) {
            // On API 21 to 23 the HTML is rendered into textView12 with Html.fromHtml; on other
            // levels the textView1110 stub is inflated into a WebView. Any exception in the
            // WebView setup, such as a second inflate of the same stub, is caught and ignored.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                textView12.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                try {
                    View view = textView1110.inflate();
                    WebView richWebView = view.findViewById(R.id.webView);
                    WebSettings settings = richWebView.getSettings();
                    settings.setDefaultTextEncodingName("UTF-8");
                    richWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // JavaScript must be on for the height script injected after loading.
                    richWebView.getSettings().setJavaScriptEnabled(true);
                    richWebView.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);
                    // 设置 WebViewClient 和其他配置
                    richWebView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // 注入 JavaScript 代码获取内容高度
                            richWebView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");

                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // about:blank stays in the WebView; any other link opens in an app
                            // that can view it, and if none exists, returning false lets the
                            // WebView load it itself.
                            if (url.equals("about:blank")) {
                                return false;
                            }
                            // 创建 Intent 以打开外部浏览器
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));

                            // 检查是否有应用程序可以处理该 Intent
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                startActivity(intent);
                                return true; // 返回 true 表示正常处理
                            }

                            return false; // 返回 false 表示不处理
                        }
                    });

                    // 添加 JavaScript 接口
                    richWebView.addJavascriptInterface(new Object() {

                        @JavascriptInterface
                        public void onContentHeightReceived(int height) {
                            // 在主线程中更新 WebView 的高度
                            richWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // 设置 WebView 的高度
                                    ViewGroup.LayoutParams params = richWebView.getLayoutParams();
                                    // The reported content height, in CSS pixels, is converted
                                    // to device pixels.
                                    params.height = DpUtil.dp2px(height);
                                    richWebView.setLayoutParams(params);
                                }
                            });
                        }
                    }, "android");
                } catch (Exception ignore) {
                }

            }
            // Setting a ViewStub visible inflates it if it has not been inflated yet.
            textView101.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            textView1110.setVisibility(View.VISIBLE);
            textView12.setVisibility(View.VISIBLE);
        } else {

            textView12.setVisibility(View.GONE);
            textView1110.setVisibility(View.GONE);
            textView101.setVisibility(View.VISIBLE);
        }
        // Rich text that is not shown as the main block goes to the tip area instead; here
        // Html.fromHtml is used only on API 21 and 22, and the textView10 stub inflate is not
        // wrapped in a try.
        if (!useRichText && mRichTextBean != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                textView101.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {

                View view = textView10.inflate();
                WebView tipWebView = view.findViewById(R.id.webView);
                WebSettings settings = tipWebView.getSettings();
                settings.setDefaultTextEncodingName("UTF-8");
                tipWebView.getSettings().setJavaScriptEnabled(true);
                tipWebView.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);
                // 设置 WebViewClient 和其他配置
                tipWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);

                        tipWebView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");

                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.equals("about:blank")) {
                            return false;
                        }
                        // 创建 Intent 以打开外部浏览器
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));

                        // 检查是否有应用程序可以处理该 Intent
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true; // 返回 true 表示正常处理
                        }

                        return false; // 返回 false 表示不处理
                    }
                });

                // 添加 JavaScript 接口
                tipWebView.addJavascriptInterface(new Object() {

                    @JavascriptInterface
                    public void onContentHeightReceived(int height) {
                        // 在主线程中更新 WebView 的高度
                        tipWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                // 设置 WebView 的高度
                                ViewGroup.LayoutParams params = tipWebView.getLayoutParams();
                                // Same scheme as the rich-text view.
                                params.height = DpUtil.dp2px(height);
                                tipWebView.setLayoutParams(params);
                            }
                        });
                    }
                }, "android");
            }
        }
        // The listener is attached only at the end, after the view is fully set up.
        textView11.setOnClickListener(this::onRechargeClick);
        // The balance request is asynchronous, so checkButton and resetCurreny_unit below run with
        // the balance still at "0".
        onBlanceNeedUpdate();
        checkButton();
        resetCurreny_unit();
    }

    /**
     * Balance as a decimal string in coin units; it caps quick and typed amounts and stays "0"
     * until the first reply.
     */
    String mbalanceNum = "0";

    /**
     * Fetches the balance, retrying once a second on network errors until it succeeds or the host
     * activity is destroyed.
     */
    public void onBlanceNeedUpdate() {
        HttpUtil.getWithdraw(new HttpCallback() {
            @Override
            public void onError() {
                tvMoney.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The retry stops only when the context is an Activity that is already
                        // destroyed; any other context keeps retrying.
                        if (getContext() instanceof Activity) {
                            if (((Activity) getContext()).isDestroyed()) {
                                return;
                            }
                        }
                        onBlanceNeedUpdate();
                    }
                }, 1000);

            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    try {
                        // info[0] must be a JSON object with balance and support_withdraw_type;
                        // when it parses to null, the balance stays "0.0".
                        JSONObject countInfo = JSON.parseObject(info[0]);
                        mbalanceNum = "0.0";
                        if (countInfo != null) {

                            mbalanceNum = countInfo.getString("balance");
                            // Stored in a static field of GameWithdrawActivity, so it is shared
                            // with any code that reads that list.
                            GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(countInfo.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);
                            tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, true));
                        }
                    } catch (Exception e) {
                        if (info != null) {

                            // A parse failure only shows a toast with the raw info, and the
                            // adapter is still built below.
                            ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "12" + "getWithdraw" + Arrays.toString(info));
                        }
                    }
                    // The grid is built only after a code 0 reply, so clicks always compare
                    // against a balance from the server.
                    onSetupOptionAdapter();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from XML are not
        // applied.
        return inflater.inflate(R.layout.recharge6_fragment, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 提现余额
     */
    public void onShowTip() {
        // The wait dialog is shown before the first request and dismissed on every success,
        // failure and error path below.
        WaitDialog.show(WordUtil.getString(R.string.ChargingRequest)
        );
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // Arrays.toString joins the info strings into "[a, b]", which is then parsed
                    // as a JSON array of accounts.
                    List<CashAccountBean> cashAccountBeans = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    List<CashAccountBean> filteredAccounts = new ArrayList<>();
                    // 遍历原始列表并筛选出符合条件的项
                    for (CashAccountBean account : cashAccountBeans) {
                        // Only accounts whose type reads "12" qualify, and the first of them is
                        // used.
                        if ("12".equals(String.valueOf(account.getType()))) {
                            filteredAccounts.add(account);
                        }
                    }
                    if (!filteredAccounts.isEmpty()) {
                        CashAccountBean data = filteredAccounts.get(0);
                        // The amount is multiplied by 10 before it is sent, e.g. "25.5" becomes
                        // 255.0.
                        HttpUtil.gameWithdraw(new BigDecimal(mSelectMoney).multiply(new BigDecimal(10)).doubleValue(), data.getId(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                WaitDialog.dismiss();
                                if (code == 0) {
                                    ToastUtils.show(msg);
                                    // After success the host screen refreshes its balances; hosts
                                    // other than ChargeActivity and MainActivity are not
                                    // refreshed.
                                    Context context = getContext();
                                    if (context instanceof ChargeActivity) {
                                        ((ChargeActivity) getContext()).updateBalanceCoin();
                                        ((ChargeActivity) getContext()).onBlanceNeedUpdate();
                                    } else if (context instanceof MainActivity) {
                                        ((MainActivity) getContext()).updateBalanceVIPPayValue();
                                        ((MainActivity) getContext()).onBlanceNeedUpdate();
                                    }
                                } else {
                                    ToastUtils.show(msg);
                                }
                            }

                            @Override
                            public void onError(Response<JsonBean> response) {
                                super.onError(response);
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onError() {
                                WaitDialog.dismiss();
                            }
                        });
                    } else {
                        // With no qualifying account the dialog is dismissed without any message.
                        WaitDialog.dismiss();
                    }
                } else {
                    WaitDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onError() {
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        // All view lookups must run before initData, which uses these fields.
        text11 = view.findViewById(R.id.text11);
        con1 = view.findViewById(R.id.con1);
        editText = view.findViewById(R.id.editText);
        textView02 = view.findViewById(R.id.textView02);
        recyclerView = view.findViewById(R.id.recyclerView);
        mGiveGiftView = view.findViewById(R.id.relative_layout);
        textView01 = view.findViewById(R.id.textView01);
        textView03 = view.findViewById(R.id.textView03);
        textView04 = view.findViewById(R.id.textView04);
        textView09 = view.findViewById(R.id.textView09);
        textView099 = view.findViewById(R.id.textView099);

        textView10 = view.findViewById(R.id.textView10);
        textView101 = view.findViewById(R.id.textView10_1);
        textView1110 = view.findViewById(R.id.textView1110);

        textView11 = view.findViewById(R.id.textView11);
        textView12 = view.findViewById(R.id.textView12);
        mCurreny_unit = view.findViewById(R.id.curreny_unit);
        tvMoney = view.findViewById(R.id.tvMoney);
        // The arguments are read only while mData is still unset.
        if (mData == null) {
            mData = (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean) getArguments().getSerializable("KEY");
        }
        // The arguments are cleared after reading; mData keeps the model when the view is
        // created again.
        getArguments().clear();
        // Without a model initData is skipped and the views keep their layout defaults.
        if (mData == null) {
            return;
        }
        initData(mData);
    }

    /**
     * Static entry point for code in this package to run a quick-amount selection on a given
     * instance.
     */
    static void onChargeClick(RechargeFragment06 fragment, int position, String num) {
        fragment.onMoneySelected(position, num);
    }

    /**
     * Static entry point for code in this package to run the recharge click on a given instance,
     * with the same checks as the button.
     */
    static void onViewClicked(RechargeFragment06 fragment, View v) {
        fragment.onRechargeClick(v);
    }
}
