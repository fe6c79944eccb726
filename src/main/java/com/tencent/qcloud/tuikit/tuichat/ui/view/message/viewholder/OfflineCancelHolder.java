/*
 * Shows an offline-cancel message as a small tip row. The message text is JSON, and its "msg"
 * field is placed in the tips text view. The base class lays out the row first, then this class
 * fills in the text. Any failure is caught and printed, and the text is then not updated.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OfflineCancelBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Map;

public class OfflineCancelHolder extends MessageBaseHolder {

    private TextView contentTv;

    public OfflineCancelHolder(View itemView) {
        super(itemView);
        contentTv = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        try {
            OfflineCancelBean bean = (OfflineCancelBean) msg;
            // Gson reads the JSON into a raw Map. If the "msg" key is missing, get returns null
            // and the toString call throws; the catch absorbs that.
            Map map = new Gson().fromJson(bean.getMsg(), Map.class);
            contentTv.setTextColor(Color.parseColor("#333333"));
            // TextView.setTextSize(float) reads the value as scaled pixels (sp), so this is 10sp.
            contentTv.setTextSize(10);
            contentTv.setText(map.get("msg").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
