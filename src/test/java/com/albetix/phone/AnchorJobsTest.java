package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albetix.phone.activity.ControlCommandEditActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveChooseClassActivity;
import com.albetix.phone.activity.MyProfitActivity;
import com.albetix.phone.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** Going live as an anchor (ready screen, OBS push, commands, end of live) and the anchor's profit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnchorJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    private static State.Live live(String uid) {
        return StandInServer.state().lives.get(uid);
    }

    /** The main screen's middle button: opens its menu and picks the button with this title. */
    private static void pickMiddle(AppDriver app, String title) throws Exception {
        ViewGroup bottom = (ViewGroup) app.find("bottomView");
        bottom.getChildAt(bottom.getChildCount() - 1).performClick();
        app.settle(600);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(AppDriver.withText(pop.getContentView(), title));
        app.settle(1500);
    }

    /** Logs in with this phone and opens the ready screen of going live; returns the anchor's uid. */
    static String readyScreen(AppDriver app, String phone) throws Exception {
        app.loginWithPhone(phone).start(new Intent(app.current(), LiveAnchorActivity.class));
        return AppConfig.getInstance().getUid();
    }

    // 62: from the main screen's start-live button: ready screen, phone start, end with the summary
    @Test
    public void goLiveFromTheMainScreenAndEnd() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551420");
        String uid = AppConfig.getInstance().getUid();
        pickMiddle(app, "Treasure chest");
        pickMiddle(app, "Go live");
        app.waitFor(() -> app.current() instanceof LiveAnchorActivity);
        assertTrue(app.current() instanceof LiveAnchorActivity);

        app.type("edit_title", "Evening show").tap("btn_start_live").settle(1000);
        assertTrue(live(uid).live);
        assertEquals("Evening show", live(uid).title);
        assertTrue(((LiveAnchorActivity) app.current()).isStartLive());
        String time = ((TextView) app.find("live_time")).getText().toString();
        app.settle(1200);
        assertFalse(time.equals(((TextView) app.find("live_time")).getText().toString())); // the live timer runs

        app.tap("btn_close").tap("button1").settle(1000);
        assertFalse(live(uid).live);
        assertTrue(app.has("watch_num"));
        String duration = app.texts(app.find("duration"));
        assertTrue(duration, duration.matches("00:00:0[1-9]|00:00:[1-5]\\d"));
        app.tap("btn_back");
        assertTrue(app.current() instanceof MainActivity);
    }

    // 62: OBS start shows the push address and goes live from it; a guest account may not go live
    @Test
    public void obsStartAndGuestGate() throws Exception {
        AppDriver app = new AppDriver();
        State.User u = StandInServer.state().users.get(readyScreen(app, "2025551421"));
        String uid = u.id;

        u.guest = true;
        app.tap("btn_start_obs");
        assertEquals("Please bind a phone number before going live", ShadowToast.getTextOfLatestToast());
        assertTrue(app.has("btn_start_obs"));

        u.guest = false;
        app.settle(500).tap("btn_start_obs");
        assertEquals("rtmp://127.0.0.1/liveobs/", ((TextView) app.find("tv_server_url")).getText().toString());
        assertFalse(((TextView) app.find("tv_key_url")).getText().toString().isEmpty());
        app.tap("tv_live_start").settle(1000);
        assertTrue(live(uid).live);
        assertTrue(((LiveAnchorActivity) app.current()).isStartLive());
    }

    // the OBS sheet is open when the screen is rebuilt from its saved state (turned, or the app restored): the ready screen comes back
    @Test
    public void obsSheetOpenWhenTheScreenIsRebuilt() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551429");
        Intent intent = new Intent(app.current(), LiveAnchorActivity.class);
        org.robolectric.android.controller.ActivityController<LiveAnchorActivity> screen =
                org.robolectric.Robolectric.buildActivity(LiveAnchorActivity.class, intent).setup();
        screen.get().findViewById(R.id.btn_start_obs).performClick();
        app.settle(1000);
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("OBSDialog").isAdded());
        android.os.Bundle saved = new android.os.Bundle();
        screen.saveInstanceState(saved).pause().stop().destroy();
        LiveAnchorActivity again = org.robolectric.Robolectric.buildActivity(LiveAnchorActivity.class, intent).setup(saved).get();
        app.settle(500);
        assertTrue(again.findViewById(R.id.btn_start_obs).isShown());
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("OBSDialog") == null);
    }

    // 62: the ready screen's lottery pick offers the room's games, not the room's way into the game center (type "0")
    @Test
    public void readyScreenOffersTheRoomsGamesOnly() throws Exception {
        AppDriver app = new AppDriver();
        readyScreen(app, "2025551426");
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) app.tap("selectLottery").find("recyclerView");
        androidx.recyclerview.widget.RecyclerView.Adapter games = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = games.createViewHolder(list, 0);
        assertTrue(games.getItemCount() > 0);
        for (int i = 0; i < games.getItemCount(); i++) {
            games.bindViewHolder(row, i);
            assertFalse("0".equals(((com.albetix.phone.bean.LotteryBean) row.itemView.getTag()).getLotteryType()));
        }
    }

    // 62: auto-end: the anchor's minute check finds the room closed by the server; confirming ends the live
    @Test
    public void roomClosedByTheServerEndsOnTheMinuteCheck() throws Exception {
        AppDriver app = new AppDriver();
        String uid = readyScreen(app, "2025551424");
        app.tap("btn_start_live").settle(500);
        assertTrue(live(uid).live);
        live(uid).live = false; // the server closed the room
        // a minute passes (the check reads the wall clock, which the looper's clock does not move)
        Field holder = LiveActivity.class.getDeclaredField("mLiveRoomViewHolder");
        holder.setAccessible(true);
        Object room = holder.get(app.current());
        Field last = room.getClass().getDeclaredField("mLastSyncLiveTime");
        last.setAccessible(true);
        last.setLong(room, System.currentTimeMillis() - 61_000);
        app.waitFor(() -> app.has("Your live has been closed"));
        assertTrue(app.has("Your live has been closed"));
        app.tap("button1");
        assertFalse(app.current() instanceof LiveAnchorActivity);
    }

    // 62: auto-end: left in the background for 50 s while live, the room ends; back within that time it goes on
    @Test
    public void roomEndsAfterFiftySecondsInTheBackground() throws Exception {
        AppDriver app = new AppDriver();
        String uid = readyScreen(app, "2025551425");
        app.tap("btn_start_live").settle(500);
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(app.current());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        device.callActivityOnResume(app.current());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        app.settle(500);
        assertTrue(live(uid).live);

        device.callActivityOnPause(app.current());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        app.settle(1000);
        assertFalse(live(uid).live);
        assertTrue(app.has("watch_num"));
    }

    // 62: the command set-up: the ready screen's command dialog leads to the command editor, which adds a priced command;
    // the toy and command then picked go with the created room
    @Test
    public void commandsAreSetUpBeforeGoingLive() throws Exception {
        AppDriver app = new AppDriver();
        String uid = readyScreen(app, "2025551422");
        app.find("sw_command").performClick();
        app.settle(300).find("cl_command").performClick();
        app.settle(1500).tap("ivEdit");
        assertTrue(app.current() instanceof ControlCommandEditActivity);

        app.tap("ivAdd").type("etName", "Dance").tap("tv_send");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.live_commandcontentempty),
                ShadowToast.getTextOfLatestToast());
        app.type("etTime", "10").type("etPrice", "5").tap("tv_send").settle(1000);

        assertTrue(StandInServer.state().commands.stream().anyMatch(c -> c.uid.equals(uid) && c.name.equals("Dance")));
        assertTrue(app.has("Dance"));
        // its new price is saved: the dialog closes and the list shows it
        app.tap("Dance").type("etPrice", "7").tap("tv_send").settle(1000);
        assertFalse(app.has("etPrice"));
        assertTrue(app.has(AppConfig.getInstance().exchangeLocalMoney(AppConfig.getInstance().exchangeCoin("7"), true)));

        // the toy and command picked in the dialog go with the room the anchor creates
        app.back();
        app.find("cl_command").performClick();
        app.settle(1500).tap("Wave").tap("Dance").tap("tv_send").tap("btn_start_live");
        java.util.List<String> picked = new java.util.ArrayList<>();
        for (State.Command c : StandInServer.state().commands) picked.add(String.valueOf(c.id));
        assertEquals(picked, live(uid).offered);
        // the room shows the queue of the toys and commands it offers
        assertTrue(app.current().findViewById(R.id.view_control_command).findViewById(R.id.title).isShown());
        // a viewer's room lists the Command icon of the switch turned on, and no Toy icon (its switch stayed off)
        AppConfig.getInstance().clearLoginInfo(null, null); // the viewer logs in on another phone
        AppDriver viewer = new AppDriver();
        LiveRoomJobsTest.enterRoom(viewer, "2025551427", StandInServer.state().users.get(uid).nicename);
        String icons = viewer.texts(viewer.find("zhubomp_icon"));
        assertTrue(icons, icons.contains("Command") && !icons.contains("Toy"));
    }

    // a dialog shows the chosen language (Indonesian) while the screen under it still has the old one
    @Test
    public void commandDialogShowsTheChosenLanguage() throws Exception {
        AppDriver app = new AppDriver();
        readyScreen(app, "2025551428");
        java.util.Locale device = java.util.Locale.getDefault();
        try {
            com.albetix.phone.utils.SpUtil.getInstance().setStringValue("LanguageCurrent", "id-ID");
            app.find("sw_command").performClick();
            app.settle(300).find("cl_command").performClick();
            assertTrue(app.settle(1500).has("Pengaturan perintah"));
        } finally {
            AppConfig.getInstance().resetlanguage(device);
        }
    }

    // 62: the room's own game: the anchor's room counts down to its next draw and its icon opens the game's sheet
    @Test
    public void anchorsRoomGetsItsGame() throws Exception {
        AppDriver app = new AppDriver();
        readyScreen(app, "2025551426");
        AppDriver.lotteryClockAt(1);
        app.tap("selectLottery").tap("Baccarat").tap("btn_start_live");
        String second = app.current().getString(R.string.Second);
        app.waitFor(() -> app.texts(app.find("ll_icons")).matches("\\d+" + second));
        assertTrue(app.texts(app.find("ll_icons")).matches("\\d+" + second));
        AppDriver.click(((ViewGroup) app.find("ll_icons")).getChildAt(0));
        assertTrue(app.settle(1000).has("Banker"));
    }

    // 62: choosing the live class returns the chosen class to the caller
    @Test
    public void choosingTheLiveClass() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.start(new Intent(app.current(), LiveChooseClassActivity.class).putExtra("classID", 2));
        android.app.Activity screen = app.current();
        app.tap("Music");
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("classID", 0));
        assertEquals("Music", result.getStringExtra("className"));
    }

    // 63: the anchor's profit (the Me tab's "My profit"); the withdraw account is picked in SelectBankFragment (none picked: refused)
    @Test
    public void profitShowsAndTheWithdrawAccountIsPicked() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551423");
        String uid = AppConfig.getInstance().getUid();
        State state = StandInServer.state();
        state.spends.add(new String[] {"viewer", uid, "300", String.valueOf(System.currentTimeMillis() / 1000)});
        state.addAccount(uid, 3, "6222021234567890", "Ann", "Bangkok Bank");
        app.meRow("My profit");
        assertTrue(app.current() instanceof MyProfitActivity);
        assertTrue(app.has(AppConfig.getInstance().exchangeLocalMoney("300", true)));

        app.tap("Confirm");
        assertEquals("Please select a bank account", ShadowToast.getTextOfLatestToast());

        app.tap("Please select a bank account").tap("bankselected");
        assertTrue(app.current() instanceof MyProfitActivity);
        assertFalse(app.has("Please select a bank account"));
        assertTrue(app.texts(app.current().getWindow().getDecorView()).contains("6222021234567890"));

        // the withdrawal: 150 of the 300 goes to the picked account
        app.type("amount", "150");
        app.tap("Confirm");
        assertEquals("The withdrawal is submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(state.withdrawals.stream().anyMatch(w -> w[0].equals(uid) && w[1].equals("150")));
        assertTrue(app.has(AppConfig.getInstance().exchangeLocalMoney("150", true)));
    }
}
