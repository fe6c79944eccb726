// Stand-in for Tencent TUIChat (com.tencent.qcloud.tuikit.tuichat): only the members this app calls.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/** A title bar over the chat view; opened with the argument "chatInfo". */
public class TUIC2CChatFragment extends Fragment {
    protected TitleBarLayout titleBar;
    protected ChatView chatView;
    private ChatInfo chatInfo;
    private C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatInfo = (ChatInfo) requireArguments().getSerializable("chatInfo");
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(requireContext());
        root.addView(titleBar);
        chatView = new ChatView(requireContext());
        root.addView(chatView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        initView();
        return root;
    }

    protected void initView() {
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        if (presenter == null) presenter = new C2CChatPresenter();
        presenter.initListener(); // again after a view was destroyed; adding twice is ignored
        chatView.setPresenter(presenter);
        chatView.setChatInfo(chatInfo);
    }

    @Override
    public void onDestroyView() {
        presenter.saveDraft(chatView.getInputLayout().getInputText());
        presenter.removeListener();
        super.onDestroyView();
    }
}
