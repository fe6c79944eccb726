/*
 * Shows the student-side card for an offline booking. The message text is JSON whose "msg" field
 * holds a second JSON string with "time" and "content". Those two values fill the time and title
 * views. The confirm button is hidden on every bind, and any cast or parse failure is caught and
 * printed.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.StudentRecSureOfflineBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.Map;

public class StudentRecSureOfflineHolder extends MessageBaseHolder {

    private TextView timeTv;
    private TextView titleTv;
    private TextView sureTv;

    public StudentRecSureOfflineHolder(View itemView) {
        super(itemView);

        timeTv  =  itemView.findViewById(R.id.time);
        sureTv  =  itemView.findViewById(R.id.sure);
        titleTv  =  itemView.findViewById(R.id.title);

    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_teacher_offline;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, final int position) {
        super.layoutViews(msg, position);
        // The button is hidden before the try, so it stays hidden even when parsing fails. This
        // holder uses the same layout as TeacherSureOfflineHolder, which wires up that button.
        sureTv.setVisibility(View.GONE);
        try {
            StudentRecSureOfflineBean bean = (StudentRecSureOfflineBean) msg;
            // The payload is decoded twice. For example,
            // {"msg":"{\"time\":\"10:00\",\"content\":\"Math\"}"} first gives the inner string,
            // and the next line turns that into a map. The title becomes "Math" and the time label
            // "时间：10:00".
            String content = new Gson().fromJson(bean.getMsg(), Map.class).get("msg").toString();
            Map map = new Gson().fromJson(content, Map.class);
            String time = map.get("time").toString();
            String title = map.get("content").toString();
            titleTv.setText(title);
            timeTv.setText("时间："+time);
        } catch (Exception e){
            e.printStackTrace();
        }
    }



}
