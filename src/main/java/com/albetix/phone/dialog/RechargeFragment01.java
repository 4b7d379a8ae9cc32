/*
 * Builds a deposit screen from one serialized payment model: onViewCreated sorts the model's
 * sub-content blocks by their type string and uses them to fill the amount, gift, bank-account and
 * rich-text views and to wire the listeners. The chosen amount lives in mSelectMoney as text.
 * Quick-amount taps, the amount text watcher and initial setup write it, and resetCurreny_unit,
 * textChangeWithAmount, onSubmitClick and submitOrder read it. A submit tap runs the checks in
 * onSubmitClick, may show a phone-binding prompt, then shows a confirm dialog whose action posts
 * the order through HttpUtil.newOrder. Four static methods forward to the private handlers, taking
 * the fragment as an argument.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.RechargeResultActivity;
import com.albetix.phone.adapter.ChargeAmountAdapter;
import com.albetix.phone.adapter.ChargeBankInfoAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.fragment.BaseFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RechargeFragment01 extends BaseFragment implements View.OnClickListener {

    private TextView textView01; //金额标识
    private TextView textView02; //提示存入的金额范围
    private EditText editText; //存入的金额
    private TextView textView03; //赠送文字
    private TextView textView04; //赠送金额
    private TextView textView05;
    /**
     * EditText for the name. checkButton, onSubmitClick and the order reply read it, and
     * onViewCreated prefills it from the value saved under "user_Info_Name".
     */
    private EditText textView06;
    private TextView textView07;
    /**
     * EditText whose text is sent as the fourth argument of HttpUtil.newOrder.
     */
    private EditText textView08;
    private TextView textView09; //赠送规则提示
    private ImageView image01;
    /**
     * Stub holding a WebView, inflated only when a rich-text block exists that does not follow a
     * request block; textView1110 is the stub for the opposite case, so at most one of the two is
     * inflated per setup.
     */
    private ViewStub textView10;
    private TextView textView101;

    private TextView textView11;
    private TextView textView12;
    private TextView chargeTip; // 充值须知
    private RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    private ChargeAmountAdapter mChargeAmountAdapter;
    private ChargeBankInfoAdapter mChargeBankInfoAdapter;

    private ConstraintLayout con1;
    private RelativeLayout mGiftInfoView;
    private TextView mCurreny_unit;
    private boolean canClick = true;
    /**
     * Bank account row the order refers to; setup preselects the first transfer entry and row taps
     * replace it, and onSubmitClick stops while it is null.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo mSelectedBankInfo;

    /**
     * Blocks taken from mData's sub-content by type in onViewCreated; when a type appears twice,
     * the later block replaces the earlier one. Setup stops early without mAmountBean, and
     * submitOrder reads mChannelClass's content with no null check, so a channel block must exist
     * for an order to be sent.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mRichTextBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mTransferBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mAmountBean;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mChannelClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mImportTipClass;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean mData;
    private ViewStub textView1110;

    /**
     * When the model has no amount range, the minimum stays 0 and the maximum has no bound.
     */
    private double mMaxCharge=Double.MAX_VALUE;
    private double mMinCharge=0d;
    /**
     * Current amount as text: empty before setup, "0.00" after the field is cleared, "0" once
     * resetCurreny_unit has seen it empty.
     */
    private String mSelectMoney="";

    /**
     * Enables the submit view textView11 only when the name has text and, if the custom amount row
     * con1 is visible, the amount field too. Example: con1 hidden and name "A" enables the button
     * even with an empty amount field.
     */
    private void checkButton(){
        if (con1.getVisibility()== View.VISIBLE){
            if (TextUtils.isEmpty(editText.getText().toString())||TextUtils.isEmpty(textView06.getText().toString())){
                textView11.setEnabled(false);
            }else{
                textView11.setEnabled(true);
            }
        }else{
            if (TextUtils.isEmpty(textView06.getText().toString())){
                textView11.setEnabled(false);
            }else{
                textView11.setEnabled(true);
            }
        }
    }

    /**
     * The confirm dialog is closed before the request, and the wait dialog shown here is dismissed
     * in onError() and onSuccess. The amount sent is mSelectMoney, not the field text.
     */
    private void submitOrder(ConfirmTipDialog confirmDialog, String name) {
        confirmDialog.dismiss();
        WaitDialog.show(WordUtil.getString(R.string.ChargingRequest));
        HttpUtil.newOrder(mSelectMoney,
                mChannelClass.getContent().getChannelID(),
                name,
                textView08.getText().toString(),
                new HttpCallback() {
                    @Override
                    public void onError() {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        WaitDialog.dismiss();
                        // The name is read again from the field, not from the name argument, and
                        // stored whatever the reply code, so onViewCreated can prefill it next
                        // time.
                        String name = textView06.getText().toString();
                        if(!TextUtils.isEmpty(name)){
                            SpUtil.getInstance().setStringValue("user_Info_Name", name);
                        }
                        // Code 0 opens the result screen; any other code only shows the server
                        // message.
                        if (code == 0) {
                            RechargeResultActivity.forward(getActivity());
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
    }

    /**
     * Setting the field fires the amount watcher, which runs textChangeWithAmount for the new
     * text; mSelectMoney and the unit line are then set again here with the same title.
     */
    private void applyQuickAmount(int position, String title) {
        editText.setText(title);
        mSelectMoney=title;
        resetCurreny_unit();
    }

    private void applyBankSelect(int position, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo title) {
        // Only this stored row is checked in onSubmitClick before an order can be sent.
        mSelectedBankInfo = title;
        ToastUtils.show(position);
    }

    /**
     * Checks run in this order and stop at the first failure: repeat-click guard, empty amount,
     * range, empty name, no bank account, then phone binding. Example: range 100 to 5000 and
     * mSelectMoney "50" shows the range toast with "100.00" and "5000.00".
     */
    private void onSubmitClick(String currencyUnit, View view) {
        if(noMoreClick2()){
            return;
        }
        String name = textView06.getText().toString().trim();

        if(mSelectMoney==null||mSelectMoney.equals("")) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragmentChargeEmptyAlert));
            return;
        }

        // Double.parseDouble throws NumberFormatException if mSelectMoney is not numeric text. The
        // bounds are the defaults unless setup read an amount range.
        if(Double.parseDouble(mSelectMoney)<mMinCharge||Double.parseDouble(mSelectMoney)>mMaxCharge)  {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeRange,
                    String.format(Locale.ENGLISH,"%.2f",mMinCharge),
                    String.format(Locale.ENGLISH,"%.2f",mMaxCharge), currencyUnit));
            return;
        }

        // 输入充值姓名为空
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(WordUtil.getString(R.string.RechargeFragmentChargeNameEmptyAlert));
            return;
        }
        // 用户选择银行账号
        if (mSelectedBankInfo == null ) {
            ToastUtils.show(WordUtil.getString(R.string.WithdrawActivitySelectBankAccount));
            return;
        }

        // An unbound phone gets a two-button prompt: the left button opens the binding screen and
        // ends this submit, the right one continues to the confirm tip. A bound phone goes
        // straight to the confirm tip.
        if(!AppConfig.getInstance().getIsBindMobile()){
            TwoButtonTipDialog vPhone = new TwoButtonTipDialog();
            vPhone.setTitle(WordUtil.getString(R.string.WithDrawActivityChargeTips));
            vPhone.setContact(WordUtil.getString(R.string.WithDrawActivityBindPhone));
            vPhone.setLeft(WordUtil.getString(R.string.WithDrawActivityBindPhone2));
            vPhone.setRight(WordUtil.getString(R.string.WithDrawActivityContinueCharge));
            vPhone.setmOnClickListener(new TwoButtonTipDialog.onClickListener(){

                @Override
                public void onLeft() {
                    vPhone.dismiss();
                    getActivity().startActivity(new Intent(getActivity(), BindPhoneNumberActivity.class));
                }

                @Override
                public void onRight() {
                    vPhone.dismiss();
                    onShowTip(name);
                }
            });
            vPhone.show(getChildFragmentManager(), "");
        }else{
            onShowTip(name);
        }
    }

    /**
     * Only the confirm action is wired. It hands this dialog to submitOrder, which dismisses it
     * before the request starts.
     */
    public void onShowTip(String name) {
        ConfirmTipDialog confirmDialog = new ConfirmTipDialog();
        confirmDialog.setContact(WordUtil.getString(R.string.afterTranferAndSubmitOrder));
        confirmDialog.setLeft(WordUtil.getString(R.string.noCharge));
        confirmDialog.setRight(WordUtil.getString(R.string.FinishedCharge));
        confirmDialog.setmOnClickListener(() -> submitOrder(confirmDialog, name));

        // FragmentManager can throw here, for example after the state is saved; the exception is
        // swallowed, so the tap then does nothing.
        try {
            confirmDialog.show(getChildFragmentManager(), "");
        } catch (Exception e) {
        }
    }

    /**
     * The model goes into the arguments as a Serializable under "KEY", the key onViewCreated reads
     * it back from.
     */
    public static RechargeFragment01 newInstance(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean data) {
        RechargeFragment01 fragment = new RechargeFragment01();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.deposit_fragment, null);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        con1 = view.findViewById(R.id.con1);

        textView01 = view.findViewById(R.id.textView01);
        textView02 = view.findViewById(R.id.textView02);
        recyclerView = view.findViewById(R.id.recyclerView);
        editText = view.findViewById(R.id.editText);
        textView06 = view.findViewById(R.id.textView06);
        textView08 = view.findViewById(R.id.textView08);
        mGiftInfoView = view.findViewById(R.id.relative_layout);
        image01 = view.findViewById(R.id.image01);
        textView03 = view.findViewById(R.id.textView03);
        textView04 = view.findViewById(R.id.textView04);
        textView05 = view.findViewById(R.id.textView05);
        textView07 = view.findViewById(R.id.textView07);
        textView09 = view.findViewById(R.id.textView09);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        textView10 = view.findViewById(R.id.textView10);
        textView1110 = view.findViewById(R.id.textView1110);
        textView101 = view.findViewById(R.id.textView10_1);
        textView11 = view.findViewById(R.id.textView11);
        chargeTip = view.findViewById(R.id.chargeTip);
        textView11.setOnClickListener(this);
        textView12 = view.findViewById(R.id.textView12);
        mCurreny_unit = view.findViewById(R.id.curreny_unit);

        // The bundle keeps the model, so a recreated fragment reads it again from "KEY".
        mData = (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean) getArguments().getSerializable("KEY");
        boolean isHasRequestUploadClass = false;  // 判断是否有充值须知提交的类型
        boolean isHasRichTextClass = false;
        // 最后出现的 richtextClass 在 reqClass 之后，且其后没有 reqClass
        boolean isRichTextAfterRequest = false;
        // 获取数据
        if (mData != null) {
            // Example trace: rich, req, rich leaves isRichTextAfterRequest true, because the
            // second rich block sets it after a request was seen. Req, rich, req leaves it false,
            // because the trailing request clears it. A rich block with no request block leaves it
            // false.
            for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean item : mData.getSubContent()) {
                if (item.getType().equals("chosseAmountClass")) {
                    mAmountBean = item;
                } else if (item.getType().equals("transferClass")) {
                    mTransferBean = item;
                } else if (item.getType().equals("richtextClass")) {
                    if (isHasRequestUploadClass){
                        isRichTextAfterRequest = true;
                    }
                    mRichTextBean = item;
                    isHasRichTextClass = true;
                }else if (item.getType().equals("importTipClass")) {
                    mImportTipClass = item;
                }else if (item.getType().equals("channelClass")) {
                    mChannelClass = item;
                }else if (item.getType().equals("reqClass")) {
                    isHasRequestUploadClass = true;
                    if (isHasRichTextClass){
                        isRichTextAfterRequest = false;
                    }
                }
            }
        }
        // Without an amount block nothing below runs, so no adapters, watchers or submit handler
        // are set and the submit view keeps the no-op onClick of this class.
        if(mAmountBean == null) {
            return;
        }

        String currencyUnit;
        // A missing channel or a null or empty unit falls back to "¥"; textChangeWithAmount
        // applies the same rule.
        if(mChannelClass!=null&&mChannelClass.getContent().getCurreny_unit()!=null&&mChannelClass.getContent().getCurreny_unit().length()>0)
            currencyUnit=mChannelClass.getContent().getCurreny_unit();
        else currencyUnit="¥";

        textView01.setText(currencyUnit);


        if(mChannelClass!=null) {
            if(!TextUtils.isEmpty(mChannelClass.getContent().getTip())) {
                chargeTip.setText(mChannelClass.getContent().getTip());
                chargeTip.setVisibility(View.VISIBLE);
            } else {
                chargeTip.setVisibility(View.GONE);
            }

            String giftInfo="";
            // Discount type 0 hides the gift row. Type 1 formats a whole base and a give amount.
            // Type 2 formats a percent and a whole cap, e.g. rate 1.5 and cap 200 give "1.50%" and
            // "200". Any other type leaves the row visible with empty text.
            if(mChannelClass.getContent().getDiscount_type()==0) {
                mGiftInfoView.setVisibility(View.GONE);
            } else if(mChannelClass.getContent().getDiscount_type()==1) {
                giftInfo= WordUtil.getString(R.string.RechargeFragment01ChargeGive,
                        String.format(Locale.ENGLISH,"%d",mChannelClass.getContent().getDiscount_each_base()),
                        String.format(Locale.ENGLISH,"%.2f",mChannelClass.getContent().getDiscount_each_give()),currencyUnit,currencyUnit);
            } else if(mChannelClass.getContent().getDiscount_type()==2) {
                giftInfo= WordUtil.getString(R.string.RechargeFragment01ChargeReward,
                        String.format(Locale.ENGLISH,"%.2f%%",mChannelClass.getContent().getDiscount_rate()),
                        String.format(Locale.ENGLISH,"%d",mChannelClass.getContent().getDiscount_maxamount()),currencyUnit);
            }
            textView09.setText(giftInfo);
            textView03.setText(giftInfo);
        }	else {
            mGiftInfoView.setVisibility(View.GONE);
        }

        // The custom amount row also decides whether checkButton requires an amount.
        if(mAmountBean.getContent().isOpenCustom()) {
            con1.setVisibility(View.VISIBLE);
        } else {
            con1.setVisibility(View.GONE);
        }

        // Entry 0 is the minimum and entry 1 the maximum, each parsed as a double; ["100","5000"]
        // shows 100.00 and 5000.00 in the hint.
        if(mAmountBean.getContent().getAmountRange().size()>0) {
            mMinCharge = Double.parseDouble(mAmountBean.getContent().getAmountRange().get(0));
            mMaxCharge = Double.parseDouble(mAmountBean.getContent().getAmountRange().get(1));
            textView02.setText(WordUtil.getString(R.string.RechargeFragment01ChargeRange,
                    String.format(Locale.ENGLISH,"%.2f",mMinCharge),
                    String.format(Locale.ENGLISH,"%.2f",mMaxCharge),currencyUnit));
        }

        List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> quickAmount = mAmountBean.getContent().getQuick_amount();
        //创建适配器
        mChargeAmountAdapter = new ChargeAmountAdapter(R.layout.item_charge_3, quickAmount);

        // Four columns, with scrolling turned off in both directions on the layout manager.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        if(mAmountBean.getContent().getQuick_amount()!=null&&mAmountBean.getContent().getQuick_amount().size()>0) {
            mSelectMoney=mAmountBean.getContent().getQuick_amount().get(0).getTitle();
            resetCurreny_unit();
        }

        // The amount watcher is only added below, so this setText does not run
        // textChangeWithAmount; the call at the end of onViewCreated does that for the preselected
        // amount.
        if (quickAmount != null && quickAmount.size() != 0) {
            ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount amount = quickAmount.get(0);
            editText.setText(amount.getTitle());
            mSelectMoney=amount.getTitle();
            resetCurreny_unit();
        }

        mChargeAmountAdapter.setOnClickListener((position, title) -> applyQuickAmount(position, title));

        recyclerView.setAdapter(mChargeAmountAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Each edit updates mSelectMoney, the gift line, the converted line and the button
                // state through textChangeWithAmount.
                textChangeWithAmount(s.toString());
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // Example: "12.345" has the dot at index 2, and 6-1-2 = 3 decimals, so it is
                    // cut to "12.34" and the cursor goes to the end. The nested change this
                    // setText causes sees two decimals and stops there.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
            }
        });

        if (isRichTextAfterRequest) {
            int sdk_int = Build.VERSION.SDK_INT;
            // API 21 to 23 render the HTML as Spanned text in textView12; later versions inflate
            // the stub's WebView.
            if ((sdk_int == 21) || (sdk_int == 22) || (sdk_int == 23)) {
                textView12.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                // A ViewStub can be inflated only once. The setVisibility calls on the stub
                // further down then apply to the inflated view.
                View inflate = textView1110.inflate();
                WebView webView = inflate.findViewById(R.id.webView);

                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                String data = mRichTextBean.getContent().getViewString();
                // With a null base URL the page loads as about:blank, which is why
                // shouldOverrideUrlLoading lets that URL through.
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 加载完成后获取 WebView 的内容高度
                        webView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 如果是默认的 about:blank 则允许加载
                        if (url.equals("about:blank")) {
                            return false;
                        }
                        // 创建一个跳转到外部浏览器的 Intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // Links open in an external app when one resolves ACTION_VIEW, and
                        // returning true keeps the WebView from loading them. When none resolves,
                        // false lets the WebView load the link itself.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }
                    }
                };
                webView.setWebViewClient(webViewClient);


                // 注册 JavaScript 接口
                webView.addJavascriptInterface(new Object() {
                    @JavascriptInterface
                    public void onContentHeightReceived(int height) {
                        // JavaScript interface methods are called off the main thread, so the
                        // layout change is posted to the view's thread. The CSS pixel height is
                        // passed to dp2px as if it were dp.
                        webView.post(() -> {
                            // WebView 高度设为内容高度
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            // The height is the reported content height.
                            layoutParams.height = DpUtil.dp2px(height);
                            webView.setLayoutParams(layoutParams);
                        });
                    }
                }, "android");
            }
            // In this branch the plain text view and the other stub are hidden, and the rich text
            // shows only in the area below the request block.
            textView101.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            textView12.setVisibility(View.VISIBLE);
            textView1110.setVisibility(View.VISIBLE);
        } else {
            // When no rich text follows a request block, textView101 is shown; the next block
            // fills it or the other stub when a rich-text block exists.
            textView1110.setVisibility(View.GONE);
            textView12.setVisibility(View.GONE);
            textView101.setVisibility(View.VISIBLE);
        }

        // Runs when a rich-text block exists but does not follow a request block. Here only API
        // 21–22 use Spanned text; API 23 gets a WebView.
        if (isRichTextAfterRequest == false && mRichTextBean != null) {
            int sdk_int = Build.VERSION.SDK_INT;
            if ((sdk_int == 21) || (sdk_int == 22)
                   ) {
                textView101.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            } else {
                // Unlike the other branch, this WebView keeps its default layer type; sizing by
                // posted content height works the same way.
                View inflate = textView10.inflate();
                WebView webView = inflate.findViewById(R.id.webView);

                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                webView.getSettings().setJavaScriptEnabled(true);

                String data = mRichTextBean.getContent().getViewString();
                webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                WebViewClient webViewClient = new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // 加载完成后获取 WebView 的内容高度
                        webView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // 如果是默认的 about:blank 则允许加载
                        if (url.equals("about:blank")) {
                            return false;
                        }
                        // 创建一个跳转到外部浏览器的 Intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }
                    }
                };
                webView.setWebViewClient(webViewClient);


                // 注册 JavaScript 接口
                webView.addJavascriptInterface(new Object() {
                    @JavascriptInterface
                    public void onContentHeightReceived(int height) {
                        webView.post(() -> {
                            // WebView 高度设为内容高度
                            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                            layoutParams.height = DpUtil.dp2px(height);
                            webView.setLayoutParams(layoutParams);
                        });
                    }
                }, "android");
            }

        }

        // The saved name is set before the name watcher is added, so no checkButton runs here; the
        // final textChangeWithAmount call runs it.
        String userName = SpUtil.getInstance().getStringValue("user_Info_Name");
        if(!TextUtils.isEmpty(userName)){
            textView06.setText(userName);
        }
        textView06.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                checkButton();
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // The adapter may get a null list when there is no transfer block; the first account, if
        // any, is preselected so a user who taps no row still passes the bank check.
        mChargeBankInfoAdapter = new ChargeBankInfoAdapter(R.layout.item_charge_4, mTransferBean != null && mTransferBean.getContent() != null ? mTransferBean.getContent().getList() : null);
        if (mTransferBean != null && mTransferBean.getContent() != null && mTransferBean.getContent().getList() != null && mTransferBean.getContent().getList().size() > 0) {
            mSelectedBankInfo = mTransferBean.getContent().getList().get(0);
        }
        mChargeBankInfoAdapter.setOnClickListener((position, bank) -> applyBankSelect(position, bank));
        mChargeBankInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three copy actions read the bank of the tapped row. The toast
                // appears for any child click.
                int id = view.getId();
                ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo bankInfo =
                        (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo) adapter.getItem(position);
                // These ids belong to the tapped row's child views, not to the fragment's fields
                // of the same names: textView05 copies the account number, textView06 the owner
                // and textView07 the bank name. requireNonNull throws if the fragment has no
                // context.
                if (id == R.id.textView05) {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    CommonUtil.copy(context, bankInfo.getBankNum());
                } else if (id == R.id.textView06) {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    CommonUtil.copy(context, bankInfo.getBankOwn());
                } else if (id == R.id.textView07) {
                    Context context = getContext();
                    Objects.requireNonNull(context);
                    CommonUtil.copy(context, bankInfo.getBankName());
                }
                ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success));
            }
        });

        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(mChargeBankInfoAdapter);

        // Replaces the listener set to this class earlier, so taps reach onSubmitClick with the
        // currency unit computed during setup.
        textView11.setOnClickListener(v -> onSubmitClick(currencyUnit, v));
        // Brings the gift line, converted line and button state in line with the preselected
        // amount; with no quick amounts the empty text becomes "0.00".
        textChangeWithAmount(mSelectMoney);
    }

    @SuppressLint("DefaultLocale")
    private void resetCurreny_unit()    {
        if(mSelectMoney.length()<1)
            mSelectMoney="0";
        if(mChannelClass==null) {
            mCurreny_unit.setText("");
            return;
        }
        BigDecimal amount = new BigDecimal(mSelectMoney);
        BigDecimal exchange_rate = new BigDecimal(mChannelClass.getContent().getExchange_rate());
        // Checked before the divide, since BigDecimal.divide throws ArithmeticException for a zero
        // divisor.
        if(exchange_rate.doubleValue()<=0)  {
            mCurreny_unit.setText("");
            return;
        }

        // 按汇率换算金额
        String exchangeMoneyValue = amount.divide(exchange_rate, 5, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).setScale(1,BigDecimal.ROUND_DOWN).divide(new BigDecimal(100), 5, BigDecimal.ROUND_DOWN).toString();

        // 换算为用户的本地货币显示
        BigDecimal curRate = new BigDecimal(AppConfig.getInstance().exchangeLocalMoney(exchangeMoneyValue));
        // This check must come before the ratio below, which divides by amount and would throw for
        // zero.
        if(amount.doubleValue()<=0) {
            mCurreny_unit.setText("");
            return;
        }
        mCurreny_unit.setText(WordUtil.getString(R.string.curreny_unit_alert,
                AppConfig.getInstance().exchangeLocalMoney(exchangeMoneyValue, true),
                "1:"+curRate.divide(amount, 2, RoundingMode.DOWN).toString()

        ));

    }

    /**
     * Derives the state that depends on the amount text and ends with checkButton, so the button
     * follows every amount change.
     */
    private void textChangeWithAmount(String s) {
        String currencyUnit;
        if(mChannelClass!=null&&mChannelClass.getContent().getCurreny_unit()!=null&&mChannelClass.getContent().getCurreny_unit().length()>0)
            currencyUnit=mChannelClass.getContent().getCurreny_unit();
        else currencyUnit="¥";

        // Empty text or a lone "." counts as "0.00"; the gift line is cleared, and
        // resetCurreny_unit then blanks the converted line because the amount is zero.
        if (TextUtils.isEmpty(s) || ".".equals(s)) {
            mSelectMoney="0.00";
            textView04.setText("");
            resetCurreny_unit();
        } else {
            double amount = Double.parseDouble(s);
            // Going over the maximum only warns and appends the raw double, e.g. 5000.0.
            // mSelectMoney still takes the value, and onSubmitClick enforces the range.
            if(amount>mMaxCharge) {
                ToastUtils.show(WordUtil.getString(R.string.RechargeFragment01ChargeMax)+mMaxCharge);
            }
            mSelectMoney=s;
            resetCurreny_unit();
            if(mChannelClass!=null) {
                if (mChannelClass.getContent().getDiscount_type() == 1) {
                    //赠送规则： 每充值{int}送{int}
                    float discountEachBr = mChannelClass.getContent().getDiscount_each_base();
                    float discountBr = mChannelClass.getContent().getDiscount_each_give();
                    // Example: base 100, give 5, amount 1000 gives 1000/100*5 = 50, shown as
                    // 50.00. A base of 0 gives Infinity or NaN, not an exception.
                    float money = (float) (amount/discountEachBr*discountBr);
                    String showAmt = WordUtil.getString(R.string.RechargeFragment01WillGet,
                            String.format(Locale.ENGLISH,"%.2f",money),currencyUnit);
                    textView04.setText(showAmt);
                } else if(mChannelClass.getContent().getDiscount_type() == 2)   {
                    //赠送规则： 充值金额的{百分比}送。（封顶{int}）
                    float rate = mChannelClass.getContent().getDiscount_rate();
                    int maxMoney = mChannelClass.getContent().getDiscount_maxamount();
                    // Example: amount 1000 at rate 2 gives 20; with a cap of 10 the gift is 10,
                    // shown as "10.00".
                    float money = (float) (amount * rate / 100);
                    float gift = money>maxMoney?maxMoney:money;
                    String showAmt = WordUtil.getString(R.string.RechargeFragment01WillGet,
                            String.format(Locale.ENGLISH,"%.2f",gift),currencyUnit);
                    textView04.setText(showAmt);
                }
            }
        }
        checkButton();
    }

    @Override
    public void onClick(View v) {

    }



    /**
     * Package-level entry points that take the fragment explicitly and forward to its private
     * handlers with the same arguments.
     */
    static void handleBankSelect(RechargeFragment01 fragment, int position, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo bankInfo) {
        fragment.applyBankSelect(position, bankInfo);
    }

    static void handleQuickAmount(RechargeFragment01 fragment, int position, String title) {
        fragment.applyQuickAmount(position, title);
    }

    static void handleSubmitClick(RechargeFragment01 fragment, String currencyUnit, View view) {
        fragment.onSubmitClick(currencyUnit, view);
    }

    /**
     * Runs the same path as the confirm action in onShowTip: the given dialog is dismissed, then
     * the order is sent with the given name.
     */
    static void onTipDialogRight(RechargeFragment01 fragment, ConfirmTipDialog confirmDialog, String name) {
        fragment.submitOrder(confirmDialog, name);
    }
}
