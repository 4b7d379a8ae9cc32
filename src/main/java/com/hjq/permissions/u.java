/*
 * Empty abstract class with no members; it can only be subclassed.
 */
package com.hjq.permissions;

public abstract class u {}
