/*
 * Bottom dialog that lists the user's cash accounts from the server and lets the user pick, delete
 * or add one. When type is non-empty, only accounts of that type are listed. Picking an account
 * stores it in the static cashBean, passes it to the host activity when that is one of three known
 * screens, posts an OnBankSelectEvent and closes. Deleting asks for confirmation, calls the server
 * and, if the deleted account was the selected one, clears the selection everywhere. Because
 * cashBean is static, the selection outlives the dialog and is shared by every instance.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.AddBankAccountActivity;
import com.albetix.phone.activity.AddOtherAccountActivity;
import com.albetix.phone.activity.AddUSDTAccountActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.MyProfitActivity;
import com.albetix.phone.activity.WithdrawActivity;
import com.albetix.phone.adapter.BankAccountAdapter;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择银行卡
 */

public class SelectBankFragment extends AbsDialogFragment {

    /**
     * Static, so it survives dismissal; a load sets it to the first listed account only when
     * nothing is selected yet.
     */
    static CashAccountBean cashBean;
    RecyclerView mRecyclerView;
    //只显示对应的银行卡
    String type = "";

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_bank;
    }

    public String getType() {
        return type;
    }

    /**
     * Call before the dialog is shown, since refreshData and onAddBankClick read it; an empty
     * value lists every type and offers a type chooser when adding.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mRootView is already inflated here, because onCreateDialog runs earlier in the dialog
        // fragment's lifecycle.
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRootView.findViewById(R.id.addbank_account).setOnClickListener(v -> onAddBankClick(v));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        // The list is fetched again each time the dialog is created.
        refreshData();


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Assigns mContext to the activity and hands it to switchLanguage before the layout is
        // inflated.
        AppConfig.getInstance().switchLanguage(mContext = getActivity());
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            // setWindowAttributes below sets bottom gravity again and writes the attributes back
            // to the window.
            params.gravity = Gravity.BOTTOM;
        }
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, anchored to the bottom edge.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    public void refreshData() {
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Arrays.toString joins the strings into one JSON array text; for info {"{a}",
                // "{b}"} it parses "[{a}, {b}]", so each element must be a JSON object.
                List<CashAccountBean> list = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                List<CashAccountBean> filter = new ArrayList<>();
                for (int i = 0, size = list.size(); i < size; i++) {
                    CashAccountBean bean = list.get(i);
                    // Compares type with the account type as a string, so type "3" keeps only
                    // accounts whose type is 3.
                    if (TextUtils.isEmpty(type) || type.equals(String.valueOf(bean.getType()))) {
                        filter.add(bean);
                    }
                }
                // A new adapter is made on each load, and each delete callback holds the adapter
                // it was made with.
                BankAccountAdapter adapter = new BankAccountAdapter(mContext);
                adapter.setActionListener((accountBean, position) -> selectAccount(accountBean));
                adapter.setDelectedListener((accountBean, position) -> confirmDeleteAccount(adapter, accountBean, position));

                // An earlier selection is kept even if this list no longer contains it.
                if (cashBean == null && filter.size() > 0) {
                    cashBean = filter.get(0);
                }
                adapter.setList(filter);
                mRecyclerView.setAdapter(adapter);
            }
        });
    }


    @Override
    public void onDestroy() {
        // Cancels requests under this tag once the dialog is destroyed.
        HttpUtil.cancel("GetUserAccountList");
        super.onDestroy();
    }


    /**
     * Posted on the default EventBus, so any subscriber learns of the pick, whatever the host
     * screen is.
     */
    public static class OnBankSelectEvent {
        public final CashAccountBean bean;

        public OnBankSelectEvent(CashAccountBean bean) {
            this.bean = bean;
        }
    }

    private void onAddBankClick(View v) {
        // With no type set, the user chooses from the types in
        // GameWithdrawActivity.supportWithdrawTypeBeanList; if that list is null, the tap does
        // nothing.
        if (type.equals("")) {
            //判断可提现类型
            SupportWithdrawTypeBean[] supportWithdrawTypeBeanList = GameWithdrawActivity.supportWithdrawTypeBeanList;
            if (supportWithdrawTypeBeanList != null) {
                DialogUitl.showCashTypeDialog(mContext, supportWithdrawTypeBeanList, new DialogUitl.StringArrayDialogCallback() {
                    @Override
                    public void onItemClick(String text, int tag) {
                        // Tag 3 opens the bank screen and tag 6 the digital-currency screen; any
                        // other tag opens the generic screen with the chosen label and tag.
                        if (tag == 3) {//银行卡
                            mContext.startActivity(new Intent(mContext, AddBankAccountActivity.class));
                        } else if (tag == 6) {//数字货币
                            mContext.startActivity(new Intent(mContext, AddUSDTAccountActivity.class));
                        } else {//其他账户类型
                            Intent intent = new Intent(mContext, AddOtherAccountActivity.class);
                            intent.putExtra("type", text);
                            intent.putExtra("tag", tag);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // Closes this dialog right after the chooser is shown.
                dismiss();
            }

        } else {
            // A type that does not parse stays 0 and so opens the generic screen with tag 0.
            int stype = 0;
            try {
                stype = Integer.parseInt(type);
            } catch (Exception ignored) {
            }
            // The generic screen gets its title from GameWithdrawActivity.bankTitle, not from the
            // chooser.
            String bankTitle = GameWithdrawActivity.bankTitle;
            if (stype == 3) {//银行卡
                mContext.startActivity(new Intent(mContext, AddBankAccountActivity.class));
            } else if (stype == 6) {//数字货币
                mContext.startActivity(new Intent(mContext, AddUSDTAccountActivity.class));
            } else {//其他账户类型
                Intent intent = new Intent(mContext, AddOtherAccountActivity.class);
                intent.putExtra("type", bankTitle);
                intent.putExtra("tag", stype);
                mContext.startActivity(intent);
            }
        }

    }


    /**
     * Stores the pick first, then tells the host activity, posts the event and closes.
     */
    void selectAccount(CashAccountBean accountBean) {
        cashBean = accountBean;
        Context context = mContext;
        if (context instanceof GameWithdrawActivity) {
            ((GameWithdrawActivity) context).UpdateSelectBank(accountBean);
        }
        Context contextW = mContext;
        if (contextW instanceof WithdrawActivity) {
            ((WithdrawActivity) contextW).UpdateSelectBank(accountBean);
        }
        Context contextF = mContext;
        if (contextF instanceof MyProfitActivity) {
            ((MyProfitActivity) contextF).UpdateSelectBank(accountBean);
        }
        EventBus.getDefault().post(new OnBankSelectEvent(accountBean));
        dismiss();
    }

    /**
     * The server is called only after the user confirms.
     */
    void confirmDeleteAccount(BankAccountAdapter adapter, CashAccountBean accountBean, int position) {
        DialogUitl.showSimpleDialog(mContext, WordUtil.getString(R.string.CashActivity_cash_delete), new DialogUitl.SimpleCallback() {
            @Override
            public void onConfirmClick(Dialog dialog, String content) {

                HttpUtil.deleteCashAccount(accountBean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Code 0 means the delete went through; the toast shows msg for any code.
                        if (code == 0) {
                            // Ids are compared with equals, so getId() of the deleted account must
                            // not be null here.
                            if (cashBean != null && accountBean.getId().equals(cashBean.getId())) {
                                Context context = mContext;
                                if (context instanceof GameWithdrawActivity) {
                                    ((GameWithdrawActivity) context).UpdateSelectBank(null);
                                }
                                Context contextW = mContext;
                                if (contextW instanceof WithdrawActivity) {
                                    ((WithdrawActivity) contextW).UpdateSelectBank(null);
                                }
                                Context contextF = mContext;
                                if (contextF instanceof MyProfitActivity) {
                                    ((MyProfitActivity) contextF).UpdateSelectBank(null);
                                }
                                // Also drops the saved account keys, so a stale selection is not
                                // restored later.
                                SpUtil.getInstance().removeValue("cashAccountID", "cashAccount", "cashAccountType");
                                cashBean = null;


                            }
                            if (adapter != null) {
                                // Removes the row at the position captured when the delete was
                                // requested.
                                adapter.removeItem(position);
                            }
                        }
                        ToastUtils.show(msg);
                    }
                });
            }
        });
    }

    /**
     * Lets code outside the class call the private onAddBankClick.
     */
    static void onViewClicked(SelectBankFragment fragment, View v) {
        fragment.onAddBankClick(v);
    }

    /**
     * The account-list callback of one SelectBankFragment: a row pick selects the account, a row
     * action asks to delete it.
     */
    public static class AccountListCallback {

        /**
         * The dialog whose selectAccount and confirmDeleteAccount both static helpers forward to.
         */
        final SelectBankFragment fragment;

        AccountListCallback(SelectBankFragment fragment) {
            this.fragment = fragment;
        }

        static void onAccountItemClick(AccountListCallback callback, CashAccountBean accountBean, int position) {
            callback.fragment.selectAccount(accountBean);
        }

        static void onAccountAction(AccountListCallback callback, BankAccountAdapter adapter, CashAccountBean accountBean, int position) {
            callback.fragment.confirmDeleteAccount(adapter, accountBean, position);
        }
    }
}
