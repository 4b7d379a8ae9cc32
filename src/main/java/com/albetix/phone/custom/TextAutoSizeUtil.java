/*
 * Passes preset text sizes and their unit directly to a TextView's uniform auto-sizing.
 */
package com.albetix.phone.custom;

import android.widget.TextView;

/**
 * 以预设尺寸为 TextView 设置统一的自动缩放。
 */
public abstract class TextAutoSizeUtil {

    public static void applyPresetAutoSizes(TextView textView, int[] presets, int unit) {
        // This TextView method requires Android API level 26 or higher.
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presets, unit);
    }
}
