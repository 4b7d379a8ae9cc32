package com.albetix.phone.views;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.activity.CountryFilterActivity;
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

/**
 * Callback for the pay config. It rebuilds the region display, notice bar, charge grid and default
 * recharge fragment. Any exception stops the remaining steps and shows a load failure, leaving the
 * earlier views as they were.
 */
class MainHomeChargeViewHolder$13 extends HttpCallback {
    final MainHomeChargeViewHolder viewHolder;

    MainHomeChargeViewHolder$13(MainHomeChargeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        // A null, empty or blank response changes nothing.
        if (info != null && info.length > 0) {
            try {
                if (TextUtils.isEmpty(info[0])) {
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);

                // The selected region is stored statically first, because updateCountryView reads
                // it back from there.
                CountryFilterActivity.setSelectedPayRegion(JSON.parseObject(obj.getString("pay_current_region"), CountryDataBean.class));
                List<CountryDataBean> selectedPayRegions = JSON.parseArray(obj.getString("pay_support_regions"), CountryDataBean.class);
                // Copies the list into a new ArrayList, so later edits to the static list do not
                // change the parsed result.
                CountryFilterActivity.mDataListPay = new ArrayList<>(selectedPayRegions);


                viewHolder.updateCountryView();

                ChargeConfigBean bean = JSON.toJavaObject(obj, ChargeConfigBean.class);

                List<String> messages = bean.getData().getMarquee().getMsg();
                // Only the first message is shown, and the bar is hidden when there are none.
                // setSelected(true) is what lets a marquee TextView start scrolling.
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

                // Three columns of charge classes.
                viewHolder.chargeList.setLayoutManager(new MainHomeChargeViewHolder$13$1(this, viewHolder.mContext, 3));

                viewHolder.mChargeAdapter = new ChargeAdapter(R.layout.item_charge, bean.getData().getChargeClass());

                viewHolder.mChargeAdapter.setOnClickListener(new MainHomeChargeViewHolder$13$2(this, bean));
                viewHolder.chargeList.setAdapter(viewHolder.mChargeAdapter);

                List<ChargeConfigBean.DataBean.ChargeClassBean> list = bean.getData().getChargeClass();

                if (list == null || list.size() <= 0) {
                    return;
                }

                // Each config load shows the first charge class by default.
                viewHolder.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(bean.getData().getChargeClass().get(0));

                viewHolder.change(viewHolder.rechargeMethodFragmentView);
            } catch (Exception e) {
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
        return true;
    }

    /** Used by MainHomeChargeClickListener: the full notice, as the notice bar shows it. */
    static void showChargeNotice(MainHomeChargeViewHolder$13 callback, View view) {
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
