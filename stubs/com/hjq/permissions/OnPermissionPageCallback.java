// Stand-in for XXPermissions' (com.hjq.permissions) permission-settings-page callback.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
