package com.albetix.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.albetix.phone.activity.BindEmailActivity;
import com.albetix.phone.activity.BindPhoneNumberActivity;
import com.albetix.phone.activity.LaunchAdActivity;
import com.albetix.phone.activity.LoginActivity;
import com.albetix.phone.activity.LoginInvalidActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.activity.X5WebViewActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.State;

/** Login, registration and account binding, from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginJobsTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    private final AppDriver app = new AppDriver();

    private static State server() {
        return StandInServer.state();
    }

    private static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    private List<String> startedClasses() {
        return app.started.stream().map(i -> i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName())
                .collect(Collectors.toList());
    }

    private AppDriver guestLogin() throws Exception {
        app.launch();
        return app.tap("tv_login_guest").settle(1500);
    }

    static WebView webView(View v) {
        return (WebView) AppDriver.first(v, WebView.class::isInstance);
    }

    /** The page the stand-in server serves at this address. */
    static String page(String url) throws Exception {
        try (InputStream in = new java.net.URL(new URI(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** With a saved login the launcher shows the launch ad (the config's "launch" GIF) and then the main screen; tapping the ad opens its page in the browser. */
    @Test
    public void launchAdShowsAfterASavedLoginAndOpensItsPage() throws Exception {
        app.loginWithPhone("2025551009");
        AppDriver.freshProcess();
        app.started.clear();
        app.launch().settle(1500);
        assertEquals(List.of(".activity.LaunchAdActivity", ".activity.MainActivity"), startedClasses().subList(0, 2));
        assertTrue(new File(AppConfig.getInstance().GIF_PATH(), "gif_ad_launch").isFile());

        // the ad is on screen for 3 s: a tap in that time opens the ad's page outside the app
        ActivityController<LaunchAdActivity> ad = Robolectric.buildActivity(LaunchAdActivity.class).setup();
        for (int i = 0; i < 100 && ((android.widget.ImageView) ad.get().findViewById(R.id.ad_iv)).getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ad.get().findViewById(R.id.ad_iv).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.getHost() + "/h5/ad/launch.html", browser.getDataString());
    }

    /** A new phone number gets its SMS code, logs in and is registered (reported as a new user); the main screen opens. */
    @Test
    public void phoneLoginRegistersANewNumber() throws Exception {
        app.loginWithPhone("2025551010");
        assertTrue(app.current() instanceof MainActivity);
        State.User u = AppDriver.user("2025551010");
        assertEquals(u.id, AppConfig.getInstance().getUid());
        assertEquals("1", u.reportedOp);
        assertEquals(u.id, AppConfig.getInstance().getUserBean().getId());
    }

    /** The login's gates: an empty phone field is refused on the screen; a wrong code is refused by the server with its message. */
    @Test
    public void phoneLoginRefusesAnEmptyNumberAndAWrongCode() throws Exception {
        app.launch();
        app.tap("iv_login");
        assertEquals("Please enter your account", String.valueOf(((TextView) app.find("et_phone")).getError()));

        app.type("et_phone", "2025551011").tap("tv_send_verify").settle(500);
        String wrong = "000000".equals(app.expand("@code")) ? "111111" : "000000";
        app.type("et_verify_code", wrong).tap("iv_login").settle(2500);
        assertEquals("The verification code is wrong", toast());
        assertTrue(app.current() instanceof LoginActivity);
        assertNull(AppDriver.user("2025551011"));
    }

    /** The e-mail tab sends a code to the address and logs in with it. */
    @Test
    public void emailLoginWithItsCode() throws Exception {
        app.launch();
        app.tap("tv_login_register_email");
        app.type("et_phone", "login11@example.com").tap("tv_send_verify").settle(500);
        app.type("et_verify_code", app.expand("@code")).tap("iv_login").settle(2500);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(server().byField(x -> "login11@example.com".equals(x.email)).id, AppConfig.getInstance().getUid());
    }

    /** The user-name tab (hidden in this build) logs in with name and password; a wrong password is refused. */
    @Test
    public void userNameLoginWithPassword() throws Exception {
        State.User known = server().newUser();
        known.userLogin = "login12";
        known.password = "secret12";
        app.launch();
        app.current().findViewById(R.id.tv_login_register_username).performClick();
        app.type("et_phone", "login12").type("et_verify_code", "wrong12").tap("iv_login").settle(2500);
        assertEquals("Wrong user name or password", toast());
        assertTrue(app.current() instanceof LoginActivity);

        app.type("et_verify_code", "secret12").tap("iv_login").settle(2500);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(known.id, AppConfig.getInstance().getUid());
    }

    /** Guest login; a 1008 answer (device token refused) resets the device token and tries again. */
    @Test
    public void guestLoginRetriesOnCode1008() throws Exception {
        server().refuseGuestLogins = 2;
        guestLogin().settle(1500);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(0, server().refuseGuestLogins);
        State.User guest = server().users.get(AppConfig.getInstance().getUid());
        assertTrue(guest.guest);
        assertEquals(AppConfig.getInstance().getPhoneDeviceId(), guest.device);
    }

    /** The guest login's limit: after four retries the guest login gives up with the server's message. */
    @Test
    public void guestLoginGivesUpAfterFourRetries() throws Exception {
        server().refuseGuestLogins = 5; // the first try and four retries; a fifth retry would get in
        guestLogin().settle(3000);
        assertEquals(0, server().refuseGuestLogins);
        assertTrue(app.current() instanceof LoginActivity);
        assertNull(AppConfig.getInstance().getUid());
        assertEquals("The device token is invalid", toast());
    }

    /** The standby-line switch checks the domains again and moves to the next one that answers. */
    @Test
    public void standbyLineSwitchMovesToTheOtherDomain() throws Exception {
        app.launch();
        int port = AppDriver.startServer();
        setDomains("http://127.0.0.1:" + port + ",http://localhost:" + port);
        app.tap("tv_standby").settle(1000);
        assertEquals("http://localhost:" + port, AppConfig.getHost());
        assertEquals("Line switched", toast());
    }

    private static void setDomains(String domains) {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("api_domains", domains).commit();
    }

    /** Customer service before login opens the chat page with the device's short id. */
    @Test
    public void customerServiceBeforeLogin() throws Exception {
        app.launch();
        app.tap("tv_login_kefu");
        assertTrue(app.current() instanceof WebViewActivity);
        String url = shadowOf(webView(app.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.getHost() + "/h5/service.html?uid="
                + AppConfig.getInstance().getPhoneDeviceId().substring(0, 8) + "&name="));
        assertTrue(page(url).contains("<h1>Customer service</h1>"));
    }

    /** The privacy line opens the privacy policy page. */
    @Test
    public void privacyPolicyPage() throws Exception {
        app.launch();
        app.tap("tv_login_txt");
        assertTrue(app.current() instanceof X5WebViewActivity);
        String url = shadowOf((WebView) app.find("x5WebView")).getLastLoadedUrl();
        assertTrue(url, url.startsWith(AppConfig.getHost() + "/h5/privacy.html?l=en"));
        assertTrue(page(url).contains("<h1>Privacy policy</h1>"));
    }

    /** Tapping the version copies it with the domain check's log lines. */
    @Test
    public void versionTapCopiesTheDomainLog() throws Exception {
        app.launch();
        int port = AppDriver.startServer();
        setDomains("http://127.0.0.1:" + port + ",http://localhost:" + port);
        app.tap("radioButton7").settle(1000);
        app.tap("versionTextV");
        assertEquals("Logs copied", toast());
        String copied = clipboard();
        assertTrue(copied, copied.startsWith("Version V：1.0.0"));
        assertTrue(copied, copied.contains("line ok:http://localhost:" + port));
    }

    /**
     * After the account logged in on another device, the next start's calls answer code 700: one alert shows
     * the server's message; confirming logs out to the login screen.
     */
    @Test
    public void forcedReLoginAlert() throws Exception {
        app.loginWithPhone("2025551018");
        State.User u = AppDriver.user("2025551018");
        server().newToken(u);
        AppDriver.freshProcess();
        app.started.clear();
        app.launch().settle(2000);
        assertEquals(1, startedClasses().stream().filter(".activity.LoginInvalidActivity"::equals).count());
        assertTrue(app.current() instanceof LoginInvalidActivity);
        assertEquals("Your login has expired, please log in again", ((TextView) app.current().findViewById(R.id.content)).getText().toString());
        app.tap("btn_confirm").settle(500);
        assertTrue(app.current() instanceof LoginActivity);
        assertNull(AppConfig.getInstance().getUid());
    }

    /** Binding a number that belongs to another account logs out and logs in to that account with the same code. */
    @Test
    public void bindConflictLogsInToTheOwnerOfTheNumber() throws Exception {
        State.User owner = AppDriver.registered("2025551019", 0);
        guestLogin();
        app.start(new Intent(app.current(), BindPhoneNumberActivity.class));
        app.type("tv_phone", "2025551019").tap("tv_send_verify").settle(500);
        app.type("tv_code_verify", app.expand("@code")).tap("tv_verify");
        assertTrue(((TextView) app.find("message")).getText().toString().startsWith("This phone number already belongs to another account"));
        app.tap("button1").settle(3000);
        assertTrue(app.current() instanceof MainActivity);
        assertEquals(owner.id, AppConfig.getInstance().getUid());
    }

    /** A guest binds a phone number with its SMS code. */
    @Test
    public void bindPhoneNumber() throws Exception {
        guestLogin();
        String uid = AppConfig.getInstance().getUid();
        app.start(new Intent(app.current(), BindPhoneNumberActivity.class));
        app.type("tv_phone", "2025551093").tap("tv_send_verify").settle(500);
        app.type("tv_code_verify", app.expand("@code")).tap("tv_verify");
        assertEquals("The phone number is bound", toast());
        assertFalse(app.current() instanceof BindPhoneNumberActivity);
        assertEquals("2025551093", server().users.get(uid).mobile);
        assertTrue(AppConfig.getInstance().getIsBindMobile());
    }

    /** Binding an e-mail address: a wrong code is refused, the mailed code binds it. */
    @Test
    public void bindEmail() throws Exception {
        guestLogin();
        String uid = AppConfig.getInstance().getUid();
        BindEmailActivity.forward(app.current());
        app.settle(1000);
        app.type("tv_email", "bind94@example.com").tap("tv_send_verify").settle(500);
        String code = app.expand("@code");
        app.type("tv_code_verify", "000000".equals(code) ? "111111" : "000000").tap("tv_verify");
        assertEquals("The verification code is wrong", toast());
        assertTrue(app.current() instanceof BindEmailActivity);
        app.type("tv_code_verify", code).tap("tv_verify");
        assertEquals("The e-mail address is bound", toast());
        assertFalse(app.current() instanceof BindEmailActivity);
        assertEquals("bind94@example.com", server().users.get(uid).email);
    }

    /** A space typed after the last digit of the number is dropped and the number binds. */
    @Test
    public void bindPhoneNumberWithASpaceTypedAfterIt() throws Exception {
        guestLogin();
        String uid = AppConfig.getInstance().getUid();
        app.start(new Intent(app.current(), BindPhoneNumberActivity.class));
        app.type("tv_phone", "2025551095");
        ((TextView) app.find("tv_phone")).getEditableText().append(" ");
        app.tap("tv_send_verify").settle(500);
        app.type("tv_code_verify", app.expand("@code")).tap("tv_verify");
        assertEquals("2025551095", server().users.get(uid).mobile);
    }

    /** A space typed after the last digit of the number is dropped and the login goes through. */
    @Test
    public void phoneLoginWithASpaceTypedAfterTheNumber() throws Exception {
        app.launch();
        app.type("et_phone", "2025551012");
        ((TextView) app.find("et_phone")).getEditableText().append(" ");
        app.tap("tv_send_verify").settle(500);
        app.type("et_verify_code", app.expand("@code")).tap("iv_login").settle(3000);
        assertEquals(AppDriver.user("2025551012").id, AppConfig.getInstance().getUid());
    }
}
