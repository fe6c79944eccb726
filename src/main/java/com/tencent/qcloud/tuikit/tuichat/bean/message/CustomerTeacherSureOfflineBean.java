/*
 * Turns a custom IM message with a JSON payload into a chat bean whose summary text depends on a
 * numeric type. onProcessMessage has to run first. It reads type from the payload and keeps the
 * raw JSON as msg and as the extra, and onGetDisplayString then picks the summary from that type.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

public class CustomerTeacherSureOfflineBean extends TUIMessageBean {
    public String businessID = "3";

    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String onGetDisplayString() {
        // Types 1, 3 and 4 each map to a fixed summary, and any other value, such as 2, yields an
        // empty string.
        if (type == 1) {
            return "讲师已经确认线下课预约了~";
        } else if (type == 3) {
            return "学员预约线下课，请及时处理";
        } else if (type == 4) {
            return "取消线下课预约";
        } else {
            return "";
        }
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset; type comes from the payload's
        // "type", as the backend sends {"type":type,"msg":msg}.
        String custom = new String(v2TIMMessage.getCustomElem().getData());
        this.type = new Gson().fromJson(custom, JsonObject.class).get("type").getAsInt();
        // msg holds the whole JSON text, not just the payload's msg field.
        this.msg = custom;
        setExtra(custom);
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
