/*
 * Opens a one-to-one chat by putting the ChatInfo into a new ChatFragment's arguments, giving the
 * fragment a C2CChatPresenter that also logs each received message, and swapping the fragment into
 * R.id.empty_view.
 */
package com.pelsafen.qichen.ui.chat

import android.os.Bundle
import com.pelsafen.qichen.R
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils
import com.drake.logcat.LogCat

class ChatActivity : TUIC2CChatActivity() {
    override fun initChat(chatInfo: ChatInfo) {
        TUIChatLog.i(TAG, "inti chat $chatInfo")
        // A chat that isn't C2C is only logged and toasted; nothing returns, so setup goes on
        // anyway.
        if (!TUIChatUtils.isC2CChat(chatInfo.type)) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = $chatInfo")
            ToastUtil.toastShortMessage("init c2c chat failed.")
        }

        val fragment = ChatFragment()
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", chatInfo)
        fragment.arguments = bundle
        val chatPresenter = object : C2CChatPresenter(){
            override fun onRecvNewMessage(msg: TUIMessageBean?) {
                // Calling super first keeps the presenter's normal handling; the log is extra.
                super.onRecvNewMessage(msg)
                msg?.let {
                    LogCat.e(msg)
                }
            }
        }
        chatPresenter.initListener()
        fragment.setPresenter(chatPresenter)
        // commitAllowingStateLoss still commits after state is saved, though the change can then
        // be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commitAllowingStateLoss()
    }
}
