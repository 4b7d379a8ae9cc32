// Stand-in for the sky-core SDK's (com.tata.skycore) NTP time manager: keeps the server list
// it is given and answers the device clock (it opens no outside connection).
package com.tata.skycore.time;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class NTPTimeManager {
    public static boolean enableTime2;
    private static NTPTimeManager instance;
    private final List<String> servers = new ArrayList<>();

    public static synchronized NTPTimeManager getInstance(Application application) {
        if (instance == null) {
            instance = new NTPTimeManager();
        }
        return instance;
    }

    public void setCustomNTPServers(List<String> servers) {
        this.servers.clear();
        if (servers != null) {
            this.servers.addAll(servers);
        }
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
