/*
 * Shows the teacher's "mine" page on the shared mine layout. It relabels three entries and swaps
 * the header background, then reloads the profile each time the fragment becomes visible and
 * routes each tap to an activity. getData runs getUserInfo inside scopeNetLife and writes avatar,
 * nickname and name into the binding. onResume and onHiddenChanged both call it, so a refresh
 * happens whether the page comes back after a pause or after a show/hide switch.
 */
package com.pelsafen.qichen.ui.fragment

import android.content.Intent
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseFragment
import com.pelsafen.extension.load
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.getUserInfo
import com.pelsafen.qichen.databinding.FragmentMineBinding
import com.pelsafen.qichen.ext.compareUrl
import com.pelsafen.qichen.ui.mine.ContactServiceActivity
import com.pelsafen.qichen.ui.mine.PersonInfoActivity
import com.pelsafen.qichen.ui.mine.SettingActivity
import com.pelsafen.qichen.ui.mine.teacher.BookingManagerActivity
import com.pelsafen.qichen.ui.mine.teacher.TaskSignActivity
import com.pelsafen.qichen.ui.mine.teacher.speech.SpeechUpdateListActivity
import com.pelsafen.qichen.ui.mine.teacher.task.TaskManagerActivity

/**
 * 教师的我的
 */
open class TeacherMineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * Only the labels and background change here, so the handlers in onClick follow the new text:
     * tvStudyRecord now opens task management and tvBookingRecord opens booking management.
     */
    override fun iniView() {
        binding?.let {
            it.tvStudyRecord.text = "任务管理"
            it.tvAlreadyTask.text = "任务打卡"
            it.tvBookingRecord.text = "预约管理"
            it.ivBgMine.setImageResource(R.mipmap.teacher_mine_bg)
        }

    }

    override fun onResume() {
        super.onResume()
        // Fragments switched by show/hide still receive onResume, so a hidden page skips the
        // request. The later reveal is handled by onHiddenChanged.
        if (!isHidden) {
            getData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Requiring isResumed stops a reveal during a pause from loading twice, because onResume
        // will fetch once the host resumes.
        if (!hidden && isResumed) {
            getData()
        }
    }

    private fun getData() {
        scopeNetLife {
            // A null profile returns early and leaves the header showing its previous values.
            val data = getUserInfo() ?: return@scopeNetLife

            // The view may be gone by the time the response arrives, and the safe call then skips
            // every update.
            binding?.let {
                it.ivHeadMine.load(data.avatar.compareUrl(), R.mipmap.head_icon)
                it.tvNameMine.text = data.nickname
                it.tvLevel.text = data.name
            }
        }
    }


    /**
     * Two entries use the start extension and the rest build an explicit Intent from the
     * fragment's context.
     */
    override fun onClick() {
        binding?.let {
            it.ivHeadMine.onClick {
                startActivity(Intent(context, PersonInfoActivity::class.java))
            }
            it.tvAlreadyTask.onClick {
                start(TaskSignActivity::class.java)
            }
            it.tvStudyRecord.onClick {
                startActivity(Intent(context, TaskManagerActivity::class.java))
            }
            it.tvBookingRecord.onClick {
                startActivity(Intent(context, BookingManagerActivity::class.java))
            }
            it.setting.onClick {
                startActivity(Intent(context, SettingActivity::class.java))
            }
            it.customerService.onClick {
                startActivity(Intent(context, ContactServiceActivity::class.java))
            }
            it.tvSpeechUpgrade.onClick {
                start(SpeechUpdateListActivity::class.java)
            }
        }


    }

}
