// Stand-in for the ru.oleg543.utils Window helper, written for this app: adds / sets window flags.
package ru.oleg543.utils;

public final class Window {

    private Window() {
    }

    public static void addFlags(android.view.Window window, int flags) {
        if (window != null) window.addFlags(flags);
    }

    public static void setFlags(android.view.Window window, int flags, int mask) {
        if (window != null) window.setFlags(flags, mask);
    }
}
