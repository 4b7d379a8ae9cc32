/*
 * Shows a centered form that edits one control command's name, duration and price, and can delete
 * it. The caller must pass the command through setData before the views are built, because
 * onActivityCreated fills the fields from it and both requests use its id. A listener set with
 * setListener is told after a successful edit or delete. Prices are shown in the region's local
 * money and converted back to coins on submit, and the coin amount is raised to at least 1 before
 * the edit request is sent.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;

/**
 * 修改 控制指令名称 ，价格，时间
 */

public class ControlCommandEditDialog extends AbsDialogFragment {
    private EditText etName;
    private EditText etTime;
    private EditText etPrice;
    /**
     * Command being edited: the fields, the delete button's visibility and both requests take
     * their values from it.
     */
    private ToyListBean data;
    /**
     * Both success paths call this listener directly, so it must be set before either button can
     * be used.
     */
    private OnEditCommendSuccessListener listener;
    private TextView tvDelete;
    private TextView tv_send;


    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_controlcommandedit;
    }

    public OnEditCommendSuccessListener getListener() {
        return listener;
    }

    public void setListener(OnEditCommendSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean canCancel() {
        // Back presses and outside taps don't close the form. Only the close icon, a successful
        // edit or a successful delete dismiss it.
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the screen width minus 40dp and is centered, which leaves an equal
        // margin on each side.
        params.width = ScreenDimenUtil.getInstance().getScreenWdith() - DpUtil.dp2px(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvDelete = (TextView) (mRootView.findViewById(R.id.tvDelete));
        tv_send = (TextView) (mRootView.findViewById(R.id.tv_send));
        etName = (EditText) (mRootView.findViewById(R.id.etName));
        etTime = (EditText) (mRootView.findViewById(R.id.etTime));
        etPrice = (EditText) (mRootView.findViewById(R.id.etPrice));
        TextView tvPriceTitle = (TextView) (mRootView.findViewById(R.id.tvPriceTitle));
        // The region currency is appended to the price title only when region exchange info
        // exists. Any failure while reading it leaves the layout's own title.
        try {
            if (AppConfig.getInstance().getRegion_exchange_info() != null) {
                String region_curreny = AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny");
                tvPriceTitle.setText(WordUtil.getString(R.string.live_commandprice) + "(" + region_curreny + ")");
            }

        } catch (Exception e) {

        }

        if (data != null) {
            etName.setText(data.getGiftname());
            etTime.setText(data.getShocktime());
            // The stored price is in coins. It is shown converted into local money, and onSubmit
            // converts the edited text back into coins.
            etPrice.setText(AppConfig.getInstance().exchangeLocalMoney(data.getNeedcoin()));
            // System commands can't be deleted or renamed. Only their time and price can be
            // changed.
            tvDelete.setVisibility(data.isSys() ? View.GONE : View.VISIBLE);
            etName.setEnabled(!data.isSys());
        }
        mRootView.findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty server message is shown. The dialog is dismissed and the listener
                // notified only when the code is 0.
                HttpUtil.deleteCommand(data.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(msg);
                        }
                        if (code == 0) {
                            dismiss();
                            listener.onEditCommendSuccess();
                        }
                    }
                });
            }
        });
    }

    public void setData(ToyListBean data) {
        this.data = data;
    }

    private void onSubmit() {
        String name = etName.getText().toString();
        String time = etTime.getText().toString();
        String price = etPrice.getText().toString();
        // The name may be left empty, but time and price are both required.
        if (TextUtils.isEmpty(time)||TextUtils.isEmpty(price)) {
            ToastUtils.show(R.string.live_commandcontentempty);
            return;
        }
        // The local price is converted back into coins. A coin value below 1, or one that
        // BigDecimal can't parse, is sent as 1; for example, a converted 0.5 becomes 1.
        String coin = AppConfig.getInstance().exchangeCoin(price);
        // 价格至少为 1
        try {
            if (new BigDecimal(coin).compareTo(new BigDecimal("1")) == -1) {
                coin = "1";
            }
        } catch (Exception e) {
            coin = "1";
        }
        // System commands send a null name and 0 as the flag. User commands send the typed name
        // and 1.
        HttpUtil.editCommand(data.getId(), data.isSys() ? null : name, coin, time, data.isSys() ? 0 : 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Success needs code 0 and at least one info element. Otherwise the form stays
                // open and the server message is toasted.
                if (code == 0 && info.length > 0) {
                    listener.onEditCommendSuccess();
                    dismiss();
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Implemented by the caller so it can react once an edit or delete has gone through.
     */
    public interface OnEditCommendSuccessListener {
        void onEditCommendSuccess();
    }
}
