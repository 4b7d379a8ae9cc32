/*
 * Shows a bottom-sheet bet confirmation built from a JSON object that setData supplies before the
 * dialog's activity is created. onActivityCreated turns the parallel "money", "way" and "ways"
 * arrays into LotteryOrderBean rows, fills the count, total and balance labels, and wires the
 * close, delete, multiplier and place-order handlers. Delete and multiplier choices edit the
 * shared mList and recompute the total. Placing an order turns that list into two JSON arrays and
 * posts them with HttpUtil.Betting, guarded by the isBetting flag. While the dialog is open, the
 * host can push period text through onLotteryUpdate.
 */
package com.albetix.phone.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.LotteryOrderAdapter;
import com.albetix.phone.bean.LotteryOrderBean;
import com.albetix.phone.custom.MultiLineRadioGroup;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameOrderDialogFragment extends AbsDialogFragment {
    private TextView textView49;
    private ImageView close;
    private TextView qishu;
    private ConstraintLayout bottom;
    private TextView quantity;
    private TextView text4;
    private TextView text1;
    private TextView orderMoney;
    private TextView text6;
    private TextView balanceName;
    private TextView balance;
    private TextView placeAnOrder;
    private MultiLineRadioGroup llScrollRadioGroup;
    private RecyclerView orderList;

    /**
     * End time from the previous onLotteryUpdate call. It is null until the first update, so the
     * first call never shows the change toast.
     */
    private String mLastDate;
    /**
     * Order payload stored by setData. onActivityCreated calls getJSONArray on it without a null
     * check, so setData must run before the dialog is shown; parseKey alone tolerates null.
     */
    private JSONObject mData;
    /**
     * True while a Betting request is in flight, so repeated taps on place-order send one request.
     * Both onError and onSuccess clear it.
     */
    private boolean isBetting = false;

    /**
     * Rows shown in the list; mList is the list passed to this adapter, and every edit to mList is
     * followed by notifyDataSetChanged.
     */
    LotteryOrderAdapter mAdapter;
    List<LotteryOrderBean> mList;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_player_game_order;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        textView49 = mRootView.findViewById(R.id.textView49);
        close = mRootView.findViewById(R.id.close);
        qishu = mRootView.findViewById(R.id.qishu);
        bottom = mRootView.findViewById(R.id.bottom);
        quantity = mRootView.findViewById(R.id.quantity);
        text4 = mRootView.findViewById(R.id.text4);
        text1 = mRootView.findViewById(R.id.text1);
        orderMoney = mRootView.findViewById(R.id.order_money);
        text6 = mRootView.findViewById(R.id.text6);
        balanceName = mRootView.findViewById(R.id.balance_name);
        balance = mRootView.findViewById(R.id.balance);
        placeAnOrder = mRootView.findViewById(R.id.placeAnOrder);
        llScrollRadioGroup = mRootView.findViewById(R.id.ll_scroll_radioGroup);
        orderList = mRootView.findViewById(R.id.order_list);

        text6.setText("");
        close.setOnClickListener(v -> {
            dismiss();
        });

        // Shows the issue with " --" as the open-time part until onLotteryUpdate supplies real
        // times.
        notifyPeriods(WordUtil.getString(R.string.GameOrderDialogFragment_EndTime, parseKey("issue"), " --"));

        mList = new ArrayList<>();
        // All three arrays are read by the same index up to the size of "money", so "way" and
        // "ways" need at least that many entries.
        JSONArray orderDatas = mData.getJSONArray("money");
        JSONArray ways = mData.getJSONArray("way");
        JSONArray oddways = mData.getJSONArray("ways");
        double sum  = 0;
        for (int i = 0; i < orderDatas.size(); i ++) {
            // A way entry may hold two parts joined by an underscore. "A_3" splits into "A" and
            // "3", which go to the bean as separate fields. An entry with no underscore uses
            // optionName in place of the prefix.
            String[] ss = ways.get(i).toString().split("_");
            // For the odds, the part after the underscore is used when one exists; otherwise the
            // whole string is used.
            String[] oddSs = oddways.get(i).toString().split("_");
            if(ss.length >=2){
                // Each row starts with a count of 1. The money string is parsed as an int for the
                // bean, so a non-integer value throws NumberFormatException, while the total adds
                // the same string as a double.
                mList.add(new LotteryOrderBean(Integer.parseInt(orderDatas.get(i).toString()),1
                      ,ss[1],oddSs.length > 1 ? oddSs[1] : oddSs[0],ss[0],parseKey("optionNameSt")));
                sum += Double.parseDouble(orderDatas.get(i).toString());
            }else{
                mList.add(new LotteryOrderBean(Integer.parseInt(orderDatas.get(i).toString()),1
                      ,ss[0],oddSs[0],parseKey("optionName"),parseKey("optionNameSt")));
                sum += Double.parseDouble(orderDatas.get(i).toString());
            }
        }
        mAdapter = new LotteryOrderAdapter(R.layout.player_game_order_item, mList);
        // Delete taps inside a row are routed to handleDeleteOrder, which edits mList in place.
        mAdapter.setOnItemChildClickListener(this::handleDeleteOrder);


        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(mAdapter);

        quantity.setText(String.format(Locale.ENGLISH,"%d",mList.size()));
        // The total goes through getCoin, so a failed currency conversion still shows the raw sum.
        orderMoney.setText(getCoin(Double.toString(sum)));

        // The stored coin value is divided by 10 and formatted to two decimals before local
        // conversion. For example, "1234" becomes "123.40".
        if (AppConfig.getInstance().getUserBean() != null) {
            balance.setText( AppConfig.getInstance().exchangeLocalMoney(String.format(Locale.ENGLISH,"%.2f",Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) /10.0), true));
        }
        llScrollRadioGroup.setOnCheckedChangeListener(this::handleScrollGroupChecked);
        placeAnOrder.setOnClickListener(this::handlePlaceOrder);


    }

    /**
     * Returns the exchangeLocalMoney result, or the unchanged input string if that call throws.
     */
    private String getCoin(String coin){
        try{
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception ignored) {}
        return coin;
    }


    /**
     * Acts only on the delete_code child. It refuses to remove the last row and shows a warning
     * instead, so the list never becomes empty. The total is recomputed as money × count over the
     * remaining rows: after one row is deleted, rows 10×2 and 5×2 give 30.
     */
    private void handleDeleteOrder(BaseQuickAdapter adapter, View view, int position) {
        int money = 0;
        if (view.getId() == R.id.delete_code) {
            if(mList.size() > 1){
                mList.remove(position);
                quantity.setText(String.format(Locale.ENGLISH,"%d",mList.size()));
                for(LotteryOrderBean item : mList){
                    money += item.getMoney() * item.getCount();
                }
                orderMoney.setText(getCoin(Double.toString(money)));
                mAdapter.notifyDataSetChanged();
                ToastUtils.show(WordUtil.getString(R.string.LotteryBetVC_DeleteSuccess));
            }else{
                ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            }
        }
    }

    /**
     * Maps the five radio ids to multipliers 1, 2, 5, 10 and 20. Any other id leaves the counts
     * unchanged.
     */
    private void handleScrollGroupChecked(MultiLineRadioGroup group, int checkedId) {
        if(checkedId == R.id.ll_scroll_01){
            updateCount(1);
        } else if (checkedId == R.id.ll_scroll_02) {
            updateCount(2);
        } else if (checkedId == R.id.ll_scroll_03) {
            updateCount(5);
        } else if (checkedId == R.id.ll_scroll_04) {
            updateCount(10);
        } else if (checkedId == R.id.ll_scroll_05) {
            updateCount(20);
        }

    }

    /**
     * Builds one money entry per row as money × count. Lottery type "10" sends only the selection
     * as the way. Other types send content and selection joined by an underscore: content "A" with
     * selection "3" gives "A_3".
     */
    private void handlePlaceOrder(View v) {
        JSONArray moneyJson = new JSONArray();
        JSONArray wayJson = new JSONArray();
        for(LotteryOrderBean item : mList) {
            moneyJson.add(item.getMoney() * item.getCount());
            if(parseKey("lotteryType").equals("10")){
                wayJson.add(item.getSelect());
            }else{
                wayJson.add(String.format(Locale.ENGLISH,"%s_%s",item.getContent(),item.getSelect()));

            }
        }

        // The live uid comes from the hosting live activity. Under any other host it stays an
        // empty string.
        Context context = mContext;
        String liveUid = "";
        if (context instanceof LiveAudienceActivity) {
            liveUid = ((LiveAudienceActivity) context).getLiveUid();
        } else if (context instanceof LiveAnchorActivity) {
            liveUid = ((LiveAnchorActivity) context).getLiveUid();
        }

        // Ignores the tap while a previous request has not yet called back.
        if(isBetting) return;
        isBetting = true;

        // The timestamp is sent in whole seconds.
        HttpUtil.Betting(parseKey("lotteryType"),moneyJson.toString()
              ,wayJson.toString(), System.currentTimeMillis() / 1000
              ,parseKey("issue"),parseKey("optionName"),liveUid
              , new HttpCallback() {
                  @Override
                  public void onError(Response<JsonBean> response) {
                      super.onError(response);
                      isBetting = false;
                  }

                  @SuppressLint("DefaultLocale")
                  @Override
                  public void onSuccess(int code, String msg, String[] info) {
                      isBetting = false;
                      if (code == 0) {
                          ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                          // Reads left_coin from the first info entry and scales it like the
                          // initial balance: 500 is shown as "50.00" before conversion.
                          JSONObject obj = JSON.parseObject(info[0]);
                          balance.setText(AppConfig.getInstance().exchangeLocalMoney(String.format(Locale.ENGLISH,"%.2f",obj.getInteger("left_coin") / 10.0), true));
                      } else {
                          ToastUtils.show(msg);
                      }
                  }
              });
    }

    /**
     * Returns "" when mData is null or lacks the key, so callers can call equals on the result.
     */
    private String parseKey(String key) {
        if(mData != null && mData.containsKey(key))  {
            return mData.getString(key);
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    private void updateCount(int count) {
        int money = 0;
        for(LotteryOrderBean item : mList){
            item.setCount(count);
            money += item.getMoney() * item.getCount();
        }
        mAdapter.notifyDataSetChanged();
        orderMoney.setText(AppConfig.getInstance().exchangeLocalMoney(Double.toString(money), true));
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests tagged "getLotteryList" before the fragment is destroyed.
        HttpUtil.cancel("getLotteryList");
        super.onDestroy();
    }

    /**
     * Ignores empty text, and also ignores calls made before onActivityCreated has bound qishu.
     */
    public void notifyPeriods(String period) {
        if(!TextUtils.isEmpty(period) && qishu != null) {
            qishu.setText(period);
        }
    }

    /**
     * Shows a toast only when the end time differs from the previous non-null one, then remembers
     * the new value.
     */
    public void onLotteryUpdate(String endTime,String openTime) {
        notifyPeriods(WordUtil.getString(R.string.GameOrderDialogFragment_EndTime, endTime, openTime));
        if(mLastDate != null && !mLastDate.equals(endTime))   {
            ToastUtils.show(WordUtil.getString(R.string.GameOrderDialogFragment_time, endTime));
        }
        mLastDate = endTime;
    }

    public JSONObject getData() {
        return mData;
    }

    public void setData(JSONObject data) {
        mData = data;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (DpUtil.dp2px(530));
        params.gravity = Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
    }

    /**
     * Static entry points that forward to this fragment's private handlers.
     */
    static void onCloseClick(GameOrderDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    static void onViewClicked(GameOrderDialogFragment fragment, View view) {
        fragment.handlePlaceOrder(view);
    }

    static void onGroupCheckedChanged(GameOrderDialogFragment fragment, MultiLineRadioGroup group, int checkedId) {
        fragment.handleScrollGroupChecked(group, checkedId);
    }

    static void onOrderItemChildClick(GameOrderDialogFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.handleDeleteOrder(adapter, view, position);
    }
}
