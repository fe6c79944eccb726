/*
 * Fills the launch intent for a speech item by setting isLook to true and adding the item's
 * task_id as taskId. The holder's model is read only when the intent is built.
 */
package com.pelsafen.qichen.adapter

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TSpeechUpdateBean

internal class StudentSpeechIntentInit(private val holder: BindingAdapter.BindingViewHolder) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("isLook",true)
        intent.putExtra("taskId",(holder.model as TSpeechUpdateBean).task_id)
    }
}
