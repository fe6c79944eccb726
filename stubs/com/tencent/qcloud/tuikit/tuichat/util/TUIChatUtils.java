// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIChatUtils {

    public static boolean isC2CChat(int chatType) {
        return chatType == ChatInfo.TYPE_C2C;
    }

    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
