/*
 * Shows the Me tab as one list: a header card for the user followed by one row per menu item from
 * AppConfig. init draws the cached user at once, and loadData, run on the first visit and on every
 * resume while the tab is shown, fetches fresh base info and redraws through showUser. Each row
 * tap goes through onItemClick, which sends web links to the web screen with the host swapped and
 * maps other links to a screen by keyword. MeAdapter owns its own copy of the items, with the card
 * always at position 0.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.EditContactActivity;
import com.albetix.phone.activity.EditNameActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.LanguageActivity;
import com.albetix.phone.activity.LiveRankActivity;
import com.albetix.phone.activity.MyProfitActivity;
import com.albetix.phone.activity.PatternSettingActivity;
import com.albetix.phone.activity.PopularizeActivity;
import com.albetix.phone.activity.RegionsExchangeRateChooseActivity;
import com.albetix.phone.activity.SettingActivity;
import com.albetix.phone.activity.SystemMessageActivity;
import com.albetix.phone.activity.WangZheVIPActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.bean.UserItemBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.CommonCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Me tab (nav://personalPage): the user's card (avatar, name, id, balance) above the menu the
 * server sends as AppConfig's user item list. A row with a web link opens it in the web screen
 * (on the current API host); other rows open the screen their link names.
 */
public class MainMeViewHolder extends AbsMainViewHolder {

    private TextView mTitle;
    private TextView mEmpty;
    private RecyclerView mRecyclerView;
    private MeAdapter mAdapter;

