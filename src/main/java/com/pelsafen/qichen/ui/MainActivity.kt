package com.pelsafen.qichen.ui

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.applyVisible
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.qichen.api.CallEndDialogBean
import com.pelsafen.qichen.databinding.ActivityMainBinding
import com.pelsafen.qichen.ext.loginUser
import com.pelsafen.qichen.ext.goVersionUpdate
import com.pelsafen.qichen.ui.chat.EvaluationActivity
import com.pelsafen.qichen.ui.fragment.CommunityFragment
import com.pelsafen.qichen.ui.fragment.ConversationListFragment
import com.pelsafen.qichen.ui.fragment.StudentMineFragment
import com.pelsafen.qichen.ui.fragment.StudentTutoringFragment
import com.pelsafen.qichen.ui.fragment.TeacherMineFragment
import com.pelsafen.qichen.ui.fragment.TeacherTutoringFragment
import com.pelsafen.qichen.ui.message.NoticeActivity
import com.pelsafen.qichen.ui.mine.teacher.task.SelectStudentActivity
import com.pelsafen.qichen.utils.Common
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener

/**
 * The tabs by role; each fragment is added once and switched with hide and show.
 */
@Route(path = "/ui/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val isStudent by lazy { loginUser!!.isStudent() }
    private val tabs by lazy {
        if (isStudent) linkedMapOf<String, Fragment>(
            "辅导" to StudentTutoringFragment(), "社区" to CommunityFragment(),
            "消息" to ConversationListFragment(), "我的" to StudentMineFragment()
        ) else linkedMapOf(
            "辅导" to TeacherTutoringFragment(), "消息" to ConversationListFragment(), "我的" to TeacherMineFragment()
        )
    }
    private val messageTab by lazy { tabs.keys.indexOf("消息") }
    private var current: Fragment? = null

    // Any new message may change the unread count.
    private val msgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CTextMessage(msgID: String?, sender: com.tencent.imsdk.v2.V2TIMUserInfo?, text: String?) = refreshUnread()
        override fun onRecvC2CCustomMessage(msgID: String?, sender: com.tencent.imsdk.v2.V2TIMUserInfo?, customData: ByteArray?) = refreshUnread()
    }

    override fun title() = "消息"

    override fun textMenuContent() = "通知"

    // The main screen has nothing to go back to.
    override fun blackImage() = 0

    override fun iniView() {
        binding.appTab.setTabs(tabs.keys.toList()) { switchTab(it) }
        binding.appTab.select(0)
        receiveEvent<CallEndDialogBean>("CallEnd") {
            start(EvaluationActivity::class.java) { putExtra("data", it) }
        }
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
        goVersionUpdate()
    }

    private fun switchTab(index: Int) {
        val target = tabs.values.elementAt(index)
        supportFragmentManager.beginTransaction().apply {
            current?.let { hide(it) }
            if (target.isAdded) show(target) else add(binding.container.id, target)
        }.commitNow()
        current = target
        // The bar (notices, and a teacher's group message) belongs to the messages tab.
        topBar.applyVisible(index == messageTab)
    }

    override fun onClick() {
        super.onClick()
        textMenu.onClick { start(NoticeActivity::class.java) }
        if (!isStudent) {
            blackText.text = "群发"
            blackText.onClick { start(SelectStudentActivity::class.java) { putExtra("isPostTask", false) } }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshUnread()
    }

    private fun refreshUnread() = Common.getIMUnRead { binding.appTab.setUnread(messageTab, it) }

    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener)
    }

    // The main screen is the root: back leaves the app instead of returning to the login screen.
    override fun onBackPressed() {
        moveTaskToBack(true)
    }
}
