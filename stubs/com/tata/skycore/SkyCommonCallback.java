// Stand-in for the sky-core SDK's (com.tata.skycore) generic one-value callback.
package com.tata.skycore;

public interface SkyCommonCallback {
    void callback(Object o);
}