    public MainMeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_me_video_collect;
    }

    @Override
    public void init() {
        // The shared layout's back button and pull-to-refresh have no use on this tab, so they are
        // hidden and disabled.
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
        View refresh = findViewById(R.id.refreshLayout);
        if (refresh != null) {
            refresh.setEnabled(false);
        }
        mTitle = findViewById(R.id.titleView);
        mEmpty = findViewById(R.id.tvEmpty);
        mTitle.setText(R.string.main_me);
        mRecyclerView = findViewById(R.id.rvList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Draws whatever user is cached right away, so the card is filled before the network
        // answer arrives.
        showUser(AppConfig.getInstance().getUserBean());
    }

    @Override
    public void loadData() {
        if (isFirstLoadData()) {
            // the user's first visit to this tab offers the pattern lock set-up (with Ignore)
            PatternSettingActivity.onCheckStart(mContext);
        }
        // Fetched on every load, not just the first, so balance and name stay current each time
        // the tab comes back.
        HttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                showUser(bean);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads only while this tab is the one shown, so hidden tabs send no request on resume.
        if (mShowed) {
            loadData();
        }
    }

    private void showUser(UserBean user) {
        List<UserItemBean> items = AppConfig.getInstance().getUserItemList();
        // A null menu list becomes an empty one, leaving just the header card.
        mAdapter.setData(user, items == null ? new ArrayList<>() : items);
        if (mEmpty != null) {
            // The empty text shows only when there is neither a user nor any menu row.
            mEmpty.setVisibility(user == null && (items == null || items.isEmpty()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens what a menu row points at: http(s) links in the web screen, with the link's host
     * replaced by the API host (as the game tab does for its report row); other links by the
     * screen they name.
     */
    private void onItemClick(UserItemBean bean) {
        String href = bean.getHref();
        if (TextUtils.isEmpty(href)) {
            return;
        }
        if (href.startsWith("http://") || href.startsWith("https://")) {
            String url = href;
            try {
                URL parsed = new URL(href);
                // The origin is the scheme plus authority, the part of the link before its path.
                // When the link starts with it, everything after it (path and query) is kept and
                // appended to the API host.
                String origin = parsed.getProtocol() + "://" + parsed.getAuthority();
                String host = AppConfig.getHost();
                // With no API host, or a link that does not begin with the rebuilt origin, the
                // link is opened unchanged.
                if (!TextUtils.isEmpty(host) && href.startsWith(origin)) {
                    url = host + href.substring(origin.length());
                }
            } catch (Exception e) {
                // A link that cannot be parsed is opened as it was given.
                url = href;
            }
            X5WebViewActivity.forward(mContext, url, true);
            return;
        }
        // Locale.ROOT keeps lowercasing the same on every device language. The keyword tests run
        // in order and the first match wins: a link containing "patternsetting" opens
        // SettingActivity, because "setting" is tested before "pattern", and "nickname" opens
        // EditNameActivity.
        String key = href.toLowerCase(Locale.ROOT);
        Class<?> target = null;
        if (key.contains("setting")) {
            target = SettingActivity.class;
        } else if (key.contains("charge")) {
            target = ChargeActivity.class;
        } else if (key.contains("withdraw") || key.contains("cash")) {
            target = GameWithdrawActivity.class;
        } else if (key.contains("language")) {
            target = LanguageActivity.class;
        } else if (key.contains("pattern")) {
            target = PatternSettingActivity.class;
        } else if (key.contains("contact")) {
            target = EditContactActivity.class;
        } else if (key.contains("name")) {
            target = EditNameActivity.class;
        } else if (key.contains("vip")) {
            target = WangZheVIPActivity.class;
        } else if (key.contains("popularize") || key.contains("promotion") || key.contains("invite")) {
            target = PopularizeActivity.class;
        } else if (key.contains("message") || key.contains("msg")) {
            target = SystemMessageActivity.class;
        } else if (key.contains("rank")) {
            target = LiveRankActivity.class;
        } else if (key.contains("bind")) {
            target = BindPhoneNumberActivity.class;
        } else if (key.contains("exchange") || key.contains("region")) {
            target = RegionsExchangeRateChooseActivity.class;
        } else if (key.contains("profit")) {
            target = MyProfitActivity.class;
        }
        // A link that matches none of the keywords does nothing.
        if (target != null) {
            // the withdraw screen parses the balance it is handed, then loads its own on start
            mContext.startActivity(new Intent(mContext, target).putExtra("totalBALANCENumber", "0"));
        }
    }

    /**
     * Position 0 is always the user card; positions 1 to n show mItems[0] to mItems[n-1].
     */
    private class MeAdapter extends RecyclerView.Adapter<MeAdapter.Vh> {
        private static final int HEAD = 0;
        private static final int ITEM = 1;
        private UserBean mUser;
        private final List<UserItemBean> mItems = new ArrayList<>();

        void setData(UserBean user, List<UserItemBean> items) {
            mUser = user;
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEAD : ITEM;
        }

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == HEAD ? R.layout.item_main_me_0 : R.layout.item_main_me_1;
            return new Vh(LayoutInflater.from(mContext).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Vh vh, int position) {
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the arrow's space, so the card's text lines up
                // with the rows below.
                vh.arrow.setVisibility(View.INVISIBLE);
                if (mUser != null) {
                    vh.name.setText(mUser.getUserNiceName());
                    // Coin is divided by ten and formatted to two decimals with Locale.ENGLISH, so
                    // the decimal mark is a dot on any device; for example "1234" gives "123.40",
                    // which is then converted by exchangeLocalMoney.
                    vh.desc.setText("ID:" + mUser.getId() + "  " + AppConfig.getInstance().exchangeLocalMoney(String.format(java.util.Locale.ENGLISH, "%.2f", Float.parseFloat(mUser.getCoin()) / 10.0), true));
                    ImgLoader.displayOBJ(mUser.getAvatar(), vh.thumb);
                } else {
                    // Blank text when no user is known, so a recycled card never shows stale
                    // values.
                    vh.name.setText("");
                    vh.desc.setText("");
                }
                // Clears any listener, so tapping the card does nothing.
                vh.itemView.setOnClickListener(null);
                return;
            }
            // Shifted by one to skip the header card.
            final UserItemBean bean = mItems.get(position - 1);
            vh.name.setText(bean.getName());
            // Menu rows have no description; clearing it keeps a recycled view from showing old
            // text.
            vh.desc.setText("");
            vh.arrow.setVisibility(View.VISIBLE);
            ImgLoader.displayOBJ(bean.getThumb(), vh.thumb);
            vh.itemView.setOnClickListener(v -> {
                // Each tap goes through canClick() before opening anything.
                if (canClick()) {
                    onItemClick(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra for the header card, so an empty menu still shows a single card.
            return 1 + mItems.size();
        }

        class Vh extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final ImageView arrow;
            final TextView name;
            final TextView desc;

            Vh(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.thumb);
                arrow = itemView.findViewById(R.id.arrow);
                name = itemView.findViewById(R.id.name);
                desc = itemView.findViewById(R.id.desc);
            }
        }
    }
}
