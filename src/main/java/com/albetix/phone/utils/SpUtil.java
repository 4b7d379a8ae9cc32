/*
 * Wraps one private SharedPreferences file of the application and looks it up again on every call
 * through MyApplicationAssistant. Getters return the caller's default, or an empty string for
 * strings. Setters and removeValue write with apply, which updates the in-memory values at once
 * and writes to disk in the background.
 */
package com.albetix.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.albetix.phone.MyApplicationAssistant;

/**
 * The app's SharedPreferences ("SharedPreferences"). Without an application every read answers
 * its default and writes are dropped.
 */
public class SpUtil {

    private static SpUtil sInstance;

    public static SpUtil getInstance() {
        if (sInstance == null) {
            synchronized (SpUtil.class) {
                if (sInstance == null) {
                    sInstance = new SpUtil();
                }
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        // Checked on each call rather than cached, so calls made before the application is set
        // return defaults instead of failing.
        if (MyApplicationAssistant.getInstance().getApplication() == null) {
            return null;
        }
        return MyApplicationAssistant.getInstance().getApplication()
                .getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        SharedPreferences sp = prefs();
        // A missing key and a missing application both read as an empty string.
        return sp == null ? "" : sp.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public int getIntValue(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    /** Removes up to three keys at once; null keys are skipped. */
    public void removeValue(String... keys) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return;
        }
        // All keys go into one editor and a single apply, so they are removed together. With no
        // keys, the apply changes nothing.
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            if (key != null) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
