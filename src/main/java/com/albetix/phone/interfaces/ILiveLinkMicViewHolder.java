package com.albetix.phone.interfaces;

import android.view.ViewGroup;

/**
 * Containers a live play view offers for link-mic and PK views.
 */
public interface ILiveLinkMicViewHolder {
    ViewGroup getSmallContainer();

    ViewGroup getRightContainer();

    ViewGroup getPkContainer();
}
