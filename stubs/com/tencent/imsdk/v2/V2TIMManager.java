// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
// An in-process message service: profiles, per-user C2C conversations and listeners live here.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    /**
     * Profiles and conversations exist only in these in-memory maps, so they are gone when the
     * process ends. The SDK keeps them on the IM service.
     */
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    // owner userID -> peer userID -> conversation
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> simpleListeners = new ArrayList<>();
    final List<V2TIMAdvancedMsgListener> advancedListeners = new ArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new ArrayList<>();
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private String loginUser;
    private long msgSeq;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        // Any non-empty userSig is accepted here without a check, and no initSDK call is needed.
        // The SDK has the IM service verify the signature and needs initSDK first.
        loginUser = userID;
        profile(userID);
        succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (!sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    /** Service side: the account signed in elsewhere, so this client is logged out and told. */
    public void kickOffline(String userID) {
        if (userID == null || !userID.equals(loginUser)) return;
        loginUser = null;
        for (V2TIMSDKListener listener : new ArrayList<>(sdkListeners)) runOnMain(listener::onKickedOffline);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (!simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(new V2TIMTextElem(text), null, null), userID, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(new V2TIMMessage(null, new V2TIMCustomElem(customData), null), userID, callback);
    }

    /** Profiles of the given users; an unknown user gets an empty profile. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String id : userIDList) infos.add(new V2TIMUserFullInfo(profile(id)));
        succeed(callback, infos);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMUserFullInfo self = profile(loginUser);
        if (info.nickName != null) self.nickName = info.nickName;
        if (info.faceUrl != null) self.faceUrl = info.faceUrl;
        succeed(callback);
    }

    /** Service side: the profile that the backend imported for userID. */
    public void importProfile(String userID, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = profile(userID);
        info.nickName = nickName;
        info.faceUrl = faceUrl;
    }

    /**
     * A C2C message from senderID to receiverID sent by someone other than the user logged in
     * here (the server stand-in or a test): text if not null, else custom data.
     */
    public V2TIMMessage postC2CMessage(String senderID, String receiverID, String text, byte[] customData) {
        V2TIMMessage draft = text != null ? new V2TIMMessage(new V2TIMTextElem(text), null, null)
                : new V2TIMMessage(null, new V2TIMCustomElem(customData), null);
        return post(senderID, receiverID, draft);
    }

    String send(V2TIMMessage draft, String receiver, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (receiver == null || receiver.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "receiver is empty");
            return null;
        }
        // The message is stored and handed to the receiver at once, with no network. So onProgress
        // and onSuccess are simply the next main-thread posts, unlike the SDK, which sends through
        // the IM service.
        V2TIMMessage msg = post(loginUser, receiver, draft);
        if (callback instanceof V2TIMSendCallback) {
            V2TIMSendCallback<V2TIMMessage> sendCallback = (V2TIMSendCallback<V2TIMMessage>) callback;
            runOnMain(() -> sendCallback.onProgress(100));
        }
        succeed(callback, msg);
        return msg.getMsgID();
    }

    /** Adds the message to both sides' conversations and tells the listeners of the user logged in here. */
    private V2TIMMessage post(String sender, String receiver, V2TIMMessage draft) {
        // IDs here are "msg_" plus a counter that starts over with each process, so they repeat
        // after a restart. The SDK generates its own message IDs.
        V2TIMMessage msg = draft.sent("msg_" + (++msgSeq), sender, receiver);
        V2TIMConversation out = conversation(sender, receiver);
        boolean outNew = isEmpty(out);
        out.messages.add(msg);
        V2TIMConversation in = out;
        boolean inNew = outNew;
        if (!receiver.equals(sender)) {
            in = conversation(receiver, sender);
            inNew = isEmpty(in);
            in.messages.add(msg);
            in.unreadCount++;
        }
        if (sender.equals(loginUser) && !receiver.equals(sender)) {
            notifyConversation(out, outNew, false);
        } else if (receiver.equals(loginUser)) {
            notifyConversation(in, inNew, !receiver.equals(sender));
            deliver(msg);
        }
        return msg;
    }

    private void deliver(V2TIMMessage msg) {
        V2TIMUserInfo sender = new V2TIMUserFullInfo(profile(msg.getSender()));
        runOnMain(() -> {
            for (V2TIMSimpleMsgListener l : new ArrayList<>(simpleListeners)) {
                if (msg.getTextElem() != null) {
                    l.onRecvC2CTextMessage(msg.getMsgID(), sender, msg.getTextElem().getText());
                } else if (msg.getCustomElem() != null) {
                    l.onRecvC2CCustomMessage(msg.getMsgID(), sender, msg.getCustomElem().getData());
                }
            }
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(advancedListeners)) l.onRecvNewMessage(msg);
        });
    }

    void notifyConversation(V2TIMConversation conversation, boolean isNew, boolean unreadChanged) {
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        long total = totalUnread();
        runOnMain(() -> {
            for (V2TIMConversationListener l : new ArrayList<>(conversationListeners)) {
                if (isNew) l.onNewConversation(changed);
                else l.onConversationChanged(changed);
                if (unreadChanged) l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    private static boolean isEmpty(V2TIMConversation conversation) {
        return conversation.messages.isEmpty() && conversation.draftText == null;
    }

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            profiles.put(userID, info);
        }
        return info;
    }

    /** The conversation of owner with peer, created when first asked for. */
    V2TIMConversation conversation(String owner, String peer) {
        Map<String, V2TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new HashMap<>();
            conversations.put(owner, own);
        }
        V2TIMConversation conversation = own.get(peer);
        if (conversation == null) {
            conversation = new V2TIMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }

    /** The logged-in user's conversations. */
    List<V2TIMConversation> ownConversations() {
        Map<String, V2TIMConversation> own = loginUser == null ? null : conversations.get(loginUser);
        return own == null ? new ArrayList<>() : new ArrayList<>(own.values());
    }

    long totalUnread() {
        long total = 0;
        for (V2TIMConversation c : ownConversations()) total += c.unreadCount;
        return total;
    }

    static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) runOnMain(callback::onSuccess);
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) runOnMain(() -> callback.onSuccess(value));
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) runOnMain(() -> callback.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) runOnMain(() -> callback.onError(code, desc));
    }
}
