/*
 * Shows one payment model: the user's account id with a copy action, description texts, optional
 * rich text, and a list of payers. newInstance stores the model as a Serializable argument, and
 * onViewCreated reads it back. It scans the model's sub entries for richtextClass, reqClass and
 * insteadClass entries, then shows the rich text in a WebView, in a TextView or not at all, and
 * fills the list from the insteadClass users. A child click on a row goes to
 * handleChargeItemChildClick. That handler asks for a bound phone first, then hands the row's
 * contact for the chosen route to ChargePayerAdapter.toPayPage.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.adapter.ChargePayerAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

public class RechargeFragment04 extends Fragment {
    private TextView textView09;
    private TextView textView011;
    private TextView textView021;
    private RecyclerView recyclerView2;
    private TextView textView10;
    private EditText editText;
    /**
     * Last richtextClass entry seen in the scan; its content is what the rich text view shows.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mRichTextBean;
    /**
     * The insteadClass entry. Its users fill the list and are read again on click by position, so
     * rows and users line up.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean mChannelClass;
    private ChargePayerAdapter mChargeAdapter;
    private ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean mData;
    /**
     * Stub that holds the WebView; it is inflated only when the rich text goes to a WebView.
     */
    private ViewStub textView1110;

    /**
     * Keeps the model in the arguments, so a fragment recreated by the system gets it back.
     */
    public static RechargeFragment04 newInstance(ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean data) {

        Bundle args = new Bundle();
        args.putSerializable("KEY", data);
        RechargeFragment04 fragment = new RechargeFragment04();
        fragment.setArguments(args);
        return fragment;
    }

    private String getCoin(String bean) {
        try {
            bean = AppConfig.getInstance().exchangeLocalMoney(bean, true);
        } catch (Exception e) {
        }
        return bean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the layout params on the XML root are not applied.
        return inflater.inflate(R.layout.recharge4_fragment, null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textView09 = view.findViewById(R.id.textView09);
        textView011 = view.findViewById(R.id.textView011);
        textView021 = view.findViewById(R.id.textView021);
        recyclerView2 = view.findViewById(R.id.recyclerView2);
        textView10 = view.findViewById(R.id.textView10);
        textView1110 = view.findViewById(R.id.textView1110);
        editText = view.findViewById(R.id.editText);
        // The account line is the title text followed directly by the current uid.
        textView011.setText(WordUtil.getString(R.string.PayInstead_accountTitle) + AppConfig.getInstance().getUid());
        textView021.setOnClickListener(this::handleCopyUidClick);


        // Arguments must exist, which newInstance guarantees. They are kept after reading, so a
        // recreated view reads the same model.
        mData = (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean) getArguments().getSerializable("KEY");
        // Without a model, only the account line and the copy action are set up.
        if (mData == null)
            return;

        // Hidden when publictool_des is empty. Otherwise it shows charge4_desDetail with every
        // literal "3000" swapped for getCoin("3000"), padded with one space on each side; if the
        // conversion fails, "3000" stays.
        if (TextUtils.isEmpty(WordUtil.getString(R.string.publictool_des))){
            textView09.setVisibility(View.GONE);
        }else {
            textView09.setVisibility(View.VISIBLE);
            textView09.setText(" "+WordUtil.getString(R.string.charge4_desDetail,"").replace("3000",getCoin("3000"))+" ");
        }



        // abc: show the rich text; bbb: a reqClass entry was seen
        boolean bbb = false;
        boolean abc = false;
        boolean hasRichText = false;
        // abc ends true only if the last richtextClass entry comes after some reqClass entry and
        // no reqClass follows it. For example, [reqClass, richtextClass] gives true,
        // [richtextClass, reqClass] gives false, and a lone richtextClass gives false because no
        // reqClass was seen.
        for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean subContentBean : mData.getSubContent()) {
            if (subContentBean.getType().equals("richtextClass")) {
                mRichTextBean = subContentBean;
                if (bbb) {
                    abc = true;
                }
                hasRichText = true;
            } else if (subContentBean.getType().equals("reqClass")) {
                if (hasRichText) {
                    abc = false;
                }
                bbb = true;
            } else if (subContentBean.getType().equals("insteadClass")) {
                mChannelClass = subContentBean;
            }
        }

        // Default text for textView10; it is replaced by the rich text when abc holds on the three
        // SDK levels excluded below.
        textView10.setText(WordUtil.getString(R.string.charge4_desDetail1,"").replace("3000",getCoin("3000")));

        if (abc) {
            // API 21, 22 and 23 skip the WebView and render the rich text with Html.fromHtml in
            // textView10 instead.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT != 23) {
                // inflate swaps the stub for its layout. A stub can be inflated only once, which
                // holds because each onViewCreated works on a freshly inflated view.
                WebView webView = textView1110.inflate().findViewById(R.id.webView);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webView.getSettings().setJavaScriptEnabled(true);
                textView10.setVisibility(View.GONE);
                textView1110.setVisibility(View.VISIBLE);
                // A null base URL makes the page's base about:blank, which
                // shouldOverrideUrlLoading leaves to the WebView itself.
                webView.loadDataWithBaseURL(null, mRichTextBean.getContent().getViewString(), "text/html", "UTF-8", null);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // After each page load, the page's body scroll height is sent back through
                        // the interface registered below.
                        webView.loadUrl("javascript:window.android.onContentHeightReceived(document.body.scrollHeight);");
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.equals("about:blank")) {
                            return false;
                        }
                        // Any other link goes to an app that can view it; if none can, returning
                        // false lets the WebView load it in place.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                class Obj {
                    @JavascriptInterface
                    public void onContentHeightReceived(int height) {
                        // JavaScript-interface calls arrive off the UI thread, so the resize is
                        // posted. Each call sets the layout height to the reported content height.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                                // The reported height is treated as dp: 300 becomes dp2px(300)
                                // pixels, which is 900 on a screen of density 3.
                                layoutParams.height = DpUtil.dp2px(height);
                                webView.setLayoutParams(layoutParams);
                            }
                        });
                    }
                }
                // Registered under "android", the name the injected script calls through
                // window.android.
                webView.addJavascriptInterface(new Obj(), "android");
            } else {
                textView1110.setVisibility(View.GONE);
                textView10.setVisibility(View.VISIBLE);
                textView10.setText(Html.fromHtml(mRichTextBean.getContent().getViewString()));
            }
        } else {
            textView1110.setVisibility(View.GONE);
            textView10.setVisibility(View.VISIBLE);
        }

        // The model must contain an insteadClass entry, since its user list feeds the adapter
        // here.
        mChargeAdapter = new ChargePayerAdapter(R.layout.item_recharges_mode4, mChannelClass.getContent().getUsers());
        mChargeAdapter.setOnItemChildClickListener(this::handleChargeItemChildClick);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView2.setAdapter(mChargeAdapter);
    }


    /**
     * Copies the bare uid, without the title prefix shown in textView011, and confirms with a
     * toast.
     */
    private void handleCopyUidClick(View view){
        CommonUtil.copy(getContext(), AppConfig.getInstance().getUid());
        ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success));
    }


    /**
     * With no bound phone, a two-button tip appears first. The left button dismisses it and opens
     * phone binding; the right button dismisses it and continues exactly as for a bound user.
     * Child ids item2, item3 and item4 choose route 0, 1 or 2 with the matching contact field of
     * that row's user, and any other child id does nothing.
     */
    private void handleChargeItemChildClick(final BaseQuickAdapter adapter, final View view, final int position){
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
                    // 绑定手机号
                    getActivity().startActivity(new Intent(getActivity(), BindPhoneNumberActivity.class));
                }

                @Override
                public void onRight() {
                    vPhone.dismiss();

                    // Position is looked up when the right button is pressed, in the same user
                    // list the adapter shows.
                    ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.UsersInfo usersInfo = mChannelClass.getContent().getUsers().get(position);
                    if (view.getId() == R.id.item2) {
                        mChargeAdapter.toPayPage(0, usersInfo.getQq());
                    } else if (view.getId() == R.id.item3) {
                        mChargeAdapter.toPayPage(1, usersInfo.getWechat());
                    } else if (view.getId() == R.id.item4) {
                        mChargeAdapter.toPayPage(2, usersInfo.getAlipay());
                    }
                }
            });
            vPhone.show(getChildFragmentManager(), "");
        } else {
            ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.UsersInfo usersInfo = mChannelClass.getContent().getUsers().get(position);
            if (view.getId() == R.id.item2) {
                mChargeAdapter.toPayPage(0, usersInfo.getQq());
            } else if (view.getId() == R.id.item3) {
                mChargeAdapter.toPayPage(1, usersInfo.getWechat());
            } else if (view.getId() == R.id.item4) {
                mChargeAdapter.toPayPage(2, usersInfo.getAlipay());
            }
        }
    }



    /**
     * Static forwarders to the copy handler and the row child click handler.
     */
    static void onViewClicked(RechargeFragment04 fragment, View view) {
        fragment.handleCopyUidClick(view);
    }

    static void onItemChildClicked(RechargeFragment04 fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.handleChargeItemChildClick(adapter, view, position);
    }
}
