/*
 * Passes each logcat string from the SkyLogcatCallBack interface, with its type, to
 * SkyShieldTool.logDecoded, together with the stored tool and callback.
 */
package cn.alnozo.skyshield;

import com.tata.skycore.SkyLogcatCallBack;

// 添加一个包装类来转换回调
class LogcatForwarder implements SkyLogcatCallBack {
    final SkyShieldLogcatCallBack callBack;
    final SkyShieldTool tool;

    LogcatForwarder(SkyShieldTool tool, SkyShieldLogcatCallBack callBack) {
        this.tool = tool;
        this.callBack = callBack;
    }

    @Override
    public void callbackLogsStr(int type, String logs) {
        // All processing happens in the static helper, which receives both references set at
        // construction.
        SkyShieldTool.logDecoded(tool, callBack, type, logs);
    }
}
