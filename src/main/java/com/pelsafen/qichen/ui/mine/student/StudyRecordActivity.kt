/*
 * Lists study records page by page, loading page layout.index from studyRecordList. Tapping a
 * row's evaluation view opens the evaluation dialog with that record's length, id and title. The
 * dialog's callback sets the record's stu_state to 1 and redraws the row, so later taps on that
 * row return early.
 */
package com.pelsafen.qichen.ui.mine.student

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.extension.dp
import com.pelsafen.qichen.R
import com.pelsafen.qichen.adapter.studyRecordList
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.api.studyRecordList
import com.pelsafen.qichen.ext.showStuEvaluationDialog

class StudyRecordActivity : BaseListActivity() {
    override fun title(): String = "学习记录"

    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#F7F7F7"))
        recyclerView.setPadding(0, 15.dp, 0, 0)
        val adapter = recyclerView.studyRecordList()
        adapter.onClick(R.id.evaluation) {
            val model = getModel<StudyRecordBean>()
            // A stu_state of 1 is the value the dialog callback sets, so each record gets at most
            // one evaluation dialog until the list is reloaded.
            if (model.stu_state == 1) {
                return@onClick
            }
            //学习记录评价
            this@StudyRecordActivity.showStuEvaluationDialog(
                model.length, model.id, model.title, "评价"
            ) {
                //刷新
                (adapter.models!![modelPosition] as StudyRecordBean).stu_state = 1
                // modelPosition is read when the callback runs, so the callback updates the row
                // that was tapped.
                adapter.notifyItemChanged(modelPosition, "")
            }
        }
        refreshLayout.autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            layout.addData(studyRecordList(layout.index))
            layout.finish(true)
        }
    }
}
