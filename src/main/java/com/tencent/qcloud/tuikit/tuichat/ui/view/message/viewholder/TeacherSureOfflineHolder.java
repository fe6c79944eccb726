/*
 * Shows the teacher-side card for an offline booking on the same layout as the student card. It
 * decodes the same nested JSON and also reads the booking "id". The confirm button passes that id
 * to a single listener. The listener field is read at click time, not at bind time, so it can be
 * set after binding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TeacherSureOfflineBean;

import java.util.Map;

public class TeacherSureOfflineHolder extends MessageBaseHolder {

    private TextView timeTv;
    private TextView sureTv;
    private TextView titleTv;

    public TeacherSureOfflineHolder(View itemView) {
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
        try {
            TeacherSureOfflineBean bean = (TeacherSureOfflineBean) msg;
            // This is the same two-step decode as the student card. The outer "msg" string is
            // parsed again to get "time", "id" and "content".
            String content = new Gson().fromJson(bean.getMsg(), Map.class).get("msg").toString();
            Map map = new Gson().fromJson(content, Map.class);
            String time = map.get("time").toString();
            // Long.parseLong runs only when the button is clicked, so it is outside this
            // try-catch. The "id" must therefore convert to plain digits, such as "42".
            String bookingId = map.get("id").toString();
            String title = map.get("content").toString();
            titleTv.setText(title);
            timeTv.setText("时间："+time);

            // The listener is attached only if every parse step above succeeded.
            sureTv.setOnClickListener(v ->{
                // The field is copied to a local, so the null check and the call use the same
                // reference.
                OnOfflineClickListener listener = this.listener;
                if(listener != null){
                    listener.onClick(v,Long.parseLong(bookingId));
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * This is null until it is set, and clicks are ignored while it is null.
     */
    private OnOfflineClickListener listener;
    public void setOnClickListener(OnOfflineClickListener listener) {
        this.listener = listener;
    }
    public interface OnOfflineClickListener{
        /**
         * Receives the clicked view and the booking id taken from the message.
         */
        void onClick(View view, long bookingId);
    }

}
