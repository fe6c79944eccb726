package com.pelsafen.qichen.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TSpeechUpdateBean

@Suppress("UNCHECKED_CAST")
internal class StudentSpeechIntentInit(private val holder: BindingAdapter.BindingViewHolder) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val _this = intent
        // Extras for the started activity: isLook is always true, and taskId comes from the
        // clicked row.
        _this.putExtra("isLook",true)
        _this.putExtra("taskId",(holder.model as TSpeechUpdateBean).task_id)
    }
}
