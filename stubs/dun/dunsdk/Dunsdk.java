// Stand-in for the "dun" native proxy core (dun.dunsdk.Dunsdk). It keeps what it is given and
// reports results like the core does ("" = ok); it opens no outside connection and serves no
// ports of its own, so getPorts() answers the ports it was told in setInfoJSON under "ports"
// (a JSON object of name -> port), or "{}".
package dun.dunsdk;

import org.json.JSONObject;

public class Dunsdk {

    public interface LoggerWriter {
        void write(String message);
    }

    public interface StartCallback {
        void onResult(String result);
    }

    private static String key;
    private static String infoJSON;
    private static String storageDir;
    private static boolean running;
    private static LoggerWriter logger;

    public static String version() {
        return "standin-1.0";
    }

    public static String platform() {
        return "android";
    }

    public static synchronized void setInfoJSON(String json) {
        infoJSON = json;
    }

    public static synchronized void setStorageDir(String dir) {
        storageDir = dir;
    }

    /** Answers "" when the key is accepted, or the reason it is not. */
    public static synchronized String setKey(String newKey) {
        if (newKey == null || newKey.trim().isEmpty()) {
            return "empty key";
        }
        key = newKey;
        return "";
    }

    public static synchronized void setLoggerWriter(LoggerWriter writer) {
        logger = writer;
    }

    public static synchronized void stop() {
        if (running) {
            log("stopped");
        }
        running = false;
    }

    /** Starts on a background thread and reports "" on success or an error text. */
    public static void asyncStart(StartCallback callback) {
        new Thread(() -> {
            String result;
            synchronized (Dunsdk.class) {
                if (key == null) {
                    result = "no key";
                } else {
                    running = true;
                    result = "";
                }
            }
            log(result.isEmpty() ? "started" : "start failed: " + result);
            if (callback != null) {
                callback.onResult(result);
            }
        }).start();
    }

    public static synchronized String getPorts() {
        if (!running) {
            return "";
        }
        try {
            if (infoJSON != null) {
                JSONObject ports = new JSONObject(infoJSON).optJSONObject("ports");
                if (ports != null) {
                    return ports.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "{}";
    }

    private static void log(String msg) {
        LoggerWriter w = logger;
        if (w != null) {
            w.write(msg);
        }
    }
}
