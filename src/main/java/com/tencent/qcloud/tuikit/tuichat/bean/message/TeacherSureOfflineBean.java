/*
 * Wraps a custom IM message as a bean whose summary is always the booking notice that
 * CustomerTeacherSureOfflineBean shows for type 3. onProcessMessage keeps the unparsed payload
 * text as msg and as the extra, and quoted replies use CustomLinkReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class TeacherSureOfflineBean extends TUIMessageBean{

    /**
     * This is not filled from the payload, so it reads 0.0 until setType runs. setType(null)
     * throws NullPointerException on unboxing.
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
        return "学员预约线下课，请及时处理";
    }
}
