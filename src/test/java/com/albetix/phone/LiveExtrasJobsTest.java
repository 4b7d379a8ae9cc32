package com.albetix.phone;

import static com.albetix.phone.AppDriver.lotteryClockAt;
import static com.albetix.phone.AppDriver.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.presenter.CheckLivePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** Extras of a live room: gifts, red packets, guards, ranking, contact card, toys, lucky draw, tasks, and the ranking, user home and support chat screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveExtrasJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    private static State state() {
        return StandInServer.state();
    }

    private static State.Live live(String anchor) {
        for (State.Live l : state().lives.values()) {
            if (anchor.equals(state().users.get(l.uid).nicename)) return l;
        }
        throw new AssertionError("no room of " + anchor);
    }

    /** Logs in with phone, then opens the anchor's room; returns the viewer. */
    private static State.User enterRoom(AppDriver app, String phone, String anchor) throws Exception {
        app.loginWithPhone(phone);
        return open(app, anchor);
    }

    /** Opens the anchor's room as a live card of the home list does (the list shows only its first cards on this screen). */
    private static State.User open(AppDriver app, String anchor) throws Exception {
        State.Live live = live(anchor);
        LiveBean bean = new LiveBean();
        bean.setUid(live.uid);
        bean.setStream(live.stream);
        bean.setUserNiceName(anchor);
        bean.setType(live.type);
        new CheckLivePresenter(app.current()).watchLive(bean, "liveHome", -1);
        String me = AppConfig.getInstance().getUid();
        app.settle(1000).waitFor(() -> standin.server.Sockets.joined(live.uid).contains(me));
        assertTrue(app.current() instanceof LiveAudienceActivity);
        return me();
    }

    /** The shown views of the room with this id name, in layout order (the room's parts repeat some ids). */
    private static java.util.List<View> all(AppDriver app, String id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        collect(app.current().getWindow().getDecorView(), app.current().getResources().getIdentifier(id, "id", app.current().getPackageName()), out);
        return out;
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The user closes the open sheets of the room (a tap outside them). */
    private static void closeSheets(AppDriver app) throws Exception {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) f).dismiss();
        }
        app.settle(500);
    }

    private static void click(AppDriver app, View v) throws Exception {
        v.performClick();
        app.settle(1000);
    }

    /** A gift from the room's gift button; the server refuses it without coin and takes its price with it. */
    @Test
    public void giftIsRefusedWithoutCoinAndSentWithIt() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551300", "Ayu");
        long votes = live("Ayu").votes;
        click(app, all(app, "btn_gift").get(0));
        app.tap("Rose").tap("Confirm");
        assertEquals(0, me.coin);
        assertEquals("The balance is not enough", String.valueOf(ShadowToast.getTextOfLatestToast()));
        state().credit(me.id, 100);
        app.tap("Confirm");
        assertEquals(90, me.coin);
        assertEquals(votes + 10, live("Ayu").votes);
        String shown = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(votes + 10), true);
        app.waitFor(() -> shown.equals(app.texts(app.find("votes"))));
        assertEquals(shown, app.texts(app.find("votes")));
        // the room's chat tells of the gift with its blanks
        app.waitFor(() -> LiveRoomJobsTest.chat(app).contains("sent 1 x Rose"));
        assertTrue(String.valueOf(LiveRoomJobsTest.chat(app)), LiveRoomJobsTest.chat(app).contains("sent 1 x Rose"));
    }

    /** A red packet is sent within the balance, then grabbed from the room's red packet list. */
    @Test
    public void redPacketIsSentWithinTheBalanceAndGrabbedFromTheList() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551301", "Ayu");
        state().credit(me.id, 50);
        click(app, all(app, "btn_red_pack").get(1));
        app.type("edit_coin_psq", "100").type("edit_count_psq", "2").tap("btn_send");
        assertEquals(50, me.coin);
        state().credit(me.id, 50);
        app.tap("btn_send");
        assertEquals(0, me.coin);
        State.Red red = state().reds.get(state().reds.size() - 1);
        assertEquals(me.id, red.uid);
        assertEquals(2, red.left.size());
        closeSheets(app);
        click(app, all(app, "btn_red_pack").get(0));
        app.tap("btn_rob");
        assertEquals(1, red.left.size());
        assertTrue(me.coin > 0 && me.coin == red.taken.get(me.id));
    }

    /** A guard is bought from the guard list once the balance covers its price. */
    @Test
    public void guardIsBoughtFromTheGuardListWhenTheBalanceCoversIt() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551302", "Ayu");
        app.tap("btn_guard").tap("btn_buy");
        app.tap("btn_buy");
        assertEquals("The balance is not enough", String.valueOf(ShadowToast.getTextOfLatestToast()));
        state().credit(me.id, 300);
        app.tap("btn_buy");
        assertEquals(0, me.coin);
        assertTrue(state().guards.stream().anyMatch(g -> g[0].equals(me.id) && g[1].equals(live("Ayu").uid)));
    }

    /** The daily ranking of the room shows the rooms by today's gifts. */
    @Test
    public void dailyRankShowsTheRoomsPlaceByTodaysGifts() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551303", "Mai");
        topOfToday(me, live("Mai").uid);
        app.tap("rank_info");
        android.view.ViewGroup rows = (android.view.ViewGroup) app.find("recyclerView");
        assertTrue(app.texts(rows.getChildAt(0)), app.texts(rows.getChildAt(0)).startsWith("1 Mai"));
    }

    /** What a viewer spent today in the anchor's room, as the server already holds it: more than all rooms together. */
    private static void topOfToday(State.User viewer, String anchor) {
        long now = System.currentTimeMillis() / 1000;
        long sum = 1;
        for (String[] s : state().spends) sum += Long.parseLong(s[2]);
        state().spends.add(new String[] {viewer.id, anchor, String.valueOf(sum), String.valueOf(now)});
    }

    /** Kim's room (tapped in the home list) charges 20 a minute; when the balance is short it offers a deposit. */
    @Test
    public void timeChargedRoomTakesItsFeeEachMinuteAndOffersADepositWhenShort() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = com.albetix.phone.activity.ChargeActivity.class;
        View list = app.loginWithPhone("2025551304").waitFor(() -> app.has("Lina")).find("Lina");
        while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();
        ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() - 1);
        app.settle(300).tap("Kim").waitFor(() -> standin.server.Sockets.joined(live("Kim").uid).contains(AppConfig.getInstance().getUid()));
        State.User me = me();
        state().credit(me.id, 30);
        minute(app);
        assertEquals(10, me.coin);
        minute(app);
        assertEquals(10, me.coin);
        assertTrue(app.has("Not enough coins, deposit now?"));
        app.tap("OK");
        assertEquals(com.albetix.phone.activity.ChargeActivity.class.getName(), app.lastStarted());
    }

    /** A minute of watching goes by. */
    private static void minute(AppDriver app) throws Exception {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        app.settle(800);
    }

    /** The anchor's contact card stays locked until enough gifts are sent; a contact the anchor sends is shown and copied. */
    @Test
    public void contactCardOpensOnceEnoughGiftsAreSent() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551305", "Ayu");
        state().users.get(live("Ayu").uid).contacts.put("1", "+66 800 000");
        app.tap("Contact");
        click(app, app.find("ll_id").findViewById(R.id.iv_abtain));
        assertEquals("Not enough gifts sent to get the contact", String.valueOf(ShadowToast.getTextOfLatestToast()));
        state().credit(me.id, 500);
        app.tap("tv_sendGift");
        app.tap("Car").tap("Confirm");
        closeSheets(app);
        app.tap("Contact");
        assertTrue(app.has("WhatsApp:+66 800 000"));
        closeSheets(app);
        // the anchor sends a contact to the room: it is shown in a card and copied
        standin.server.Sockets.push(live("Ayu").uid, common.Common.MsgID.SendContactInfo, s2c.S2C.SendContactInfo.newBuilder()
                .setMsg(s2c.S2C.SendContactInfo.Msg.newBuilder().setAction(0).setMsgtype("1").setCt("Contact:Line ayu_live")).build());
        app.waitFor(() -> app.has("Line ayu_live"));
        assertTrue(app.has("Line ayu_live"));
        app.tap("Copy");
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.current().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Line ayu_live", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A toy command is sent for its price in coin, refused without it. */
    @Test
    public void toyCommandIsSentForItsPriceInCoin() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551306", "Ayu");
        app.tap("Toy").tap("Wave").tap("tv_current");
        assertEquals("The balance is not enough", String.valueOf(ShadowToast.getTextOfLatestToast()));
        state().credit(me.id, 15);
        app.tap("tv_current");
        assertEquals(5, me.coin);
        assertEquals("Gift sent", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // the room queues the toy it was sent
        android.widget.TextView queued = app.current().findViewById(R.id.view_control_command).findViewById(R.id.tv_label);
        app.waitFor(() -> "Wave".contentEquals(queued.getText()));
        assertEquals("Wave", queued.getText().toString());
        // and the room's votes show its total with the toy's price
        assertEquals(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(live("Ayu").votes), true), app.texts(app.find("votes")));
        assertTrue(queued.isShown());
        assertEquals("Toy: Wave", ((android.widget.TextView) app.current().findViewById(R.id.view_control_command).findViewById(R.id.tv_control)).getText().toString());
    }

    /** A game room's icons lead to a deposit and the one-coin draw, a show room's to its event page; the ad line opens its page. */
    @Test
    public void roomIconsAndAdLineOpenTheirPages() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = com.albetix.phone.activity.ChargeActivity.class;
        enterRoom(app, "2025551311", "Mai");
        app.tap("Deposit");
        assertEquals(com.albetix.phone.activity.ChargeActivity.class.getName(), app.lastStarted());
        app.stopAt = com.albetix.phone.activity.YYKJActivity.class;
        app.tap("More").tap("One coin draw");
        assertEquals(com.albetix.phone.activity.YYKJActivity.class.getName(), app.lastStarted());
        app.tap("room_marquee");
        assertTrue(((LiveAudienceActivity) app.current()).getSupportFragmentManager().findFragmentByTag("WebFragment") != null);
        closeSheets(app);
        app.stopAt = com.albetix.phone.activity.X5WebViewActivity.class;
        open(app, "Ayu");
        app.tap("Event");
        assertEquals(app.started.get(app.started.size() - 1).getStringExtra("url"),
                AppConfig.getHost() + "/h5/event.html?liveuid=" + live("Ayu").uid + "&l=en");
    }

    /** The lucky draw wheel gives one draw a day; the draw is listed in the user's records. */
    @Test
    public void luckyDrawWheelGivesOneDrawADayAndListsItInTheRecords() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551307", "Ayu");
        app.tap("More").tap("Lucky draw");
        android.view.ViewGroup wheel = (android.view.ViewGroup) app.find("wheelSurfView2");
        click(app, wheel.getChildAt(1));
        app.settle(1000); // the wheel turns for 4 s
        String[] mine = state().luckyRecords.stream().filter(r -> r[0].equals(me.id)).findFirst().orElse(null);
        assertNotNull(mine);
        long won = me.coin;
        click(app, wheel.getChildAt(1));
        assertEquals("No draws left today", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(won, me.coin);
        app.tap("tv_records");
        click(app, app.find("iv_my"));
        assertTrue(app.texts(app.find("recyclerView")).contains(me.nicename));
    }

    /** A done task is claimed from the room's task window; an unfinished one leads to where it is done. */
    @Test
    public void tasksAreClaimedWhenDoneAndOtherwiseLeadToWhereTheyAreDone() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = com.albetix.phone.activity.GameCenterActivity.class;
        State.User me = enterRoom(app, "2025551308", "Ayu");
        state().addAccount(me.id, 3, "123456789", "Me", "Bangkok Bank");
        app.tap("More").tap("Tasks");
        app.tap("Claim");
        assertEquals(10, me.coin);
        assertTrue(app.has("Completed"));
        app.tap("Go");
        assertEquals(com.albetix.phone.activity.GameCenterActivity.class.getName(), app.lastStarted());
    }

    /** The support chat window opens for the user. */
    @Test
    public void supportChatOpensTheChatWindowForTheUser() throws Exception {
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551309");
        com.albetix.phone.activity.LiveChatActivity.forward(app.current());
        app.settle(1000);
        assertTrue(app.current() instanceof com.albetix.phone.activity.LiveChatActivity);
        assertTrue(app.has("chat: " + AppConfig.getInstance().getUid()));
    }

    /** From the home page's rank button. */
    private static void openRanking(AppDriver app) throws Exception {
        for (View v : all(app, "btn_rank")) {
            if (v.hasOnClickListeners()) {
                click(app, v);
                break;
            }
        }
        assertTrue(app.current() instanceof com.albetix.phone.activity.LiveRankActivity);
    }

    /** The ranking lists the anchors by earnings; a live anchor's row opens the room. */
    @Test
    public void rankingListsAnchorsByEarningsAndALiveOneOpensItsRoom() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = LiveAudienceActivity.class;
        app.loginWithPhone("2025551310");
        topOfToday(state().newUser(), live("Lina").uid);
        openRanking(app);
        android.view.ViewGroup rows = ((com.albetix.phone.custom.RefreshView) all(app, "refreshView").get(0)).getRecyclerView();
        assertTrue(app.texts(rows.getChildAt(0)), app.texts(rows.getChildAt(0)).startsWith("Lina 1"));
        app.tap("Lina");
        app.settle(1000);
        assertEquals(LiveAudienceActivity.class.getName(), app.lastStarted());
    }

    /** The "All" period of the ranking counts today's earnings too. */
    @Test
    public void rankingAllPeriodCountsTodaysEarnings() throws Exception {
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551390");
        topOfToday(state().newUser(), live("Lina").uid);
        openRanking(app);
        app.tap("All").settle(1000);
        android.view.ViewGroup rows = ((com.albetix.phone.custom.RefreshView) all(app, "refreshView").get(0)).getRecyclerView();
        assertTrue(app.texts(rows), app.texts(rows).startsWith("Lina 1"));
    }

    /** A user's home page, from the contribution ranking, shows the user and follows them. */
    @Test
    public void userHomeFromTheContributionRankShowsTheUserAndFollows() throws Exception {
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551311");
        State.User me = me();
        State.User fan = state().newUser();
        fan.nicename = "BigFan";
        topOfToday(fan, live("Rosa").uid);
        openRanking(app);
        app.tap("Contribution").settle(1000);
        app.tap("BigFan");
        assertTrue(app.current() instanceof com.albetix.phone.activity.UserHomeActivity);
        assertEquals(fan.id, ((android.widget.TextView) app.find("id_val")).getText().toString());
        app.tap("btn_follow");
        assertTrue(me.follows.contains(fan.id));
    }

    /** A room admin mutes a viewer from the user card; a viewer tags the anchor with an impression. */
    @Test
    public void roomAdminMutesAViewerFromTheUserCardAndAViewerTagsTheAnchor() throws Exception {
        AppDriver app = new AppDriver();
        app.loginWithPhone("2025551312");
        State.User me = me();
        String lina = live("Lina").uid;
        state().admins.computeIfAbsent(lina, k -> new java.util.LinkedHashSet<>()).add(me.id);
        State.User loud = state().newUser();
        loud.nicename = "Loud";
        topOfToday(loud, lina);
        open(app, "Lina");
        // the viewers' strip: the card of the viewer "Loud"
        LiveModerationTest.openCard(app, "Loud");
        assertEquals("Loud", ((android.widget.TextView) app.find("name")).getText().toString());
        assertEquals("Mute", LiveModerationTest.menu(app).get(0));
        LiveModerationTest.pick(app, "Mute");
        app.waitFor(() -> LiveRoomJobsTest.chat(app).contains("Loud was muted"));
        assertTrue(LiveRoomJobsTest.chat(app).contains("Loud was muted"));
        app.tap("avatar");
        click(app, app.find("impress_group"));
        app.tap("Funny").tap("btn_save");
        assertEquals(java.util.Collections.singleton("1"), state().labels.get(lina).get(me.id));
    }

    /** A bet shown in the room's chat is followed, times the multiplier picked, within the balance. */
    @Test
    public void betFromTheChatIsFollowedWithinTheBalance() throws Exception {
        AppDriver app = new AppDriver();
        State.User me = enterRoom(app, "2025551313", "Lina");
        String lina = live("Lina").uid;
        lotteryClockAt(1); // the start of a draw's cycle: the issue stays open for the bets below
        standin.server.Sockets.push(lina, common.Common.MsgID.LotteryBet, s2c.S2C.LotteryBet.newBuilder().setMsg(s2c.S2C.LotteryBet.Msg.newBuilder()
                .setAction(1).setMsgtype("1").setLotteryType("ssc").setOptionName("Sum").setOptionNameSt("Sum").setUid("1")
                .setWay("[\"总和_大\"]").setWaySt("[\"1.98\"]").setMoney("[\"5\"]")
                .setCt(s2c.S2C.LotteryUser.newBuilder().setNickname("Tom").setLotteryName("Lucky 5").setTotalmoney("5"))).build());
        app.waitFor(() -> LiveRoomJobsTest.others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("Tom")));
        app.settle(500); // the list lays out its new line
        android.view.ViewGroup others = (android.view.ViewGroup) app.find("others_recyclerView");
        click(app, others.getChildAt(others.getChildCount() - 1));
        app.tap("placeAnOrder");
        assertEquals("The balance is not enough", String.valueOf(ShadowToast.getTextOfLatestToast()));
        state().credit(me.id, 100);
        app.tap("ll_scroll_02").tap("placeAnOrder"); // twice the bet
        assertEquals(0, me.coin);
        State.Bet bet = state().bets.stream().filter(b -> b.uid.equals(me.id)).findFirst().get();
        assertEquals("ssc 总和_大 10 " + lina, bet.lotteryType + " " + bet.way + " " + bet.money + " " + bet.liveUid);
        // the issue closes: the draw settles the followed bet as won or lost
        state().lotteryClockShift += 60;
        app.waitFor(() -> bet.status != 0);
        assertEquals(bet.status == 1 ? 198 : 0, me.coin); // 1.98 times 100 coin
    }
}
