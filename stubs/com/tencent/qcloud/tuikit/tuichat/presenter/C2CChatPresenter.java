// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

/** Loads, receives and sends the messages of one C2C chat through the IM service. */
public class C2CChatPresenter {
    private ChatInfo chatInfo;
    private MessageAdapter adapter;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && chatInfo.getId().equals(msg.getUserID())) {
                C2CChatPresenter.this.onRecvNewMessage(TUIChatService.parseMessage(msg));
            }
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setMessageAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    /** Opens the chat: shows its history and marks it read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage msg : messages) beans.add(TUIChatService.parseMessage(msg));
                if (adapter != null) adapter.setMessages(beans);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("加载消息失败 " + desc);
            }
        });
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    public void onRecvNewMessage(TUIMessageBean msg) {
        if (adapter != null) adapter.addMessage(msg);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    public void sendTextMessage(String text) {
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                if (adapter != null) adapter.addMessage(TUIChatService.parseMessage(msg));
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("发送失败 " + desc);
            }
        });
    }

    public void saveDraft(String text) {
        String conversationID = TUIChatUtils.getConversationIdByUserId(chatInfo.getId(), false);
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, text, null);
    }
}
