/*
 * Drives the game home tab: it shows the user's name and balance, a banner carousel, system
 * notices, and a side menu that stays in step with a vertical list of game groups. init wires each
 * view and its click handler, requests the balance once and builds the banner and notice from
 * cached config. loadData, guarded by isLoaded, then fetches the game platforms and, when no
 * banners are cached, reloads base info and rebuilds them. Balance data flows from the
 * withdraw-info request into mbalanceNum, mCoin, mNoWithdrawAmount and tipStr, which the withdraw
 * flow later packs into its Intent. Pull-to-refresh repeats both the balance and the platform
 * requests.
 */
package com.albetix.phone.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.livechatinc.inappchat.ChatWindowView;
import com.livechatinc.inappchat.models.NewMessageModel;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.adapter.GameMenuAdapter;
import com.albetix.phone.adapter.GamePagerAdapter;
import com.albetix.phone.adapter.TipDialogYesListener;
import com.albetix.phone.bean.AdBean;
import com.albetix.phone.bean.CashAccountBean;
import com.albetix.phone.bean.SupportWithdrawTypeBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.bean.UserItemBean;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.MainAppBarLayoutListener;
import com.albetix.phone.loader.GlideImageLoader;
import com.albetix.phone.utils.BannerImageLoader;
import com.albetix.phone.utils.ClickUtil;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * Acts as its own banner click listener and chat window event listener; the shared onClick is
 * empty, so every clickable view gets its own listener in init.
 */
public class MainGameViewHolder extends AbsMainViewHolder implements View.OnClickListener, ChatWindowView.ChatWindowEventsListener, OnBannerListener {
    private TextView tvUserName;
    private TextView tvMoneyBalance;
    private TextView tvCharge;
    private TextView tvMoneyWithDraw;
    private TextView tvYiJianGuiJi;
    private TextView tvBaobiao;
    private TextView tvMore;
    private ImageView ivMoneyBalanceRefresh;
    private RecyclerView mVp;
    /**
     * Last balance string from the server, kept as text and parsed with Float.parseFloat only when
     * the withdraw screen opens; it starts at 0.0 and is set back to 0.0 when a response has no
     * balance.
     */
    private String mbalanceNum = "0.0";
    /**
     * Raw new_coin value from the last balance response; null until that response arrives, and
     * passed as is to the withdraw screen.
     */
    private String mCoin;
    /**
     * Set by a manual refresh tap so repeated taps start no second spin or request; both the
     * success and the error callback of the balance request clear it.
     */
    private boolean updatingBalance = false;
    private ClassicSmoothRefreshLayout refreshLayout;
    /**
     * Makes loadData run its requests only once per holder.
     */
    boolean isLoaded = false;
    /**
     * Time of the last accepted recall-all tap in seconds since the epoch; it starts at 0, so the
     * first tap always passes the five-second check.
     */
    private long mLastBackTime;
    TextView systemMsgView;
    private RecyclerView recyclerViewMenu;
    private LayoutInflater mInflater;
    /**
     * Holds the last value reported by the content adapter's end-scroll callback.
     */
    private boolean canScrollView;
    /**
     * Replaced each time mCallback gets a platform list; the content list's scroll listener moves
     * its checked item.
     */
    private GameMenuAdapter gameMenuAdapter;
    /**
     * 提现可用金额：balance - noWithdrawAmount
     * 提现禁用金额
     */
    private float mNoWithdrawAmount;
    /**
     * Hint text from the balance response, forwarded to the withdraw screen.
     */
    private String tipStr;

