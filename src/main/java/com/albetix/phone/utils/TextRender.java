package com.albetix.phone.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.albetix.phone.bean.LiveChatBean;

/**
 * Coloured text of the live-room chat lines.
 */
public class TextRender {

    private static final int COLOR_NAME = 0xFFFFDD00;
    private static final int COLOR_LEVEL = 0xFFFF8A00;
    private static final int COLOR_BET = 0xFF8FD3FF;
    private static final int COLOR_PROFIT = 0xFFFF5A5A;
    private static final int COLOR_DIVIDEND = 0xFFFFC400;
    private static final int COLOR_GAME = 0xFF7CFC9A;

    /**
     * A chat line: the sender's level and name in colour, then the content. Lines with a heart
     * count are drawn in the highlight colour as a whole. A line with neither name nor content is
     * left as it is.
     */
    public static void render(TextView textView, LiveChatBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (bean.getLevel() > 0) {
            append(builder, "Lv" + bean.getLevel() + " ", COLOR_LEVEL);
        }
        String name = bean.getUserNiceName();
        if (!TextUtils.isEmpty(name)) {
            append(builder, name, COLOR_NAME);
            builder.append(TextUtils.isEmpty(bean.getContent()) ? "" : ": ");
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            if (bean.getHeart() > 0) {
                append(builder, bean.getContent(), COLOR_DIVIDEND);
            } else {
                builder.append(bean.getContent());
            }
        }
        if (builder.length() == 0) {
            return; // a lottery line (a bet, a win, a dividend) has neither: it keeps the text the adapter set
        }
        textView.setText(builder);
    }

    public static SpannableStringBuilder renderLotteryBetMsg(String text) {
        return colored(text, COLOR_BET);
    }

    public static SpannableStringBuilder renderLotteryMsg(String text) {
        return colored(text, COLOR_PROFIT);
    }

    public static SpannableStringBuilder renderLotteryDividendMsg(String text) {
        return colored(text, COLOR_DIVIDEND);
    }

    public static SpannableStringBuilder renderKyGameMsg(String text) {
        return colored(text, COLOR_GAME);
    }

    private static SpannableStringBuilder colored(String text, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        append(builder, text == null ? "" : text, color);
        return builder;
    }

    private static void append(SpannableStringBuilder builder, String text, int color) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
