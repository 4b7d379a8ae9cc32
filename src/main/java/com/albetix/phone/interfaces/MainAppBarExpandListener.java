package com.albetix.phone.interfaces;

/**
 * Told whether a page's app bar is fully expanded (vertical offset 0) or not.
 */
public interface MainAppBarExpandListener {
    void onExpand(boolean expanded);
}
