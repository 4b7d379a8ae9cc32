package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albetix.phone.activity.LoginActivity;
import com.albetix.phone.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The start: with nobody logged in the launcher's domain check leads to the login screen; a phone login opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    @Test
    public void launcherLeadsToLoginAndPhoneLoginOpensMain() throws Exception {
        AppDriver app = new AppDriver();
        app.stopAt = MainActivity.class;
        app.launch();
        assertTrue(app.current() instanceof LoginActivity);
        assertEquals("http://127.0.0.1:" + AppDriver.startServer(), AppConfig.getHost());

        app.type("et_phone", "2025550123").tap("tv_send_verify").settle(500);
        app.type("et_verify_code", app.expand("@code")).tap("iv_login").settle(3000);

        Intent main = null;
        for (Intent i : app.started) {
            if (MainActivity.class.getName().equals(i.getComponent().getClassName())) main = i;
        }
        assertNotNull("main screen not started", main);
        assertEquals(StandInServer.state().byField(u -> "2025550123".equals(u.mobile)).id,
                AppConfig.getInstance().getUid());
    }
}
