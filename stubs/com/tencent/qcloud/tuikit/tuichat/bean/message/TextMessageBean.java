// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A text message; also shows a custom message whose type is not registered. */
public class TextMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(v2TIMMessage.getTextElem() != null ? v2TIMMessage.getTextElem().getText() : "[自定义消息]");
    }
}
