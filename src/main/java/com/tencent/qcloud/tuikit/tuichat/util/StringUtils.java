package com.tencent.qcloud.tuikit.tuichat.util;

public class StringUtils {

    /**
     * unicode转汉字
     */
    public static String encodeUnicode(String x) {
        StringBuffer sb = new StringBuffer();
        String[] strings = x.split("\\\\u");
        for (int i = 1; i < strings.length; i++) {
            int temp = Integer.parseInt(strings[i], 16);
            sb.append((char) temp);
        }
        return sb.toString();
    }

}
