/*
 * Shows one tutored student's header and current task entries (video, voice and offline booking)
 * and lets a teacher delete each one. iniView reads the student from the intent, then getData
 * fetches the task and shows each row and its delete button only when the matching text field is
 * non-empty. Each delete handler calls deleteTask and then reruns getData to refresh the rows.
 */
package com.pelsafen.qichen.ui.mine.teacher.task

import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.gone
import com.pelsafen.extension.getIntentSerializable
import com.pelsafen.extension.loadCircle
import com.pelsafen.extension.onClick
import com.pelsafen.extension.splitComma
import com.pelsafen.extension.start
import com.pelsafen.extension.toast
import com.pelsafen.extension.visible
import com.pelsafen.qichen.api.StudentTaskBean
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.api.deleteTask
import com.pelsafen.qichen.api.getStudentTask
import com.pelsafen.qichen.databinding.ActivityEditStudentTaskBinding
import com.pelsafen.qichen.ext.compareUrl

class EditStudentTaskActivity : BaseActivity<ActivityEditStudentTaskBinding>() {

    private var data: TeacherTutoringBean? = null
    /**
     * Set only after getStudentTask returns a non-null result; the delete handlers read its id.
     */
    private lateinit var studentTaskBean: StudentTaskBean

    override fun iniView() {
        data = getIntentSerializable("data")
        // With no "data" extra the screen closes with a toast, and the early return lets later
        // code use data!! freely.
        if (data == null) {
            toast("数据获取错误")
            finish()
            return
        }
        binding.header.loadCircle(data!!.avatar.compareUrl())
        binding.nickname.text = data!!.nickname
        binding.level.text = data!!.grade_name
        getData()
    }

    private fun getData() {
        scopeNetLife {
            // A null result returns from the block early, leaving the previous bean and views
            // untouched.
            studentTaskBean = getStudentTask(data!!.id.toString()) ?: return@scopeNetLife
            if (studentTaskBean.sp_text.isNullOrEmpty().not()) {
                binding.videoSign.text = studentTaskBean.sp_text
                binding.deleteVideo.visible()
            } else {
                binding.deleteVideo.gone()
            }
            if (studentTaskBean.ld_text.isNullOrEmpty().not()) {
                binding.voiceSign.text = studentTaskBean.ld_text
                binding.deleteVoice.visible()
            } else {
                binding.deleteVoice.gone()
            }
            if (studentTaskBean.time_text.isNullOrEmpty().not()) {
                binding.offlineBookView.visible()
                // time_text holds "title,time"
                val timeInfo = studentTaskBean.time_text.splitComma()
                // Going by the "title,time" layout, index 1 feeds the time label and index 0 the
                // title.
                binding.offlineBookTime.text = "时间：" + timeInfo[1]
                binding.offlineBookTitle.text = timeInfo[0]
                binding.deleteBook.visible()
            } else {
                binding.offlineBookView.gone()
                binding.deleteBook.gone()
            }
        }
    }

    override fun onClick() {
        super.onClick()
        binding.deleteBook.onClick {
            scopeNetLife {
                // The last argument selects the entry: 5 here for the booking, 3 for voice and 2
                // for video; the refetch then updates the rows.
                deleteTask(data!!.id.toString(),studentTaskBean.id,5)
                toast("删除成功")
                getData()
            }
        }
        binding.deleteVoice.onClick {
            scopeNetLife {
                deleteTask(data!!.id.toString(),studentTaskBean.id,3)
                toast("删除成功")
                getData()
            }
        }
        binding.deleteVideo.onClick {
            scopeNetLife {
                deleteTask(data!!.id.toString(),studentTaskBean.id,2)
                toast("删除成功")
                getData()
            }
        }
        binding.historyTask.onClick {
            start(TaskFinishedActivity::class.java) {
                // Passes the student's id as "uid" to the finished-task history screen.
                putExtra("uid", this@EditStudentTaskActivity.data!!.id)
            }
        }
    }

}
