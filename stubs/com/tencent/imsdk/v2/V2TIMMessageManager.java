// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, null, new V2TIMImageElem(imagePath));
    }

    /** C2C only: the message is stored as a copy, so one created message may be sent to several users. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // Group messages fail here with an invalid-parameter error, unlike the Tencent IM SDK,
        // which sends them to the group.
        if (groupID != null && !groupID.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "group messages are not supported");
            return null;
        }
        return V2TIMManager.getInstance().send(message, receiver, callback);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        List<V2TIMAdvancedMsgListener> listeners = V2TIMManager.getInstance().advancedListeners;
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().advancedListeners.remove(listener);
    }

    /** All messages with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The whole conversation comes back at once, while the SDK's history call pages by a count
        // and a last message.
        V2TIMManager.succeed(callback, new ArrayList<>(manager.conversation(manager.getLoginUser(), userID).messages));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conversation = manager.conversation(manager.getLoginUser(), userID);
        if (conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            manager.notifyConversation(conversation, false, true);
        }
        V2TIMManager.succeed(callback);
    }
}
