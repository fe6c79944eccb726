// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.TeacherSureOfflineHolder;

/** The message list; its setters style the messages as they are bound. */
public class MessageRecyclerView extends RecyclerView {
    private final MessageAdapter adapter = new MessageAdapter();

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                scrollToPosition(adapter.getItemCount() - 1);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }

    public MessageAdapter getMessageAdapter() {
        return adapter;
    }

    public void setAvatar(int resId) {
        adapter.avatarRes = resId;
    }

    /** In pixels. */
    public void setAvatarRadius(int radius) {
        adapter.avatarRadius = radius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        adapter.avatarSize = size;
    }

    public void setChatTimeFontColor(int color) {
        adapter.chatTimeFontColor = color;
    }

    /** In sp, as are the other font sizes. */
    public void setChatTimeFontSize(int size) {
        adapter.chatTimeFontSize = size;
    }

    public void setChatContextFontSize(int size) {
        adapter.chatContextFontSize = size;
    }

    public void setLeftChatContentFontColor(int color) {
        adapter.leftChatContentFontColor = color;
    }

    public void setRightChatContentFontColor(int color) {
        adapter.rightChatContentFontColor = color;
    }

    public void setLeftBubble(Drawable bubble) {
        adapter.leftBubble = bubble;
    }

    public void setRightBubble(Drawable bubble) {
        adapter.rightBubble = bubble;
    }

    public void setOnTeacherOfflineClickListener(TeacherSureOfflineHolder.OnOfflineClickListener listener) {
        adapter.teacherOfflineClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.onItemClickListener = listener;
    }

    /** A popup over the message; a text message can be copied. index is the message's place in the list. */
    public void showItemPopMenu(int index, TUIMessageBean messageBean, View view) {
        // TUIChat's long-press popup also offers actions such as delete, recall and reply; this
        // one offers only copy, and only for a text message.
        if (!(messageBean instanceof TextMessageBean) || view == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制").setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageBean.getExtra()));
            return true;
        });
        menu.show();
    }
}
