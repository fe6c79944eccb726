/*
 * Wraps a custom IM message as a bean whose summary is always the confirmation text that
 * CustomerTeacherSureOfflineBean shows for type 1. onProcessMessage keeps the unparsed payload
 * text, decoded with the platform default charset, as msg and as the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class StudentRecSureOfflineBean extends TUIMessageBean{

    /**
     * Message processing leaves this at 0.0 and only setType changes it. Passing null to setType
     * throws NullPointerException when it unboxes.
     */
    private double type;
    private String msg;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String custom = new String(v2TIMMessage.getCustomElem().getData());
        this.msg = custom;
        setExtra(custom);
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }


    public Double getType() {
        return type;
    }

    public void setType(Double type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "TeacherSureOfflineBean{" +
                "type=" + type +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public String onGetDisplayString() {
        return "讲师已经确认线下课预约了~";
    }
}
