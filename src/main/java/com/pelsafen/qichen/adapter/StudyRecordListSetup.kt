/*
 * Builds the adapter setup for study-record rows, where StudyRecordBean items inflate
 * item_study_record, bind through StudyRecordOnBind, and route taps by view id.
 */
package com.pelsafen.qichen.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.R
import com.pelsafen.qichen.api.StudyRecordBean

fun studyRecordListSetup() = { setup: BindingAdapter, recyclerView: RecyclerView ->
    setup.run {
        addType<StudyRecordBean>(R.layout.item_study_record)
        onBind(StudyRecordOnBind)
        onClick(R.id.item, block = StudyRecordOnClick)
        // A tap on contact_teacher goes to its own handler rather than the row's handler.
        onClick(R.id.contact_teacher, block = StudyRecordChatOnClick)
    }
}
