/*
 * Base screen that applies the chosen language before super.onCreate, makes the status bar
 * transparent, inflates getLayoutId() and then calls main() for the subclass's own setup. The
 * optional views "btn_back" and "titleView" are looked up by resource name, so subclasses never
 * pass their ids. Registered LifeCycleAdapters are called after each matching lifecycle step,
 * except onDestroy, where they run first and are then dropped. Each loop walks a copy of the list,
 * so a listener may remove itself while it is being called.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.albetix.phone.AppConfig;
import com.albetix.phone.interfaces.LifeCycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: applies the chosen language, draws under a transparent status bar,
 * sets the content view from getLayoutId() and then runs main(). A "btn_back" view in the layout
 * closes the screen and setTitle also fills a "titleView" text. Registered LifeCycleAdapters
 * follow the activity's lifecycle.
 */
public abstract class AbsActivity extends AppCompatActivity {

    private static final long CLICK_INTERVAL_MS = 500;

    protected Context mContext;
    protected Bundle mSavedInstanceState;
    private final List<LifeCycleAdapter> mLifeCycleListeners = new ArrayList<>();
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language runs before super.onCreate so the resources loaded for this activity and
        // its views already carry the chosen locale.
        AppConfig.getInstance().switchLanguage(this);
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mContext = this;
        setStatusBar();
        setContentView(getLayoutId());
        View back = findIdView("btn_back");
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        // Listeners that main() registers still get onCreate, because the loop below runs after
        // it.
        main();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onCreate();
        }
    }

    protected abstract int getLayoutId();

    protected void main() {
    }

    /** A white (light-content) status bar; dark status-bar icons otherwise. */
    protected boolean isStatusBarWhite() {
        return false;
    }

    /** Makes the status bar transparent with the content drawn under it. */
    public void setStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag turns the status-bar icons dark to suit a light background
        // behind the transparent bar. A screen that returns true from isStatusBarWhite keeps light
        // icons.
        if (!isStatusBarWhite()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        View view = findIdView("titleView");
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    /** Screens may override this to place the title themselves. */
    protected void setTitle(String title) {
        // The cast to CharSequence sends the call to the override above instead of back into this
        // method.
        setTitle((CharSequence) title);
    }

    private View findIdView(String name) {
        // getIdentifier gives 0 when the app declares no id of that name. An id that exists but is
        // absent from this layout still gives null from findViewById, so screens without these
        // views are left alone.
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** False when called again within 500 ms (double-tap guard). */
    protected boolean canClick() {
        long now = System.currentTimeMillis();
        // mLastClickTime moves only on an accepted tap. Example: taps at 1000 and 1300 ms; 1300
        // sees a 300 ms gap and is refused, so a tap at 1600 ms (600 ms after 1000) passes.
        if (now - mLastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    public void addLifeCycleListener(LifeCycleAdapter listener) {
        // The contains check keeps a listener that is registered twice from being called twice for
        // each event.
        if (listener != null && !mLifeCycleListeners.contains(listener)) {
            mLifeCycleListeners.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleAdapter listener) {
        mLifeCycleListeners.remove(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onReStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners get onDestroy before super.onDestroy, and the list is then emptied so the
        // finished activity holds none of them.
        for (LifeCycleAdapter l : new ArrayList<>(mLifeCycleListeners)) {
            l.onDestroy();
        }
        mLifeCycleListeners.clear();
        super.onDestroy();
    }
}