    public MainGameViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_game;
    }

    @Override
    public void init() {
        // The layout only pulls to refresh; load-more is off, so onLoadingMore stays empty.
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setDisableLoadMore(true);
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Both the balance and the platform list are requested again; the balance
                // callbacks call refreshComplete to end the refresh spinner.
                onBlanceNeedUpdate();
                HttpUtil.getGamePlats(mCallback);
            }

            @Override
            public void onLoadingMore() {
            }
        });
        this.tvUserName = this.findViewById(R.id.tvUserName);
        // The name comes from the cached user, or is empty when none is cached; each successful
        // balance response sets it again.
        this.tvUserName.setText(AppConfig.getInstance().getUserBean() == null ? "" : AppConfig.getInstance().getUserBean().getUserNiceName());
        this.tvMoneyBalance = this.findViewById(R.id.tvMoneyBalance);
        this.tvCharge = this.findViewById(R.id.tvCharge);
        this.tvMoneyWithDraw = this.findViewById(R.id.tvMoneyWithDraw);
        this.tvBaobiao = findViewById(R.id.tvBaobiao);
        this.tvMore = findViewById(R.id.tvMore);
        this.tvYiJianGuiJi = findViewById(R.id.tvYiJianGuiJi);
        this.ivMoneyBalanceRefresh = findViewById(R.id.ivMoneyBalanceRefresh);
        // The cached coin is shown in tenths until the first server balance replaces it: a coin of
        // 1234 becomes 123.40, and 0 is used when no user is cached. Locale.ENGLISH keeps a dot as
        // the decimal separator whatever the device locale.
        String tmpStr = String.format(Locale.ENGLISH, "%.2f",
                (Float.parseFloat(AppConfig.getInstance().getUserBean() == null ? "0" : AppConfig.getInstance().getUserBean().getCoin())) / 10d);
        // setCoin shows the raw string if the local currency conversion throws.
        setCoin(tvMoneyBalance, tmpStr);
        // Tapping the balance text or the refresh icon both go through onBlanceUpdate, so they
        // share its in-progress guard and icon spin.
        tvMoneyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBlanceUpdate();
            }
        });

        ivMoneyBalanceRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBlanceUpdate();
            }
        });
        tvMoneyWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forwardGameWithdraw();
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ChargeActivity.class));
            }
        });
        tvBaobiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the user menu entry with id 3 whose link contains GamesReport; if several
                // match, the last one wins, and if none match the tap does nothing.
                List<UserItemBean> list = AppConfig.getInstance().getUserItemList();
                UserItemBean baoBiaoBean = null;
                for (int i = 0; i < list.size(); i++) {
                    UserItemBean bean = list.get(i);
                    if (bean.getId() == 3 && bean.getHref() != null && bean.getHref().contains("GamesReport")) {
                        baoBiaoBean = bean;
                    }

                }
                if (baoBiaoBean == null) {
                    return;
                }
                String url = baoBiaoBean.getHref();
                try {
                    // Parsing as a URL both yields the host and sends a malformed link to the
                    // catch, which shows a data error toast.
                    URL l_url = new URL(url);
                    String host = l_url.getHost();
                    // getHost drops the port, so when the link carries host:port the first segment
                    // after the scheme is taken whole, e.g. h:8080 rather than h, so the port is
                    // replaced along with the host.
                    if (url.contains(host + ":")) {
                        String[] sp = url.replace("http://", "").replace("https://", "").split("/");
                        if (sp.length > 0 && sp[0] != null && sp[0].contains(host)) {
                            host = sp[0];
                        }
                    }
                    url = url.replace("http://" + host, AppConfig.getHost());
                    X5WebViewActivity.forward(mContext, url, true);
                } catch (Exception e) {
                    ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting));
                }
            }
        });
        tvYiJianGuiJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recall-all is limited to one request per five seconds, measured in whole
                // seconds.
                long now = System.currentTimeMillis() / 1000;
                long delta = now - mLastBackTime;
                if (delta >= 5) {
                    // The request shows a loading dialog; on code 0 the balance is fetched again,
                    // and any other code only shows an error toast.
                    HttpUtil.backAllCoin(new HttpCallback() {

                        @Override
                        public Dialog createLoadingDialog() {
                            return DialogUitl.loadingDialog(mContext);
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            if (code == 0) {
                                onBlanceNeedUpdate();
                                ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneySuccess));
                            } else {
                                ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneyError));
                            }
                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }
                    });
                    // The time is recorded when the request is sent, not when it answers, so a
                    // failed recall still starts the five-second wait.
                    mLastBackTime = now;
                } else {
                    // The toast shows the seconds still to wait, e.g. 2 when clicked 3 s after
                    // the last recall.
                    ToastUtils.show(WordUtil.getString(R.string.OptionBussyWait, 5 - delta));
                }
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record page URL is the base address followed by the current server language
                // code.
                String url = HtmlConfig.CASH_RECORD + AppConfig.currentLanguageServer;
                X5WebViewActivity.forward(mContext, url, true);
            }
        });
        bannerView = findViewById(R.id.banner);
        systemMsgView = findViewById(R.id.systemMsg);
        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);
        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(mContext));
        // 游戏切换
        mVp = findViewById(R.id.recyclerContent);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //添加监听
        mVp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last first-visible position so the menu is updated only when that
            // position changes, not on every scrolled pixel.
            int mLastPos = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                final int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                //判断第一个可见的itemPosition是否发生了改变
                if (mLastPos != firstPos) {
                    mLastPos = firstPos;
                    // Moves the menu's checked item to match the top group in the content list.
                    gameMenuAdapter.setCheckPosition(firstPos);
                }
            }
        });

        // This is the same manager instance the scroll listener above reads, so the first-visible
        // position it reports matches the list.
        mVp.setLayoutManager(linearLayoutManager);
        mInflater = LayoutInflater.from(mContext);
        //点击聊天头像，并打开聊天界面

        CommonTitleBar mTitleBar = findViewById(R.id.titlebar);
        ImageButton rightChatButton = mTitleBar.getRightImageButton();
        rightChatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat URL arrives asynchronously; {uid} and {name} are filled only when those
                // values are known and otherwise stay in the URL, and an empty URL opens nothing.
                AppConfig.getInstance().getChatServerUrl(new CommonCallback<String>() {
                    @Override
                    public void callback(String chatServerUrl) {
                        if (chatServerUrl != null) {
                            if (AppConfig.getInstance().getUid() != null) {
                                chatServerUrl = chatServerUrl.replace("{uid}", AppConfig.getInstance().getUid());
                            }
                            if (AppConfig.getInstance().getUserBean() != null && AppConfig.getInstance().getUserBean().getUserNiceName() != null) {
                                chatServerUrl = chatServerUrl.replace("{name}", AppConfig.getInstance().getUserBean().getUserNiceName());
                            }
                            if (!chatServerUrl.equals("")) {
                                WebViewActivity.forwardWithTitle(mContext, chatServerUrl, WordUtil.getString(R.string.activity_login_connectkefu1));
                            }
                        }
                    }
                }, mContext);
            }
        });

        // First balance request, so the server value replaces the cached coin shown above.
        onBlanceNeedUpdate();

        // Builds the banner and notice from cached config before loadData runs.
        initData();
    }

    /**
     * 导航栏
     */
    private CommonCallback<List<JSONObject>> mCallback = new CommonCallback<List<JSONObject>>() {
        @Override
        public void callback(List<JSONObject> list) {
            // A null list leaves the current adapters in place; a non-null list rebuilds both the
            // menu and the content adapters from the same list, and the code treats position i in
            // both as the same entry.
            if (list != null) {
                gameMenuAdapter = new GameMenuAdapter(mContext, mInflater, list);
                gameMenuAdapter.setActionListener(new GameMenuAdapter.ActionListener() {
                    @Override
                    public void onItemChecked(int position) {
                        // A menu tap scrolls that entry to the top of the content list; offset 0
                        // aligns its top edge, making it first-visible, so the scroll listener
                        // checks the same position again.
                        try {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mVp.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        } catch (Exception e) {
                        }
                    }
                });
                recyclerViewMenu.setAdapter(gameMenuAdapter);
                GamePagerAdapter gamePagerAdapter = new GamePagerAdapter(mContext, list, mVp, mInflater);
                // The adapter reports whether its list has reached the end of a scroll; the value
                // is stored in canScrollView.
                gamePagerAdapter.setEndScrollListener(new GamePagerAdapter.OnEndScrollListener() {
                    @Override
                    public void onEndScroll(boolean scrolled) {
                        canScrollView = scrolled;
                    }
                });
                mVp.setAdapter(gamePagerAdapter);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }

    /**
     * 系统公告和轮播图
     */
    private void initData() {
        // Takes the cached ads for position 4; mBannerUrls is created fresh before initBanner
        // fills it.
        bannerList = AppConfig.getInstance().getAdListByPos(4);
        mBannerUrls = new ArrayList<>();
        initBanner();
        initNotice();
    }

    ArrayList<String> mBannerUrls;
    Banner bannerView;

    /**
     * title + [notice]
     */
    private void initNotice() {
        List<String> sMsg = AppConfig.getInstance().getGameSystemMsg();
        // With no notices the view is hidden and gets no click handler.
        if (sMsg == null || sMsg.size() == 0) {
            this.systemMsgView.setVisibility(View.GONE);
        } else {
            StringBuilder stringBuffer = new StringBuilder();
            // Each notice is preceded by a newline, so the text starts with a line break; notices
            // A and B give a break, A, a break, then B.
            for (String s : sMsg) {
                stringBuffer
                        .append("\n")
                        .append(s);
            }
            this.systemMsgView.setVisibility(View.VISIBLE);
            this.systemMsgView.setText(stringBuffer.toString());
            this.systemMsgView.setOnClickListener(null);
            // 点击公告时弹窗显示全部内容
            this.systemMsgView.setOnClickListener(v -> new NoticeTipDialog(mContext, WordUtil.getString(R.string.publictool_notice), stringBuffer.toString())
                    .setTipOnClickListener(new TipDialogYesListener())
                    .show());

            // Lets the notice view take focus along with its click handler.
            this.systemMsgView.setFocusable(true);
        }
    }

    private List<AdBean> bannerList;

    /**
     * 首页轮播广告
     */
    private void initBanner() {
        // Images and URLs are added in the same order, so banner position i maps to bannerList
        // entry i and mBannerUrls entry i in OnBannerClick.
        List<String> images = new ArrayList<>();
        mBannerUrls.clear();
        for (AdBean bean : bannerList) {
            images.add(bean.getImage());
            mBannerUrls.add(bean.getUrl());
        }
        // The banner is hidden when there are no ads, but it is still configured and started.
        bannerView.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        //设置banner样式
        bannerView.setBannerStyle(1);
        //设置图片加载器
        bannerView.setImageLoader(new GlideImageLoader())
                //设置图片集合
                .setImages(images)
                .setBannerAnimation(Transformer.Default)
                //设置自动轮播，默认为true
                .isAutoPlay(true)
                .setDelayTime(5000)
                //设置indicator位置（当banner模式中有指示器时）
                .setIndicatorGravity(6)
                .setOnBannerListener(this)
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        // Looks up the URL and show type by the clicked position; an empty URL does nothing.
        if (mBannerUrls != null) {
            String url = mBannerUrls.get(position);
            String showType = bannerList.get(position).getShow_type();
            if (!url.equals("")) {
                ClickUtil.clickCarouselAction(url, showType, mContext);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onChatWindowVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onNewMessage(NewMessageModel message, boolean isWindowVisible) {
        // A toast is shown only when a message arrives while the chat window is hidden.
        if (!isWindowVisible) {
            ToastUtils.show(WordUtil.getString(R.string.YouhaveNewMsgs));
        }
    }

    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        // The picker is started from the hosting activity, which this cast takes to be a
        // MainActivity.
        if (mContext != null) {
            ((MainActivity) mContext).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void setAppBarLayoutListener(MainAppBarLayoutListener listener) {
    }

    @Override
    public void loadData() {
        // Later calls return at once, so platforms and base info are requested only on the first
        // call.
        if (isLoaded) {
            return;
        }

        isLoaded = true;
        HttpUtil.getGamePlats(mCallback);
        onBlanceNeedUpdate();
        // Base info is fetched again only when the cached banner list is null or empty; its
        // callback ignores the result and calls initData to reread the cached ads and notices.
        boolean ad = this.bannerList == null;
        boolean isNeedCheckFirst = ad | (this.bannerList != null && bannerList.size() == 0);
        if (isNeedCheckFirst) {
            HttpUtil.getBaseInfoCheckFirst(new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    initData();
                }
            });
        }
    }


    /**
     * 提现
     */
    private void forwardGameWithdraw() {
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // info is an array of JSON object strings; Arrays.toString joins them as [a,
                    // b], which fastjson parses as one JSON array.
                    List<CashAccountBean> list = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                    List<CashAccountBean> withdrawBanks = new ArrayList<>();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        CashAccountBean bean = list.get(i);
                        // Only accounts of type 3 are kept, and the first of them fills the bank
                        // fields of the withdraw screen.
                        if (bean.getType() == 3) {
                            withdrawBanks.add(bean);
                        }
                    }
                    Intent intent = new Intent(mContext, GameWithdrawActivity.class);
                    intent.putExtra("totalCapital", mCoin);
                    intent.putExtra("totalBALANCENumber", mbalanceNum);
                    // The withdrawable amount is the balance minus the blocked amount, e.g.
                    // balance 100.5 with noWithdrawAmount 20 gives 80.5; mbalanceNum is the plain
                    // server number, not the converted text shown on screen.
                    float canWithdrawCapital = Float.parseFloat(mbalanceNum) - mNoWithdrawAmount;
                    intent.putExtra("canWithdrawCapital", canWithdrawCapital);
                    intent.putExtra("can_WITHDRAW_tip", tipStr);
                    // Without a type 3 account the withdraw screen opens with no bank extras.
                    if (withdrawBanks.size() > 0) {
                        intent.putExtra("bank_id", withdrawBanks.get(0).getId());
                        intent.putExtra("bank_name", withdrawBanks.get(0).getBankName());
                        intent.putExtra("card_no", withdrawBanks.get(0).getAccount());
                        intent.putExtra("card_name", withdrawBanks.get(0).getUserName());
                    }
                    mContext.startActivity(intent);

                }
            }
        });
    }

    /**
     * Spins the refresh icon twice (one run plus one repeat of 500 ms each) and fetches the
     * balance, unless a fetch started here is still pending.
     */
    private void onBlanceUpdate() {
        if (this.updatingBalance) {
            return;
        }

        this.updatingBalance = true;
        RotateAnimation rotateAnimation;
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(0);
        this.ivMoneyBalanceRefresh.setAnimation(rotateAnimation);
        onBlanceNeedUpdate();
    }

    /**
     * Fetches withdraw info, which carries the balance and the withdraw limits. Only
     * onBlanceUpdate sets the in-progress flag, so calls from init, refresh, loadData or
     * recall-all can overlap one another.
     */
    public void onBlanceNeedUpdate() {
        HttpUtil.getWithdraw(new HttpCallback() {

            @Override
            public void onError() {
                updatingBalance = false;
                // On error it retries every two seconds until a request succeeds or the hosting
                // activity is destroyed, while the refresh spinner is stopped at once.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
                            return;
                        }
                        onBlanceNeedUpdate();
                    }
                }, 2000);
                refreshLayout.refreshComplete();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                updatingBalance = false;
                if (code == 0) {
                    try {
                        tvUserName.setText(AppConfig.getInstance().getUserBean() == null ? "" : AppConfig.getInstance().getUserBean().getUserNiceName());
                        // Only the first element of info is read, as a JSON object holding
                        // balance, new_coin, noWithdrawAmount, tip and support_withdraw_type.
                        JSONObject balance = JSON.parseObject(info[0]);
                        mCoin = balance.getString("new_coin");
                        mbalanceNum = balance.getString("balance");
                        if (mbalanceNum == null) {
                            mbalanceNum = "0.0";
                        }
                        // getFloatValue yields 0 when the key is missing, so the whole balance
                        // counts as withdrawable.
                        mNoWithdrawAmount = balance.getFloatValue("noWithdrawAmount");
                        tipStr = balance.getString("tip");
                        // Stored in a static field of the withdraw screen, which reads the
                        // supported withdraw types from there.
                        GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(balance.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);
                        tvMoneyBalance.setText(AppConfig.getInstance().exchangeLocalMoney(mbalanceNum, true));
                        tvMoneyBalance.invalidate();
                    } catch (Exception e) {
                        // Fields assigned before the failing step keep their new values; the toast
                        // appends the raw response for diagnosis.
                        ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting) + "12getWithdraw" + Arrays.toString(info));
                    }
                }
                // The refresh spinner is stopped for any response code, not only on success.
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Shows the value converted to local currency, or the raw string if the conversion throws.
     */
    private void setCoin(TextView textView, String coinVal) {
        try {
            String tmpStr = AppConfig.getInstance().exchangeLocalMoney(coinVal, true);
            textView.setText(tmpStr);
        } catch (Exception ex) {
            textView.setText(coinVal);
        }
    }

    /** Used by MainGameClickListener: the same notice dialog the notice view opens. */
    static void showNoticeDialog(MainGameViewHolder holder, StringBuilder stringBuffer, View view) {
        // Builds the dialog from the builder's text as it stands at call time, with the same title
        // and yes-listener as the notice view's own dialog.
        new NoticeTipDialog(holder.mContext, WordUtil.getString(R.string.publictool_notice), stringBuffer.toString())
                .setTipOnClickListener(new TipDialogYesListener())
                .show();
    }
}
