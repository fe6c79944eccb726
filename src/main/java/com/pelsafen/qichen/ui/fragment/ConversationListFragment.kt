/*
 * Customizes the Tencent IM conversation list by hiding its title bar, rounding item avatars and
 * replacing item clicks. A click opens ChatActivity as a one-to-one chat. The conversation's id,
 * title, pin state and any draft are passed to it as extras.
 */
package com.pelsafen.qichen.ui.fragment

import android.os.Bundle
import android.view.View
import com.pelsafen.extension.gone
import com.pelsafen.extension.start
import com.pelsafen.qichen.ui.chat.ChatActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment

class ConversationListFragment : TUIConversationFragment(){
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConversationLayout.titleBar?.gone()
        mConversationLayout.conversationList.setItemAvatarRadius(100)
        mConversationLayout.conversationList.setOnItemClickListener { _, _, info ->
            start(ChatActivity::class.java) {
                val bundle = Bundle()
                bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C)
                bundle.putString("chatId", info.id)
                bundle.putString("chatName", info.title)
                // Draft extras are added only when a draft exists, so without a draft these keys
                // are simply absent.
                if (info.draft != null) {
                    bundle.putString("draftText", info.draft.draftText)
                    bundle.putLong("draftTime", info.draft.draftTime)
                }
                bundle.putBoolean("isTopChat", info.isTop)
                putExtras(bundle)
            }
        }
    }
}
