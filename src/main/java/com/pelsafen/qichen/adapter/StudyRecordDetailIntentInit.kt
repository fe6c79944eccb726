/*
 * Puts the bound study record's id into the launch intent as detailId, reading the holder's model
 * only when the intent is built.
 */
package com.pelsafen.qichen.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.StudyRecordBean

internal class StudyRecordDetailIntentInit(private val holder: BindingAdapter.BindingViewHolder) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("detailId",(holder.model as StudyRecordBean).id)
    }
}
