package com.albetix.phone.utils;

/**
 * HTML snippets for Html.fromHtml.
 */
public class CodeUtils {

    /** The text wrapped in a red font tag. */
    public static String getRedStr(String text) {
        return "<font color='#FF0000'>" + text + "</font>";
    }
}
