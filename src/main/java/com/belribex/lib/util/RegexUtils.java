/*
 * Finds URL-like text, meaning a run of letters, then "://", then non-space characters, and places
 * a clickable span supplied by the caller over each match.
 */
package com.belribex.lib.util;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    public static final String PATTERN_URL = "[a-zA-Z]+://[^\\s]*";

    public static boolean hasUrl(String msg) {
        if (TextUtils.isEmpty(msg)) return false;
        return Pattern.matches(PATTERN_URL, msg);
    }

    /**
     * 匹配内容中的url给与字符串处理
     */
    public static void getUrl(Spannable spannableString, GetOneClickSpan call) {
        if (spannableString == null || spannableString.length() == 0) return;
        Pattern pattern = Pattern.compile(PATTERN_URL);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            String url = matcher.group();
            ClickableSpan clickableSpan = call.getOne(url);
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the URL outside the span.
            spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public interface GetOneClickSpan {

        ClickableSpan getOne(String url);
    }

}
