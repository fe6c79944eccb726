// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A message row (layout tuichat_message_item): a time line, then the holder's own layout
 * (getVariableLayout) in a content frame, centred and without avatars unless a subclass shows them.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected MessageAdapter mAdapter;
    protected final TextView chatTimeText;
    protected final LinearLayout msgRow;
    protected final ImageView leftAvatar;
    protected final ImageView rightAvatar;
    protected final FrameLayout msgContentFrame;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        chatTimeText = itemView.findViewById(R.id.tuichat_message_time);
        msgRow = itemView.findViewById(R.id.tuichat_message_row);
        leftAvatar = itemView.findViewById(R.id.tuichat_left_avatar);
        rightAvatar = itemView.findViewById(R.id.tuichat_right_avatar);
        msgContentFrame = itemView.findViewById(R.id.tuichat_message_content);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
    }

    public abstract int getVariableLayout();

    public void setAdapter(MessageAdapter adapter) {
        mAdapter = adapter;
    }

    /** Shows the time when it is the first message or 5 minutes after the one before. */
    public void layoutViews(TUIMessageBean msg, int position) {
        TUIMessageBean previous = mAdapter == null ? null : mAdapter.getItem(position - 1);
        boolean showTime = previous == null || msg.getMessageTime() - previous.getMessageTime() >= 300;
        chatTimeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        chatTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(msg.getMessageTime() * 1000)));
        if (mAdapter != null) {
            chatTimeText.setTextColor(mAdapter.chatTimeFontColor);
            chatTimeText.setTextSize(mAdapter.chatTimeFontSize);
        }
        // In TUIChat a row is placed left or right by sender with its avatar shown; this stub
        // centres every row and hides both avatars, and this base class reads none of the
        // adapter's avatar or bubble fields.
        msgRow.setGravity(Gravity.CENTER_HORIZONTAL);
        leftAvatar.setVisibility(View.GONE);
        rightAvatar.setVisibility(View.GONE);
        msgContentFrame.setBackground(null);
        msgContentFrame.setOnClickListener(null);
        msgContentFrame.setOnLongClickListener(v -> {
            if (mAdapter != null && mAdapter.onItemClickListener != null) {
                mAdapter.onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
    }
}
