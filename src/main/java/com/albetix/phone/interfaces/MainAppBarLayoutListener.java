package com.albetix.phone.interfaces;

/**
 * Handed by the main screen to its pages (AbsMainViewHolder.setAppBarLayoutListener) so a page can
 * report app-bar movement.
 */
public interface MainAppBarLayoutListener {
}
