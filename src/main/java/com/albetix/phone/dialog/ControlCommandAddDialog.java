/*
 * Form dialog for creating a custom command from a name, a duration and a price. The price is
 * entered in local currency and converted with exchangeCoin. Any result below 1, or one that
 * cannot be parsed as a number, is replaced by "1". The request goes through HttpUtil.addCommand.
 * On success the response is mapped to a ToyListBean, handed to the listener, and the dialog
 * closes. On failure the server message is shown and the form stays open for another try.
 * setListener must be called before the user can submit.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.bean.AddedToyCommandBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;

public class ControlCommandAddDialog extends AbsDialogFragment {

    private EditText etPrice, etName, etTime;
    private TextView tv_send;
    private OnAddCommendSuccessListener listener;

    public interface OnAddCommendSuccessListener {
        void onAddCommendSuccess(ToyListBean toyListBean);
    }

    public OnAddCommendSuccessListener getListener() {
        return listener;
    }

    public void setListener(OnAddCommendSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_send = mRootView.findViewById(R.id.tv_send);
        etName = mRootView.findViewById(R.id.etName);
        etTime = mRootView.findViewById(R.id.etTime);
        etPrice = mRootView.findViewById(R.id.etPrice);

        TextView tvPriceTitle = mRootView.findViewById(R.id.tvPriceTitle);

        // Adds the region currency to the price title, for example ".. (USD)". If the exchange
        // info is missing or the lookup throws, the layout's default title stays.
        try {
            String tip = "";
            if (AppConfig.getInstance().getRegion_exchange_info()!=null){
                tip = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");
                tvPriceTitle.setText(WordUtil.getString(R.string.live_commandprice)+"("+tip+")");
            }
        } catch (Exception e) {
        }
        mRootView.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlCommandAddDialog.this.dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });

    }

    private void onSubmit() {
        String name = etName.getText().toString();
        String time = etTime.getText().toString();
        String price = etPrice.getText().toString();
        // All three fields are required, and no trimming is done, so a field holding only spaces
        // counts as filled.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(time) || TextUtils.isEmpty(price)) {
            ToastUtils.show(R.string.live_commandcontentempty);
            return;
        }

        String exchanged=AppConfig.getInstance().exchangeCoin(price);
        // falls back to "1" when the converted price is below 1 or not a number
        String temp="1";
        try {
            BigDecimal tempCost=new BigDecimal(exchanged);
            // compareTo returns -1 only below 1. For example, "0.5" is sent as "1", while "12.30"
            // is sent as it is.
            if (tempCost.compareTo(new BigDecimal("1"))!=-1){
               temp=exchanged;
            }
        }catch (Exception e){

        }
        // The arguments go in the order name, price, time, which differs from the order of the
        // input fields.
        HttpUtil.addCommand(name, temp, time, new HttpCallback() {
            @Override
            public void onSuccess(final int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    // Only name, id, price and duration are carried into the new ToyListBean.
                    AddedToyCommandBean bean = JSON.parseObject(info[0], AddedToyCommandBean.class);
                    ToyListBean toyListBean = new ToyListBean();
                    toyListBean.setGiftname(bean.getName());
                    toyListBean.setId(bean.getId());
                    toyListBean.setNeedcoin(bean.getPrice());
                    toyListBean.setShocktime(bean.getDuration());
                    listener.onAddCommendSuccess(toyListBean);
                    ControlCommandAddDialog.this.dismiss();
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_controlcommandadd;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Screen width less 40 dp, which leaves 20 dp on each side of the centered dialog.
        params.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(40);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
    }
}
