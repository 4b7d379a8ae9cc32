/*
 * Stores and reads tracing values as key/value pairs in one private SharedPreferences file,
 * through the single enum constant INSTANCE. Every method opens the file from the Context it is
 * given, so the enum keeps no state and any Context of the same app sees the same data. Setters
 * stage one value in an editor and call apply(), which updates the in-memory copy at once and
 * writes to disk in the background. Getters fall back to an empty string, false or 0 when a key
 * was never written, so callers cannot tell an unset value from a stored empty one.
 */
package com.renvario.statisticslib.utils;

import android.content.Context;

public enum TraceSPUtils {
    /**
     * Sole constant; since the enum has no instance fields, all calls on it share only the
     * preferences file.
     */
    INSTANCE;

    /**
     * Name of the backing file; renaming it leaves earlier values behind in the old file and every
     * getter returns its default.
     */
    private static final String SHARED_PREF_RENVARIO_INFOS = "shared_pref_renvario_infos";

    /**
     * Keys are matched by exact, case-sensitive text, and each must always be written and read
     * with the same type, since reading a key stored as another type throws ClassCastException.
     */
    private static final String KEY_RENVARIO_uid = "key_renvario_uid";
    private static final String KEY_RENVARIO_glr = "key_renvario_glr";
    private static final String KEY_RENVARIO_glv = "key_renvario_glv";
    private static final String KEY_RENVARIO_pr = "key_renvario_pr";
    private static final String KEY_RENVARIO_ch = "key_renvario_ch";
    private static final String KEY_RENVARIO_ID = "key_renvario_id";
    private static final String KEY_RENVARIO_ERR = "key_renvario_err";
    private static final String KEY_RENVARIO_PhoneModel = "key_renvario_PhoneModel";
    private static final String KEY_RENVARIO_PhoneVersion = "key_renvario_PhoneVersion";
    private static final String KEY_RENVARIO_TrackCodeStr = "key_renvario_TrackCodeStr";
    private static final String KEY_RENVARIO_TrackIDStr = "key_renvario_TrackIDStr";
    /**
     * Unlike the other keys its text is upper case; the stored entry is found only under this
     * exact spelling.
     */
    private static final String KEY_HTTRACE_INSTALLAPP = "KEY_HTTRACE_INSTALLAPP";
    private static final String KEY_RENVARIO_HostIP = "key_renvario_HostIP";
    /**
     * Screen scale is kept as a float, while the width and height keys below hold ints.
     */
    private static final String KEY_RENVARIO_ScreentScale = "key_renvario_ScreentScale";
    private static final String KEY_RENVARIO_ScreentW = "key_renvario_screentw";
    private static final String KEY_RENVARIO_ScreentH = "key_renvario_Screenth";
    /**
     * Written with apply(), so a getTraceCodeStr call right after sees the value even before it
     * reaches disk.
     */
    public void setTraceCodeStr(Context context,String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_TrackCodeStr, value).apply();
    }
    public String getTraceCodeStr(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_TrackCodeStr, "");
    }

    public void setTraceIDStr(Context context,String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_TrackIDStr, value).apply();
    }
    /**
     * Protected in an enum that cannot be subclassed elsewhere, so this getter is reachable only
     * from the same package, while its setter is public.
     */
    protected String getTraceIDStr(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_TrackIDStr, "");
    }


    public void setTracePhoneModel(Context context,String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_PhoneModel, value).apply();
    }
    protected String getTracePhoneModel(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_PhoneModel, "");
    }

    public void setTracePhoneVersion(Context context,String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_PhoneVersion, value).apply();
    }
    protected String getTracePhoneVersion(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_PhoneVersion, "");
    }
    public void setTraceInstallAPP(Context context,boolean value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putBoolean(KEY_HTTRACE_INSTALLAPP, value).apply();
    }
    /**
     * Defaults to false, so a never-written flag reads the same as one set to false.
     */
    public boolean getTraceInstallAPP(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getBoolean(KEY_HTTRACE_INSTALLAPP, false);
    }

    public void setTraceHostIP(Context context,String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_HostIP, value).apply();
    }
    protected String getTraceHostIP(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_HostIP, "");
    }

    public void setTraceScale(Context context, float value) { context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putFloat( KEY_RENVARIO_ScreentScale, value).apply(); }
    protected float getTraceScale(Context context){
        // Returns 0 when no scale was stored, so callers scaling or dividing by it must handle
        // that zero.
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getFloat( KEY_RENVARIO_ScreentScale, 0);
    }
    /**
     * Width and height each default to 0 when never stored.
     */
    protected int getTraceWidth(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getInt(KEY_RENVARIO_ScreentW, 0);
    }
    public void setTraceWidth(Context context, int value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putInt(KEY_RENVARIO_ScreentW, value).apply();
    }
    /**
     * Reads the same key that setTraceHeigh writes; the two methods differ in name but must stay
     * paired on KEY_RENVARIO_ScreentH.
     */
    protected int getTraceHeith(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getInt(KEY_RENVARIO_ScreentH, 0);
    }
    public void setTraceHeigh(Context context,int value){context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putInt(KEY_RENVARIO_ScreentH, value).apply();}
    /**
     * This ID key is separate from the TrackIDStr key used by getTraceIDStr, so the two values
     * never overwrite each other.
     */
    protected String getTraceId(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_ID, "");
    }
    /**
     * Only code in this package can set the ID, as the setter is protected.
     */
    protected void setTraceId(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString( KEY_RENVARIO_ID, value).apply();
    }
    /**
     * Each call replaces the previous error text; only the latest stored string is kept.
     */
    protected void setTraceErr(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_ERR, value).apply();
    }
    protected String getTraceErr(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_ERR, "");
    }

    /**
     * The setter is reachable only from this package while getTraceUID is public, so outside code
     * can read but not change this value.
     */
    protected void setTraceUID(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString( KEY_RENVARIO_uid, value).apply();
    }
    public String getTraceUID(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_uid, "");
    }

    /**
     * Glr and glv have public setters but protected getters, the reverse of the uid pair.
     */
    public void setTraceGlr(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_glr, value).apply();
    }
    protected String getTraceGlr(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_glr, "");
    }
    public void setTraceGlv(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_glv, value).apply();
    }
    protected String getTraceGlv(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_glv, "");
    }
    /**
     * Pr and ch below are set only from this package; getTraceCh is public but getTracePr is not.
     */
    protected String getTracePr(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_pr, "");
    }
    protected void setTracePr(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_pr, value).apply();
    }
    public String getTraceCh(Context context){
        return context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).getString(KEY_RENVARIO_ch, "");
    }
    protected void setTraceCh(Context context, String value){
        context.getSharedPreferences(SHARED_PREF_RENVARIO_INFOS, Context.MODE_PRIVATE).edit().putString(KEY_RENVARIO_ch, value).apply();
    }


}
