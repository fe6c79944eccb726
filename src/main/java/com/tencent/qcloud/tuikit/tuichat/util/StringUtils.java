package com.tencent.qcloud.tuikit.tuichat.util;

public class StringUtils {

    /**
     * unicode转汉字
     */
    public static String decodeUnicode(String unicode) {
        StringBuffer sb = new StringBuffer();
        String[] strings = unicode.split("\\\\u");
        // Text before the first escape, and after each escape's four hex digits, is kept as it is.
        sb.append(strings[0]);
        for (int i = 1; i < strings.length; i++) {
            sb.append((char) Integer.parseInt(strings[i].substring(0, 4), 16)).append(strings[i].substring(4));
        }
        return sb.toString();
    }

}
