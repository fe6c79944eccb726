// Stand-in for Tencent TUIConversation (com.tencent.qcloud.tuikit.tuiconversation): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

/** One row of the conversation list, read from an IM conversation. */
public class ConversationInfo {
    private final String id;
    private final String title;
    private final DraftInfo draft;
    private final boolean top;
    private final String lastMessageText;
    private final int unRead;

    public ConversationInfo(V2TIMConversation conversation) {
        // The id is always read as the peer's user ID, so group conversations get no group ID
        // here; the library's ConversationInfo holds the group ID as its id for a group.
        id = conversation.getUserID();
        title = conversation.getShowName();
        draft = conversation.getDraftText() == null ? null
                : new DraftInfo(conversation.getDraftText(), conversation.getDraftTimestamp());
        top = conversation.isPinned();
        V2TIMMessage last = conversation.getLastMessage();
        lastMessageText = last == null ? "" : TUIChatService.parseMessage(last).onGetDisplayString();
        unRead = conversation.getUnreadCount();
    }

    /** The peer's user ID. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public boolean isTop() {
        return top;
    }

    public String getLastMessageText() {
        return lastMessageText;
    }

    public int getUnRead() {
        return unRead;
    }
}
