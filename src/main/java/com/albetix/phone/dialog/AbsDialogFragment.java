/*
 * Base for dialog fragments that build their own Dialog from subclass hooks for layout, style,
 * cancelability and window settings. onCreateDialog captures the host activity in mContext,
 * applies the app language, inflates the root view and sets immersive system-UI flags, and only
 * then lets the subclass adjust the window. A LiveActivity host has the fragment registered with
 * it after activity creation and unregistered in onDestroy. fullScreen installs a listener that
 * puts the hidden-navigation flags back whenever system-UI visibility changes, and nofullScreen
 * removes that listener. showAllowingStateLoss adds the fragment through a transaction that
 * tolerates a saved host state.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.albetix.phone.AppConfig;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.utils.ClickUtil;

import java.lang.reflect.Field;

/**
 * dialogfragment基类
 */

public abstract class AbsDialogFragment extends DialogFragment {

    /**
     * This is set in onCreateDialog, which the fragment framework calls before onActivityCreated,
     * so both the registration there and the removal in onDestroy see the host.
     */
    protected Context mContext;
    public View mRootView;

    /**
     * 返回值 dialogfragment的layout的id
     */
    protected abstract int getLayoutId();

    /**
     * 返回值 dialogfragment的style
     */
    protected abstract int getDialogStyle();

    /**
     * 返回值 dialogfragment是否可以点击外部关闭
     */
    protected abstract boolean canCancel();

    /**
     * 设置窗体属性 例如：mWindow.setWindowAnimations(R.style.dialogWindowAnim)
     *
     * @param window
     */
    protected abstract void setWindowAttributes(Window window);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a LiveActivity host keeps track of open dialog fragments.
        if (mContext instanceof LiveActivity) {
            ((LiveActivity) mContext).addDialogFragment(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Runs before createRootView, so any language change is in place when the layout inflates.
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = createRootView();
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // One flag governs both the back key and touches outside the window.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // These flags are set before setWindowAttributes, so a subclass can replace them.
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    /**
     * The dialog's content view: the layout getLayoutId() unless a dialog builds its view in code.
     */
    protected View createRootView() {
        // Inflating with a null parent drops the XML root's layout params, so the window's size
        // comes from setWindowLayout or the dialog style instead.
        return LayoutInflater.from(mContext).inflate(getLayoutId(), null);
    }

    /**
     * Sets the window's width, height and gravity (from setWindowAttributes).
     */
    protected void setWindowLayout(Window window, int width, int height, int gravity) {
        // The params must be written back with setAttributes; changing the returned object alone
        // does not resize the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    public void fullScreen(Window window) {
        ru.oleg543.utils.Window.setFlags(window, WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Without this listener, the bars that the system shows after a user swipe would stay
        // visible.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(mOnSystemUiVisibilityChangeListener);
    }

    public void nofullScreen(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replacing every flag with only LIGHT_NAVIGATION_BAR also clears the immersive and
        // hide-navigation flags set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(null);
    }

    private View.OnSystemUiVisibilityChangeListener mOnSystemUiVisibilityChangeListener = new View
            .OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            hidenNavigationBar();
        }
    };

    private void hidenNavigationBar() {
        // The listener can fire when no dialog or window exists yet or any longer, hence both null
        // checks.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onDestroy() {
        if (mContext instanceof LiveActivity) {
            ((LiveActivity) mContext).removeDialogFragment(this);
        }
        super.onDestroy();
    }

    protected boolean canClick() {
        return ClickUtil.canClick();
    }



    /**
     * This does what show() does: it sets DialogFragment's private mDismissed to false and
     * mShownByMe to true through reflection, then commits with commitAllowingStateLoss so the
     * commit does not throw after the host has saved its state. If a field is missing, the error
     * is swallowed and the transaction still commits.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
