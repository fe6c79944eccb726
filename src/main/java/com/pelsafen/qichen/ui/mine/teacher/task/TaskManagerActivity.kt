/*
 * Lists the teacher's tutored students. From a row the teacher can send a task to that student or
 * edit that student's tasks, and the button outside the list posts a task without a preset
 * student.
 */
package com.pelsafen.qichen.ui.mine.teacher.task

import com.drake.brv.utils.page
import com.drake.brv.utils.setModels
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseActivity
import com.pelsafen.extension.start
import com.pelsafen.extension.onClick
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.taskManagerStudentList
import com.pelsafen.qichen.api.TeacherTutoringBean
import com.pelsafen.qichen.api.teacherTutoring
import com.pelsafen.qichen.databinding.ActivityTaskManagerBinding
import java.io.Serializable

class TaskManagerActivity : BaseActivity<ActivityTaskManagerBinding>() {
    override fun title(): String {
        return "任务管理"
    }

    override fun iniView() {
        binding.run {
            list.taskManagerStudentList().apply {
                onClick(R.id.send) {
                    // The student id is passed as a String extra named "uid".
                    start(PushTaskActivity::class.java) { putExtra("uid", getModel<TeacherTutoringBean>().id.toString()) }
                }
                onClick(R.id.header) {
                    // The whole row model goes as a Serializable extra named "data".
                    start(EditStudentTaskActivity::class.java) { putExtra("data", getModel<Serializable>()) }
                }
            }
            list.page()
                .onRefresh {
                    scopeNetLife {
                        // setModels replaces every row rather than appending.
                        list.setModels(teacherTutoring())
                        // Ends the refresh state as successful.
                        finish(true)
                    }
                }.refresh()

            postTask.onClick {
                // Unlike the row's send button, no "uid" extra is passed.
                start(PushTaskActivity::class.java)
            }
        }
    }

}
