package com.albetix.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;
import standin.server.State;

/**
 * Walks the app as a user would, under Robolectric: starts the stand-in server and points the app's
 * domain setting at it, launches the LAUNCHER activity, follows every activity the app starts, and
 * taps, types and goes back on the screen in front.
 */
public final class AppDriver {
    private static int serverPort;
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Screens of this class are recorded in {@link #started} but not run (a test that stops at that screen). */
    public Class<? extends Activity> stopAt;
    public final List<Intent> started = new ArrayList<>();

    /** The drivers of the test that runs. */
    private static final List<AppDriver> walking = new ArrayList<>();

    public AppDriver() {
        walking.add(this);
        // frames come at 60 per virtual second, as on a device, while the looper's clock moves
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        try {
            startServer();
        } catch (Exception e) {
            throw new IllegalStateException("the stand-in server did not start", e);
        }
    }

    /** Starts the stand-in server once and points the app's "api_domains" setting at it. */
    public static synchronized int startServer() throws Exception {
        if (serverPort == 0) serverPort = StandInServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
                .putString("api_domains", "http://127.0.0.1:" + serverPort).commit();
        return serverPort;
    }

    /** Launches the LAUNCHER activity and follows the start chain until it settles. */
    public AppDriver launch() throws Exception {
        freshProcess();
        startServer();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** From the start: launches the app and logs in on the login screen with this phone number and its SMS code. */
    public AppDriver loginWithPhone(String phone) throws Exception {
        launch();
        type("et_phone", phone).tap("tv_send_verify").settle(500);
        type("et_verify_code", expand("@code")).tap("iv_login");
        settle(3000);
        // the main screen builds its tabs when its page config has come
        return waitFor(() -> !(current() instanceof com.albetix.phone.activity.MainActivity)
                || ((ViewGroup) find("tab_group")).getChildCount() > 0);
    }

    /** Starts one activity of the app with the given intent (as another screen or the system would). */
    public AppDriver start(Intent intent) throws Exception {
        startServer();
        open(intent);
        settle(1500);
        return this;
    }

    /** Creates, starts and resumes the intent's activity on top of the stack, its first layout queued ahead of its answers. */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        layOutNewWindowsNext();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /**
     * Queues the first layout of each window shown until it runs (a screen, or a dialog or sheet a step showed): queued
     * before their requests go out, it runs before the answers, as a device's first frame does; the screens' code
     * measures its views when the answers come.
     */
    private static void layOutNewWindowsNext() {
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                if (root == null || root.isLaidOut() || !(root.getParent() instanceof android.view.ViewRootImpl)) continue;
                try {
                    java.lang.reflect.Method traversal = android.view.ViewRootImpl.class.getDeclaredMethod("doTraversal");
                    traversal.setAccessible(true);
                    traversal.invoke(root.getParent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Runs the main looper while background work (network, timers) finishes, following new activities: for at least
     * this long on the wall clock and on the looper's clock, so that a slow machine still runs the screen's timers.
     */
    public AppDriver settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        long looperEnd = android.os.SystemClock.uptimeMillis() + millis;
        layOutNewWindowsNext(); // a dialog or sheet the last step showed
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        } while (System.currentTimeMillis() < end || android.os.SystemClock.uptimeMillis() < looperEnd);
        return this;
    }

    private void follow() {
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null) {
            started.add(next);
            boolean stop = stopAt != null && next.getComponent() != null
                    && stopAt.getName().equals(next.getComponent().getClassName());
            if (!stop && next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (!stack.isEmpty()) destroy(stack.pop());
                }
                try {
                    open(next);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError("started an unknown activity " + next, e);
                }
            }
            next = shadowOf(app).getNextStartedActivity();
        }
        // drop finished screens; the one that comes to the front again is resumed once
        ActivityController<? extends Activity> top = stack.peek();
        List<ActivityController<? extends Activity>> alive = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().isFinishing()) destroy(c); else alive.add(c);
        }
        stack.clear();
        for (int i = alive.size() - 1; i >= 0; i--) stack.push(alive.get(i));
        if (!stack.isEmpty() && stack.peek() != top && top != null && top.get().isFinishing()) stack.peek().resume();
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        for (Runnable step : new Runnable[] {c::pause, c::stop, c::destroy}) {
            try {
                step.run();
            } catch (RuntimeException ignored) {
                // the activity is past that state already
            }
        }
    }

    /** The shown view with this id name, or else with exactly this text, in front-most window order; one on
     *  the screen before one scrolled off it (a page of a pager beside the current one). */
    public View find(String idOrText) {
        for (View root : roots()) {
            for (boolean onScreen : new boolean[] {true, false}) {
                View v = find(root, idOrText, true, onScreen);
                if (v == null) v = find(root, idOrText, false, onScreen);
                if (v != null) return v;
            }
        }
        if (reveal(idOrText)) return find(idOrText);
        throw new AssertionError("no view '" + idOrText + "' on " + current() + "\n" + tree());
    }

    /** Scrolls each shown list, item by item, until a view with this id or text is laid out; false when none holds one. */
    private boolean reveal(String idOrText) {
        for (View root : roots()) {
            if (first(root, v -> v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()
                    && scrollsTo((androidx.recyclerview.widget.RecyclerView) v, idOrText)) != null) return true;
        }
        return false;
    }

    private boolean scrollsTo(androidx.recyclerview.widget.RecyclerView list, String idOrText) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (has(idOrText)) return true;
        }
        return false;
    }

    public boolean has(String idOrText) {
        for (View root : roots()) {
            if (find(root, idOrText, true, false) != null || find(root, idOrText, false, false) != null) return true;
        }
        return false;
    }

    private View find(View v, String key, boolean byId, boolean onScreen) {
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean matches = false;
        if (byId && v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                matches = key.equals(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // not a resource id
            }
        }
        if (!byId && v instanceof TextView && key.contentEquals(((TextView) v).getText())) matches = true;
        if (matches && (!onScreen || v.getGlobalVisibleRect(new android.graphics.Rect()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), key, byId, onScreen);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Window roots, front first: open dialogs of the current activity, then its own window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = current();
        if (a instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    roots.add(0, ((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.content.Context owner = d == null ? null : d.getContext();
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        // a dialog left open on the screen below lies under the current screen
        if (d != null && d.isShowing() && (!(owner instanceof Activity) || owner == a)) roots.add(0, d.getWindow().getDecorView());
        if (a != null) roots.add(a.getWindow().getDecorView());
        View popup = popup();
        if (popup != null) roots.add(0, popup);
        return roots;
    }

    /** The window of the popup (a PopupWindow, a window of its own) that shows now over the current screen, or null. */
    private View popup() {
        android.widget.PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        Activity a = current();
        if (pop == null || !pop.isShowing() || a == null) return null;
        View root = pop.getContentView().getRootView();
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        return lp.token == a.getWindow().getDecorView().getWindowToken() ? root : null;
    }

    public AppDriver tap(String idOrText) throws Exception {
        click(find(idOrText));
        return settle(1000);
    }

    /** Clicks this view as a user's tap does: the view or the nearest clickable one around it takes it, once; a disabled one does nothing. */
    public static void click(View v) {
        View p = v;
        while (!p.isClickable() && !p.hasOnClickListeners() && p.getParent() instanceof View) p = (View) p.getParent();
        if (p.isEnabled()) p.performClick();
    }

    /** Types into the view with this id or text; where a list row reuses an input field's id, into the field. */
    public AppDriver type(String idOrText, String text) throws Exception {
        View field = find(idOrText);
        for (int i = 0; !(field instanceof android.widget.EditText) && i < roots().size(); i++) {
            View input = first(roots().get(i), v -> v instanceof android.widget.EditText && v.isShown()
                    && v.getId() != View.NO_ID && (v.getId() >>> 24) != 0
                    && idOrText.equals(v.getResources().getResourceEntryName(v.getId())));
            if (input != null) field = input;
        }
        ((TextView) field).setText(text);
        return settle(200);
    }

    /** "@code" stands for the verification code the stand-in server last sent (the user reads it off the message). */
    public String expand(String text) {
        if (!"@code".equals(text)) return text;
        String code = null;
        for (String c : StandInServer.state().codes.values()) code = c;
        return code;
    }

    public AppDriver back() throws Exception {
        current().onBackPressed();
        return settle(500);
    }

    /** The shown texts under a view, in order, space-separated. */
    public String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) out.append(out.length() == 0 ? "" : " ").append(t);
            }
        }
        return out.toString();
    }

    public String tree() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) dump(root, 0, out);
        return out.toString();
    }

    /** Draws the front window (a dialog's or the screen's), and over it the popup that shows, where it shows. */
    public File screenshot(File png) throws Exception {
        List<View> roots = roots();
        View popup = popup();
        View root = roots.get(popup != null ? 1 : 0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (popup != null) {
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) popup.getLayoutParams();
            canvas.translate(lp.x, lp.y);
            popup.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private static void dump(View v, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        int id = v.getId();
        if (id != View.NO_ID) {
            String name = "0x" + Integer.toHexString(id);
            if ((id >>> 24) != 0) {
                try {
                    name = v.getResources().getResourceEntryName(id);
                } catch (RuntimeException ignored) {
                    // keep the number
                }
            }
            out.append(" #").append(name);
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) out.append(" (hidden)");
        out.append('\n');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }

    /**
     * A cold start of the app's process: the once-per-process flags and singletons back as they are
     * when the process starts (Robolectric keeps static fields from one test to the next; what is on
     * the device's disk, such as a saved login, stays).
     */
    public static void freshProcess() throws Exception {
        com.albetix.phone.activity.LauncherActivity.isFinishedCallback = false;
        com.albetix.phone.activity.LauncherActivity.isCallbackGetOpChannel = false;
        com.albetix.phone.http.HttpUtil.numberTryLogin = 0;
        MyApplicationAssistant.getInstance().firstEnterAPP = true;
        AppConfig.setHost(null);
        com.albetix.phone.utils.WordUtil.sResources = MyApplicationAssistant.getInstance().getApplication().getResources();
        String[][] statics = {{"com.albetix.phone.AppConfig", "sInstance"},
                {"com.albetix.phone.http.ListDomainSort", "sortUtil"},
                {"com.albetix.phone.activity.LoginInvalidActivity", "isShowLogOutAlert"}};
        for (String[] s : statics) {
            java.lang.reflect.Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        }
    }

    /**
     * The rule of a test class that walks the app: each test starts in a fresh process with the stand-in running, and
     * ends its walk.
     */
    public static org.junit.rules.TestRule walk() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() throws Exception {
                freshProcess();
                startServer();
            }

            @Override
            protected void after() {
                endWalk();
            }
        };
    }

    /**
     * Ends the test's walk: closes its screens and dialogs, so that nothing of them draws once the test has ended
     * (late network or timer callbacks would otherwise lay out dead windows while the next test sets up).
     */
    private static void endWalk() {
        com.kongzue.dialogx.interfaces.BaseDialog.cleanAll();
        for (AppDriver d : walking) {
            while (!d.stack.isEmpty()) destroy(d.stack.pop());
        }
        walking.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the screen until the condition holds (a push, a timer or an animation has come), for at most 20 s. */
    public AppDriver waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle(100);
        return this;
    }

    /** Turns to a bottom tab of the main screen (1 = Deposit, 2 = Games, 3 = Me); the Me tab's first visit offers the pattern set-up, which is ignored. */
    public AppDriver tab(int index) throws Exception {
        ((ViewGroup) find("tab_group")).getChildAt(index).performClick();
        settle(1500);
        return current() instanceof com.albetix.phone.activity.PatternSettingActivity ? tap("tvIgnore") : this;
    }

    /** On the Me tab, scrolls its menu down to the row with this name and taps it. */
    public AppDriver meRow(String name) throws Exception {
        tab(3);
        androidx.recyclerview.widget.RecyclerView menu = (androidx.recyclerview.widget.RecyclerView) find("rvList");
        for (int i = 0; i < menu.getAdapter().getItemCount() && !has(name); i++) {
            menu.scrollToPosition(i);
            settle(60);
        }
        return tap(name);
    }

    /** The class the app last started (or the action of an intent without one). */
    public String lastStarted() {
        Intent i = started.get(started.size() - 1);
        return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** The server's user of this phone number. */
    public static State.User user(String phone) {
        return StandInServer.state().byField(u -> phone.equals(u.mobile));
    }

    /** The server's user who is logged in on the app. */
    public static State.User me() {
        return StandInServer.state().users.get(AppConfig.getInstance().getUid());
    }

    /** A user of this phone already registered on the server (before this start of the app), with this balance in coin (tenths of the money unit). */
    public static State.User registered(String phone, long coin) throws Exception {
        startServer();
        State.User u = StandInServer.state().newUser();
        u.mobile = phone;
        u.userLogin = phone;
        u.coin = coin;
        return u;
    }

    /**
     * Moves the lottery's clock to this second of its current 600-s cycle (every game's period divides 600 s; most seal
     * 10 s before the draw): back, as a rule, so that no issue closes on bets already placed.
     */
    public static void lotteryClockAt(int second) {
        State state = StandInServer.state();
        long now = System.currentTimeMillis() / 1000 + state.lotteryClockShift;
        state.lotteryClockShift += second - Math.floorMod(now, 600);
    }

    /** The first view under v (v itself, then its children in order, depth first) that passes the test. */
    public static View first(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), test);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The first view under v that shows exactly this text. */
    public static View withText(View v, String text) {
        return first(v, t -> t instanceof TextView && text.contentEquals(((TextView) t).getText()));
    }
}
