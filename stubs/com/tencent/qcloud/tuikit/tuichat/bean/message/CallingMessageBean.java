// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * A call record: a custom message {"businessID":"av_call","call_type":1|2} (1 audio, 2 video).
 * Tapping it calls the peer again.
 */
public class CallingMessageBean extends TUIMessageBean {
    public static final String BUSINESS_ID = "av_call";
    private int callType;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String data = new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
        JsonObject json = JsonParser.parseString(data).getAsJsonObject();
        callType = json.has("call_type") ? json.get("call_type").getAsInt() : 0;
        setExtra(callType == 2 ? "[视频通话]" : "[语音通话]");
    }

    public int getCallType() {
        return callType;
    }
}
