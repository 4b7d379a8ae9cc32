/*
 * Base for fragments that adds a loading tip dialog, a 500 ms repeated-tap guard and a language
 * refresh once the view exists. The showLoadToast overloads replace any dialog already held in
 * tipDialog, and cancelLoadToast closes it and drops the reference, so each fragment holds at most
 * one.
 */
package com.albetix.phone.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.utils.WordUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * One-element array holding the time of the last guarded tap, shared by both guard methods; it
     * starts at 0, so the first tap always passes.
     */
    final long[] mLastClickTime = {0};
    private QMUITipDialog tipDialog;

    public void cancelLoadToast() {
        if (tipDialog != null) {
            tipDialog.cancel();
        }

        tipDialog = null;
    }

    /**
     * Returns true and shows a toast when under 500 ms have passed since the last call, and resets
     * the timestamp in both branches, so taps at 1000, 1300 and 1600 ms block the second and the
     * third.
     */
    protected boolean noMoreClick() {
        if (System.currentTimeMillis() - mLastClickTime[0] < 500) {
            ToastUtils.show(WordUtil.getString(R.string.click_too_fast));
            mLastClickTime[0] = System.currentTimeMillis();
            return true;
        } else {
            mLastClickTime[0] = System.currentTimeMillis();
            return false;
        }
    }

    /**
     * Same test as noMoreClick on the same timestamp, so a call to either method restarts the
     * window for both.
     */
    protected boolean noMoreClick2() {
        if (System.currentTimeMillis() - mLastClickTime[0] < 500) {
            ToastUtils.show(WordUtil.getString(R.string.click_too_fast));
            mLastClickTime[0] = System.currentTimeMillis();
            return true;
        } else {
            mLastClickTime[0] = System.currentTimeMillis();
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call and before any subclass code that follows its own super
        // call, so text set there uses the switched language.
        AppConfig.getInstance().switchLanguage(getContext());
    }

    public void showLoadToast() {
        showLoadToast(WordUtil.getString(R.string.on_loading));
    }

    public void showLoadToast(String status) {
        if (getActivity() != null) {
            // A finishing activity cannot take a new dialog window, so the request is dropped.
            if (getActivity().isFinishing()) {
                return;
            }
            // Dismisses the earlier dialog before the reference is overwritten, so it cannot stay
            // on screen with nothing left to close it.
            if (tipDialog != null)
                tipDialog.dismiss();

            tipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(status)
                    .create();
            tipDialog.show();
        }
    }
}
