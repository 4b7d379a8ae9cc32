package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.Common;
import s2c.S2C;
import standin.server.Sockets;
import standin.server.StandInServer;
import standin.server.State;

/** The moderator's side of a room: the anchor (or a room admin) mutes, kicks, makes and removes room admins from a viewer's card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveModerationTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    private static State state() {
        return StandInServer.state();
    }

    /** A new user of the server with this name. */
    private static State.User user(String name) {
        State.User u = state().newUser();
        u.nicename = name;
        return u;
    }

    /** The room relays that viewer entered it (what the server sends when their socket joins). */
    private static void enters(String room, State.User viewer) {
        Sockets.push(room, Common.MsgID.SendMsg, S2C.SendMsg.newBuilder().setMsg(S2C.SendMsg.Msg.newBuilder()
                .setMsgtype("0").setAction(0).setCt(S2C.SendMsg.User.newBuilder().setId(viewer.id)
                        .setUserNicename(viewer.nicename).setLevel(viewer.level).setUsertype(30))).build());
    }

    /** Taps the viewers' strip until the card of the user with this name is open. */
    static void openCard(AppDriver app, String name) throws Exception {
        ViewGroup strip = (ViewGroup) app.find("user_recyclerView");
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).performClick();
            app.settle(500);
            if (name.contentEquals(((TextView) app.find("name")).getText())) return;
            app.tap("btn_close");
        }
        throw new AssertionError("no card of " + name + " in the viewers' strip");
    }

    /** The card's setting menu: its lines. */
    static List<String> menu(AppDriver app) throws Exception {
        app.tap("btn_setting");
        ListView list = (ListView) app.find("select_dialog_listview");
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) lines.add(String.valueOf(list.getAdapter().getItem(i)));
        return lines;
    }

    /** Picks the line of the open setting menu. */
    static void pick(AppDriver app, String line) throws Exception {
        ListView list = (ListView) app.find("select_dialog_listview");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (line.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                app.settle(600);
                return;
            }
        }
        throw new AssertionError("no line " + line);
    }

    // 55: the anchor, live, opens a viewer's card: makes them admin, sees them in the admin list, removes them; mutes and kicks
    @Test
    public void anchorMakesAndRemovesAnAdminMutesAndKicks() throws Exception {
        AppDriver app = new AppDriver();
        String me = AnchorJobsTest.readyScreen(app, "2025551290");
        app.type("edit_title", "Moderated show").tap("btn_start_live").waitFor(() -> Sockets.joined(me).contains(me));
        State.User ann = user("Ann");
        State.User bob = user("Bob");
        enters(me, bob);
        enters(me, ann);
        app.settle(1000);

        openCard(app, "Ann");
        assertEquals(List.of("Mute", "Kick out", "Make admin", "Admin list"), menu(app));
        pick(app, "Make admin");
        assertEquals(Collections.singleton(ann.id), state().admins.get(me));
        assertTrue(LiveRoomJobsTest.chat(app).contains("Ann is now an admin of the room"));

        openCard(app, "Ann");
        menu(app);
        pick(app, "Admin list");
        assertEquals("1", ((TextView) app.find("text")).getText().toString());
        assertTrue(app.has("Ann  ID:" + ann.id));
        app.back();

        openCard(app, "Ann");
        assertTrue(menu(app).contains("Remove admin"));
        pick(app, "Remove admin");
        assertTrue(state().admins.get(me).isEmpty());
        assertTrue(LiveRoomJobsTest.chat(app).contains("Ann is no longer an admin of the room"));

        openCard(app, "Bob");
        menu(app);
        pick(app, "Mute");
        openCard(app, "Bob");
        menu(app);
        pick(app, "Kick out");
        assertTrue(LiveRoomJobsTest.chat(app).contains("Bob was muted"));
        assertTrue(LiveRoomJobsTest.chat(app).contains("Bob was kicked out of the room"));
    }

    // 55: a plain viewer gets no moderation actions on another viewer's card; made an admin by the anchor,
    // they may mute and kick but not make or list admins
    @Test
    public void onlyTheAnchorAndAdminsModerateAndOnlyTheAnchorSetsAdmins() throws Exception {
        AppDriver app = new AppDriver();
        String lina = LiveRoomJobsTest.enterRoom(app, "2025551291", "Lina");
        String me = AppConfig.getInstance().getUid();
        enters(lina, user("Cat"));
        app.settle(500);
        openCard(app, "Cat");
        assertFalse(app.has("btn_setting"));
        app.tap("btn_close");

        state().admins.computeIfAbsent(lina, k -> new java.util.LinkedHashSet<>()).add(me);
        Sockets.push(lina, Common.MsgID.setAdmin, S2C.setAdmin.newBuilder().setMsg(S2C.setAdmin.Msg.newBuilder().setAction(1)
                .setMsgtype("1").setCt("you are now an admin").setUid(lina).setUname("Lina").setTouid(me)).build());
        app.settle(500);
        openCard(app, "Cat");
        assertEquals(List.of("Mute", "Kick out"), menu(app));
    }

    // 55: a room admin closes the room: the server stops it and tells the room, and the viewer's room screen closes
    @Test
    public void anAdminClosingTheRoomTakesTheViewerOut() throws Exception {
        AppDriver app = new AppDriver();
        String lina = LiveRoomJobsTest.enterRoom(app, "2025551228", "Lina");
        String me = AppConfig.getInstance().getUid();
        state().admins.computeIfAbsent(lina, k -> new java.util.LinkedHashSet<>()).add(me);
        try {
            ((com.albetix.phone.activity.LiveActivity) app.current()).superCloseRoom();
            app.waitFor(() -> !(app.current() instanceof com.albetix.phone.activity.LiveAudienceActivity));
            assertFalse(app.current() instanceof com.albetix.phone.activity.LiveAudienceActivity);
        } finally {
            // Lina's room stays open for the other cases
            state().admins.get(lina).remove(me);
            state().lives.get(lina).live = true;
        }
    }
}
