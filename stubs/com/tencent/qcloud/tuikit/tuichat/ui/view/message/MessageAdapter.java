// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TeacherSureOfflineHolder;

import java.util.ArrayList;
import java.util.List;

/** Position 0 is an empty header; message i is at position i + 1. Holders read the styling fields at bind time. */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    public int avatarRes;
    public int avatarRadius;
    public int[] avatarSize = {40, 40};
    public int chatTimeFontColor = Color.GRAY;
    public int chatTimeFontSize = 12;
    public int chatContextFontSize = 14;
    public int leftChatContentFontColor = Color.BLACK;
    public int rightChatContentFontColor = Color.BLACK;
    public Drawable leftBubble;
    public Drawable rightBubble;
    public OnItemClickListener onItemClickListener;
    public TeacherSureOfflineHolder.OnOfflineClickListener teacherOfflineClickListener;

    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void addMessage(TUIMessageBean msg) {
        messages.add(msg);
        notifyItemInserted(messages.size());
    }

    /** The message at an adapter position, or null for the header or out of range. */
    public TUIMessageBean getItem(int position) {
        return position >= 1 && position <= messages.size() ? messages.get(position - 1) : null;
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : TUIChatService.getViewType(getItem(position).getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(8)));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuichat_message_item, parent, false);
        return TUIChatService.createHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MessageBaseHolder)) return;
        MessageBaseHolder messageHolder = (MessageBaseHolder) holder;
        messageHolder.setAdapter(this);
        if (holder instanceof TeacherSureOfflineHolder) {
            ((TeacherSureOfflineHolder) holder).setOnClickListener(teacherOfflineClickListener);
        }
        messageHolder.layoutViews(getItem(position), position);
    }
}
