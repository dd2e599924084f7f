/*
 * Joins two optional strings with a separator, where each getAppend wrapper fixes the separator to
 * one of the constants. Also reads strings, plurals and string arrays from the application's
 * resources, and getList maps an array resource element by element through a caller's function.
 */
package com.mirazo.roadshow.utils;

import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.mirazo.roadshow.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    public static final String SPACE_ONE_FONT = "\u00a0"; //不间断空白符 一个字体宽
    public static final String SPACE_EN = " ";  //窄空白符
    public static final String SPACE_CH = "　";  //宽空白符
    public static final String TWO_SPACE_EN = "  ";  //两个窄空白符
    public static final String APPEND_POINT = "·";
    public static final String APPEND_POINT_YM = ".";
    public static final String APPEND_LINE = "|";
    public static final String APPEND_LINE_SPACE_EN = " | ";
    public static final String APPEND_DASH = "-";
    public static final String APPEND_SPACE_EN_DASH = " - ";

    /**
     * The Unicode object replacement character, used by getAppendReplaceStr as its separator.
     */
    public static final String APPEND_REPLACE = "\uFFFC";

    public static final String TIME_CUR = "至今";


    public static String getAppendPointStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_POINT, preStr, nextStr);
    }

    public static String getAppendLineStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_LINE, preStr, nextStr);
    }

    public static String getAppendLineSpaceEnStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_LINE_SPACE_EN, preStr, nextStr);
    }

    public static String getAppendDashStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_DASH, preStr, nextStr);
    }

    public static String getAppendSpaceEnDashStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_SPACE_EN_DASH, preStr, nextStr);
    }

    public static String getAppendENSpaceStr(String preStr, String nextStr) {
        return getAppendStr(SPACE_EN, preStr, nextStr);
    }

    public static String getAppendENSpaceStr2(String preStr, String nextStr) {
        return getAppendStr(TWO_SPACE_EN, preStr, nextStr);
    }

    public static String getAppendCHSpaceStr(String preStr, String nextStr) {
        return getAppendStr(SPACE_CH, preStr, nextStr);
    }

    public static String getAppendReplaceStr(String preStr, String nextStr) {
        return getAppendStr(APPEND_REPLACE, preStr, nextStr);
    }

    /**
     * Adds the separator only when both parts are non-empty: ("A","B") with "·" gives "A·B",
     * ("A","") gives "A", (null,"B") gives "B", and (null,null) gives "".
     */
    public static String getAppendStr(String appendStr, String preStr, String nextStr) {
        if (TextUtils.isEmpty(preStr) && TextUtils.isEmpty(nextStr)) {
            return "";
        }
        if (TextUtils.isEmpty(nextStr)) {
            return preStr;
        } else if (TextUtils.isEmpty(preStr)) {
            return nextStr;
        } else {
            return preStr + appendStr + nextStr;
        }
    }

    public static String getString(int typeId) {
        return BaseApp.getInstance().getString(typeId);
    }

    /**
     * count selects the plural form for the current locale, and param fills the format arguments,
     * so the count must also appear in param if the text shows it.
     */
    public static String getPluralsStr(int typeId, int count, Object... param) {
        return BaseApp.getInstance().getResources().getQuantityString(typeId, count, param);
    }


    public static String[] getStringArray(int resIdArray) {
        return BaseApp.getInstance().getResources().getStringArray(resIdArray);
    }

    /**
     * Converts each entry of the array resource through f in array order, so the result has the
     * same length as the array.
     */
    public static <T> List<T> getList(int resIdArray, Function<String, T> f) {
        List<T> list = new ArrayList<>();
        String[] strings = getStringArray(resIdArray);
        for (int i = 0; i < strings.length; i++) {
            list.add(f.apply(strings[i]));
        }
        return list;
    }

}
