// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/** What a chat page is opened with: type, peer ID and name, draft and pinned state. */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = V2TIMConversation.V2TIM_C2C;

    private final int type;
    private final String id;
    private final String chatName;
    private final String draftText;
    private final long draftTime;
    private final boolean topChat;

    public ChatInfo(int type, String id, String chatName, String draftText, long draftTime, boolean topChat) {
        this.type = type;
        this.id = id;
        this.chatName = chatName;
        this.draftText = draftText;
        this.draftTime = draftTime;
        this.topChat = topChat;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getChatName() {
        return chatName;
    }

    public String getDraftText() {
        return draftText;
    }

    @Override
    public String toString() {
        return "ChatInfo{type=" + type + ", id='" + id + "', chatName='" + chatName + "', draftText='" + draftText
                + "', draftTime=" + draftTime + ", topChat=" + topChat + '}';
    }
}
