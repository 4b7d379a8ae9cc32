// Stand-in for the sky-core SDK's (com.tata.skycore) time-based source description.
package com.tata.skycore.utils;

public class UrlHostModel {
    public final String scheme;
    public final boolean encryption;
    public final String name;
    /** 1 = rolls daily, 2 = rolls hourly. */
    public final int type;

    public UrlHostModel(String scheme, boolean encryption, String name, int type) {
        this.scheme = scheme;
        this.encryption = encryption;
        this.name = name;
        this.type = type;
    }
}
