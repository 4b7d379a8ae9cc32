package com.albetix.phone.dialog;

/**
 * Answer of OBSDialog: start the live show with the given push address.
 */
public interface OBSDialogInterface {
    void start(String url);
}
