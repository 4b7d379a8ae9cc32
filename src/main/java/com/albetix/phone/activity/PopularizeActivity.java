/*
 * Shows the user's promotion earnings screen. main binds the views and buttons, then loadData
 * fetches the account summary and fills each amount label, the share link and the rule text. The
 * parsed summary is kept in mInviteData and its balance in leftCoin. The transfer dialog checks
 * amounts against leftCoin and the withdraw button reads mInviteData, so both depend on a
 * successful load. Figures are reloaded after a successful transfer and whenever the activity
 * restarts.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.L;
import com.albetix.phone.utils.WordUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Locale;

import me.leefeng.promptlibrary.PromptDialog;

public class PopularizeActivity extends AbsActivity implements View.OnClickListener{

    private TextView mTotalReward; //总收入
    private TextView mTitle; //标题
    private TextView mInviteCount; //邀请人数
    private TextView mInviteGot; //邀请收益
    private TextView mTotalCharge; //充值额度
    private TextView mTotalChargeGot; //充值收益
    private TextView mChargeIntoCount; //转入金额
    private TextView mWithdrawCount; //已提现金额
    private TextView mWithdrawing; //提现中金额
    private TextView mRule; //规则
    private TextView mBtnTransferIn; //转入个人余额
    private TextView mBtnWithdraw; //马上提现
    /**
     * Set only after every field of the summary has been applied, and stays null until then, so
     * the withdraw button does nothing before a full load.
     */
    private JSONObject mInviteData; //邀请者数据
    private Button mBtnCopyUrl; //复制链接
    private QMUIPopup mNormalPopup;
    /**
     * Filled from invite_url by loadData and null until the first successful load.
     */
    private String mShareUrl;//分享链接
    PromptDialog mPromptDialog;



    public static void forward(Context context) {
        context.startActivity(new Intent(context, PopularizeActivity.class));
    }

    /**
     * Static bridge that lets PopularizeTitleBarListener, registered in main, reach the private
     * handler below.
     */
    public static void dispatchTitleBar(PopularizeActivity activity, View view, int action, String actionTitle) {
        activity.onTitleBarAction(view, action, actionTitle);
    }

    private void onTitleBarAction(View view, int action, String actionTitle) {
        // Only the left title-bar button is handled, and it behaves like the back key; other
        // actions are ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            onBackPressed();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Results are applied only when code is 0 and info has at least one element; info[0] holds
        // the JSON summary.
        HttpUtil.getPopularizeInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        try {
                            JSONObject obj = JSON.parseObject(info[0]);

                            // Parsed first, so a missing or non-numeric left_coin throws here. The
                            // catch logs it and none of the labels below change on that load.
                            leftCoin = Double.parseDouble(obj.getString("left_coin"));

                            mTotalReward.setText(AppConfig.getInstance().exchangeLocalMoney(obj.getString("left_coin"),true));

                            // The invite count is inserted into the string resource first, and the
                            // finished text is then passed through an English-locale format.
                            mInviteCount.setText(String.format(Locale.ENGLISH,
                                    WordUtil.getString(R.string.activity_popularize2_invite_0_new_people,
                                    String.format("%s", obj.getString("invite_count")))));

                            mInviteGot.setText(AppConfig.getInstance().exchangeLocalMoney(obj.getString("invite_coin"), true));
                            mTotalCharge.setText(
                                    WordUtil.getString(R.string.activity_popularize2_recharge_0,
                                    AppConfig.getInstance().exchangeLocalMoney(obj.getString("total_charge"), true)));

                            mTotalChargeGot.setText(AppConfig.getInstance().
                                    exchangeLocalMoney(obj.getString("charge_coin"),true));

                            mWithdrawCount.setText(AppConfig.getInstance().
                                    exchangeLocalMoney(obj.getString("withdrawed_coin"),true));

                            mWithdrawing.setText(AppConfig.getInstance().
                                    exchangeLocalMoney(obj.getString("withdrawing_coin"),true));
                            mChargeIntoCount.setText(AppConfig.getInstance().
                                    exchangeLocalMoney(obj.getString("charge_into_coin"),true));
                            mShareUrl = obj.getString("invite_url");
                            mRule.setText(obj.getString("invite_rule"));
                            // Assigned last, so it only ever holds a summary whose fields all
                            // passed the steps above.
                            mInviteData = obj;
                        } catch (Exception e) {
                            L.e(e.getMessage());
                        }
                    }
                }
            }
        });
    }
    /**
     * Prompts for an amount to move from the promotion balance into the user's own balance. Empty
     * input shows a hint and keeps the dialog open. Text that exchangeCoin or Double.valueOf
     * rejects lands in the catch, which just closes the dialog.
     */
    private void showTextDialog() {

        DialogUitl.showSimpleInputDialog(mContext, WordUtil.getString(R.string.TranforToMyAccount),WordUtil.getString(R.string.TranforToMyAccount_input), 1, 50, new DialogUitl.SimpleCallback() {

            @Override
            public void onConfirmClick(Dialog dialog, String content) {
                if (content.length() > 0) {
                    try {
                        // The typed value is replaced by the exchangeCoin result, and that result
                        // is what gets compared with leftCoin and sent to the server.
                        content = AppConfig.getInstance().exchangeCoin(content);
                        // Example: with leftCoin 20, a converted amount of 25 takes this branch.
                        // The toast needs region exchange info; without it nothing is shown and
                        // the dialog stays open.
                        if(Double.valueOf(content) > leftCoin){

                            if(AppConfig.getInstance().getRegion_exchange_info() != null){
                                Toast.makeText(mContext, WordUtil.getString(R.string.Popularize_notEnough, AppConfig.getInstance().getRegion_exchange_info().getString("region_curreny")), Toast.LENGTH_SHORT).show();
                            }


                        }else{
                            HttpUtil.chargeInto(content,new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
                                    if (code == 0 && info.length > 0) {
                                        try {
                                            JSONObject obj = JSON.parseObject(info[0]);
                                            // The balance label is updated from the reply at once,
                                            // then loadData refreshes every figure including
                                            // leftCoin.
                                            mTotalReward.setText(AppConfig.getInstance().exchangeLocalMoney(obj.getString("left_coin"), true));
                                            Toast.makeText(mContext, WordUtil.getString(R.string.TranforToMyAccountSuccess), Toast.LENGTH_SHORT).show();
                                            loadData();
                                        } catch (Exception e) {
                                        }
                                    } else {
                                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            // The dialog closes as soon as the request is sent, without waiting
                            // for the reply.
                            dialog.dismiss();
                        }


                    } catch (Exception ex) {
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(mContext, WordUtil.getString(R.string.InputTranforAmount), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Promotion balance used to bound transfers. It stays 0 until loadData parses left_coin, so
     * any positive amount is refused before the first load.
     */
    double leftCoin = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize2;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void main() {

        // Views must be bound before loadData runs at the end, because its callback writes to
        // them.
        mTotalReward = findViewById(R.id.tv_total_reward);
        mTitle = findViewById(R.id.left_title);
        mTitle.setText(WordUtil.getString(R.string.myRechargeCoinVC_Promotion));
        //邀请人数
        mInviteCount = findViewById(R.id.tv_invite_count);
        //邀请收益
        mInviteGot = findViewById(R.id.tv_invite_got);
        //充值金额
        mTotalCharge = findViewById(R.id.tv_charge);
        //充值收益
        mTotalChargeGot = findViewById(R.id.tv_charge_got);
        //转入本人金额
        mChargeIntoCount = findViewById(R.id.tv_charge_into_cost);
        //已提现额度
        mWithdrawCount = findViewById(R.id.tv_withdraw_cost);
        //提现中额度
        mWithdrawing = findViewById(R.id.tv_withdrawing_cost);
        //规则
        mRule = findViewById(R.id.tv_rule);
        //转入本人金额
        mBtnTransferIn = findViewById(R.id.btn_operate_1);
        //马上提现
        mBtnWithdraw = findViewById(R.id.btn_operate_2);
        //复制链接
        mBtnCopyUrl = findViewById(R.id.button_copy_url);
        // All three buttons share this activity's onClick, which tells them apart by object
        // identity.
        mBtnCopyUrl.setOnClickListener(this);

        mBtnTransferIn.setOnClickListener(this);
        mBtnWithdraw.setOnClickListener(this);

        mPromptDialog = new PromptDialog(this);

        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new PopularizeTitleBarListener(this));

        loadData();

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnTransferIn) {
            showTextDialog();
        } else if (v == mBtnWithdraw) {
            /*跳转到提现页面*/
            if (mInviteData == null) {
                return;
            }
            // Passes the balance, rate and limit straight from the last loaded summary.
            WithdrawActivity.forward(mContext,mInviteData.getFloat("left_coin"),
                    mInviteData.getFloat("withdraw_rate"), mInviteData.getInteger("withdraw_limit"));
        } else if (v == mBtnCopyUrl) {
            /*复制链接*/
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the invite link as plain text under a fixed label, then shows a success
            // prompt.
            ClipData mClipData = ClipData.newPlainText("Label", mShareUrl);
            cm.setPrimaryClip(mClipData);
            mPromptDialog.showSuccess(WordUtil.getString(R.string.publictool_copy_success));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the figures when the user comes back to this screen, for example from the
        // withdrawal page.
        loadData();
    }

    @Override
    protected void setTitle(String title) {
        // Writes the title only if the layout has a titleView; otherwise the call does nothing.
        TextView titleView = findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
