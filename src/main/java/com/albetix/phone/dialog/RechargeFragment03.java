/*
 * Builds a recharge form from a charge model passed in the fragment arguments and places the order
 * from it. onViewCreated sorts the model's sub-contents by type and fills the views from them: the
 * currency symbol, bonus text, quick-amount grid, amount range, tips and rich text. The chosen
 * amount is kept in mSelectMoney as a string. Startup, grid taps and the text watcher write it.
 * resetCurreny_unit, changeChannel, checkButton and confirmClick read it. Confirming checks the
 * range and may offer phone binding first, then onShowTip creates the order and either opens a URL
 * or runs PayTask off the main thread, with mHandler showing the result.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.adapter.ChargeAmountAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.fragment.BaseFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.PayResult;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RechargeFragment03 extends BaseFragment {

    /**
     * All of these views are looked up in onViewCreated, so they stay null until it runs and must
     * not be touched before then.
     */
    private ConstraintLayout con1;
    private ImageView image01;
    private TextView textView01;
    private EditText editText;
    private TextView textView02;
    private RecyclerView recyclerView;

    private RelativeLayout mGiveGiftView;
    private TextView textView03;
    private TextView textView04;
    private TextView textView09;
    private RelativeLayout textView099;
    /**
     * The stub for the rich-text WebView used when the rich text is not inline; it is inflated at
     * most once, in the non-inline branch.
     */
    private ViewStub textView10;
    private TextView textView101;
    /**
     * The stub for the inline rich-text WebView, inflated in the inline branch on API levels other
     * than 21 to 23.
     */
    private ViewStub textView1110;
    private TextView text11;
    private TextView textView11;
    private TextView textView12;
    private TextView mCurreny_unit;

    /**
     * With no amount range from the model, min stays 0.0 and max stays Double.MAX_VALUE, so
     * confirmClick only turns away negative amounts.
     */
    private double max = Double.MAX_VALUE, min;

    private IWXAPI api;
    private ChargeAmountAdapter mChargeAmountAdapter;
    /**
     * Holds the amount as typed or picked. It starts empty, which keeps the confirm button
     * disabled until something sets it. The watcher stores "0.00" for empty input or a lone ".",
     * and resetCurreny_unit turns an empty value into "0".
     */
    private String mSelectMoney = "";

    /**
     * Each sub-content field holds the entry of matching type from the model, or null if there is
     * none. If several entries share a type, the last one in the list wins.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mAmountBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mRichTextBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mChannelClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mTransferBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mReqClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean mData;

    /**
     * The model goes into the arguments under "KEY" rather than into a field, so onViewCreated can
     * read it back after the fragment is recreated.
     */
    public static RechargeFragment03 newInstance(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean modelsBean) {
        RechargeFragment03 rechargeFragment03 = new RechargeFragment03();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", modelsBean);
        rechargeFragment03.setArguments(bundle);
        return rechargeFragment03;
    }

    /**
     * Fills the conversion label from mSelectMoney and the channel's exchange rate, and clears the
     * label when there is no channel, the rate is not positive or the amount is not positive. The
     * quotient is cut to five places, scaled by 100 and cut to one place, then scaled back, so it
     * keeps three decimals. For example, 1 at rate 3 gives 0.33333, then 33.3, then sendADiam
     * "0.33300". That string is converted by AppConfig for both the shown amount and the ratio.
     */
    @SuppressLint("DefaultLocale")
    private void resetCurreny_unit() {
        // Empty text would make new BigDecimal throw, so it becomes "0". That value then reaches
        // the non-positive branch below and the label is cleared.
        if (mSelectMoney.length() < 1) {
            mSelectMoney = "0";
        }

        if (mChannelClass == null) {
            mCurreny_unit.setText("");
            return;
        }

        BigDecimal localMoney = new BigDecimal(mSelectMoney);
        BigDecimal exchange_rate = new BigDecimal(mChannelClass.getContent().getExchange_rate());

        // A zero rate would make divide throw an ArithmeticException, so it is turned away before
        // the division on the next line.
        if (exchange_rate.doubleValue() <= 0) {
            mCurreny_unit.setText("");
            return;
        }
        // Every step rounds down, so the result never exceeds the exact quotient.
        BigDecimal dianAmount = localMoney.divide(exchange_rate, 5, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).setScale(1, BigDecimal.ROUND_DOWN);
        String sendADiam = dianAmount.divide(new BigDecimal(100), 5, BigDecimal.ROUND_DOWN).toString();

        BigDecimal div = new BigDecimal(AppConfig.getInstance().exchangeLocalMoney(sendADiam));

        // This must stay ahead of perUnit, which divides by localMoney.
        if (localMoney.doubleValue() <= 0) {
            mCurreny_unit.setText("");
            return;
        }

        // The ratio is the converted amount per unit of local money, cut to two decimals, and it
        // is shown as "1:" followed by that number.
        BigDecimal perUnit = div.divide(localMoney, 2, RoundingMode.DOWN);
        String unit = "1:" + perUnit;

        mCurreny_unit.setText(WordUtil.getString(R.string.curreny_unit_alert, AppConfig.getInstance().exchangeLocalMoney(sendADiam, true), unit));
    }

    /**
     * Inflating with a null parent means layout_* attributes on the root of the layout are not
     * applied from a container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recharge3_fragment, null);
    }

    /**
     * Reads the channel ID without a null check, so it needs mChannelClass to be set. The only
     * callers in this class are reached through confirmClick. The wait dialog opened here is
     * dismissed in each of the three callbacks before anything else happens.
     */
    public void onShowTip() {
        // 提示弹窗
        WaitDialog.show(WordUtil.getString(R.string.ChargingRequest));
        int payMethod = mChannelClass.getContent().getChannelID();
        String fix = "";

        // 发起充值请求
        HttpUtil.newOrder(mSelectMoney, payMethod, fix, "", new HttpCallback() {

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
                // Code 0 means the order was made, and info[0] carries a JSON object with
                // "turnUrl" and "payType". Any other code shows the server's message.
                if (code == 0) {
                    JSONObject data = JSON.parseObject(info[0]);
                    String url = data.getString("turnUrl");
                    // A missing payType, or a failure while reading it, counts as "web". Any value
                    // other than "web" or "aliPay" does nothing.
                    String payType;
                    try {
                        payType = data.getString("payType");
                        if (payType == null) {
                            payType = "web";
                        }
                    } catch (Exception e) {
                        payType = "web";
                    }

                    switch (payType) {
                        case "web":
                            // The callback can arrive after the fragment has been detached, and
                            // startActivity on a detached fragment throws, so the browser is only
                            // opened while it is added.
                            if (isAdded()) {
                                try {
                                    // Failures such as no app being able to handle the URL are
                                    // shown to the user as a toast instead of crashing.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (Exception e) {
                                    ToastUtils.show(e.getMessage());
                                }
                            }
                            break;
                        case "aliPay": // 支付宝
                            // payV2 blocks while the payment runs, so it is given a thread of its
                            // own. Here turnUrl is used as the order string. The result map is
                            // passed back through mHandler to reach the main thread.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(getActivity());
                                    Map<String, String> result = alipay.payV2(url, false);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                            String orderInfo = info[0];
                            break;
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Set as msg.what on the pay result message; handleMessage reads msg.obj as the result map
     * without checking what.
     */
    private int SDK_PAY_FLAG = 100;
    /**
     * Bound to the main looper, so the toasts in handleMessage run on the UI thread even though
     * the message is sent from the payment thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The cast is unchecked. It relies on the pay thread above being the only sender, with
            // a Map from payV2 in obj.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show(WordUtil.getString(R.string.PaySuccess));
            } else {
                // When the status is anything else, the raw result text from the SDK is shown as
                // it is.
                ToastUtils.show(resultInfo);
            }
        }
    };

    /**
     * Order matters here. Views are found first, then the model is read and sorted, then preset
     * values are written before the text watcher is attached. The method returns early, leaving
     * the layout as inflated, when there is no model or no amount section. In that case no click
     * listener is set either.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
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
        textView101 = view.findViewById(R.id.textView10_1);
        textView1110 = view.findViewById(R.id.textView1110);
        textView11 = view.findViewById(R.id.textView11);
        textView12 = view.findViewById(R.id.textView12);
        mCurreny_unit = view.findViewById(R.id.curreny_unit);


        Bundle bundle = getArguments();
        mData = (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean) bundle.getSerializable("KEY");
        // The arguments are kept after reading, so a second onViewCreated on the same instance
        // or a restored instance reads the same model.
        if(mData == null){
            return;
        }

        // These flags show the rich text inline only when a reqClass entry comes before the last
        // richtext entry and no reqClass follows a richtext. For example, [reqClass, richtext]
        // gives true, [richtext, reqClass] gives false, and [reqClass, richtext, reqClass] gives
        // false.
        boolean hasRichText = false;
        boolean showRichTextInline = false;

        boolean hasReqClass = false;

        for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean subContentBean : mData.getSubContent()) {

            // Entries whose type matches none of the five names are skipped.
            if (subContentBean.getType().equals("chosseAmountClass")) {
                mAmountBean = subContentBean;
            } else if (subContentBean.getType().equals("transferClass")) {
                mTransferBean = subContentBean;
            } else if (subContentBean.getType().equals("richtextClass")) {
                mRichTextBean = subContentBean;
                hasRichText = true;
                if (hasReqClass) {
                    showRichTextInline = true;
                }
            } else if (subContentBean.getType().equals("channelClass")) {
                mChannelClass = subContentBean;
            } else if (subContentBean.getType().equals("reqClass")) {
                mReqClass = subContentBean;
                hasReqClass = true;
                if (hasRichText) {
                    showRichTextInline = false;
                }
            }
        }

        if (mAmountBean == null) {
            return;
        }

        // The default symbol applies when there is no channel or its unit is empty. The final copy
        // lets the watcher and the confirm listener use it.
        String symbolMoney = "¥"; // 货币单位
        if (mChannelClass != null && mChannelClass.getContent().getCurreny_unit() != null && mChannelClass.getContent().getCurreny_unit().length() > 0) {
            symbolMoney = mChannelClass.getContent().getCurreny_unit();
        }
        final String finalSymbolMoney = symbolMoney;

        // Discount type 0 hides the gift row, and 1 and 2 build a message. Any other type leaves
        // the row visible with empty text.
        if (mChannelClass != null) {
            String msg = "";
            if (mChannelClass.getContent().getDiscount_type() == 0) { // 不赠送优惠
                mGiveGiftView.setVisibility(View.GONE);
            } else if (mChannelClass.getContent().getDiscount_type() == 1) { // 充值优惠

                // The base is formatted as a whole number and the give amount with two decimals,
                // for example "100" and "5.00".
                msg = WordUtil.getString(R.string.RechargeFragment01ChargeGive,
                        String.format(Locale.ENGLISH, "%d", mChannelClass.getContent().getDiscount_each_base()),
                        String.format(Locale.ENGLISH, "%.2f", mChannelClass.getContent().getDiscount_each_give()),
                        symbolMoney,
                        symbolMoney
                );

            } else if (mChannelClass.getContent().getDiscount_type() == 2) { // 充值赠送

                msg = WordUtil.getString(R.string.RechargeFragment01ChargeReward,
                        String.format(Locale.ENGLISH, "%.2f%%", mChannelClass.getContent().getDiscount_rate()),
                        String.format(Locale.ENGLISH, "%d", mChannelClass.getContent().getDiscount_maxamount()),
                        symbolMoney
                );
            }

            // textView09 does not keep this text, because the transfer section below either
            // replaces it with the transfer tip or hides it.
            textView09.setText(msg);
            textView03.setText(msg);
        } else {
            mGiveGiftView.setVisibility(View.GONE);
        }

        textView01.setText(symbolMoney);

        // Shows the custom-amount row only when the model allows a custom amount; otherwise it is
        // hidden.
        if (mAmountBean.getContent().isOpenCustom()) {
            con1.setVisibility(View.VISIBLE);
        } else {
            con1.setVisibility(View.GONE);
        }

        //设置LayoutManager为GridLayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The quick amounts are laid out four per row. With no list there is no adapter, and
        // nothing is preselected here.
        List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> mQuickAmount = mAmountBean.getContent().getQuick_amount();
        if (mQuickAmount != null) {

            mChargeAmountAdapter = new ChargeAmountAdapter(R.layout.item_charge_3, mQuickAmount);
            // The first quick amount is preselected. The text watcher is not attached yet, so this
            // setText does not fire it, and mSelectMoney, the conversion label and the bonus text
            // are updated directly.
            if (mQuickAmount.size() != 0) {
                ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount rateTemp = mQuickAmount.get(0);
                editText.setText(rateTemp.getTitle());
                mSelectMoney = rateTemp.getTitle();
                resetCurreny_unit();
                changeChannel();
            }

            // A tap on a grid cell hands the cell's title to selectAmount.
            mChargeAmountAdapter.setOnClickListener((position, item) -> selectAmount(position, item));
        }

        recyclerView.setHasFixedSize(true);
        if (mChargeAmountAdapter != null) {
            recyclerView.setAdapter(mChargeAmountAdapter);
        }


        // Sets the same first title and refreshes the label once more when the list is not empty.
        if (mAmountBean.getContent().getQuick_amount() != null
            && mAmountBean.getContent().getQuick_amount().size() > 0
        ) {

            mSelectMoney = mAmountBean.getContent().getQuick_amount().get(0).getTitle();
            resetCurreny_unit();
        }

        if (mAmountBean.getContent() != null) {
            List<String> range = mAmountBean.getContent().getAmountRange();
            // The range is expected as [min, max] strings. If it is empty, min stays 0.0 and max
            // has no bound.
            if (range.size() != 0) {
                // Both bounds are parsed from strings. For example, ["10", "5000"] gives min 10.0
                // and max 5000.0, shown as "10.00" and "5000.00".
                min = Double.parseDouble(range.get(0));
                max = Double.parseDouble(range.get(1));

                textView02.setText(WordUtil.getString(R.string.RechargeFragment01ChargeRange,
                        String.format(Locale.ENGLISH, "%.2f", min),
                        String.format(Locale.ENGLISH, "%.2f", max),
                        symbolMoney));
            }
        }

        // Attached after the preselection, so it only reacts to typing and to the setText in
        // selectAmount. A grid tap therefore runs this watcher as well as selectAmount's own
        // updates.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." both fall back to "0.00", so mSelectMoney is never
                // empty after an edit.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (!".".equals(s.toString())) {
                        // Going over max only shows a warning. The value is still stored, and
                        // confirmClick is where it gets turned away.
                        if (Double.parseDouble(s.toString()) > max) {
                            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax) + max);
                        }
                        mSelectMoney = s.toString();
                        resetCurreny_unit();

                        if (mChannelClass != null) {
                            if (mChannelClass.getContent().getDiscount_type() == 1) {
                                float discount_each_base = mChannelClass.getContent().getDiscount_each_base();
                                float discount_each_give = mChannelClass.getContent().getDiscount_each_give();
                                // Example: 1000 with base 100 and give 5 gives 1000 / 100 * 5 =
                                // 50, shown as 50.00.
                                float get_num = Float.parseFloat(mSelectMoney) / discount_each_base * discount_each_give;
                                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,
                                    String.format(Locale.ENGLISH, "%.2f", get_num),
                                    finalSymbolMoney
                                ));
                            } else if (mChannelClass.getContent().getDiscount_type() == 2) {
                                // Type 2 gives a percentage capped at discount_maxamount. For
                                // example, 1000 at rate 5 gives 1000 * 5 / 100 = 50, which a cap
                                // of 30 cuts to 30, shown as 30.00.
                                float discount_rate = mChannelClass.getContent().getDiscount_rate();
                                int discount_maxamount = mChannelClass.getContent().getDiscount_maxamount();
                                float get_num = (float) (Float.parseFloat(mSelectMoney) * discount_rate / 100.0);

                                if (get_num > discount_maxamount) {
                                    get_num = discount_maxamount;
                                }

                                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,
                                        String.format(Locale.ENGLISH, "%.2f", get_num),
                                        finalSymbolMoney
                                ));
                            }
                        }
                    } else {
                        mSelectMoney = "0.00";
                        resetCurreny_unit();
                    }
                } else {
                    mSelectMoney = "0.00";
                    resetCurreny_unit();
                }

                // Every edit path above leaves mSelectMoney non-empty, so after this call the
                // confirm button is enabled.
                checkButton();
            }
        });

        // The channel tip is shown above the form, and the tip line is hidden when there is no
        // channel.
        if (mChannelClass != null) {
            text11.setText(mChannelClass.getContent().getTip());
        } else {
            text11.setVisibility(View.GONE);
        }

        // The transfer tip replaces the discount text set earlier in textView09, and both views
        // are hidden when there is no transfer section.
        if (mTransferBean != null) {
            textView09.setText(mTransferBean.getContent().getTip());
            textView099.setVisibility(View.VISIBLE);
        } else {
            textView09.setVisibility(View.GONE);
            textView099.setVisibility(View.GONE);
        }

        // On API levels 21 to 23 the inline rich text is rendered with Html.fromHtml into
        // textView12. Other levels use a WebView that resizes itself to fit its content. The
        // non-inline branch below uses the WebView on level 23 too.
        if (showRichTextInline) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                textView12.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));

            } else {
                // Any exception while inflating or setting up the WebView is caught, and the rest
                // of onViewCreated goes on without it.
                try {
                    View viewRoot = textView1110.inflate();
                    final WebView inlineWebView = viewRoot.findViewById(R.id.webView);
                    inlineWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    inlineWebView.getSettings().setJavaScriptEnabled(true);
                    // The WebView is switched to software rendering.
                    inlineWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                    // The HTML comes from the model and is loaded with no base URL, as UTF-8.
                    inlineWebView.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);

                    inlineWebView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Once the page is loaded, this script reports the body height to the
                            // "android" object registered below, which resizes the view.
                            inlineWebView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Links that some app can handle are opened outside. about:blank and
                            // links nothing can open return false, so the WebView loads them
                            // itself.
                            if (!url.equals("about:blank")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                    startActivity(intent);
                                    return true;
                                }
                            }
                            return false;
                        }
                    });

                    // Methods annotated with @JavascriptInterface are called off the UI thread, so
                    // the resize is posted to the view before its layout params are changed.
                    inlineWebView.addJavascriptInterface(new Object() {
                        @JavascriptInterface
                        public void onContentHeightReceived(int height) {
                            inlineWebView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ViewGroup.LayoutParams layoutParams = inlineWebView.getLayoutParams();
                                    // The reported height is in CSS pixels, which the WebView maps
                                    // to dp, so it is converted before it is applied.
                                    layoutParams.height = DpUtil.dp2px(height);
                                    inlineWebView.setLayoutParams(layoutParams);
                                }
                            });
                        }
                    }, "android");
                } catch (Exception e) {

                }
            }

            // In inline mode the inline views are shown and both other rich-text views are hidden.
            // Otherwise the inline views are hidden and textView101 is shown.
            textView101.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            textView1110.setVisibility(View.VISIBLE);
            textView12.setVisibility(View.VISIBLE);
        } else {
            textView12.setVisibility(View.GONE);
            textView1110.setVisibility(View.GONE);
            textView101.setVisibility(View.VISIBLE);
        }

        // The rich text is shown below the form only when it exists and is not inline. Levels 21
        // and 22 use Html.fromHtml into textView101, and all other levels use the WebView from the
        // textView10 stub.
        if (!showRichTextInline && mRichTextBean != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                textView101.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                // Unlike the inline branch, this setup is not inside a try, so an exception here
                // ends onViewCreated before the confirm listener is attached.
                View viewRoot = textView10.inflate();
                final WebView inlineWebView = viewRoot.findViewById(R.id.webView);
                inlineWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                inlineWebView.getSettings().setJavaScriptEnabled(true);

                inlineWebView.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);

                inlineWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        inlineWebView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // This client works differently from the inline one. about:blank is
                        // blocked. After an external app is started it returns true, so the
                        // WebView keeps its content. A link nothing can open is blocked.
                        if (url.equals("about:blank")) {
                            return true;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        }
                        return true;
                    }
                });

                inlineWebView.addJavascriptInterface(new Object() {
                            @JavascriptInterface
                            public void onContentHeightReceived(int height) {
                                inlineWebView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ViewGroup.LayoutParams layoutParams = inlineWebView.getLayoutParams();
                                        layoutParams.height = DpUtil.dp2px(height);
                                        inlineWebView.setLayoutParams(layoutParams);
                                    }
                                });
                            }
                        },
                        "android");
            }

        }


        // The symbol is passed along so that the range message in confirmClick uses the same unit
        // as the form.
        textView11.setOnClickListener(v -> confirmClick(finalSymbolMoney, v));

        // Runs the final refresh after every view is set up. With a preselected quick amount the
        // button starts enabled.
        checkButton();
        resetCurreny_unit();
    }

    /**
     * The button is enabled only when mSelectMoney is non-empty. That only fails before any
     * preselection or edit, since edits store "0.00" instead of "".
     */
    private void checkButton() {
        if (TextUtils.isEmpty(mSelectMoney)) {
            textView11.setEnabled(false);
        } else {
            textView11.setEnabled(true);
        }
    }

    /**
     * setText fires the watcher first, which already stores the amount, refreshes the label and
     * computes the bonus. The lines after it then repeat the same work with the exact item string.
     */
    private void selectAmount(int position, String item) {
        editText.setText(item);
        mSelectMoney = item;
        resetCurreny_unit();
        changeChannel();
    }

    /**
     * Recomputes the bonus text for the current amount. The symbol is worked out again in the same
     * way as onViewCreated. For example, type 1 with 250, base 100 and give 5 gives 250 / 100 * 5
     * = 12.5, shown as 12.50.
     */
    private void changeChannel() {
        if (mChannelClass != null) {
            String symbolMoney = "¥"; // 货币单位
            if (mChannelClass.getContent().getCurreny_unit() != null && mChannelClass.getContent().getCurreny_unit().length() > 0) {
                symbolMoney = mChannelClass.getContent().getCurreny_unit();
            }


            if (mChannelClass.getContent().getDiscount_type() == 1) {
                float discount_each_base = mChannelClass.getContent().getDiscount_each_base();
                float discount_each_give = mChannelClass.getContent().getDiscount_each_give();
                // This is the same formula as the watcher's type 1 case.
                float get_num = Float.parseFloat(mSelectMoney) / discount_each_base * discount_each_give;
                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,
                        String.format(Locale.ENGLISH, "%.2f", get_num),
                        symbolMoney
                ));
            } else if (mChannelClass.getContent().getDiscount_type() == 2) {
                float discount_rate = mChannelClass.getContent().getDiscount_rate();
                int discount_maxamount = mChannelClass.getContent().getDiscount_maxamount();
                float get_num = (float) (Float.parseFloat(mSelectMoney) * discount_rate / 100.0);

                if (get_num > discount_maxamount) {
                    get_num = discount_maxamount;
                }

                textView04.setText(WordUtil.getString(R.string.RechargeFragment01WillGet,
                        String.format(Locale.ENGLISH, "%.2f", get_num),
                        symbolMoney
                ));
            }
        }
    }

    /**
     * The checks run in order: a repeated tap returns early, then empty input, then the range,
     * then phone binding. The order only goes out after all of them. For example, with range 10 to
     * 5000, an entry of "5" shows the range message and stops.
     */
    private void confirmClick(String symbolMoney, View v) {
        if (noMoreClick2()) {
            return;
        }

        if ("".equals(mSelectMoney)) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragmentChargeEmptyAlert));
            return;
        }

        if (Double.parseDouble(mSelectMoney) < min || Double.parseDouble(mSelectMoney) > max) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeRange,
                String.format(Locale.ENGLISH, "%.2f", min),
                String.format(Locale.ENGLISH, "%.2f", max),
                symbolMoney));
            return;
        }


        // Without a bound phone, the dialog offers two choices. Left dismisses it and opens phone
        // binding, and right dismisses it and places the order anyway.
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
     * Both static helpers pass straight through to the private handlers, so other code in the same
     * package can run a grid pick or a confirm on a given instance.
     */
    static void onChargeClick(RechargeFragment03 fragment, int position, String item) {
        fragment.selectAmount(position, item);
    }

    static void onTextClick(RechargeFragment03 fragment, String symbolMoney, View v) {
        fragment.confirmClick(symbolMoney, v);
    }
}
