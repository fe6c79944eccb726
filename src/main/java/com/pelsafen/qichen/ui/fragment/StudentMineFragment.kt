package com.pelsafen.qichen.ui.fragment

import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.qichen.ui.mine.student.BookingRecordActivity
import com.pelsafen.qichen.ui.mine.student.SpeechUpdateListActivity
import com.pelsafen.qichen.ui.mine.student.StudyRecordActivity
import com.pelsafen.qichen.ui.mine.student.TaskFinishedActivity

/**
 * 学生的我的: the shared mine layout with its own labels; the role rows open the student's
 * records, and the other rows are those of TeacherMineFragment.
 */
class StudentMineFragment : TeacherMineFragment() {

    override fun iniView() {}

    override fun onClick() {
        super.onClick()
        binding?.let {
            it.tvStudyRecord.onClick { start(StudyRecordActivity::class.java) }
            it.tvAlreadyTask.onClick { start(TaskFinishedActivity::class.java) }
            it.tvBookingRecord.onClick { start(BookingRecordActivity::class.java) }
            it.tvSpeechUpgrade.onClick { start(SpeechUpdateListActivity::class.java) }
        }
    }
}
