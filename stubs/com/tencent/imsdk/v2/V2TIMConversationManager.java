// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** The logged-in user's C2C conversation "c2c_<userID>", created empty if absent. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation conversation = find(conversationID, callback);
        if (conversation != null) V2TIMManager.succeed(callback, conversation);
    }

    /** Conversations with a message or a draft: pinned first, then the latest first. */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        // The whole list comes back in one call here. The SDK's getConversationList is paged: it
        // takes nextSeq and count and returns a V2TIMConversationResult.
        List<V2TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : V2TIMManager.getInstance().ownConversations()) {
            if (c.getLastMessage() != null || c.draftText != null) list.add(c);
        }
        Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(time(b), time(a)));
        V2TIMManager.succeed(callback, list);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.succeed(callback, V2TIMManager.getInstance().totalUnread());
    }

    /** An empty or null text clears the draft. */
    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation conversation = find(conversationID, null);
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "bad conversation " + conversationID);
            return;
        }
        String text = draftText == null || draftText.isEmpty() ? null : draftText;
        if (text != null || conversation.draftText != null) {
            boolean isNew = conversation.getLastMessage() == null && conversation.draftText == null;
            conversation.draftText = text;
            conversation.draftTimestamp = text == null ? 0 : System.currentTimeMillis() / 1000;
            V2TIMManager.getInstance().notifyConversation(conversation, isNew, false);
        }
        V2TIMManager.succeed(callback);
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        List<V2TIMConversationListener> listeners = V2TIMManager.getInstance().conversationListeners;
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListeners.remove(listener);
    }

    private static long time(V2TIMConversation c) {
        V2TIMMessage last = c.getLastMessage();
        return Math.max(last == null ? 0 : last.getTimestamp(), c.draftTimestamp);
    }

    private static V2TIMConversation find(String conversationID, V2TIMValueCallback<?> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        // Only "c2c_" IDs are accepted here, whereas the SDK also has "group_" conversation IDs.
        if (conversationID == null || !conversationID.startsWith("c2c_") || conversationID.length() == 4) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "bad conversation " + conversationID);
            return null;
        }
        return manager.conversation(manager.getLoginUser(), conversationID.substring(4));
    }
}
