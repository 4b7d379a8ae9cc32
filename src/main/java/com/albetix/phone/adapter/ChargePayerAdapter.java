/*
 * Lists people who can pay on the user's behalf, with each one's name and available quota in a
 * shortened unit. The sign of the quota switches the row's texts, three action items and three
 * icons between enabled and disabled forms. A row click records mCurPos, redraws the list and
 * passes the payer's name to onClickListener. Taps on item2 to item4 go through the base adapter's
 * child click handling instead. toPayPage hands an account to CommonUtil.copy, opens one of three
 * external apps if checkApkExist finds it installed, then sends a broadcast and shows a toast.
 */
package com.albetix.phone.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

/**
 * 代付人列表
 */

public class ChargePayerAdapter extends BaseQuickAdapter<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.UsersInfo, BaseViewHolder> {

    private int mCurPos;
    private onClickListener mOnClickListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChargePayerAdapter(int layoutResId, @Nullable List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.UsersInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.UsersInfo item) {
        final int pos = helper.getAdapterPosition();
        // Registers item2 to item4 for the base adapter's child click callback, separate from the
        // row click below.
        helper.addOnClickListener(R.id.item2);
        helper.addOnClickListener(R.id.item3);
        helper.addOnClickListener(R.id.item4);
        helper.setText(R.id.textView01, item.getName());
        // The quota must be numeric text, because parseDouble throws on null or non-numeric input.
        double quota = Double.parseDouble(item.getQuota());
        // Picks the largest unit the quota reaches and floors the quotient, which stays a double.
        // So 25000 shows as 2.0 with the ten-thousand suffix, 1500 as 1.0 with the thousand
        // suffix, and 350 as 3.0 with the hundred suffix. 50 shows as the raw string 50.
        if (quota >= 10000) {
            helper.setText(R.id.textView02, WordUtil.getString(R.string.PayInsteadCell_canPayamount) + Math.floor(quota / 10000) + WordUtil.getString(R.string.PayInsta_tenTh));
        } else if (quota >= 1000) {
            helper.setText(R.id.textView02, WordUtil.getString(R.string.PayInsteadCell_canPayamount) + Math.floor(quota / 1000) + WordUtil.getString(R.string.PayInsta_Th));
        } else if (quota >= 100) {
            helper.setText(R.id.textView02, WordUtil.getString(R.string.PayInsteadCell_canPayamount) + Math.floor(quota / 100) + WordUtil.getString(R.string.PayInsta_hund));
        } else {
            helper.setText(R.id.textView02, WordUtil.getString(R.string.PayInsteadCell_canPayamount) + item.getQuota());
        }
        // Zero counts as enabled; only a negative quota greys out the texts and action items and
        // swaps in the alternate icons. Both branches set every view because rows are recycled.
        if (quota >= 0) {
            helper.getView(R.id.textView01).setEnabled(true);
            helper.getView(R.id.textView02).setEnabled(true);
            helper.getView(R.id.textView03).setEnabled(true);
            helper.getView(R.id.textView04).setEnabled(true);
            helper.getView(R.id.textView05).setEnabled(true);
            helper.getView(R.id.item2).setEnabled(true);
            helper.getView(R.id.item3).setEnabled(true);
            helper.getView(R.id.item4).setEnabled(true);
            helper.setImageResource(R.id.image01, R.mipmap.recharge01);
            helper.setImageResource(R.id.image02, R.mipmap.recharge04);
            helper.setImageResource(R.id.image03, R.mipmap.recharge05);
        } else {
            helper.getView(R.id.textView01).setEnabled(false);
            helper.getView(R.id.textView02).setEnabled(false);
            helper.getView(R.id.textView03).setEnabled(false);
            helper.getView(R.id.textView04).setEnabled(false);
            helper.getView(R.id.textView05).setEnabled(false);
            helper.getView(R.id.item2).setEnabled(false);
            helper.getView(R.id.item3).setEnabled(false);
            helper.getView(R.id.item4).setEnabled(false);
            helper.setImageResource(R.id.image01, R.mipmap.recharge02);
            helper.setImageResource(R.id.image02, R.mipmap.recharge03);
            helper.setImageResource(R.id.image03, R.mipmap.recharge06);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurPos = pos;
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    // Passes the payer's name, not the position.
                    mOnClickListener.onClick(item.getName());
                }
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * type selects the target. Each of 0, 1 and 2 has its own package, broadcast action and toast,
     * and any other value does nothing. mContext is the context field of the base adapter.
     */
    public void toPayPage(int type, String account) {
        Intent intent = new Intent();
        // The account goes to CommonUtil.copy first, whether or not the app opens.
        if (type == 0) {
            CommonUtil.copy(mContext, account);
            if (checkApkExist(mContext, "com.tencent.mobileqq")) {
                // Uses the package's default launch intent from PackageManager.
                Intent qIntent = mContext.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                mContext.startActivity(qIntent);
            }
            // The broadcast and the toast follow whether or not the app was found.
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.tt.gbtz.mobileqq");
            mContext.getApplicationContext().sendBroadcast(broadcastIntent);
            ToastUtils.show(WordUtil.getString(R.string.PayInsteadCell_installQQ));
        } else if (type == 1) {
            CommonUtil.copy(mContext, account);
            if (checkApkExist(mContext, "com.tencent.mm")) {
                // This branch and the next name the launcher activity explicitly and use the MAIN
                // action, the LAUNCHER category and FLAG_ACTIVITY_NEW_TASK. The flag lets the
                // start succeed even when mContext is not an activity.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                mContext.startActivity(intent);
            }
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.tt.gbtz.mm");
            mContext.getApplicationContext().sendBroadcast(broadcastIntent);
            ToastUtils.show(WordUtil.getString(R.string.PayInsteadCell_installWechat));
        } else if (type == 2) {
            CommonUtil.copy(mContext, account);
            if (checkApkExist(mContext, "com.eg.android.AlipayGphone")) {
                Intent alipayIntent = new Intent();
                ComponentName cmp = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.FastStartActivity");
                alipayIntent.setAction("android.intent.action.MAIN");
                alipayIntent.addCategory("android.intent.category.LAUNCHER");
                alipayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                alipayIntent.setComponent(cmp);
                mContext.startActivity(alipayIntent);
            }
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.tt.gbtz.AlipayGphone");
            mContext.getApplicationContext().sendBroadcast(broadcastIntent);
            ToastUtils.show(WordUtil.getString(R.string.PayInsteadCell_installAlipay));
        }
    }

    //检查手机上是否安装了指定的软件
    private boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false without querying PackageManager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // and that exception becomes false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface onClickListener {
        void onClick(String info);
    }
}
