/*
 * Calls made before the fragment is attached are queued in mPending and replayed from onAttach.
 * The answers come back through onRequestPermissionsResult and onActivityResult. Only one runnable
 * and one callback are held at a time, so a second request made before the first answer arrives
 * replaces the earlier one. Both are cleared before they run, and release drops everything still
 * waiting.
 */
package com.albetix.phone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.albetix.phone.interfaces.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A view-less fragment that asks for permissions and starts activities for a result on behalf of
 * ProcessResultUtil, relaying the answers to the given runnable/callback. Requests made before the
 * fragment is attached wait until it is.
 */
public class ProcessFragment extends Fragment {

    /**
     * These distinct codes let each result override ignore answers meant for the other path or for
     * other requests.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private static final int REQUEST_ACTIVITY = 200;

    private Runnable mPermissionRunnable;
    private ActivityResultCallback mResultCallback;
    private final List<Runnable> mPending = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The list is copied and cleared before running, so iteration is not disturbed if a
        // replayed action adds to mPending.
        List<Runnable> pending = new ArrayList<>(mPending);
        mPending.clear();
        for (Runnable r : pending) {
            r.run();
        }
    }

    private void whenAttached(Runnable action) {
        if (isAdded()) {
            action.run();
        } else {
            mPending.add(action);
        }
    }

    /** Runs the runnable once every permission is granted (at once when they already are). */
    public void requestPermissions(final String[] permissions, final Runnable runnable) {
        whenAttached(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                // Only permissions that are not yet granted are collected, so the system prompt
                // lists just those.
                if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            mPermissionRunnable = runnable;
            // This resolves to Fragment's requestPermissions(String[], int) overload, not to this
            // method.
            requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result means the request was interrupted, so the runnable is dropped without
        // running.
        if (grantResults.length == 0) {
            mPermissionRunnable = null;
            return;
        }
        // A single denial drops the runnable, and the caller is never told about the refusal.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionRunnable = null;
                return;
            }
        }
        // The field is cleared before running, so the runnable may start a new request without
        // losing it.
        Runnable runnable = mPermissionRunnable;
        mPermissionRunnable = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    public void startActivityForResult(final Intent intent, final ActivityResultCallback callback) {
        whenAttached(() -> {
            mResultCallback = callback;
            startActivityForResult(intent, REQUEST_ACTIVITY);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ACTIVITY) {
            return;
        }
        // The callback is taken and cleared first, so each request delivers at most one answer.
        ActivityResultCallback callback = mResultCallback;
        mResultCallback = null;
        if (callback == null) {
            return;
        }
        // Any result other than RESULT_OK, including cancel, is reported as onFailure without the
        // data.
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else {
            callback.onFailure();
        }
    }

    /** Forgets pending requests and callbacks. */
    public void release() {
        // A system prompt or activity already open is not cancelled, and its later answer finds
        // null fields and is ignored.
        mPending.clear();
        mPermissionRunnable = null;
        mResultCallback = null;
    }
}
