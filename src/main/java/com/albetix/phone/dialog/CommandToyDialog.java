/*
 * Bottom dialog listing either live toys or commands, depending on a type string from the
 * constructor or from saved state. onCreateDialog inflates the layout for that type into this
 * class's own mRootView. onActivityCreated then calls initAll, which binds views and reads liveUid
 * and liveStream from the arguments, followed by loadData. loadData fetches the list once, caches
 * the parsed response in controlCommandList, and sends toys first and then commands to the
 * adapter. Picking an item builds mLiveGiftBean. The send button posts that bean, stores the
 * returned coin balance on the user bean and the label, and reloads the "RankFragment" fragment if
 * one is found.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.ControlToyAdapter;
import com.albetix.phone.bean.ControlCommandBean;
import com.albetix.phone.bean.LiveGiftBean;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;

public class CommandToyDialog extends AbsDialogFragment {

    private TextView tvCoin,tvSend;
    private View cl_diamond;
    /**
     * Hides the inherited mRootView. onCreateDialog below assigns this field, and initAll reads
     * it.
     */
    public View mRootView;
    private RecyclerView mRecyclerView;
    private ProgressBar mLoading;
    private ControlToyAdapter adapter;
    /**
     * Parsed server response, kept across loadData calls so the list is requested only the first
     * time.
     */
    private ControlCommandBean controlCommandList;
    /**
     * Compared with CommandType values. "3" selects the toy layout, and any other value selects
     * the command layout.
     */
    private String type;
    private String mLiveUid;
    private String mStream;
    private LiveGiftBean mLiveGiftBean;
    /**
     * Every send uses a count of "1".
     */
    private String giftCount="1";


    /**
     * Used when the framework recreates the fragment. type is then restored in onCreate from the
     * saved bundle.
     */
    public CommandToyDialog() {
    }

    /**
     * Only type is stored from these arguments.
     */
    public CommandToyDialog(Context mContext,String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Keeps the current type when the bundle has no "type" entry.
            type = savedInstanceState.getString("type", type);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving type lets getLayoutId pick the same layout after recreation.
        outState.putString("type", type);
    }


    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {

        // For example, "3" gives dialog_control_toy, while "4" falls through to dialog_command.
        if (type.equals(CommandType.TYPE_TOY.getValue())){
            return R.layout.dialog_control_toy;
        }else {
            return R.layout.dialog_command;
        }

    }





    public void initAll() {
        tvCoin = mRootView.findViewById(R.id.tv_coin);
        mRecyclerView = mRootView.findViewById(R.id.rv_item);
        tvSend = mRootView.findViewById(R.id.tv_current);
        mLoading = mRootView.findViewById(R.id.loading);
        cl_diamond = mRootView.findViewById(R.id.cl_diamond);
        ConstraintLayout rootLayout = mRootView.findViewById(R.id.rootLayout);

        // The adapter also gets the type.
        adapter = new ControlToyAdapter(getContext(),type);
        adapter.setOnItemClickListener((v, position, toyListBean) -> selectToy(v, position, toyListBean));
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        // A tap anywhere on the root layout dismisses the dialog.
        rootLayout.setOnClickListener(view -> closeDialog(view));
        tvCoin.setOnClickListener(view -> openCharge(view));

        // Both the coin label and the diamond area open the same ChargeActivity.
        cl_diamond.setOnClickListener(view -> openDiamondCharge(view));

        tvSend.setOnClickListener(view -> sendGiftClick(view));

        // Without both "liveUid" and "liveStream", sendGift returns early and nothing is sent.
        Bundle bundle = getArguments();
        if(bundle!=null){
            mLiveUid = bundle.getString("liveUid");
            mStream = bundle.getString("liveStream");
        }


    }

    private void  selectToy(View v, int position, ToyListBean toyListBean){

        // Position -1 signals no selection, so the send button is turned off. mLiveGiftBean is
        // left as it was.
        if (position == -1) {
            tvSend.setSelected(false);
            tvSend.setEnabled(false);
            return;
        }
        tvSend.setSelected(true);
        tvSend.setEnabled(true);

        // Copies the picked item into a LiveGiftBean. Its sys flag later decides the 0 or 1 passed
        // to sendToyGift.
        mLiveGiftBean = new LiveGiftBean();
        mLiveGiftBean.setId(toyListBean.getId());
        mLiveGiftBean.setType(toyListBean.getType());
        mLiveGiftBean.setMark(toyListBean.getMark());
        mLiveGiftBean.setName(toyListBean.getGiftname());
        mLiveGiftBean.setPrice(toyListBean.getNeedcoin());
        mLiveGiftBean.setIcon(toyListBean.getGifticon());
        mLiveGiftBean.setSys(toyListBean.isSys());

    }

    private void closeDialog(View view) {
        CommandToyDialog.this.dismiss();
    }

    private void openCharge(View view) {
        ChargeActivity.forward(mContext);
    }

    private void openDiamondCharge(View view) {
        ChargeActivity.forward(mContext);
    }

    private void sendGiftClick(View view) {
        sendGift();
    }




    public  void loadData(String type) {
        mLoading.setVisibility(View.VISIBLE);
        if (controlCommandList==null){
            // Only the command type sends the live uid. The toy type passes null in its place.
            HttpUtil.getLiveToyInfo(type,type.equals(CommandType.TYPE_COMMAND.getValue())?mLiveUid:null, new HttpCallback() {
                @Override
                public void onSuccess(final int code, String msg, String[] info) {
                    // Only the first info element is parsed. A non-zero code or empty info leaves
                    // the adapter untouched.
                    if (code == 0 && info.length>0) {

                        Gson gson = new Gson();
                        controlCommandList = gson.fromJson(info[0],ControlCommandBean.class);
                        setCoin(controlCommandList.getCoin());

                        // When both lists are absent, the adapter gets an empty list.
                        if (controlCommandList.getToylist()==null&&controlCommandList.getCmd_list()==null){
                            adapter.setData(new ArrayList<>());
                            return;
                        }

                        ArrayList list = new ArrayList();

                        if (controlCommandList.getToylist() != null) {
                            // Toys are marked sys before being merged, so sendGift passes 0 for
                            // them.
                            for (ToyListBean bean: controlCommandList.getToylist()){
                                bean.setSys(true);
                            }
                            list.addAll(controlCommandList.getToylist());
                        }
                        if (controlCommandList.getCmd_list() != null) {
                            list.addAll(controlCommandList.getCmd_list());
                        }
                        adapter.setData(list);


                    }
                }

                @Override
                public void onFinish() {
                    if(mLoading!=null){
                        mLoading.setVisibility(View.GONE);
                    }

                }
            });
        }else {
            // On later calls no request is made, and only the toy selections are cleared on the
            // cached beans.
            if (controlCommandList.getToylist() != null) {
                for (ToyListBean bean: controlCommandList.getToylist()){
                    bean.setSelected(false);
                }
            }
            // Hidden with INVISIBLE here but with GONE after a network load, so the spinner keeps
            // its space in this branch.
            mLoading.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAll has to run first because loadData uses mLoading and the adapter it creates.
        initAll();
        loadData(type);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // The language is switched before inflation so the layout's strings resolve in the app's
        // chosen language.
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window dialogWindow = dialog.getWindow();
        // Lays the content out full screen and hides the navigation bar.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setWindowAttributes(dialogWindow);
        return dialog;
    }

    /**
     * 发送礼物
     */
    public void sendGift() {
        // Returns silently when the live uid or stream is missing or nothing has been picked.
        if (TextUtils.isEmpty(mLiveUid) || TextUtils.isEmpty(mStream)||mLiveGiftBean==null) {
            return;
        }
        mLoading.setVisibility(View.VISIBLE);

        // The last argument is 0 for sys entries, which are the toys from loadData, and 1 for
        // everything else.
        HttpUtil.sendToyGift(mLiveUid, mStream, mLiveGiftBean.getId(), giftCount, mLiveGiftBean.isSys()?0:1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The balance is updated only when the response carries an info element with a
                    // "coin" field.
                    if (info.length > 0) {
                        JSONObject obj = JSON.parseObject(info[0]);
                        String coin = obj.getString("coin");
                        setCoin(coin);
                    }
                    ToastUtils.show(WordUtil.getString(R.string.liwuview_sendSuccess));
                    // Runs after the request succeeds. mContext must be a
                    // LiveAudienceActivity, or the cast throws ClassCastException.
                    RankFragment rankFragment = (RankFragment) ((LiveAudienceActivity)mContext).getSupportFragmentManager().findFragmentByTag("RankFragment");
                    // The ranking list is reloaded only if a fragment with that tag is currently
                    // attached.
                    if (rankFragment!=null){
                        rankFragment.loadData();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }

            @Override
            public void onFinish() {
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Writes the balance to the cached user bean, if there is one, and to the coin label.
     */
    private void setCoin(String coin) {
        UserBean u = AppConfig.getInstance().getUserBean();
        if (u != null) {
            u.setCoin(coin);
        }
        try {
            tvCoin.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
        } catch (Exception e) {
            // If local currency conversion throws, the label shows the raw coin string instead.
            tvCoin.setText(coin);
        }
    }

	@Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Unlike ChipSettingFragment, the height follows the content rather than a fixed dp value.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * These static helpers give code outside the class access to the private click handlers,
     * taking the dialog as the first argument.
     */
    static void onToySelected(CommandToyDialog dialog, View v, int position, ToyListBean toyListBean) {
        dialog.selectToy(v, position, toyListBean);
    }

    static void onCloseClick(CommandToyDialog dialog, View view) {
        dialog.closeDialog(view);
    }

    static void onChargeClick(CommandToyDialog dialog, View view) {
        dialog.openCharge(view);
    }

    static void onDiamondClick(CommandToyDialog dialog, View view) {
        dialog.openDiamondCharge(view);
    }

    static void onSendClick(CommandToyDialog dialog, View view) {
        dialog.sendGiftClick(view);
    }
}
