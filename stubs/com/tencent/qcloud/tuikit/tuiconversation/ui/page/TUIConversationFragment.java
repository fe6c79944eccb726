// Stand-in for Tencent TUIConversation (com.tencent.qcloud.tuikit.tuiconversation): only the members this app calls.
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public class TUIConversationFragment extends Fragment {
    protected ConversationLayout mConversationLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The stub builds a bare layout and attaches no presenter, so no conversations load,
        // unlike TUIConversation.
        mConversationLayout = new ConversationLayout(requireContext());
        return mConversationLayout;
    }
}
