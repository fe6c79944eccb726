// Stand-in for Tencent TUIConversation (com.tencent.qcloud.tuikit.tuiconversation): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/** The logged-in user's conversations, refreshed whenever one of them changes while attached. */
public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> items = new ArrayList<>();
    private int avatarRadius;
    private OnItemClickListener onItemClickListener;

    /**
     * Any new or changed conversation reloads the whole list from the conversation manager here,
     * where the library merges only the changed conversations into its list.
     */
    private final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversations();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversations();
        }
    };

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(row(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                bind(holder.itemView, items.get(position), position);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /** In pixels. */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void loadConversations() {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> conversations) {
                items.clear();
                for (V2TIMConversation c : conversations) items.add(new ConversationInfo(c));
                getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String desc) {
                items.clear();
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        loadConversations();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDetachedFromWindow();
    }

    // Row: avatar (the title's first character) | title over the last message | unread count
    private static View row(Context context) {
        int pad = SizeUtils.dp2px(12);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView avatar = new TextView(context);
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        int size = SizeUtils.dp2px(44);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(15);
        title.setSingleLine();
        texts.addView(title);
        TextView summary = new TextView(context);
        summary.setTextColor(Color.parseColor("#999999"));
        summary.setTextSize(13);
        summary.setSingleLine();
        summary.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(summary);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(context);
        unread.setTextColor(Color.WHITE);
        unread.setTextSize(11);
        unread.setPadding(pad / 2, 0, pad / 2, 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(size);
        unread.setBackground(badge);
        row.addView(unread);
        return row;
    }

    private void bind(View itemView, ConversationInfo info, int position) {
        LinearLayout row = (LinearLayout) itemView;
        TextView avatar = (TextView) row.getChildAt(0);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        TextView unread = (TextView) row.getChildAt(2);
        GradientDrawable avatarBg = new GradientDrawable();
        avatarBg.setColor(Color.parseColor("#5594FF"));
        avatarBg.setCornerRadius(avatarRadius);
        avatar.setBackground(avatarBg);
        // The avatar is the title's first character on a colored tile, and no message time is
        // shown, unlike the library's rows, which load the conversation's face image and show the
        // time.
        avatar.setText(info.getTitle().isEmpty() ? "" : info.getTitle().substring(0, 1));
        ((TextView) texts.getChildAt(0)).setText(info.getTitle());
        ((TextView) texts.getChildAt(1)).setText(info.getDraft() != null
                ? "[草稿] " + info.getDraft().getDraftText() : info.getLastMessageText());
        unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
        unread.setText(String.valueOf(info.getUnRead()));
        row.setBackgroundColor(info.isTop() ? Color.parseColor("#F3F3F3") : Color.WHITE);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, position, info);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }
}
