/*
 * Abstract class whose static method ignores the callback it receives.
 */
package com.hjq.permissions;

public abstract class e {

    public static void a(OnPermissionPageCallback callback) {
    }
}
