package com.albetix.phone.activity;

/**
 * 安全密碼
 */
public class PasswordDialog {
}
