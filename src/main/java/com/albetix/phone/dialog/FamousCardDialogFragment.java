/*
 * Shows a centered card with a streamer's avatar, name and contact entries. A progress bar
 * compares the value of gifts already given with the amount needed to see those contacts.
 * setLiveuid, setNameStr and setAvatar must be called before the dialog is created, because
 * onActivityCreated uses the name and starts loadData with the uid. loadData parses the first info
 * element into a CostBean and hands it to initData, which builds one row per contact with info,
 * fills the progress bar and decides whether to show the send-gift button. A row's copy icon goes
 * through abtainInfo, which copies the row's text or explains why there is nothing to copy.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.ContactListItem;
import com.albetix.phone.bean.CostBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

/**
 * 知名卡片
 */
public class FamousCardDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Streamer uid sent with the contact request.
     */
    private String     liveuid;
    private String nameStr;
    private RoundedImageView mAvatar;
    private TextView tv_name;
    private LinearLayout ll_id;
    private ProgressBar progressBar;

    /**
     * Last parsed contact record. abtainInfo does nothing until this has been set.
     */
    private CostBean costBean;
    /**
     * These parallel arrays are sized to the contact list in initData and indexed like it. Slots
     * for contacts with empty info stay null.
     */
    private View[]          ViewCard;
    private TextView[] tv_content;
    private ImageView[] loTag;
    private TextView tv_pro;
    private String avatar;
    private TextView tv_sendGift;
    private ImageView[]      iv_abtain;

    @Override
    protected boolean canCancel() {
        // The card can't be closed by back press or an outside tap, only by the close icon or the
        // send-gift button.
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DpUtil.dp2px(320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        // Assigning the flags replaces any others the window had, leaving only
        // FLAG_LAYOUT_NO_LIMITS, which lets the window extend past the screen bounds.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_famous_card_activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this);
        mAvatar = mRootView.findViewById(R.id.avatar);
        tv_name = mRootView.findViewById(R.id.tv_name);
        ll_id = mRootView.findViewById(R.id.ll_id);
        // Clears the container's children from the layout, so it holds only the rows that initData
        // adds.
        ll_id.removeAllViews();
        progressBar = mRootView.findViewById(R.id.processProgress);
        tv_pro = mRootView.findViewById(R.id.tv_pro);
        tv_sendGift = mRootView.findViewById(R.id.tv_sendGift);
        tv_name.setText(WordUtil.getString(R.string.LiveContactView_WhoName, nameStr));
        tv_sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the card first, then asks the host, which must be a LiveAudienceActivity,
                // to open its gift window.
                FamousCardDialogFragment.this.dismiss();
                ((LiveAudienceActivity) mContext).openGiftWindow();
            }
        });
        loadData();
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Loading is skipped while the view isn't built yet, or when the URL is null or empty.
     */
    public void loadAvatar(String avatar) {
        if (mAvatar != null && avatar != null && avatar.length() > 0) {
            ImgLoader.displayAvatar(avatar, mAvatar);
        }
        
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public void loadData() {
        // An empty or missing info array is ignored, and a parse failure is swallowed. In both
        // cases the card keeps its empty state.
        HttpUtil.getLiveContact(liveuid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info == null || info.length == 0) {
                    return;
                }
                try {
                    CostBean bean = JSON.parseObject(info[0], CostBean.class);
                    initData(bean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the contact rows and the progress display from the fetched record, then loads the
     * avatar and sets the send-gift button from whether contact info is present.
     */
    private void initData(CostBean bean) {
        if (bean != null) {
            CostBean costBean = bean;
            this.costBean = costBean;
            String content = costBean.getContact_info();
            String money = costBean.getContact_cost_f(); //目标
            String consumption_f = costBean.getConsumption_f(); //赠送价值
            List<ContactListItem> contactListItems = costBean.getContact_list();
            tv_content = new TextView[contactListItems.size()];
            iv_abtain = new ImageView[contactListItems.size()];
            loTag = new ImageView[contactListItems.size()];
            ViewCard =new View[contactListItems.size()];
            float density = mContext.getResources().getDisplayMetrics().density;
            // A fallback row whose icon calls abtainInfo(0) is added first. It is removed as soon
            // as the loop runs with non-null contact info, so it survives only when the list is
            // empty or contact info is null.
            View idView = LayoutInflater.from(mContext).inflate(R.layout.item_famous_id, null, false);
            idView.findViewById(R.id.iv_abtain).setOnClickListener(v -> abtainInfo(0));
            ll_id.addView(idView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
            for (int i = 0; i < contactListItems.size() ; i++) {
                if (content != null) {
                    if (i==0){
                        ll_id.removeAllViews();
                    }
                    String msgSet = "";
                    if (!contactListItems.isEmpty()){
                        if (!TextUtils.isEmpty(contactListItems.get(i).getInfo())) {
                            // Each row reads app_name:info, followed by a comma only when the next
                            // contact also has info, so the last row never gets one. For example,
                            // with info for A and B but none for C, row A ends in a comma and row
                            // B doesn't. The check on the last index stops the look-ahead from
                            // running past the list.
                            msgSet = msgSet + contactListItems.get(i).getApp_name() + ":" + contactListItems.get(i).getInfo()+((i==contactListItems.size()-1||TextUtils.isEmpty(contactListItems.get(i+1).getInfo()))?"":"，");
                        }
                        // A contact with empty info gets no row.
                        if (!TextUtils.isEmpty(msgSet)){
                           
                            ViewCard[i] = LayoutInflater.from(mContext).inflate(R.layout.item_famous_id, null, false);
                            tv_content[i] = (TextView) ViewCard[i].findViewById(R.id.tv_content);
                            iv_abtain[i] = (ImageView) ViewCard[i].findViewById(R.id.iv_abtain);
                            loTag[i] = (ImageView) ViewCard[i].findViewById(R.id.loTag);
                            iv_abtain[i].setOnClickListener(new CallOnClickListener(i));
                            tv_content[i].setText( msgSet);
                            ll_id.addView(ViewCard[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
                        }
                    }
                }
            }
            // The container height is set to 32dp for each row actually added.
            ll_id.getLayoutParams().height = (int) (32 * density * ll_id.getChildCount());
            if (!TextUtils.isEmpty(money)) {
                // Amounts are kept in hundredths so the integer progress bar holds two decimal
                // places; for example, a target of 12.5 gives a maximum of 1250.
                int cents = (int) Math.floor(Float.valueOf(money) * 100);
                progressBar.setMax(cents);
            }
            if (!TextUtils.isEmpty(consumption_f)) {
                int cents = (int) Math.floor(Float.valueOf(consumption_f) * 100);
                progressBar.setProgress(cents);
            } else {
                // Missing consumption shows as an empty bar and is treated as "0" in the label
                // below.
                progressBar.setProgress(0);
                consumption_f = "0";
            }
            if (!TextUtils.isEmpty(money)) {
                try {
                    // The label reads spent/target in local money. If the conversion throws, the
                    // raw values are joined instead. When the target is empty, the label is set to
                    // that empty value.
                    money = AppConfig.getInstance().exchangeLocalMoney(consumption_f, false) + "/" + AppConfig.getInstance().exchangeLocalMoney(money, false);
                } catch (Exception e) {
                    money = consumption_f + "/" + money;
                }
            }
            tv_pro.setText(money);
        }
        loadAvatar(avatar);
        // The send-gift button is shown and shaken only when contact info is null. Any non-null
        // info, even an empty string, hides it.
        String content = costBean.getContact_info();
        if (!TextUtils.isEmpty(content)) {
            tv_sendGift.setVisibility(View.GONE);
        } else if (content != null) {
            tv_sendGift.setVisibility(View.GONE);
        } else {
            tv_sendGift.setVisibility(View.VISIBLE);
            CommonUtil.startShakeByPropertyAnim(tv_sendGift, 0.6f, 1.0f, 16, 2000, -1);
        }
    }
            

    /**
     * Remembers a row's index, so tapping that row's icon acts on that row.
     */
    private class CallOnClickListener implements View.OnClickListener {
        private int position;
        public CallOnClickListener(int index) {
            position = index;

        }

        @Override
        public void onClick(View v) {
            abtainInfo(position);
        }
    }
    /**
     * When contact info is non-empty, copies the text of row index and toasts it. Empty info
     * toasts the NoCard string, and null info toasts the NotEnoughGifts string.
     */
    private void abtainInfo(int index) {
        if (costBean == null) {
            return;
        }
        String content = costBean.getContact_info();
        if (!TextUtils.isEmpty(content)) {
            String copy = tv_content[index].getText().toString();
            CommonUtil.copy(mContext, copy);
            ToastUtils.show(WordUtil.getString(R.string.publictool_copy_success) + " " + tv_content[index].getText());
        } else if (content != null) {
            ToastUtils.show(WordUtil.getString(R.string.LiveContactView_NoCard));
        } else {
            ToastUtils.show(WordUtil.getString(R.string.LiveContactView_NotEnoughGifts));
        }
    }


    /**
     * Static entry points that forward to abtainInfo, for index 0 or for a given position.
     */
    static void onAbtainFirstClick(FamousCardDialogFragment fragment, View view) {
        fragment.abtainInfo(0);
    }

    static void onAbtainItemClick(FamousCardDialogFragment fragment, int position, View view) {
        fragment.abtainInfo(position);
    }
}
