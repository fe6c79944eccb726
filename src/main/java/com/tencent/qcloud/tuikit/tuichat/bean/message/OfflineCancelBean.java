/*
 * Wraps a custom IM message as a bean whose summary is always the same cancellation text, the one
 * CustomerTeacherSureOfflineBean shows for type 4. onProcessMessage stores the raw payload text as
 * msg and as the extra without parsing it, so type is not read from the message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class OfflineCancelBean extends TUIMessageBean{

    /**
     * onProcessMessage never sets this, so it stays 0.0 unless setType is called. The boxed
     * accessors mean setType(null) throws NullPointerException on unboxing.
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
        return "取消线下课预约";
    }
}
