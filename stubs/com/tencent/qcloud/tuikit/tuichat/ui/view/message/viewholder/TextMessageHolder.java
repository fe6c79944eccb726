// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;

/**
 * A bubble beside the sender's avatar (own messages on the right) holding the message's text, or
 * its picture for an image; a call record taps to call again.
 */
public class TextMessageHolder extends MessageBaseHolder {
    private final TextView msgText;
    private final ImageView msgImage;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgText = itemView.findViewById(R.id.tuichat_message_text);
        msgImage = itemView.findViewById(R.id.tuichat_message_image);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tuichat_message_content;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        msgRow.setGravity(self ? Gravity.END : Gravity.START);
        ImageView avatar = self ? rightAvatar : leftAvatar;
        avatar.setVisibility(View.VISIBLE);
        // Image messages are drawn here from a file decoded on the calling thread; TUIChat shows
        // image messages through a separate image holder instead.
        if (msg instanceof ImageMessageBean) {
            msgText.setVisibility(View.GONE);
            msgImage.setVisibility(View.VISIBLE);
            msgImage.setImageBitmap(decode(((ImageMessageBean) msg).getPath()));
        } else {
            msgImage.setVisibility(View.GONE);
            msgText.setVisibility(View.VISIBLE);
            // The text is set as it comes, with no emoji images, which TUIChat's text holder puts
            // in place of emoji codes.
            msgText.setText(msg.onGetDisplayString());
        }
        MessageAdapter adapter = mAdapter;
        if (adapter == null) return;
        style(avatar, adapter);
        Drawable bubble = self ? adapter.rightBubble : adapter.leftBubble;
        if (bubble != null && bubble.getConstantState() != null) bubble = bubble.getConstantState().newDrawable();
        msgContentFrame.setBackground(bubble);
        msgText.setTextColor(self ? adapter.rightChatContentFontColor : adapter.leftChatContentFontColor);
        msgText.setTextSize(adapter.chatContextFontSize);

        OnItemClickListener listener = adapter.onItemClickListener;
        if (listener == null) return;
        avatar.setOnClickListener(v -> listener.onUserIconClick(v, position, msg));
        avatar.setOnLongClickListener(v -> {
            listener.onUserIconLongClick(v, position, msg);
            return true;
        });
        if (msg instanceof CallingMessageBean) {
            msgContentFrame.setOnClickListener(v -> listener.onRecallClick(v, position, msg));
        }
    }

    private static void style(ImageView avatar, MessageAdapter adapter) {
        if (adapter.avatarRes != 0) avatar.setImageResource(adapter.avatarRes);
        ViewGroup.LayoutParams params = avatar.getLayoutParams();
        params.width = SizeUtils.dp2px(adapter.avatarSize[0]);
        params.height = SizeUtils.dp2px(adapter.avatarSize[1]);
        avatar.setLayoutParams(params);
        int radius = adapter.avatarRadius;
        avatar.setClipToOutline(radius > 0);
        avatar.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        Math.min(radius, Math.min(view.getWidth(), view.getHeight()) / 2f));
            }
        });
    }

    /** The picture scaled down to at most about 400 pixels a side. */
    private static android.graphics.Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 400);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
