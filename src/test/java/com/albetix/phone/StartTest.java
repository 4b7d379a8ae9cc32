package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.activity.LoginActivity;
import com.albetix.phone.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The start: with nobody logged in the launcher's domain check leads to the login screen; a phone login opens the main screen, whose bottom tabs turn its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    @Test
    public void launcherLeadsToLoginAndPhoneLoginOpensMainWithItsTabs() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        assertTrue(app.current() instanceof LoginActivity);
        // The app's host must be the local address of the server AppDriver starts.
        assertEquals("http://127.0.0.1:" + AppDriver.startServer(), AppConfig.getHost());

        app.type("et_phone", "2025550123").tap("tv_send_verify").settle(500);
        app.type("et_verify_code", app.expand("@code")).tap("iv_login").settle(3000);

        assertTrue(app.current() instanceof MainActivity);
        // The logged-in uid must match the server's user with this mobile number.
        assertEquals(StandInServer.state().byField(u -> "2025550123".equals(u.mobile)).id,
                AppConfig.getInstance().getUid());
        ViewPager pages = (ViewPager) app.find("viewPager");
        ViewGroup tabs = (ViewGroup) app.find("tab_group");
        app.waitFor(() -> tabs.getChildCount() > 0); // the tabs come with the page config
        assertEquals("Home Deposit Games Me", app.texts(tabs));
        // Starting at 1 and ending at 0 makes each click change the page, so each check proves
        // that tab index i turns to page i.
        for (int i : new int[] {1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            app.settle(1000);
            assertEquals(i, pages.getCurrentItem());
        }
    }
}
