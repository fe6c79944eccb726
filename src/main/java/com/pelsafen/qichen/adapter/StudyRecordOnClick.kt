/*
 * Opens StudyRecordDetailActivity for a clicked study record, and StudyRecordDetailIntentInit adds
 * the record's id as detailId.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.start
import com.pelsafen.qichen.api.StudyRecordBean
import com.pelsafen.qichen.ui.mine.student.StudyRecordDetailActivity

internal object StudyRecordOnClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Records with stu_state 0, the state StudyRecordOnBind labels as not yet evaluated,
        // ignore the click; any other state opens the detail screen.
        if(((holder.model as StudyRecordBean).stu_state == 0)){
            return
        }
        holder.context.start(StudyRecordDetailActivity::class.java, StudyRecordDetailIntentInit(holder))
    }
}
