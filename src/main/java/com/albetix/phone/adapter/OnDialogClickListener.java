package com.albetix.phone.adapter;

import java.util.List;

/**
 * Confirm of the start-live command dialog with the chosen names and their ids.
 */
public interface OnDialogClickListener {
    void onConfirm(List<String> names, List<String> ids);
}
