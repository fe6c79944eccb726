// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): only the members this app calls.
package com.tencent.imsdk.v2;

/** A C2C message; "self" and "peer" are relative to the user logged in here. */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;

    private String msgID;
    private String sender;
    private String receiver;
    private long timestamp;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    private final V2TIMImageElem imageElem;

    V2TIMMessage(V2TIMTextElem text, V2TIMCustomElem custom, V2TIMImageElem image) {
        textElem = text;
        customElem = custom;
        imageElem = image;
        elemType = text != null ? V2TIM_ELEM_TYPE_TEXT : custom != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_IMAGE;
    }

    /** The stored copy of a message being sent: the same elements, addressed and stamped. */
    V2TIMMessage sent(String msgID, String sender, String receiver) {
        V2TIMMessage copy = new V2TIMMessage(textElem, customElem, imageElem);
        copy.msgID = msgID;
        copy.sender = sender;
        copy.receiver = receiver;
        copy.timestamp = System.currentTimeMillis() / 1000;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The other party of this C2C message. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
