/*
 * Robolectric tests that log in as a guest through AppDriver, open each in-app web screen and
 * check it against pages served by StandInServer. Each test drives the screen and waits with
 * settle. It then reads the WebView's shadow for the last loaded address and fetches that address
 * with LoginJobsTest.page to check the served HTML. Callbacks a real page would trigger, such as
 * file choosers, permission requests and copy links, are called directly on the shadow's
 * WebChromeClient or WebViewClient, and picker intents are answered with receiveResult. The uid
 * and token come from AppConfig, so every expected address is built only after guestLogin.
 */
package com.albetix.phone;

import static com.albetix.phone.LoginJobsTest.clipboard;
import static com.albetix.phone.LoginJobsTest.page;
import static com.albetix.phone.LoginJobsTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.activity.X5WebViewActivity;
import com.albetix.phone.dialog.WebFragment;
import com.albetix.phone.dialog.WebFragment2;
import com.albetix.phone.utils.ClickUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.server.StandInServer;
import standin.server.State;

/** The in-app web pages (WebViewActivity, X5WebViewActivity, the web dialogs) and customer service, with pages from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = WebPagesTest.ShadowFileChooserParams.class)
public class WebPagesTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule walk = AppDriver.walk();

    /** The device's web view provider turns a picker result into the page's file list; Robolectric has no provider. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[] {data.getData()} : null;
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppDriver
     * and launches the app afresh in guestLogin.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Launches the app, taps the guest login and waits 1.5 s. The assert stops the test at once if
     * the login did not land on MainActivity, since every later step reads the session uid and
     * token from AppConfig.
     */
    private AppDriver guestLogin() throws Exception {
        app.launch();
        app.tap("tv_login_guest").settle(1500);
        assertTrue(app.current() instanceof MainActivity);
        return app;
    }

    private WebView shownWebView() {
        // Looks up the WebView under the current activity's decor view, so it must follow a settle
        // that has let the newly started web activity become current.
        return webView(app.current().getWindow().getDecorView());
    }

    private static String uid() {
        // Read on each call, so the value is that of the session made by guestLogin.
        return AppConfig.getInstance().getUid();
    }

    private static String token() {
        return AppConfig.getInstance().getToken();
    }

    /** Forward adds the login to the address, forwardWithoutLogin does not (both add the language on the api host), forwardWithTitle shows its title, openInBrowser leaves for the browser. */
    @Test
    public void webViewActivityForwards() throws Exception {
        guestLogin();
        // Each forward below starts from this MainActivity, and each app.back returns to it before
        // the next one.
        Activity main = app.current();
        WebViewActivity.forward(main, HtmlConfig.CASH_RECORD_Charge + "en");
        app.settle(1000);
        String url = shadowOf(shownWebView()).getLastLoadedUrl();
        // forward appends the session and then the language, so with uid U and token T the base
        // CASH_RECORD_Charge + "en" is expected as ...en&uid=U&token=T&l=en.
        assertEquals(HtmlConfig.CASH_RECORD_Charge + "en&uid=" + uid() + "&token=" + token() + "&l=en", url);
        assertTrue(page(url).contains("<h1>Charge records</h1><table>"));
        app.back();

        WebViewActivity.forwardWithoutLogin(main, HtmlConfig.LOTTERY_ARTICLE + "en&lotteryType=k3");
        app.settle(1000);
        // Without login, only &l=en is appended, after the caller's own query (here after
        // lotteryType=k3).
        assertEquals(HtmlConfig.LOTTERY_ARTICLE + "en&lotteryType=k3&l=en", shadowOf(shownWebView()).getLastLoadedUrl());
        app.back();

        WebViewActivity.forwardWithTitle(main, AppConfig.getHost() + "/h5/notice.html?id=1", "Notice");
        app.settle(1000);
        // The given title becomes the activity title, and the address still gets &l=en because it
        // is on the api host.
        assertEquals("Notice", app.current().getTitle().toString());
        assertEquals(AppConfig.getHost() + "/h5/notice.html?id=1&l=en", shadowOf(shownWebView()).getLastLoadedUrl());
        app.back();

        WebViewActivity.openInBrowser(main, AppConfig.getHost() + "/h5/pay.html");
        app.settle(500);
        // openInBrowser starts an ACTION_VIEW intent rather than a web screen. That intent is the
        // last recorded start, its address carries no &l=en, and MainActivity stays current.
        Intent browser = app.started.get(app.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.getHost() + "/h5/pay.html", browser.getDataString());
        assertTrue(app.current() instanceof MainActivity);
    }

    /** A page's file field picks a file through the system picker and hands it to the page. */
    @Test
    public void webViewActivityFileUpload() throws Exception {
        guestLogin();
        WebViewActivity.forwardWithoutLogin(app.current(), AppConfig.getHost() + "/h5/upload.html");
        app.settle(1000);
        WebView web = shownWebView();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        // Called as a page's file field would call it, with null FileChooserParams, so the picker
        // intent must be built without them; picked stays null until a result arrives.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        app.settle(300);
        Intent pick = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.current().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // The result goes to the current activity, which started the picker, so it can reach the
        // page's callback as the single element checked below.
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle(300);
        assertNotNull(picked.get());
        assertEquals(Uri.fromFile(photo), picked.get()[0]);
    }

    /** The home tab's web page hands the picked file to the page's file field too. */
    @Test
    public void homeUrlPageFileUpload() throws Exception {
        guestLogin();
        // The home tab's web page is built directly with a null second argument and the upload
        // page, and loadData loads it. Its WebView is found in the holder's content view, not in
        // the activity's decor view.
        com.albetix.phone.views.MainUrlViewHolder page = new com.albetix.phone.views.MainUrlViewHolder(app.current(), null, AppConfig.getHost() + "/h5/upload.html");
        page.loadData();
        app.settle(1000);
        WebView web = webView(page.getContentView());
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        app.settle(300);
        // The holder starts the picker through app.current(), so the result is delivered to that
        // activity.
        Intent pick = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        File photo = new File(app.current().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        shadowOf(app.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.settle(300);
        assertNotNull(picked.get());
        assertEquals(Uri.fromFile(photo), picked.get()[0]);
    }

    /** The web page's rule: only the page's own host may use the camera and microphone. */
    @Test
    public void webViewActivityGrantsDevicesToItsOwnHostOnly() throws Exception {
        // Runtime permissions are granted to the test application first, so the reply to each
        // request depends on its origin alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guestLogin();
        WebViewActivity.forwardWithoutLogin(app.current(), AppConfig.getHost() + "/h5/live.html");
        app.settle(1000);
        WebChromeClient chrome = shadowOf(shownWebView()).getWebChromeClient();
        // The two requests differ only in origin: one comes from another host and one from
        // AppConfig.getHost(). answer stays null on a request left unanswered, so a missing reply
        // also fails the asserts.
        Request other = new Request("http://elsewhere.example");
        chrome.onPermissionRequest(other);
        Request own = new Request(AppConfig.getHost());
        chrome.onPermissionRequest(own);
        app.settle(300);
        assertEquals("denied", other.answer);
        assertEquals("granted", own.answer);
    }

    /** The home tab's web page lets a page of its own host use the camera and microphone. */
    @Test
    public void homeUrlPageGrantsDevicesToItsOwnHost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guestLogin();
        com.albetix.phone.views.MainUrlViewHolder page = new com.albetix.phone.views.MainUrlViewHolder(app.current(), null, AppConfig.getHost() + "/h5/live.html");
        page.loadData();
        app.settle(1000);
        Request own = new Request(AppConfig.getHost());
        shadowOf(webView(page.getContentView())).getWebChromeClient().onPermissionRequest(own);
        app.settle(300);
        assertEquals("granted", own.answer);
    }

    /**
     * Minimal PermissionRequest that asks for video capture and records the chrome client's reply
     * in answer: "granted", "denied", or null if neither grant nor deny was called.
     */
    private static final class Request extends PermissionRequest {
        final Uri origin;
        String answer;

        Request(String origin) {
            this.origin = Uri.parse(origin);
        }

        @Override
        public Uri getOrigin() {
            return origin;
        }

        @Override
        public String[] getResources() {
            return new String[] {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            answer = "granted";
        }

        @Override
        public void deny() {
            answer = "denied";
        }
    }

    /** The deposit records open in the token web page; a copy:// link copies the order number; its file field uses the picker. */
    @Test
    public void tokenWebPageWithCopyLinksAndFileChooser() throws Exception {
        guestLogin();
        // Places an order of 100 through the server's api with the guest's session, so the deposit
        // records page has a row to show.
        page(AppConfig.getHost() + "/api/public/?service=Charge.newOrder&uid=" + uid() + "&token=" + token()
                + "&money=100&channel_id=1");
        // The last order in the server state is the one just placed, as long as nothing else
        // places an order in between.
        State.Order order = StandInServer.state().orders.get(StandInServer.state().orders.size() - 1);
        // The Deposit tab's record button opens X5WebViewActivity, whose WebView has the id
        // x5WebView.
        app.tap("Deposit").tap("tvMoneyRecord");
        assertTrue(app.current() instanceof X5WebViewActivity);
        WebView web = (WebView) app.find("x5WebView");
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(HtmlConfig.CASH_RECORD_Charge + "en&uid=" + uid() + "&token=" + token() + "&l=en", url);
        assertTrue(page(url).contains("<a href=\"copy://" + order.id + "\">"));

        // true means the client handled the link itself instead of loading it, and the handling
        // puts the order id on the clipboard that LoginJobsTest.clipboard reads back.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "copy://" + order.id));
        assertEquals(order.id, clipboard());

        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, null);
        Intent chooser = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        // This screen wraps its picker in ACTION_CHOOSER, unlike WebViewActivity's plain
        // ACTION_GET_CONTENT checked above.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A content URI needs no file behind it, because only the URI is compared.
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.current()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get()[0]);
    }

    /** Customer service from the deposit tab opens the chat page with the user's id and name. */
    @Test
    public void customerServiceFromTheDepositTab() throws Exception {
        guestLogin();
        app.tap("Deposit").tap("ivKefu");
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals("Customer service", app.current().getTitle().toString());
        String url = shadowOf(shownWebView()).getLastLoadedUrl();
        String name = AppConfig.getInstance().getUserBean().getUserNiceName();
        // The chat address carries the uid, the nickname as name and &l=en, but no token.
        assertEquals(AppConfig.getHost() + "/h5/service.html?uid=" + uid() + "&name=" + name + "&l=en", url);
        assertTrue(page(url).contains("Hello " + name + ","));
    }

    /** A banner's web link opens in the web dialog (no language added); its back button closes it. */
    @Test
    public void bannerLinkOpensTheWebDialog() throws Exception {
        guestLogin();
        String link = HtmlConfig.LOTTERY_ARTICLE + "en&lotteryType=k3";
        // The banner action opens WebFragment under the tag "WebFragment"; the settle lets the
        // fragment transaction run before the lookup.
        ClickUtil.clickCarouselAction(link, "0", app.current());
        app.settle(500);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("WebFragment");
        assertTrue(dialog instanceof WebFragment);
        WebView web = (WebView) dialog.getDialog().findViewById(R.id.webView);
        // This dialog loads the link exactly as given, with no &l=en appended.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(page(link).contains("<h1>Rules k3</h1>"));
        dialog.getDialog().findViewById(R.id.btnBack).performClick();
        app.settle(500);
        // After the back button and a settle the fragment has left the manager, so the tag no
        // longer resolves.
        assertNull(((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("WebFragment"));
    }

    /** The rules dialog (WebFragment2) adds the language and hands a picked file to its page. */
    @Test
    public void rulesDialogAddsTheLanguageAndPicksFiles() throws Exception {
        guestLogin();
        // as the lottery screens open their rules
        String url = HtmlConfig.LOTTERY_ARTICLE + "en&lotteryType=k3&uid=" + uid() + "&token=" + token();
        // Built and shown by hand with the arguments web_url and web_title_hide, under the same
        // tag the banner dialog uses.
        WebFragment2 rules = new WebFragment2();
        Bundle args = new Bundle();
        args.putString("web_url", url);
        args.putBoolean("web_title_hide", false);
        rules.setArguments(args);
        rules.show(((FragmentActivity) app.current()).getSupportFragmentManager(), "WebFragment");
        app.settle(500);
        WebView web = (WebView) rules.getDialog().findViewById(R.id.webView);
        // Unlike WebFragment, this dialog appends &l=en to the given address; the page itself is
        // fetched below without it.
        assertEquals(url + "&l=en", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(url).contains("<h1>Rules k3</h1>"));

        AtomicReference<Uri[]> picked = new AtomicReference<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::set, null);
        // The picker result is handled as on the token page: the intent is taken from the current
        // activity and answered with a content URI.
        Intent chooser = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/8");
        shadowOf(app.current()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get()[0]);
    }
}
