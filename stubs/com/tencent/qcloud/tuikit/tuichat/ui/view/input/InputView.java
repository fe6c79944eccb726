// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/** A text field and a send button; this input offers text only. */
public class InputView extends LinearLayout {
    private final EditText input;
    private final TextView sendText;
    private C2CChatPresenter presenter;

    public InputView(Context context) {
        super(context);
        int pad = SizeUtils.dp2px(8);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setBackgroundColor(Color.WHITE);
        input.setPadding(pad, pad, pad, pad);
        input.setMaxLines(4);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendText = new TextView(context);
        sendText.setText("发送");
        sendText.setGravity(Gravity.CENTER);
        sendText.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = pad;
        addView(sendText, params);
        sendText.setOnClickListener(v -> {
            String text = getInputText().trim();
            if (text.isEmpty() || presenter == null) return;
            presenter.sendTextMessage(text);
            input.setText("");
        });
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public TextView getSendTextView() {
        return sendText;
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void appendText(String text) {
        input.append(text);
    }

    // Audio, capture, video and file input don't exist here, so there is nothing to turn off.
    public void disableAudioInput(boolean disable) {
    }

    /**
     * TUIChat's InputView hides its photo capture, video recording and file actions when these are
     * called with true; here they, like disableAudioInput, change nothing.
     */
    public void disableCaptureAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }
}
