// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

/** Reads the chat extras into a ChatInfo and hands it to initChat, which fills R.id.empty_view. */
public abstract class TUIC2CChatActivity extends AppCompatActivity {
    protected static final String TAG = TUIC2CChatActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        String chatId = intent.getStringExtra("chatId");
        if (!TUILogin.isUserLogined() || TextUtils.isEmpty(chatId)) {
            ToastUtil.toastShortMessage("无法打开聊天");
            finish();
            return;
        }
        initChat(new ChatInfo(intent.getIntExtra("chatType", ChatInfo.TYPE_C2C), chatId,
                intent.getStringExtra("chatName"), intent.getStringExtra("draftText"),
                intent.getLongExtra("draftTime", 0), intent.getBooleanExtra("isTopChat", false)));
    }

    public abstract void initChat(ChatInfo chatInfo);
}
