// Stand-in for the sky-core SDK's (com.tata.skycore) HTTP client settings: only the timeout is used.
package com.tata.skycore.http;

public class SkyHttpClient {
    /** Request timeout in milliseconds for SkyHttpUtil fetches. */
    public static int timeOutNum = 10000;
}
