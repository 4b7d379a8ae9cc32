package com.albetix.phone;

import static com.albetix.phone.AppDriver.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.LiveChatAdapter;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.dialog.FollowAnchorDialogFragment;
import com.albetix.phone.dialog.SendMsgLimitDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import common.Common;
import s2c.S2C;
import standin.server.Sockets;
import standin.server.StandInServer;
import standin.server.State;

/**
 * A viewer's live room: entered from the home list's live card, the stream, the overlay,
 * chat and danmu over the room socket of the stand-in server, and the room's pushes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveRoomJobsTest {
    /**
     * The rule built by AppDriver.walk() wraps every test of this class.
     */
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    /** Logs in, taps the anchor's live card on the home list and waits until the room socket has joined. */
    static String enterRoom(AppDriver app, String phone, String anchor) throws Exception {
        // Waiting for the anchor's name ensures the home list has loaded before it is tapped; the
        // tap on that name opens the room.
        app.loginWithPhone(phone).waitFor(() -> app.has(anchor)).tap(anchor);
        // The room is keyed by the anchor's user id, so the anchor's name is turned into that id
        // through the server state.
        String uid = StandInServer.state().byField(u -> anchor.equals(u.nicename)).id;
        // Waiting for the join means the tests' later pushes to the room are sent only after this
        // viewer's socket is in it.
        app.waitFor(() -> Sockets.joined(uid).contains(AppConfig.getInstance().getUid()));
        return uid;
    }

    /** The lines of the room's chat list. */
    static List<String> chat(AppDriver app) {
        List<String> lines = new ArrayList<>();
        RecyclerView list = (RecyclerView) app.find("chat_recyclerView");
        // The adapter's list is read rather than the visible rows, so lines not laid out on screen
        // still count; String.valueOf turns a null content into "null".
        for (LiveChatBean b : ((LiveChatAdapter) list.getAdapter()).getmList()) lines.add(String.valueOf(b.getContent()));
        return lines;
    }

    static void send(AppDriver app, String text) throws Exception {
        // No settle follows the send, so callers wait or settle themselves before checking the
        // result.
        app.tap("btn_chat").type("input", text).tap("btn_send");
    }

    /** Another user's chat line as the server relays it to the room. */
    static void pushChat(String room, State.User from, String text, String lang) {
        // Msgtype "2" with content and lang is the chat-line form of SendMsg; the sender's id,
        // name and level go in ct.
        Sockets.push(room, Common.MsgID.SendMsg, S2C.SendMsg.newBuilder().setMsg(S2C.SendMsg.Msg.newBuilder()
                .setMsgtype("2").setContent(text).setLang(lang).setCt(S2C.SendMsg.User.newBuilder()
                        .setId(from.id).setUserNicename(from.nicename).setLevel(from.level))).build());
    }

    // 35, 36: the home card opens the room, which plays the stream and joins the room socket
    @Test
    public void liveCardOpensTheRoomWhichPlaysAndJoinsTheSocket() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551200", "Lina");
        assertTrue(app.current() instanceof LiveAudienceActivity);
        assertEquals("Lina", app.texts(app.find("name")));
        assertTrue(Sockets.joined(lina).contains(me().id));
        // An alpha of 0 (within 0.01) means the cover image has been hidden over the stream.
        assertEquals(0f, app.find("cover").getAlpha(), 0.01f);
    }

    // 38: a chat line goes out over the socket and comes back into the room's chat list
    @Test
    public void chatLineIsRelayedByTheRoomAndShown() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551201", "Lina");
        send(app, "hello room");
        app.waitFor(() -> chat(app).contains("hello room"));
        // Each Sockets.chats() entry is read as an array of sender id, room id and text.
        assertTrue(Sockets.chats().stream().anyMatch(c -> c[0].equals(me().id) && c[1].equals(lina) && c[2].equals("hello room")));
        // The list is passed as the failure message so a miss prints what the chat did hold.
        assertTrue(chat(app).toString(), chat(app).contains("hello room"));
    }

    // 38: a blank line is not sent; under the chat level only the free lines go out, then the
    // limit dialog; a muted user's line comes back as 409002
    @Test
    public void chatLevelGateAndMute() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551202", "Lina");
        send(app, "   ");
        // A line of spaces alone must not reach the server at all, so no chat from this user is
        // recorded.
        assertFalse(Sockets.chats().stream().anyMatch(c -> c[0].equals(me().id)));
        send(app, "first");
        send(app, "second");
        app.settle(500);
        // The second line is stopped by the chat-level gate, and the limit dialog is shown in its
        // place.
        assertTrue(((LiveAudienceActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("SendMsgLimitDialogFragment") instanceof SendMsgLimitDialogFragment);
        assertFalse(chat(app).contains("second"));
        // Exactly one line, "first", got through before the gate.
        assertEquals(1, Sockets.chats().stream().filter(c -> c[0].equals(me().id)).count());

        // Clearing earlier toasts makes the latest toast the one caused by this send.
        ShadowToast.reset();
        Sockets.mute(lina, me().id, 600);
        // The level is raised both on the server and in the local user bean so the chat-level gate
        // no longer blocks the line; the mute is then the only thing keeping it out of the chat.
        me().level = 2;
        AppConfig.getInstance().getUserBean().setLevel(2);
        send(app, "muted line");
        app.settle(1000);
        assertFalse(chat(app).contains("muted line"));
        // The mute comes back as the live_you_are_shut toast rather than as a chat line.
        assertEquals(app.current().getString(R.string.live_you_are_shut), ShadowToast.getTextOfLatestToast());
    }

    // 39: a danmu is paid over HTTP and flies over the room through the socket
    @Test
    public void danmuIsPaidAndShownInTheRoom() throws Exception {
        AppDriver app = new AppDriver();
        enterRoom(app, "2025551203", "Lina");
        long before = me().coin;
        app.tap("btn_chat");
        ((android.widget.CompoundButton) app.find("danmu")).setChecked(true);
        app.type("input", "no coin").tap("btn_send");
        // With the danmu switch on and no coins, the first send leaves no danmu record on the
        // server.
        assertFalse(StandInServer.state().danmu.stream().anyMatch(d -> d[2].equals("no coin")));
        StandInServer.state().credit(me().id, 100);
        app.type("input", "fly high").tap("btn_send").settle(1000);
        assertTrue(StandInServer.state().danmu.stream().anyMatch(d -> d[0].equals(me().id) && d[2].equals("fly high")));
        // The user was credited 100 and the balance ends 90 above the start, so the paid danmu
        // cost 10 and the unpaid attempt cost nothing: before + 100 − 10 = before + 90.
        assertEquals(before + 90, me().coin);
        // The flying danmu is shown as the sender's name, a colon and the text.
        assertTrue(app.has(me().nicename + ": fly high"));
    }

    // 44: leaving without following asks once; "follow and exit" follows the anchor and closes the room
    @Test
    public void leavingAsksToFollowTheAnchor() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551204", "Lina");
        LiveAudienceActivity room = (LiveAudienceActivity) app.current();
        // The first back press asks to follow instead of leaving, since the viewer does not follow
        // Lina yet.
        app.back();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("FollowAnchorDialogFragment") instanceof FollowAnchorDialogFragment);
        app.tap("FollowExit").settle(1000);
        assertTrue(me().follows.contains(lina));
        assertTrue(room.isFinishing());
    }

    // the room's network-speed reading stops once the room is left
    @Test
    public void leavingStopsTheSpeedReadings() throws Exception {
        AppDriver app = new AppDriver();
        enterRoom(app, "2025551291", "Lina");
        LiveAudienceActivity room = (LiveAudienceActivity) app.current();
        // mLiveRoomViewHolder is declared on LiveActivity, so the field is looked up on that class
        // rather than on the audience subclass.
        java.lang.reflect.Field holder = com.albetix.phone.activity.LiveActivity.class.getDeclaredField("mLiveRoomViewHolder");
        holder.setAccessible(true);
        Object views = holder.get(room);
        // The handler field is looked up on the holder's runtime class, and the handler is kept
        // before leaving because the room is destroyed afterwards.
        java.lang.reflect.Field handler = views.getClass().getDeclaredField("mLiveRoomHandler");
        handler.setAccessible(true);
        android.os.Handler readings = (android.os.Handler) handler.get(views);
        app.back().tap("FollowExit").settle(1000);
        assertTrue(room.isDestroyed());
        // Real time passes here, more than two reading intervals, so a reading loop still running
        // would have queued its next message.
        Thread.sleep(2500); // the readings come once a wall-clock second
        // NetWorkSpeedUtils.MSG is the message code the readings are queued under.
        assertFalse(readings.hasMessages(com.albetix.phone.utils.NetWorkSpeedUtils.MSG));
    }

    // 37, 44: the overlay shows the anchor and her votes; follow follows her; the avatar opens her card;
    // leaving then asks nothing
    @Test
    public void overlayShowsTheAnchorAndFollowsHer() throws Exception {
        AppDriver app = new AppDriver();
        String mai = StandInServer.state().byField(u -> "Mai".equals(u.nicename)).id;
        // The votes are set on the server before entering so the overlay receives them when the
        // room opens.
        StandInServer.state().lives.get(mai).votes = 1234;
        enterRoom(app, "2025551205", "Mai");
        // The expected text comes from exchangeLocalMoney itself, so the check holds whatever
        // local currency format is in use.
        assertEquals(AppConfig.getInstance().exchangeLocalMoney("1234", true), app.texts(app.find("votes")));
        app.tap("btn_follow");
        assertTrue(me().follows.contains(mai));
        // Once followed, the follow button is removed from the overlay.
        assertFalse(app.has("btn_follow"));
        // the room is told, under the viewer's name
        String note = me().nicename + " followed the anchor";
        // The follow note may land in either list, so both are checked.
        app.waitFor(() -> chat(app).contains(note) || others(app).stream().anyMatch(b -> note.equals(b.getContent())));
        assertTrue(chat(app).contains(note) || others(app).stream().anyMatch(b -> note.equals(b.getContent())));
        app.tap("avatar").settle(500);
        assertEquals("Mai", app.texts(app.find("name")));
        LiveAudienceActivity room = (LiveAudienceActivity) app.current();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("LiveUserDialogFragment") != null);
        app.back();
        // Already following, leaving asks nothing and the room finishes on one back press.
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("FollowAnchorDialogFragment") == null);
        assertTrue(room.isFinishing());
    }

    /** The lines of the room's second list (game, lottery and other messages). */
    static List<LiveChatBean> others(AppDriver app) {
        RecyclerView list = (RecyclerView) app.find("others_recyclerView");
        return ((LiveChatAdapter) list.getAdapter()).getmList();
    }

    /** A bet of another user as the room relays it; money is the list of the bet's stakes. */
    static void pushBet(String room, String nick, String money) {
        // Action 1 and msgtype "1" form the bet line; money is a JSON array string of the stakes,
        // and the nickname rides in ct.
        Sockets.push(room, Common.MsgID.LotteryBet, S2C.LotteryBet.newBuilder().setMsg(S2C.LotteryBet.Msg.newBuilder()
                .setAction(1).setMsgtype("1").setLotteryType("ssc").setUid("1").setIssue("1").setMoney(money)
                .setCt(S2C.LotteryUser.newBuilder().setNickname(nick).setLotteryName("Lucky 5").setTotalmoney("0"))).build());
    }

    // 50: "hide ads" with the 100 filter keeps other users' small bets out of the room's lines
    @Test
    public void hideAdsFiltersSmallBetLines() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551206", "Lina");
        // Before any filter is picked, a 50 bet is shown.
        pushBet(lina, "small1", "[\"50\"]");
        // Type 8 marks bet lines; the bettor is found by name in the bet message's "ct" text.
        app.waitFor(() -> others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("small1")));
        assertTrue(others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("small1")));
        app.tap("hideAd");
        android.widget.ListView filters = (android.widget.ListView) app.find("select_dialog_listview");
        // The first row of the filter list is the 100 filter.
        assertEquals(app.current().getString(R.string.filter100), app.texts(filters.getChildAt(0)));
        filters.performItemClick(filters.getChildAt(0), 0, 0);
        // Stakes of 50 and 30 stay under 100 whether taken singly or summed to 80, so this bet
        // must be hidden.
        pushBet(lina, "small2", "[\"50\",\"30\"]");
        pushBet(lina, "big", "[\"500\"]");
        // Waiting for the later bet gives the earlier one time to arrive before its absence is
        // checked.
        app.waitFor(() -> others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("big")));
        assertFalse(others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("small2")));
        assertTrue(others(app).stream().anyMatch(b -> b.getType() == 8 && b.getLotteryBetMsg().getString("ct").contains("big")));
    }

    // 51: a winner banner of another room is shown; tapping it and confirming goes to that room
    @Test
    public void winnerBannerLeadsToTheWinnersRoom() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551207", "Lina");
        String mai = StandInServer.state().byField(u -> "Mai".equals(u.nicename)).id;
        // Lid carries Mai's id as an int, which makes the banner point at Mai's room while the
        // viewer is in Lina's.
        Sockets.push(lina, Common.MsgID.LotteryBarrage, S2C.LotteryBarrage.newBuilder().setMsg(S2C.LotteryBarrage.Msg.newBuilder()
                .addBarrageArr(S2C.LotteryBarrage.Barrage.newBuilder().setLt("k3").setLid(Integer.parseInt(mai)).setSt(1)
                        .setCt(S2C.LotteryBarrage.BarrageCt.newBuilder().setShowType(1).setNickname("Lucky Joe")
                                .setLotteryName("Dice").setWay("Big").setTotalmoney("500")))).build());
        // lottery_show_git_t holds the banner's text, which names the winner.
        app.waitFor(() -> app.has("lottery_show_git_t") && app.texts(app.find("lottery_show_git_t")).contains("Lucky Joe"));
        assertTrue(app.texts(app.find("lottery_show_git_t")), app.texts(app.find("lottery_show_git_t")).contains("Lucky Joe"));
        app.tap("lottery_show_clickqq");
        // Tapping the banner opens a confirmation; its positive button is what leaves for the
        // winner's room.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(2000);
        // The newest started intent must open another audience room whose liveBean JSON carries
        // Mai's uid.
        android.content.Intent last = app.started.get(app.started.size() - 1);
        assertEquals(LiveAudienceActivity.class.getName(), last.getComponent().getClassName());
        assertTrue(last.getStringExtra("liveBean").contains("\"uid\":\"" + mai + "\""));
    }

    // 52: a game invitation in the room's lines opens that game for the viewer
    @Test
    public void gameInvitationInChatOpensTheGame() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = com.albetix.phone.activity.GameWebActivity.class;
        String lina = enterRoom(app, "2025551208", "Lina");
        Sockets.push(lina, Common.MsgID.kyGame, S2C.kyGame.newBuilder().setMsg(S2C.kyGame.Msg.newBuilder()
                .setAction(0).setMsgtype("6").setCt("Play AG baccarat with Lina").setGamePlat("ag").setGameKindID("baccarat")).build());
        // Type 6 rows are the game invitations, matching the pushed msgtype "6".
        app.waitFor(() -> others(app).stream().anyMatch(b -> b.getType() == 6));
        RecyclerView list = (RecyclerView) app.find("others_recyclerView");
        LiveChatAdapter adapter = (LiveChatAdapter) list.getAdapter();
        // The invitation is the newest row, at the end of the list.
        int pos = adapter.getItemCount() - 1;
        assertEquals(6, adapter.getmList().get(pos).getType());
        // The row is created and bound by hand so its click handler exists even if the
        // RecyclerView has not laid that row out.
        com.ryan.chatlib.BaseChatViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(row, pos);
        row.itemView.performClick();
        app.settle(2000);
        // Any started intent aimed at GameWebActivity counts as opening the game.
        assertTrue(app.started.stream().anyMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(com.albetix.phone.activity.GameWebActivity.class.getName())));
    }

    // 54: a line in another language is sent for translation and comes back marked as translated
    @Test
    public void chatLineIsTranslated() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551209", "Lina");
        // The line is sent as from Lina herself and tagged "th", a language other than the app's.
        pushChat(lina, StandInServer.state().users.get(lina), "sawasdee", "th");
        app.waitFor(() -> chat(app).contains("sawasdee"));
        RecyclerView list = (RecyclerView) app.find("chat_recyclerView");
        LiveChatBean line = null;
        for (LiveChatBean b : ((LiveChatAdapter) list.getAdapter()).getmList()) if ("sawasdee".equals(b.getContent())) line = b;
        assertEquals("th", line.getLang());
        // Posting the chat bean on the default EventBus asks for its translation; the same bean
        // object is then checked.
        org.greenrobot.eventbus.EventBus.getDefault().post(line);
        app.settle(1000);
        // After translation the bean's language is set to the app's server language, which marks
        // it as translated.
        assertEquals(AppConfig.currentLanguageServer, line.getLang());
    }

    // 55: the anchor's mute shows in the chat; being kicked closes the room
    @Test
    public void muteLineAndKickFromTheAnchor() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551210", "Lina");
        LiveAudienceActivity room = (LiveAudienceActivity) app.current();
        // Touid "1" is not this viewer, so the mute only adds the text carried in uid to the chat
        // and the room stays open.
        Sockets.push(lina, Common.MsgID.ShutUpUser, S2C.ShutUpUser.newBuilder().setMsg(S2C.ShutUpUser.Msg.newBuilder()
                .setAction(1).setMsgtype("4").setUid("user1 is muted").setTouid("1")).build());
        app.waitFor(() -> chat(app).contains("user1 is muted"));
        assertTrue(chat(app).contains("user1 is muted"));
        assertFalse(room.isFinishing());
        // Touid is this viewer's id, so this kick is aimed at them and must close the room.
        Sockets.push(lina, Common.MsgID.KickUser, S2C.KickUser.newBuilder().setMsg(S2C.KickUser.Msg.newBuilder()
                .setAction(2).setMsgtype("4").setUid(me().nicename + " is kicked out").setTouid(me().id)).build());
        app.waitFor(room::isFinishing);
        assertTrue(room.isFinishing());
    }

    // 56: system messages of the room show in its chat
    @Test
    public void systemMessagesShowInTheChat() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551211", "Lina");
        Sockets.push(lina, Common.MsgID.SystemNot, S2C.SystemNot.newBuilder().setMsg(S2C.SystemNot.Msg.newBuilder().setCt("Room rules: be kind")).build());
        Sockets.push(lina, Common.MsgID.SystemNot, S2C.SystemNot.newBuilder().setMsg(S2C.SystemNot.Msg.newBuilder().setCt("Lina is back")).build());
        // Only the second notice is waited for; the first is then expected in the other list as a
        // type 1 line.
        app.waitFor(() -> chat(app).contains("Lina is back"));
        assertTrue(others(app).stream().anyMatch(b -> b.getType() == 1 && "Room rules: be kind".equals(b.getContent())));
        assertTrue(chat(app).contains("Lina is back"));
    }

    // 58: the room's lottery counts down to its next draw; a win of the viewer is announced
    @Test
    public void roomLotteryCountsDownAndAnnouncesAWin() throws Exception {
        AppDriver app = new AppDriver();
        String lina = enterRoom(app, "2025551212", "Lina");
        String second = app.current().getString(R.string.Second);
        String open = app.current().getString(R.string.LobbyLotteryVC_betOpen);
        String shown = app.texts(app.find("ll_icons"));
        // The draw area shows either a count of seconds, as digits followed by the Second string,
        // or the bet-open text.
        assertTrue(shown, shown.matches("\\d+" + second) || shown.equals(open));
        app.settle(2000);
        // Two seconds later it must still be in one of those two forms.
        assertTrue(app.texts(app.find("ll_icons")).matches("\\d+" + second) || app.texts(app.find("ll_icons")).equals(open));
        Sockets.push(lina, Common.MsgID.LotteryAward, S2C.LotteryAward.newBuilder().setMsg(S2C.LotteryAward.Msg.newBuilder()
                .setAction(1).setMsgtype("1").setAwardMoney("500")).build());
        // The award of 500 is expected in the same local-money form the app shows, computed with
        // exchangeLocalMoney.
        String won = AppConfig.getInstance().exchangeLocalMoney("500", true);
        app.waitFor(() -> app.has("lottery_show_money_t") && app.texts(app.find("lottery_show_money_t")).contains(won));
        // The win is announced through a LotteryAwardCenterDialog among the room's fragments.
        assertTrue(((LiveAudienceActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.albetix.phone.dialog.LotteryAwardCenterDialog));
        assertTrue(app.texts(app.find("lottery_show_money_t")).contains(won));
    }
}
