@file:JvmName("NumberExtKt")

package com.albetix.phone.utils

/**
 * A number shown with grouping or a currency sign ("1,234.50", "$12") read back as a Double;
 * 0.0 when no number is left.
 */
fun parseFormattedNumber(text: String?): Double {
    if (text == null) return 0.0
    val cleaned = text.filter { it.isDigit() || it == '.' || it == '-' }
    return cleaned.toDoubleOrNull() ?: 0.0
}
