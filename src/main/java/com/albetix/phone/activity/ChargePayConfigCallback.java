/*
 * Handles the pay config response for ChargeActivity while a loading dialog is shown. It parses
 * info[0] once and stores the current and supported pay regions in CountryFilterActivity's static
 * fields. Then it fills the activity: the first marquee notice, a 3-column charge-class grid and
 * the fragment for the first class. Grid clicks go to a ChargeItemClickListener built from this
 * callback and the parsed bean, so each click position indexes the same list the adapter shows.
 * Any exception ends in a load-failure toast.
 */
package com.albetix.phone.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.adapter.ChargeAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.dialog.RechargeMethodFragment;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ChargePayConfigCallback extends HttpCallback {
    final ChargeActivity chargeActivity;

    ChargePayConfigCallback(ChargeActivity chargeActivity) {
        this.chargeActivity = chargeActivity;
    }

    @Override
    public boolean showLoadingDialog() {
        return true;
    }

    @Override
    public Dialog createLoadingDialog() {
        return DialogUitl.loadingDialog(chargeActivity.mContext);
    }

    static void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Opens a NoticeTipDialog with the notice title and the current marquee text. textView01 is
     * assigned before this listener is attached, so it is set when the notice is tapped.
     */
    private void showImportNotice(View view) {
        new NoticeTipDialog(chargeActivity.mContext, WordUtil.getString(R.string.ChargeActivity_Import_notice), chargeActivity.textView01.getText().toString()).setTipOnClickListener(new ChargeTipDialogYesListener()).show();
    }

    @Override
    public void onSuccess(int code, String message, String[] info) {
        if (info != null && info.length > 0) {
            try {
                // An empty first entry ends the handler. Every parse failure below is shown
                // as a load failure.
                if (TextUtils.isEmpty(info[0])) {
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                // The region must be stored before updateCountryView at the next step reads it.
                CountryFilterActivity.setSelectedPayRegion(JSON.parseObject(obj.getString("pay_current_region"), CountryDataBean.class));
                List<CountryDataBean> regions = JSON.parseArray(obj.getString("pay_support_regions"), CountryDataBean.class);
                // The parsed regions are copied into a new list that becomes the static source for
                // the region filter.
                CountryFilterActivity.mDataListPay = new ArrayList<>(regions);
                chargeActivity.updateCountryView();
                ChargeConfigBean bean = JSON.toJavaObject(obj, ChargeConfigBean.class);
                // These views are looked up on each response, so the activity's fields for them
                // stay null until a response succeeds.
                chargeActivity.messageCon = chargeActivity.findViewById(R.id.message_con);
                chargeActivity.textView01 = chargeActivity.findViewById(R.id.textView01);
                chargeActivity.chargeList = chargeActivity.findViewById(R.id.charge_list);
                List<String> msg = bean.getData().getMarquee().getMsg();
                // Only the first message is shown; setSelected(true) is what lets a
                // marquee-ellipsized TextView scroll.
                if (msg.size() == 0) {
                    chargeActivity.messageCon.setVisibility(View.GONE);
                } else {
                    chargeActivity.messageCon.setVisibility(View.VISIBLE);
                    chargeActivity.textView01.setText(msg.get(0));
                    chargeActivity.textView01.setSelected(true);
                }
                chargeActivity.messageCon.setOnClickListener(this::showImportNotice);
                // Three columns, and this layout manager does not scroll, so the grid does not
                // scroll on its own.
                chargeActivity.chargeList.setLayoutManager(new ChargeSpanLayoutManager(this, chargeActivity.mContext, 3));
                chargeActivity.mChargeAdapter = new ChargeAdapter(R.layout.item_charge, bean.getData().getChargeClass());
                chargeActivity.mChargeAdapter.setOnClickListener(new ChargeItemClickListener(this, bean));
                chargeActivity.chargeList.setAdapter(chargeActivity.mChargeAdapter);
                List<ChargeConfigBean.DataBean.ChargeClassBean> chargeClass = bean.getData().getChargeClass();
                // The first class is shown by default; with an empty or missing list, the fragment
                // area keeps whatever it had.
                if (chargeClass != null && chargeClass.size() > 0) {
                    // The first class is shown by default. An empty list shows none.
                    chargeActivity.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(chargeClass.get(0));
                    chargeActivity.change(chargeActivity.rechargeMethodFragmentView);
                }
            } catch (Exception e) {
                // Covers any missing part of the response, such as null data or marquee, as well
                // as JSON errors.
                ToastUtils.show(WordUtil.getString(R.string.load_failure_2));
            }
        }
    }
}
