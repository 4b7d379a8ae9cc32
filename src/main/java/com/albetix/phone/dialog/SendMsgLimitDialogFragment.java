/*
 * Full-screen dialog that shows the chat rule, filling R.string.LivePlay_SayRule with the string
 * from setData. Cancel opens the gift window of the host LiveActivity and confirm opens the charge
 * screen; both close the dialog.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.utils.WordUtil;

public class SendMsgLimitDialogFragment extends AbsDialogFragment {
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_sure;
    /**
     * Read once in onActivityCreated, so set it before showing the dialog; later calls do not
     * change the text.
     */
    private String data;

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sendmsg_limit;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        // Assigns rather than adds the flag, so it replaces any window flags set before.
        wlp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(wlp);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tv_content = mRootView.findViewById(R.id.al_content);
        tv_cancel = mRootView.findViewById(R.id.al_cancel);
        tv_sure = mRootView.findViewById(R.id.al_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveActivity) mContext).showGiftWindow();
                dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
                dismiss();
            }
        });
        // Builds the text once, when the view is set up.
        String format = WordUtil.getString(R.string.LivePlay_SayRule, data);
        tv_content.setText(format);
    }


    public void setData(String data) {
        this.data = data;
    }
}
