package com.albetix.phone;

import static com.albetix.phone.AppDriver.registered;
import static com.albetix.phone.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.GameCenterActivity;
import com.albetix.phone.activity.GameWithdrawActivity;
import com.albetix.phone.activity.LanguageActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.LiveRankActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.PatternSettingActivity;
import com.albetix.phone.activity.PopularizeActivity;
import com.albetix.phone.activity.SystemMessageActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.custom.MainBottomView;
import com.albetix.phone.dialog.HomeNoticesDialogFragment;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.utils.LiveStorge;
import com.albetix.phone.utils.SpUtil;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.config.Constants;

import standin.server.StandInServer;
import standin.server.State;

/** The main screen's tabs and home pages, walked from the login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTabsJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    @Before
    public void coldStart() throws Exception {
        // what this area keeps in static fields: the picked regions and the home lists' first-page cache
        CountryFilterActivity.setSelectedLiveRegion(null);
        CountryFilterActivity.setSelectedGameRegion(null);
        CountryFilterActivity.setSelectedPayRegion(null);
        CountryFilterActivity.wachingLiveRegion = null;
        java.lang.reflect.Field storage = LiveStorge.class.getDeclaredField("sInstance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    /** From the start to the main screen, its pages built. */
    private static AppDriver login(AppDriver app, String phone) throws Exception {
        app.loginWithPhone(phone);
        return app.settle(800);
    }

    private static State server() {
        return StandInServer.state();
    }

    private static State.User anchor(String name) {
        return server().byField(u -> name.equals(u.nicename));
    }

    /** The home tab's top bar (indicator, message/rank/region buttons), on whichever page shows it. */
    private static View homeTop(AppDriver app) {
        return (View) app.find("indicator").getParent();
    }

    private static final String COLORS = "\"text_color_normal\":\"#999999\",\"text_color_selected\":\"#FF4081\"";

    /** A tab config saved on the device is used before the built-in one; a single middle button opens its screen. */
    @Test
    public void savedTabConfigBuildsTheMainScreen() throws Exception {
        SpUtil.getInstance().setStringValue("MainPageConfigs", "{\"MainPage\":{\"tabbar\":{"
                + "\"normal\":[{\"nav\":\"nav://homepage\",\"title\":\"H\"," + COLORS + "},{\"nav\":\"nav://personalPage\",\"title\":\"M\"," + COLORS + "}],"
                + "\"middle\":{\"buttons\":[{\"nav\":\"nav://startlive\",\"title\":\"Go live\"," + COLORS + "}]}}}}");
        try {
            AppDriver app = new AppDriver();
            app.stopAt = LiveAnchorActivity.class;
            login(app, "2025551100");
            assertEquals("Home Me", app.texts(app.find("tab_group")));
            ViewPager pages = (ViewPager) app.find("viewPager");
            assertEquals(2, pages.getAdapter().getCount());
            app.tab(1);
            assertEquals(1, pages.getCurrentItem());
            app.tap("Go live");
            assertEquals(LiveAnchorActivity.class.getName(), app.lastStarted());
        } finally {
            SpUtil.getInstance().setStringValue("MainPageConfigs", "");
        }
    }

    /** The home tab pages through hot/follow/game/profit under one top bar, whose buttons open their screens. */
    @Test
    public void homeTabTurnsItsPagesAndTopButtonsOpenScreens() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = SystemMessageActivity.class;
        login(app, "2025551101");
        assertEquals("Home My follows Games Profit", app.texts(app.find("indicator")));
        homePage(app, 3);
        ViewPager inner = homePager(app);
        assertEquals(3, inner.getCurrentItem());
        homePage(app, 1);
        assertEquals(1, inner.getCurrentItem());
        homeTop(app).findViewById(R.id.btn_msg).performClick();
        app.settle(500);
        assertEquals(SystemMessageActivity.class.getName(), app.lastStarted());
        app.stopAt = LiveRankActivity.class;
        app.settle(900);
        homeTop(app).findViewById(R.id.btn_rank).performClick();
        app.settle(500);
        assertEquals(LiveRankActivity.class.getName(), app.lastStarted());
    }

    /** The hot list shows the rooms live on the server, and a card opens that room. */
    @Test
    public void hotListShowsLiveRoomsAndCardOpensTheRoom() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = LiveAudienceActivity.class;
        login(app, "2025551102");
        String shown = listTexts(app, shownList(app));
        for (State.Live l : server().lives.values()) {
            assertTrue(shown, shown.contains(server().users.get(l.uid).nicename + " " + l.nums + " " + l.title));
        }
        tapRow(app, shownList(app), "Mai");
        assertEquals(anchor("Mai").id + " liveHome", openedRoom(app));
    }

    /** Closing the main screen stops its hot list from hearing region picks and live-room scrolls. */
    @Test
    public void hotListStopsListeningWhenTheMainScreenCloses() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025554811");
        app.current().finish();
        app.settle(300);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(CountryFilterActivity.FirstEvent.class));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("broadcastingLiveScroll")).isEmpty());
    }

    /** On Android 14 and later the hot list's live-scroll receiver still registers, so the home tab opens. */
    @Test
    public void hotListRegistersItsLiveScrollReceiverOnAndroid14() throws Exception {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            AppDriver app = new AppDriver();
            login(app, "2025554815");
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("broadcastingLiveScroll")).isEmpty());
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** The follow page lists the anchors the user follows; a row opens the room. */
    @Test
    public void followPageListsFollowedAnchors() throws Exception {
        registered("2025551103", 0).follows.add(anchor("Ayu").id);
        AppDriver app = new AppDriver();
        app.stopAt = LiveAudienceActivity.class;
        login(app, "2025551103");
        homePage(app, 1);
        String shown = listTexts(app, shownList(app));
        assertTrue(shown, shown.matches(".*My follows \\| [^|]*Ayu[^|]* \\| Hot recommendations.*"));
        tapRow(app, shownList(app), "Ayu");
        assertEquals(anchor("Ayu").id + " liveFollow", openedRoom(app));
    }

    /** The game page lists only game rooms (rooms with a lottery). */
    @Test
    public void gamePageListsGameRooms() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = LiveAudienceActivity.class;
        login(app, "2025551104");
        homePage(app, 2);
        String shown = listTexts(app, shownList(app));
        for (State.Live l : server().lives.values()) {
            assertEquals(shown, l.type == 1, shown.contains(server().users.get(l.uid).nicename));
        }
        tapRow(app, shownList(app), "Rosa");
        assertEquals(anchor("Rosa").id + " liveGame", openedRoom(app));
    }

    /** A first page of game rooms leaves the game page open to more pages. */
    @Test
    public void gamePageFirstPageLeavesMoreToLoad() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025554818");
        homePage(app, 2);
        View refresh = shownList(app);
        while (!(refresh instanceof SmoothRefreshLayout)) refresh = (View) refresh.getParent();
        assertFalse(((SmoothRefreshLayout) refresh).isEnabledNoMoreData());
    }

    /** Closing the main screen stops its game page from hearing region picks. */
    @Test
    public void gamePageStopsListeningWhenTheMainScreenCloses() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025554812");
        app.current().finish();
        app.settle(300);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(CountryFilterActivity.SecondEvent.class));
    }

    /** Closing the main screen stops its follow page from hearing cache rebuilds. */
    @Test
    public void followPageStopsListeningWhenTheMainScreenCloses() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025554814");
        app.current().finish();
        app.settle(300);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(CountryFilterActivity.CacheEvent.class));
    }

    /** The profit page ranks the users by what they won in the day's settled bets. */
    @Test
    public void profitPageRanksWinners() throws Exception {
        AppDriver.startServer();
        State.User winner = server().newUser();
        winner.nicename = "Winner1105";
        State.Bet bet = new State.Bet(server().nextId(), winner.id, "k3", "1", "1", 100, System.currentTimeMillis() / 1000, "");
        bet.status = 1;
        bet.win = 1000000;
        server().bets.add(bet);
        // a lost bet's stake counts against the win: 99900 won over its stake, less 50000 lost
        State.Bet lost = new State.Bet(server().nextId(), winner.id, "k3", "1", "2", 50000, System.currentTimeMillis() / 1000, "");
        lost.status = 2;
        server().bets.add(lost);
        // the page ranks the day: a bigger win of two days ago is not in it
        State.User old = server().newUser();
        old.nicename = "Earlier1105";
        State.Bet oldBet = new State.Bet(server().nextId(), old.id, "k3", "1", "1", 100, System.currentTimeMillis() / 1000 - 2 * 86400, "");
        oldBet.status = 1;
        oldBet.win = 2000000;
        server().bets.add(oldBet);
        AppDriver app = new AppDriver();
        login(app, "2025551105");
        homePage(app, 3);
        String shown = listTexts(app, shownList(app));
        assertTrue(shown, shown.contains("Winner1105 1 $49900.00"));
        assertFalse(shown, shown.contains("Earlier1105"));
    }

    /** The region picker (page 1) narrows the hot list and the game page to the picked region; page 3 (Deposit tab) picks the pay region and its channels. */
    @Test
    public void regionPickerNarrowsTheHotList() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551106");
        homeTop(app).findViewById(R.id.countryfileter).performClick();
        app.settle(1000);
        assertTrue(app.current() instanceof CountryFilterActivity);
        assertEquals("All Thailand Vietnam Indonesia Philippines", app.texts(app.find("xRecyclerView")));
        app.tap("Vietnam");
        assertTrue(app.current() instanceof MainActivity);
        String shown = listTexts(app, shownList(app));
        assertTrue(shown, shown.contains("Mai"));
        assertFalse(shown, shown.contains("Lina"));
        // the game page's region follows the pick too
        homePage(app, 2);
        shown = listTexts(app, shownList(app));
        assertTrue(shown, shown.contains("Mai"));
        assertFalse(shown, shown.contains("Rosa"));
        app.tab(1);
        assertEquals("Bank Online Agent VIP Transfer", app.texts(app.find("charge_list")));
        app.tap("payRegion");
        assertTrue(app.current() instanceof CountryFilterActivity);
        app.tap("Vietnam").settle(500);
        assertEquals("Vietnam", app.texts(app.find("countryname")));
        assertEquals("Bank Agent VIP Transfer", app.texts(app.find("charge_list")));
    }

    /** Picking a region where no one is live empties the hot list instead of keeping the last region's rooms. */
    @Test
    public void regionWithNoRoomsEmptiesTheHotList() throws Exception {
        State.Live rosa = server().lives.get(anchor("Rosa").id);
        rosa.live = false;
        try {
            AppDriver app = new AppDriver();
            login(app, "2025554813");
            homeTop(app).findViewById(R.id.countryfileter).performClick();
            app.settle(1000);
            app.tap("Philippines");
            assertEquals("", listTexts(app, shownList(app)));
        } finally {
            rosa.live = true;
        }
    }

    /** The game tab's banners run their links: a room deep link, an in-app screen, an outside page. */
    @Test
    public void bannerLinksOpenTheirTargets() throws Exception {
        String uid = anchor("Kim").id;
        server().ads.add(new String[] {"4", "", "enterroom://?liveuid=" + uid, "0"});
        server().ads.add(new String[] {"4", "", "charge://", "0"});
        try {
            AppDriver app = new AppDriver();
            login(app, "2025551107");
            app.tab(2);
            ViewPager pages = (ViewPager) ((ViewGroup) app.find("banner")).getChildAt(0);
            app.stopAt = LiveAudienceActivity.class;
            bannerPage(pages, 0).performClick();
            app.settle(1500);
            Intent room = app.started.get(app.started.size() - 1);
            assertEquals(LiveAudienceActivity.class.getName(), room.getComponent().getClassName());
            app.stopAt = ChargeActivity.class;
            app.settle(900);
            bannerPage(pages, 1).performClick();
            app.settle(500);
            assertEquals(ChargeActivity.class.getName(), app.lastStarted());
            app.settle(900);
            bannerPage(pages, 2).performClick();
            app.settle(500);
            assertEquals(Intent.ACTION_CHOOSER, app.lastStarted());
            Intent view = app.started.get(app.started.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(AppConfig.getHost() + "/h5/lottery/rule.html?l=en&lotteryType=26", view.getDataString());
        } finally {
            server().ads.clear();
        }
    }

    /** The hot list's banner (the row after 8 rooms) keeps paging after it scrolls off and back. */
    @Test
    public void hotListBannerPagesAfterScrollingBack() throws Exception {
        server().ads.add(new String[] {"2", "", "", "1"});
        String[] anchors = new String[4];
        try {
            for (int i = 0; i < anchors.length; i++) {
                State.User u = registered("202555112" + i, 0);
                anchors[i] = u.id;
                LoginJobsTest.page("http://127.0.0.1:" + AppDriver.startServer() + "/api/public/?service=Live.createRoom&uid="
                        + u.id + "&token=" + server().newToken(u));
            }
            AppDriver app = new AppDriver();
            login(app, "2025551115");
            RecyclerView list = shownList(app);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle(300);
            BannerViewPager<?> banner = (BannerViewPager<?>) app.find("banner_view");
            list.scrollBy(0, -list.getHeight());
            app.settle(300);
            assertFalse(banner.isAttachedToWindow());
            list.scrollBy(0, list.getHeight());
            int page = banner.getCurrentItem();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5500)); // one turn of the 5 s loop
            assertEquals(1 - page, banner.getCurrentItem());
        } finally {
            server().ads.clear();
            for (String id : anchors) server().lives.remove(id);
        }
    }

    /** The notices popup lists the notices and closes. */
    @Test
    public void noticesPopupListsNotices() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551108");
        HomeNoticesDialogFragment dialog = new HomeNoticesDialogFragment();
        dialog.setJson("[{\"id\":\"1\",\"title\":\"Maintenance\",\"content\":\"<p>Sunday</p>\"},"
                + "{\"id\":\"2\",\"title\":\"New games\",\"content\":\"<p>Dice</p>\"}]");
        dialog.show(((FragmentActivity) app.current()).getSupportFragmentManager(), "HomeNoticesDialogFragment");
        app.settle(800);
        assertTrue(app.has("Maintenance"));
        assertTrue(app.has("New games"));
        app.tap("iv_close");
        app.settle(800);
        assertFalse(app.has("Maintenance"));
    }

    /** A device whose WebView cannot be made (its web component missing or being updated): creating one throws. */
    @org.robolectric.annotation.Implements(android.webkit.WebView.class)
    public static class ShadowMissingWebView extends org.robolectric.shadows.ShadowWebView {
        @Override
        @org.robolectric.annotation.Implementation
        public void ensureProviderCreated() {
            throw new android.util.AndroidRuntimeException("No WebView installed");
        }
    }

    /** Without a WebView the notices popup still lists the notices and closes. */
    @Test
    @Config(shadows = ShadowMissingWebView.class)
    public void noticesPopupClosesWithoutAWebView() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551148");
        HomeNoticesDialogFragment dialog = new HomeNoticesDialogFragment();
        dialog.setJson("[{\"id\":\"1\",\"title\":\"Maintenance\",\"content\":\"<p>Sunday</p>\"}]");
        dialog.show(((FragmentActivity) app.current()).getSupportFragmentManager(), "HomeNoticesDialogFragment");
        app.settle(800);
        assertTrue(app.has("Maintenance"));
        app.tap("iv_close");
        app.settle(800);
        assertFalse(app.has("Maintenance"));
    }

    /** Without a WebView the more-notices popup still opens and closes, telling its caller. */
    @Test
    @Config(shadows = ShadowMissingWebView.class)
    public void moreNoticesPopupClosesWithoutAWebView() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551149");
        com.albetix.phone.dialog.MoreNoticesDialogFragment dialog = new com.albetix.phone.dialog.MoreNoticesDialogFragment();
        Boolean[] closed = {null};
        dialog.callback = new com.albetix.phone.interfaces.CommonCallback<Boolean>() {
            @Override
            public void callback(Boolean bean) {
                closed[0] = bean;
            }
        };
        dialog.setJson("<p>Sunday</p>");
        dialog.show(((FragmentActivity) app.current()).getSupportFragmentManager(), "MoreNoticesDialogFragment");
        app.settle(800).tap("iv_close").settle(800);
        assertEquals(Boolean.TRUE, closed[0]);
        assertFalse(dialog.isAdded());
    }

    /** The deposit tab shows the server's first pay class and the balance it holds (refreshed on a tap), and opens the withdraw screen. */
    @Test
    public void depositTabRefreshesBalanceAndOpensWithdraw() throws Exception {
        registered("2025551109", 1234);
        AppDriver app = new AppDriver();
        login(app, "2025551109");
        app.tab(1);
        // the login's balance (tenths) and the refreshed one (getWithdraw's money) show alike
        assertEquals("$123.40", app.texts(app.find("tvMoneyBalance")));
        // the first pay class of the server's pay config is shown (its amount range)
        assertTrue(app.texts(app.find("fragment1")).contains("between 10.00 and 50000.00"));
        server().credit(user("2025551109").id, 1000);
        app.tap("tvMoneyBalance");
        assertEquals("$223.40", app.texts(app.find("tvMoneyBalance")));
        app.stopAt = GameWithdrawActivity.class;
        app.tap("tvMoneyWithDraw");
        assertEquals(GameWithdrawActivity.class.getName(), app.lastStarted());
    }

    /** The Me tab lists the server's menu; each row opens its screen; the game report lists the user's settled bets. */
    @Test
    public void meTabRowsOpenTheirScreens() throws Exception {
        State.User me = registered("2025551110", 8480);
        State.Bet lost = new State.Bet(server().nextId(), me.id, "26", "1", "总和_大", 52, System.currentTimeMillis() / 1000, "");
        lost.status = 2;
        server().bets.add(lost);
        AppDriver app = new AppDriver();
        login(app, "2025551110");
        app.tab(3);
        // the card's balance reads as the Deposit and Games tabs show it (8480 coin: $848.00)
        assertTrue(app.texts(app.find("rvList")).startsWith("ID:" + me.id + "  $848.00"));
        app.tap("Withdraw"); // the row's withdraw screen starts with no balance handed to it
        assertTrue(app.current() instanceof GameWithdrawActivity);
        app.back();
        Object[][] rows = {{"Recharge", ChargeActivity.class}, {"Withdraw", GameWithdrawActivity.class},
                {"Game report", X5WebViewActivity.class}, {"Invite friends", PopularizeActivity.class},
                {"Messages", SystemMessageActivity.class}, {"Ranking", LiveRankActivity.class},
                {"Bind phone", BindPhoneNumberActivity.class}, {"Pattern lock", PatternSettingActivity.class},
                {"Language", LanguageActivity.class}};
        for (Object[] row : rows) {
            app.stopAt = (Class) row[1];
            app.meRow((String) row[0]);
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), app.lastStarted());
            app.settle(900);
        }
        String report = app.started.stream().filter(i -> i.getComponent() != null
                && X5WebViewActivity.class.getName().equals(i.getComponent().getClassName())).findFirst().get().getStringExtra("url");
        assertTrue(report, report.startsWith(AppConfig.getHost() + "/h5/report/GamesReport.html?type=0&uid=" + me.id + "&token="));
        assertTrue(LoginJobsTest.page(report).contains("<td>Sic Bo</td><td>1</td><td>52</td><td>0</td><td>-52</td>"));
    }

    /** The game tab shows the wallet, recalls coin from the game platforms (once per 5 s) and lists the games. */
    @Test
    public void gameTabRecallsCoinAndListsGames() throws Exception {
        State.User me = registered("2025551111", 0);
        me.platCoin.put("ag", 500L);
        AppDriver app = new AppDriver();
        login(app, "2025551111");
        app.tab(2);
        assertEquals(me.nicename, app.texts(app.find("tvUserName")));
        app.tap("tvYiJianGuiJi");
        app.settle(500);
        assertEquals(5000, me.coin);
        assertEquals("$500.00", app.texts(app.find("tvMoneyBalance")));
        me.platCoin.put("ag", 300L);
        app.tap("tvYiJianGuiJi");
        assertEquals(300L, (long) me.platCoin.get("ag"));
        // the list offers only games the app opens: it starts with the dice game, and one that no new-style
        // screen serves opens (and stays open) in the old-style center
        assertTrue(app.texts(app.find("recyclerContent")).startsWith("Lottery Sic Bo Sic Bo 3"));
        View cell = app.find("Sic Bo");
        while (!(cell instanceof RecyclerView)) cell = (View) cell.getParent();
        ((RecyclerView) cell).scrollToPosition(((RecyclerView) cell).getAdapter().getItemCount() - 1);
        app.settle(300);
        clickText(app.find("recyclerContent"), "Mark Six Macau");
        app.settle(800);
        assertTrue(app.current() instanceof GameCenterOldStyleActivity);
        assertEquals("32", app.current().getIntent().getStringExtra("type"));
        assertFalse(app.current().isFinishing());
    }

    /** The game tab's platform group opens a platform's game. */
    @Test
    public void gameTabOpensAPlatformGame() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551114");
        app.tab(2).tap("Platforms").tap("AG Live");
        assertTrue(app.current() instanceof com.albetix.phone.activity.GameWebActivity);
        assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/game/ag.html?kind=0"));
    }

    /** The game center screen shows the same wallet and games, and its back button closes it. */
    @Test
    public void gameCenterShowsGamesAndGoesBack() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551112");
        GameCenterActivity.forward(app.current());
        app.settle(1500);
        assertTrue(app.current() instanceof GameCenterActivity);
        assertEquals(user("2025551112").nicename, app.texts(app.find("tvUserName")));
        assertTrue(app.has("Sic Bo"));
        app.tap("btnBack");
        assertTrue(app.current() instanceof MainActivity);
    }

    /** The middle button's ring: picking another button selects it (the treasure chest has no screen), "Go live" starts the anchor screen. */
    @Test
    public void middleButtonPicksAndStartsLive() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = LiveAnchorActivity.class;
        login(app, "2025551113");
        ViewGroup bottom = (ViewGroup) app.find("bottomView");
        bottom.getChildAt(1).performClick();
        app.settle(800);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        assertEquals("Go live Treasure chest", app.texts(pop.getContentView()));
        int n = app.started.size();
        clickText(pop.getContentView(), "Treasure chest");
        app.settle(1500);
        assertEquals(1, ((MainBottomView) bottom).selectIndex());
        assertEquals(n, app.started.size());
        bottom.getChildAt(1).performClick();
        app.settle(800);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(pop.getContentView(), "Go live");
        app.settle(1500);
        assertEquals(LiveAnchorActivity.class.getName(), app.lastStarted());
    }

    /** The main screen closed while the middle button's ring still turns: the ring's end shows no icon and does not crash. */
    @Test
    public void mainClosedWhileTheRingTurns() throws Exception {
        AppDriver app = new AppDriver();
        login(app, "2025551191");
        MainActivity main = (MainActivity) app.current();
        ViewGroup bottom = (ViewGroup) app.find("bottomView");
        bottom.getChildAt(1).performClick();
        app.settle(800);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(pop.getContentView(), "Treasure chest");
        main.finish();
        app.settle(1000);
        assertTrue(main.isDestroyed());
    }

    /** Taps the home tab's page title (0 hot, 1 follow, 2 game, 3 profit). */
    private static void homePage(AppDriver app, int index) throws Exception {
        ((ViewGroup) app.find("indicator")).getChildAt(index).performClick();
        app.settle(1200);
    }

    /** The home tab's inner pager (hot/follow/game/profit). */
    private static ViewPager homePager(AppDriver app) {
        View v = app.find("indicator");
        while (!(v instanceof ViewPager)) v = (View) v.getParent();
        return (ViewPager) v;
    }

    /** The list of the home page shown now. */
    private static RecyclerView shownList(AppDriver app) {
        ViewPager pager = homePager(app);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (RecyclerView) AppDriver.first(pager.getChildAt(i), RecyclerView.class::isInstance);
            }
        }
        throw new AssertionError("no shown home page");
    }

    /** What a user scrolling through the list reads, row by row. */
    private static String listTexts(AppDriver app, RecyclerView list) throws Exception {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle(60);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) out.append(" | ").append(app.texts(row.itemView));
        }
        return out.toString();
    }

    /** Scrolls the list to the row showing this text and taps it. */
    private static void tapRow(AppDriver app, RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            app.settle(60);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && AppDriver.withText(row.itemView, text) != null) {
                clickText(row.itemView, text);
                app.settle(800);
                return;
            }
        }
        throw new AssertionError("no row '" + text + "' in " + listTexts(app, list));
    }

    /** The room the app last opened: its anchor's uid and the list it was opened from. */
    private static String openedRoom(AppDriver app) {
        Intent i = app.started.get(app.started.size() - 1);
        assertEquals(LiveAudienceActivity.class.getName(), i.getComponent().getClassName());
        return com.alibaba.fastjson.JSON.parseObject(i.getStringExtra("liveBean")).getString("uid") + " " + i.getStringExtra("liveKey");
    }

    /** The banner's page at this position (pages lie side by side, one pager width apart). */
    private static View bannerPage(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no banner page " + position);
    }

    private static void clickText(View root, String text) {
        View v = AppDriver.withText(root, text);
        assertNotNull(text, v);
        AppDriver.click(v);
    }

    /** The game center's banner opens its in-app web link in the web sheet, as the game tab's does. */
    @Test
    public void gameCenterBannerOpensItsWebLink() throws Exception {
        server().ads.add(new String[] {"4", "", "http://127.0.0.1:" + AppDriver.startServer() + "/h5/lottery/rule.html?lotteryType=26", "0"});
        try {
            AppDriver app = new AppDriver();
            login(app, "2025551116");
            GameCenterActivity.forward(app.current());
            app.settle(1500);
            assertTrue(app.current() instanceof GameCenterActivity);
            ViewPager pages = (ViewPager) ((ViewGroup) app.find("banner")).getChildAt(0);
            bannerPage(pages, 0).performClick();
            app.settle(800);
            assertNotNull(((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("WebFragment"));
        } finally {
            server().ads.clear();
        }
    }

    /** Pulling the follow page down reloads it; scrolling while it reloads is safe. */
    @Test
    public void followPageScrollsWhileItRefreshes() throws Exception {
        registered("2025557701", 0).follows.add(anchor("Ayu").id);
        AppDriver app = new AppDriver();
        login(app, "2025557701");
        homePage(app, 1);
        RecyclerView list = shownList(app);
        View refresh = list;
        while (!(refresh instanceof SmoothRefreshLayout)) refresh = (View) refresh.getParent();
        ((SmoothRefreshLayout) refresh).autoRefresh(Constants.ACTION_AT_ONCE, false);
        list.scrollBy(0, list.getHeight());
        app.settle(1500);
        String shown = listTexts(app, list);
        assertTrue(shown, shown.matches(".*My follows \\| [^|]*Ayu[^|]* \\| Hot recommendations.*"));
    }
}
