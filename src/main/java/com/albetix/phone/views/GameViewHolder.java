/*
 * Runs the game-center screen. It shows the user's name and balance, and its buttons lead to
 * charge, withdraw, recycle-all-coin, report, record, back and chat actions. It also builds a menu
 * list paired with a snap-paged content list from game platform data. Pull-to-refresh, the balance
 * taps, init, loadData, onResume and error retries all go through onBlanceNeedUpdate, whose
 * response fills mCoin, mbalanceNum, mNoWithdrawAmount and tipStr, which forwardGameWithdraw later
 * copies into the withdraw intent. mCallback uses recyclerViewMenu, mVp and mInflater, which init
 * assigns, so platform data must arrive after init.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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
import com.albetix.phone.activity.GameCenterActivity;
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
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class GameViewHolder extends AbsMainViewHolder implements View.OnClickListener, ChatWindowView.ChatWindowEventsListener, OnBannerListener {
    private TextView tvUserName;
    private TextView tvMoneyBalance;
    private TextView tvMoneyWithDraw;
    private TextView tvCharge;
    private TextView tvYiJianGuiJi;
    private TextView tvBaobiao;
    private TextView tvMore;
    private RecyclerView recyclerViewMenu;
    /**
     * Starts as "0.0" so that Float.parseFloat in forwardGameWithdraw has a number before the
     * first balance response, and falls back to "0.0" when the server omits "balance".
     */
    private String mbalanceNum = "0.0";
    /**
     * Holds the server's "new_coin" string, which becomes the balance text and the "totalCapital"
     * extra; it stays null until the first successful response.
     */
    private String mCoin;
    private RecyclerView mVp; //viewpager的替代类
    private LayoutInflater mInflater;
    private GameMenuAdapter gameMenuAdapter;
    private ClassicSmoothRefreshLayout refreshLayout;
    /**
     * The part of the balance that cannot be withdrawn; forwardGameWithdraw subtracts it from
     * mbalanceNum.
     */
    private float mNoWithdrawAmount;
    private String tipStr;
    private ImageView ivMoneyBalanceRefresh;
    /**
     * Shares its indexes with mBannerUrls, because initBanner fills the URLs in bannerList order,
     * so OnBannerClick can read both lists with one position.
     */
    private List<AdBean> bannerList;
    ArrayList<String> mBannerUrls;
    /**
     * Guards only onBlanceUpdate against overlapping taps; it is cleared in both response
     * callbacks, and direct calls to onBlanceNeedUpdate ignore it.
     */
    private boolean updatingBalance = false;
    /**
     * Receives the platform list requested in loadData and builds both adapters from the same
     * list, so menu index and page index match; a null list leaves the adapters unset.
     */
    private CommonCallback<List<JSONObject>> mCallback = new CommonCallback<List<JSONObject>>() {
        @Override
        public void callback(List<JSONObject> strings) {
            if (strings != null) {
                gameMenuAdapter = new GameMenuAdapter(mContext, mInflater, strings);
                gameMenuAdapter.setActionListener(new GameMenuAdapter.ActionListener() {
                    @Override
                    public void onItemChecked(int positon) {
                        // A menu tap jumps the content list to the page with the same index.
                        mVp.scrollToPosition(positon);
                    }
                });
                recyclerViewMenu.setAdapter(gameMenuAdapter);
                GamePagerAdapter gamePagerAdapter = new GamePagerAdapter(mContext, strings, mVp, mInflater);
                gamePagerAdapter.setEndScrollListener(new GamePagerAdapter.OnEndScrollListener() {
                    @Override
                    public void onEndScroll(boolean flag) {
                        // The pager adapter decides through this flag whether the content list may
                        // scroll vertically, because the layout manager in init returns
                        // canScrollView.
                        canScrollView = flag;
                    }
                });
                gamePagerAdapter.setActionListener(new GamePagerAdapter.ActionListener() {
                    @Override
                    public void onItemChecked(int position) {
                        // Keeps the highlighted menu entry in step with the page the content list
                        // reports.
                        gameMenuAdapter.setCheckPosition(position);
                    }
                });
                mVp.setAdapter(gamePagerAdapter);
            }
        }
    };


    @Override
    public void OnBannerClick(int position) {
        // mBannerUrls is null only until initData runs, so a click before that is ignored.
        if (mBannerUrls != null) {
            String mBannerUrl = mBannerUrls.get(position);
            String showMode = bannerList.get(position).getShow_type();

            // An empty URL means the banner has no action.
            if (!mBannerUrl.equals("")) {
                ClickUtil.clickCarouselAction(mBannerUrl, showMode, mContext);
            }
        }
    }

    public GameViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Starts false, so the content list cannot scroll vertically until the pager adapter reports
     * otherwise through onEndScroll.
     */
    private  boolean canScrollView;
    /**
     * Time of the last recycle request, in seconds since the epoch; starting at 0 lets the first
     * tap pass the 5-second check.
     */
    private long mLastBackTime;

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_game_center;
    }

    @Override
    public void init() {
        refreshLayout=findViewById(R.id.refreshLayout);
        refreshLayout.setDisableLoadMore(true);//不需要下拉加载更多
        refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh reloads the balance; both response callbacks call
                // refreshComplete to end the spinner.
                onBlanceNeedUpdate();
            }

            @Override
            public void onLoadingMore() {

            }
        });

        tvUserName = findViewById(R.id.tvUserName);
        tvUserName.setText(AppConfig.getInstance().getUserBean().getUserNiceName());
        tvMoneyBalance = findViewById(R.id.tvMoneyBalance);
        tvMoneyWithDraw = findViewById(R.id.tvMoneyWithDraw);
        tvCharge = findViewById(R.id.tvCharge);
        tvYiJianGuiJi = findViewById(R.id.tvYiJianGuiJi);
        tvBaobiao = findViewById(R.id.tvBaobiao);
        tvMore = findViewById(R.id.tvMore);
        ivMoneyBalanceRefresh=findViewById(R.id.ivMoneyBalanceRefresh);

        // The first balance comes from the cached user bean until the server answers: coin divided
        // by 10 with two decimals, so "1234" gives 123.4 and then "123.40"; Locale.ENGLISH keeps
        // the dot as decimal separator.
        String coin = AppConfig.getInstance().getUserBean().getCoin();
        double balance = Float.parseFloat(coin);
        double result = balance / 10;
        String format = String.format(Locale.ENGLISH, "%.2f", result);
        tvMoneyBalance.setText(format);

        tvMoneyBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the amount uses the guarded path with the spin animation, as the refresh
                // icon does.
                onBlanceUpdate();
            }
        });
        ivMoneyBalanceRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBlanceUpdate();
            }
        });
        // Asks the server for the current balance at once, which replaces the cached figure shown
        // above.
        onBlanceNeedUpdate();

        tvMoneyWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardGameWithdraw();
            }
        });
        tvCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ChargeActivity.class));
            }
        });
        tvBaobiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for the item with id 3 whose href contains "GamesReport"; the loop does
                // not stop early, so the last match wins.
                List<UserItemBean> userItemList = AppConfig.getInstance().getUserItemList();
                UserItemBean userItemBean1 = null;
                for (int index = 0; index < userItemList.size(); index++) {
                    UserItemBean userItemBean = userItemList.get(index);
                    if (userItemBean.getId() == 3 && userItemBean.getHref() != null && userItemBean.getHref().contains("GamesReport")) {
                        userItemBean1 = userItemBean;
                    }
                }
                // With no matching item the tap does nothing.
                if (userItemBean1 == null) {
                    return;
                }
                String href = userItemBean1.getHref();


                try {
                    // new URL throws on a malformed href, which the catch below turns into a
                    // toast.
                    URL url = new URL(href);
                    String host = url.getHost();
                    if (href.contains(host + ":")) {
                        String stripped = href.replace("http://", "");
                        stripped = stripped.replace("https://", "");
                        String[] hosts = stripped.split("/");
                        if (hosts.length > 0) {
                            String hostcon2 = hosts[0];
                            if (hostcon2 != null && hostcon2.contains(host)) {
                                host = hostcon2;
                            }
                        }
                    }
                    String replace = href.replace("http://" + host, AppConfig.getHost());
                    X5WebViewActivity.forward(mContext, replace, true);
                } catch (Exception e) {
                    ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting));
                }
            }
        });
        tvYiJianGuiJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds, so the throttle below works in whole seconds.
                long currentBackTime = System.currentTimeMillis() / 1000;
                long diff = currentBackTime - mLastBackTime;
                // Allows one recycle request per 5 seconds; with the last request at 100 and now
                // 103, diff is 3 and the wait message gets 2.
                if (diff >= 5) {
                    HttpUtil.backAllCoin(new HttpCallback() {
                        @Override
                        public Dialog createLoadingDialog() {
                            return DialogUitl.loadingDialog(mContext);
                        }

                        @Override
                        public boolean showLoadingDialog() {
                            return true;
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onSuccess(int code, String msg, String[] info) {
                            // Code 0 means the coin was recycled, so the balance is fetched again
                            // to show the new amount.
                            if (code == 0) {
                                onBlanceNeedUpdate();
                                ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneySuccess));
                            } else {
                                ToastUtils.show(WordUtil.getString(R.string.RecyclingMoneyError));
                            }
                        }
                    });
                    // Set when the request is sent, not when it answers, so the 5-second wait
                    // applies even if the request fails.
                    mLastBackTime = currentBackTime;
                } else {
                    // The seconds still to wait are passed into the wait message.
                    ToastUtils.show(WordUtil.getString(R.string.OptionBussyWait, 5 - diff));
                }
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record page address is CASH_RECORD followed by the current language server
                // value.
                String href = HtmlConfig.CASH_RECORD + AppConfig.currentLanguageServer;
                X5WebViewActivity.forward(mContext, href, true);
            }
        });

        recyclerViewMenu = findViewById(R.id.recyclerViewMenu);

        recyclerViewMenu.setLayoutManager(new LinearLayoutManager(mContext));
        mVp = findViewById(R.id.recyclerContent);
        // The snap helper stops the content list on one item at a time, so it behaves like a
        // pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mVp);
        // Vertical scrolling is allowed only while canScrollView is true.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override

            public boolean canScrollVertically() {
                return canScrollView;
            }
        };
        mVp.setLayoutManager(linearLayoutManager);
        mInflater = LayoutInflater.from(mContext);

        ImageView back = findViewById(R.id.btnBack);
        ImageView custom = findViewById(R.id.btnCustom);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the hosting context to be a GameCenterActivity.
                if (mContext != null) {
                    ((GameCenterActivity) mContext).backCurrentPager();
                }
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat URL arrives asynchronously; "{uid}" and "{name}" are replaced only when
                // those values exist, otherwise the placeholders stay in the URL.
                AppConfig.getInstance().getChatServerUrl(new CommonCallback<String>() {
                    @Override
                    public void callback(String url) {
                        if (url == null) {
                            return;
                        }
                        String replace = url;
                        if (AppConfig.getInstance().getUid() != null) {
                            replace = replace.replace("{uid}", AppConfig.getInstance().getUid());
                        }
                        if (AppConfig.getInstance().getUserBean() != null
                                && AppConfig.getInstance().getUserBean().getUserNiceName() != null) {
                            replace = replace.replace("{name}", AppConfig.getInstance().getUserBean().getUserNiceName());
                        }
                        // An empty URL opens nothing.
                        if (!replace.equals("")) {
                            WebViewActivity.forwardWithTitle(mContext, replace, WordUtil.getString(R.string.activity_login_connectkefu1));
                        }
                    }
                }, mContext);
            }
        });

        // Runs last, after every view above has been looked up.
        initData();

    }

    /**
     * Fetches the cash accounts, keeps those of type 3, and opens the withdraw screen with the
     * balance values saved by the last onBlanceNeedUpdate response.
     */
    private void forwardGameWithdraw() {
        HttpUtil.getCashAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Any other code opens nothing.
                if (code == 0) {
                    // Arrays.toString joins the info strings as "[a, b]", which parses as a JSON
                    // array when each element is a JSON object.
                    String toJSONString = Arrays.toString(info);
                    List<CashAccountBean> cashAccountBeans = JSON.parseArray(toJSONString, CashAccountBean.class);
                    List<CashAccountBean> resultList = new ArrayList<>();
                    for (int index = 0, len = cashAccountBeans.size(); index < len; index++) {
                        CashAccountBean cashAccountBean = cashAccountBeans.get(index);
                        if (cashAccountBean.getType() == 3) {
                            resultList.add(cashAccountBean);
                        }
                    }
                    Intent intent = new Intent(mContext, GameWithdrawActivity.class);
                    intent.putExtra("totalCapital", mCoin);
                    intent.putExtra("totalBALANCENumber", mbalanceNum);

                    // Withdrawable amount is balance minus the locked part: a balance of "150.0"
                    // and a noWithdrawAmount of 20 give 130.0.
                    intent.putExtra("canWithdrawCapital", Float.parseFloat(mbalanceNum) - mNoWithdrawAmount);
                    intent.putExtra("can_WITHDRAW_tip", tipStr);

                    // Only the first type-3 account is passed on; with none, the bank extras are
                    // left out.
                    if (resultList.size() > 0) {
                        intent.putExtra("bank_id", resultList.get(0).getId());
                        intent.putExtra("bank_name", resultList.get(0).getBankName());
                        intent.putExtra("card_no", resultList.get(0).getAccount());
                        intent.putExtra("card_name", resultList.get(0).getUserName());
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Needs bannerList and mBannerUrls set first, which initData does.
     */
    private void initBanner() {
        Banner banner = findViewById(R.id.banner);

        ArrayList<String> bannerImages = new ArrayList<>();
        // Clearing first keeps a repeated call from appending duplicate URLs.
        mBannerUrls.clear();
        for (AdBean adBean : bannerList) {
            bannerImages.add(adBean.getImage());
            mBannerUrls.add(adBean.getUrl());
        }
        if (bannerImages.isEmpty()) {
            //没有图片时隐藏banner视图
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置图片集合
                .setImages(bannerImages)
                //设置banner动画效果
                .setBannerAnimation(Transformer.Default)
                //设置自动轮播
                .isAutoPlay(true)
                //设置轮播时间
                .setDelayTime(5000)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(BannerConfig.CENTER)
                //设置点击banner事件
                .setOnBannerListener(this)
                //设置加载图片
                .setImageLoader(new BannerImageLoader())
                //构造完成
                .start();
    }

    /**
     * Reads the ads stored for position 4.
     */
    private void initData() {
        bannerList = AppConfig.getInstance().getAdListByPos(4);
        // Created before initBanner, which clears and fills it.
        mBannerUrls = new ArrayList<>();
        initBanner();
        initNotice();
    }

    /**
     * Hides the notice view when there are no messages.
     */
    private void initNotice() {
        TextView textView = findViewById(R.id.systemMsg);
        List<String> noticeList = AppConfig.getInstance().getGameSystemMsg();
        if (noticeList == null || noticeList.size() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        // Each notice is preceded by a newline, so ["A", "B"] becomes "\nA\nB" and the text starts
        // with an empty line.
        for (String notice : noticeList) {
            stringBuilder.append("\n");
            stringBuilder.append(notice);
        }
        final String noticeString = stringBuilder.toString();
        textView.setText(noticeString);
        // A tap shows the same joined text in a dialog.
        textView.setOnClickListener(view -> showNoticeTipDialog(stringBuilder, view));
        textView.setFocusable(true);
    }

    /**
     * Shows the notices under the notice title, with TipDialogYesListener handling the confirm
     * button.
     */
    private void showNoticeTipDialog(StringBuilder stringBuilder, View view) {
        NoticeTipDialog tipDialog = new NoticeTipDialog(mContext, WordUtil.getString(R.string.publictool_notice), stringBuilder.toString());
        tipDialog.setTipOnClickListener(new TipDialogYesListener());
        tipDialog.show();
    }

    /**
     * No work here; this screen does not react to the app bar.
     */
    @Override
    public void setAppBarLayoutListener(MainAppBarLayoutListener appBarLayoutListener) {

    }

    /**
     * Returns false for every URI, so this screen handles none.
     */
    @Override
    public boolean handleUri(Uri uri) {
        return false;
    }

    /**
     * Clicks are handled by the per-view listeners set in init, not here.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Starts the chat's file picker from the host context cast to MainActivity, so the result is
     * delivered to that activity.
     */
    @Override
    public void onStartFilePickerActivity(Intent intent, int requestCode) {
        if (mContext != null) {
            ((MainActivity) mContext).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Shows a toast for a new chat message only while the chat window is hidden.
     */
    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {
        if (!windowVisible) {
            ToastUtils.show(WordUtil.getString(R.string.YouhaveNewMsgs));
        }
    }

    @Override
    public void onChatWindowVisibilityChanged(boolean visible) {

    }

    /**
     * Refreshes the balance and requests the game platforms, which arrive in mCallback.
     */
    @Override
    public void loadData() {
        onBlanceNeedUpdate();
        HttpUtil.getGamePlats(mCallback);
    }

    @Override
    public void onResume() {
        // Fetches the balance on each resume, so it is up to date after coming back from charge or
        // withdraw.
        super.onResume();
        onBlanceNeedUpdate();
    }

    /**
     * The guarded refresh for user taps: a second tap before the response returns is ignored.
     */
    private void onBlanceUpdate() {
        if (updatingBalance) {
            return;
        }
        updatingBalance=true;
        // Spins the icon around its centre from 0 to 360 degrees in 500 ms; one repeat makes two
        // turns, about one second in total.
        Animation rotate =  new RotateAnimation(0f,360f,RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        LinearInterpolator interpolator= new LinearInterpolator();
        rotate.setInterpolator(interpolator);
        rotate.setDuration(500);
        rotate.setRepeatCount(1);
        rotate.setFillAfter(true);
        rotate.setStartOffset(0);
        ivMoneyBalanceRefresh.setAnimation(rotate);
        onBlanceNeedUpdate();
    }

    /**
     * Requests the withdraw info and applies it to the fields and balance text; on error it
     * schedules its own retry.
     */
    public void onBlanceNeedUpdate() {
        //实现获取账号余额
        HttpUtil.getWithdraw(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                updatingBalance=false;
                if (code == 0) {
                    try {
                        // info[0] must hold a JSON object; a missing element or bad JSON is caught
                        // and shown in the toast with the raw info.
                        JSONObject data = JSON.parseObject(info[0]);
                        mCoin = data.getString("new_coin");
                        mbalanceNum = data.getString("balance");
                        if (mbalanceNum == null) {
                            mbalanceNum = "0.0";
                        }
                        mNoWithdrawAmount = data.getFloatValue("noWithdrawAmount");
                        tipStr = data.getString("tip");
                        // Stores the supported withdraw types in a static field of
                        // GameWithdrawActivity for that screen to read.
                        GameWithdrawActivity.supportWithdrawTypeBeanList = JSON.parseObject(data.getString("support_withdraw_type"), SupportWithdrawTypeBean[].class);
                        // Shows new_coin exactly as returned, unlike the figure divided by 10 that
                        // init shows at first.
                        tvMoneyBalance.setText(mCoin);
                        tvMoneyBalance.invalidate();
                    } catch (Exception e) {
                        ToastUtils.show(WordUtil.getString(R.string.dataErrorForWaiting)+ "12getWithdraw" + Arrays.toString(info));
                    }
                }
                // Ends the pull-to-refresh spinner whatever the code was.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onError(){
                updatingBalance=false;
                // Tries again after 2 seconds unless the host activity is destroyed, so repeated
                // failures keep retrying every 2 seconds.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext instanceof Activity) {
                            if (((Activity) mContext).isDestroyed()) {
                                return;
                            }
                        }
                        onBlanceNeedUpdate();
                    }
                }, 2000);
                refreshLayout.refreshComplete();
            }
        });
    }

    /** Used by GameClickListener. */
    static void showNoticeDialog(GameViewHolder holder, StringBuilder stringBuilder, View view) {
        // Lets code in the same package reach the private dialog method through a holder instance.
        holder.showNoticeTipDialog(stringBuilder, view);
    }
}
