/*
 * Empty abstract base class with no fields or methods to inherit.
 */
package com.netease.htprotect.core;

public abstract class ProtectBase {
}
