package cn.alnozo.skyshield;

/**
 * One time-based content source: scheme, whether its content is encrypted, the name part of the
 * generated host, and whether the name rolls over daily or hourly.
 */
public class SkyUrlHostModel {

    public enum SkyTypeForTime {
        SkyDay,
        SkyHour
    }

    private final boolean https;
    private final boolean encryption;
    private final String name;
    private final SkyTypeForTime value;

    public SkyUrlHostModel(boolean https, boolean encryption, String name, SkyTypeForTime value) {
        this.https = https;
        this.encryption = encryption;
        this.name = name;
        this.value = value;
    }

    public boolean isHttps() {
        return https;
    }

    public boolean isEncryption() {
        return encryption;
    }

    public String getName() {
        return name;
    }

    public SkyTypeForTime getValue() {
        return value;
    }
}
