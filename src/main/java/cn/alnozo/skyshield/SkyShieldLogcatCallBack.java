package cn.alnozo.skyshield;

/**
 * Receives shield log lines. type 0/1 come from the shield core, 2 from this package.
 */
public interface SkyShieldLogcatCallBack {
    void callbackLogsStr(int type, String logs);
}
