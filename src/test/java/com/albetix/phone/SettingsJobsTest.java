package com.albetix.phone;

import static com.albetix.phone.AppDriver.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetix.phone.activity.EditNameActivity;
import com.albetix.phone.activity.LanguageActivity;
import com.albetix.phone.activity.LoginActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.PatternCheckingActivity;
import com.albetix.phone.activity.PatternSettingActivity;
import com.albetix.phone.activity.PatternUpdateActivity;
import com.albetix.phone.activity.SettingActivity;
import com.albetix.phone.activity.SystemMessageActivity;
import com.albetix.phone.bean.SystemMessageBean;
import com.albetix.phone.utils.PatternHelper;
import com.albetix.phone.utils.SpUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** Profile, settings and security, from the Me tab's menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    /** The app's process starts again (the saved login stays). */
    private static void restart(AppDriver app) throws Exception {
        // The process is rebuilt first, and firstEnterAPP is then set to true, so the launch
        // counts as a first entry; patternUnlocksTheAppAtEntry expects the flag to be false again
        // once the right pattern is drawn.
        AppDriver.freshProcess();
        MyApplicationAssistant.getInstance().firstEnterAPP = true;
        app.launch();
        // The launch may stop on the start-ad screen; tapping its timer skips the ad, so
        // app.current() becomes the screen after it.
        if (app.current() instanceof com.albetix.phone.activity.LaunchAdActivity) {
            app.tap("ad_time_tv"); // skip the start ad
        }
    }

    /** Logged in, on the Me tab, taps the menu row with this name. */
    private static AppDriver openFromMe(String phone, String row) throws Exception {
        // Tab index 3 is the Me tab; the row is found by its shown text, such as "Nickname" or
        // "Settings".
        return new AppDriver().loginWithPhone(phone).tab(3).tap(row);
    }

    /** Draws a pattern (cells 0-8, row by row) on the screen's pattern view, then waits for it to clear. */
    private static void draw(AppDriver app, int... cells) throws Exception {
        View v = app.find("patternLockerView");
        // The pattern library's cell geometry is reached by reflection: cx and cy are static, so
        // they are invoked with a null receiver and map a cell index plus the view's width and
        // height to that cell's centre.
        Class<?> grid = Class.forName("com.github.ihsg.patternlocker.PatternCells");
        Method cx = grid.getDeclaredMethod("cx", int.class, int.class, int.class);
        Method cy = grid.getDeclaredMethod("cy", int.class, int.class, int.class);
        cx.setAccessible(true);
        cy.setAccessible(true);
        // Every event shares the down time t, and each event time is t plus its index, so the
        // times rise. For cells 0, 1, 2, 5 this gives DOWN on 0, MOVE on 1, 2 and 5, then UP on 5
        // at t+4.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (float) cx.invoke(null, cells[i], v.getWidth(), v.getHeight());
            float y = (float) cy.invoke(null, cells[i], v.getWidth(), v.getHeight());
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == cells.length - 1) {
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // The wait lets the screen show its prompt and clear the drawn pattern before the next
        // draw starts.
        app.settle(1500);
    }

    private static String msg(AppDriver app) {
        return ((TextView) app.find("textMsg")).getText().toString();
    }

    /**
     * The pattern is stored in the list's string form, for example "[0, 1, 2, 5]", the same form
     * the tests assert after a real draw.
     */
    private static void lockWith(String uid, String pattern) {
        SpUtil.getInstance().setBooleanValue("setLock" + uid, true);
        SpUtil.getInstance().setStringValue(PatternHelper.GESTURE_PWD_KEY, pattern);
    }

    // 95
    @Test
    public void firstNicknameChangeIsFree() throws Exception {
        AppDriver app = openFromMe("2025551400", "Nickname");
        assertTrue(app.current() instanceof EditNameActivity);
        assertEquals("First name change is free", ((TextView) app.find("editprice")).getText().toString());
        app.type("edit", "Night Owl").tap("btn_save");
        assertEquals("The nickname is changed", ShadowToast.getTextOfLatestToast());

        State.User u = user("2025551400");
        assertEquals("Night Owl", u.nicename);
        // Because the first rename is free, the new user's balance stays at 0.
        assertEquals(0, u.coin);
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(app.settle(1000).texts(app.find("rvList")).contains("Night Owl")); // the Me tab reloads
    }

    // 95: an empty name is refused by the screen; a paid change needs the balance, and the server charges it
    @Test
    public void paidNicknameChangeNeedsBalance() throws Exception {
        State.User u = StandInServer.state().newUser();
        u.mobile = "2025551401";
        u.nicename = "Old";
        // One earlier rename makes the next change a paid one.
        u.renames = 1;
        AppDriver app = openFromMe("2025551401", "Nickname");
        assertEquals("Changing the nickname costs $100.00", ((TextView) app.find("editprice")).getText().toString());

        // A name made only of spaces is refused by the screen before anything reaches the server.
        app.type("edit", "   ").tap("btn_save");
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());

        app.type("edit", "New").tap("btn_save");
        assertEquals("Not enough balance to change the nickname", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current() instanceof EditNameActivity);
        assertEquals("Old", u.nicename);

        // With 150 credited, the change goes through and the server takes 100, leaving 50.
        StandInServer.state().credit(u.id, 150);
        app.settle(600).tap("btn_save");
        assertEquals("New", u.nicename);
        assertEquals(50, u.coin);
    }

    // 96: only the edited contact is sent
    @Test
    public void contactDetailsAreSaved() throws Exception {
        AppDriver app = openFromMe("2025551402", "My contacts");
        // The Telegram row is found by its title, and its input field is taken from the same
        // parent row.
        View title = app.find("Telegram");
        TextView edit = ((View) title.getParent()).findViewById(R.id.edit);
        edit.setText("@owl");
        app.settle(200).tap("btn_save");

        // The Telegram contact is stored under key "2"; key "1" stays absent because that row was
        // never edited.
        assertEquals("@owl", user("2025551402").contacts.get("2"));
        assertFalse(user("2025551402").contacts.containsKey("1")); // untouched rows are not sent
        assertTrue(app.current() instanceof MainActivity);
    }

    // 97: the rows (the change-pattern row while the lock is on), clearing the cache, turning the lock off
    @Test
    public void settingsListShowsRowsAndClearsTheCache() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551403");
        String uid = AppConfig.getInstance().getUid();
        // The lock is turned on first so the list also shows the "Change pattern" row.
        lockWith(uid, "[0, 1, 2, 5]");
        app.tab(3).tap("Settings");
        assertTrue(app.current() instanceof SettingActivity);
        // The replaceAll calls strip the cache size (a space, then a token ending in B, such as "
        // 4KB") and the version text, so the expected string does not depend on either value.
        assertEquals("Pattern lock Change pattern Language Clear cache Version Log out", app.texts(app.find("recyclerView"))
                .replaceAll(" \\S*B\\b", "").replaceAll("Version \\S+", "Version"));

        // A 4096-byte file placed in the cache directory shows whether "Clear cache" really
        // deletes files.
        File junk = new File(app.current().getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        app.tap("Clear cache");
        assertFalse(junk.exists());

        app.find("switchButton").performClick();
        app.settle(500);
        // The default here is true, so a missing key would also fail; only a stored false passes.
        assertFalse(SpUtil.getInstance().getBooleanValue("setLock" + uid, true));
        assertFalse(app.has("Change pattern"));
    }

    // 98
    @Test
    public void switchingLanguageRestartsMain() throws Exception {
        AppDriver app = openFromMe("2025551404", "Settings").tap("Language");
        assertTrue(app.current() instanceof LanguageActivity);
        // The device locale is saved and restored in finally, so later tests do not run in the
        // chosen language.
        Locale device = Locale.getDefault();
        try {
            app.tap("Japanese").settle(1500);
            assertTrue(app.current() instanceof MainActivity);
            assertEquals("ja", AppConfig.currentLanguageServer);
            assertEquals("ja", Locale.getDefault().getLanguage());
        } finally {
            AppConfig.getInstance().resetlanguage(device);
        }
    }

    // 98: the screens show the chosen language (Indonesian, whose code Android's resources know as "in"), and English again
    @Test
    public void switchedLanguageShowsOnScreensAndBack() throws Exception {
        AppDriver app = openFromMe("2025551405", "Settings").tap("Language");
        Locale device = Locale.getDefault();
        try {
            // After the switch the Settings screen reads "Hapus cache"; "Bahasa" opens the
            // language list and "Bahasa Inggris" goes back to English.
            app.tap("Indonesian").settle(1500).tab(3).tap("Settings");
            assertTrue(app.current() instanceof SettingActivity);
            assertTrue(app.has("Hapus cache"));
            app.tap("Bahasa").tap("Bahasa Inggris").settle(1500).tab(3).tap("Settings");
            assertTrue(app.has("Clear cache"));
        } finally {
            AppConfig.getInstance().resetlanguage(device);
        }
    }

    // 99: the first visit to the Me tab offers the set-up (with Ignore)
    @Test
    public void settingAPatternLock() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551405");
        String uid = AppConfig.getInstance().getUid();
        ((ViewGroup) app.find("tab_group")).getChildAt(3).performClick();
        // The first visit to the Me tab opens pattern set-up in place of the tab; tvIgnore is the
        // way to skip it.
        app.settle(1000);
        assertTrue(app.current() instanceof PatternSettingActivity);
        assertTrue(app.has("tvIgnore"));
        // The same pattern is drawn twice: the first draw asks for confirmation and the second one
        // saves it.
        draw(app, 0, 1, 2, 5);
        assertEquals("Draw the pattern again to confirm", msg(app));
        draw(app, 0, 1, 2, 5);

        assertTrue(app.current() instanceof MainActivity);
        assertTrue(SpUtil.getInstance().getBooleanValue("setLock" + uid, false));
        assertEquals("[0, 1, 2, 5]", SpUtil.getInstance().getStringValue(PatternHelper.GESTURE_PWD_KEY));
        app.tap("Settings");
        assertTrue(app.has("Change pattern"));
    }

    // 100
    @Test
    public void changingThePatternLock() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551406");
        lockWith(AppConfig.getInstance().getUid(), "[0, 1, 2, 5]");
        app.tab(3).tap("Settings").tap("Change pattern");
        assertTrue(app.current() instanceof PatternUpdateActivity);
        // The old pattern is drawn first, then the new one twice; on success the screen goes back
        // to Settings.
        draw(app, 0, 1, 2, 5);
        draw(app, 6, 7, 8, 5);
        draw(app, 6, 7, 8, 5);

        assertTrue(app.current() instanceof SettingActivity);
        assertEquals("[6, 7, 8, 5]", SpUtil.getInstance().getStringValue(PatternHelper.GESTURE_PWD_KEY));
    }

    // 101
    @Test
    public void patternUnlocksTheAppAtEntry() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551407");
        lockWith(AppConfig.getInstance().getUid(), "[0, 3, 6, 7]");
        restart(app);
        assertTrue(app.current() + " " + app.started, app.current() instanceof PatternCheckingActivity);
        // A full Back key press (down, then up) is sent, and the check screen must stay in front.
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.settle(300);
        assertTrue(app.current() instanceof PatternCheckingActivity);
        draw(app, 0, 3, 6, 7);

        assertTrue(app.current() instanceof MainActivity);
        assertFalse(MyApplicationAssistant.getInstance().firstEnterAPP);
    }

    // 99-101: too short a pattern, a wrong old pattern, five wrong patterns at entry (log out)
    @Test
    public void wrongPatternsAreRefused() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551408");
        String uid = AppConfig.getInstance().getUid();
        app.start(new android.content.Intent(app.current(), PatternSettingActivity.class));
        // Three cells are fewer than the four the screen needs.
        draw(app, 0, 1, 2);
        assertEquals("Connect at least 4 points", msg(app));
        app.back();

        lockWith(uid, "[0, 1, 2, 5]");
        app.start(new android.content.Intent(app.current(), PatternUpdateActivity.class));
        // A wrong old pattern keeps PatternUpdateActivity open.
        draw(app, 2, 1, 0, 3);
        assertEquals("Wrong password", msg(app));
        assertTrue(app.current() instanceof PatternUpdateActivity);

        restart(app);
        assertTrue(app.current() instanceof PatternCheckingActivity);
        // Five wrong patterns at entry log the user out: the lock flag is cleared and the uid is
        // null.
        for (int i = 0; i < 5; i++) {
            draw(app, 8, 7, 6, 3);
        }
        assertTrue(app.current() instanceof LoginActivity);
        assertFalse(SpUtil.getInstance().getBooleanValue("setLock" + uid, true));
        assertNull(AppConfig.getInstance().getUid());
    }

    // 102
    @Test
    public void systemMessagesAreListedAndMarkedRead() throws Exception {
        AppDriver app = new AppDriver().loginWithPhone("2025551409");
        SystemMessageBean first = new SystemMessageBean();
        first.setContent("Welcome aboard");
        first.setAddtime("2026-12-01 10:00");
        SystemMessageBean second = new SystemMessageBean();
        second.setContent("Deposit bonus today");
        second.setAddtime("2026-12-02 10:00");
        // The messages are saved on the device; the list shows the newest first, and opening it
        // marks every message read.
        SystemMessageActivity.saveMessages(Arrays.asList(first, second));

        app.tap("btn_msg");
        assertTrue(app.current() instanceof SystemMessageActivity);
        assertEquals("Deposit bonus today 2026-12-02 10:00 Welcome aboard 2026-12-01 10:00",
                app.texts(app.find("recyclerView")));
        assertTrue(SystemMessageActivity.getMessages().stream().allMatch(m -> Boolean.TRUE.equals(m.getIsRead())));
    }

    // 103
    @Test
    public void logOutFromSettings() throws Exception {
        AppDriver app = openFromMe("2025551410", "Settings").tap("Log out");
        assertTrue(app.current() instanceof LoginActivity);
        assertNull(AppConfig.getInstance().getUid());
        assertNull(AppConfig.getInstance().getToken());
        // After logout the stored token is the empty string, not null.
        assertTrue(SpUtil.getInstance().getStringValue("token").isEmpty());
    }
}
