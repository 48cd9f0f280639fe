/*
 * Builds styled text for TextViews: highlighting one substring in color and size, appending a red
 * asterisk with optional plain text after it, and underlining a string. Each method returns null
 * for empty content.
 */
package com.cts.oct.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

public class SpanUtils {
    public static SpannableString highlightText(String content, String highlightText, int highlightColor, int textSize) {
        // Only the first occurrence is styled; highlight text that is absent from content also
        // gives null.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(highlightText) || !content.contains(highlightText)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(content);
        int start = content.indexOf(highlightText);
        int end = start + highlightText.length();
        spannableString.setSpan((new ForegroundColorSpan(highlightColor)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes textSize density-independent pixels rather than raw pixels.
        spannableString.setSpan((new AbsoluteSizeSpan(textSize, true)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableStringBuilder appendRedAsterisk(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(content);
        // start and end bracket just the asterisk, e.g. "Name" gives start 4 and end 5.
        int start = spanBuilder.length();
        spanBuilder.append("*");
        int end = spanBuilder.length();
        spanBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    public static SpannableStringBuilder appendColoredSuffix(String content, String suffix) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(content);
        int start = spanBuilder.length();
        spanBuilder.append("*");
        int end = spanBuilder.length();
        // The suffix is added after end, so only the asterisk is red; e.g. "Name" and "(opt)" give
        // "Name*(opt)" with red only at index 4.
        spanBuilder.append(suffix);
        spanBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanBuilder;
    }

    public static SpannableString underlineText(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(content);
        int startIndex = 0;
        // A leading ￥ or $ sign is left out of the underline, e.g. "$12" underlines index 1 to 3,
        // just "12".
        if (content.startsWith("￥") || content.startsWith("$")) {
            startIndex = 1;
        }
        spannableString.setSpan(new UnderlineSpan(), startIndex, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
