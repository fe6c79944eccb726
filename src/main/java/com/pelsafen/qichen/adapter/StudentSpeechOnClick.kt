/*
 * Opens WriteSpeechActivity from the clicked row's context, and StudentSpeechIntentInit adds
 * isLook and the row's task_id to the launch intent.
 */
package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.start
import com.pelsafen.qichen.ui.tutoring.WriteSpeechActivity

internal object StudentSpeechOnClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        holder.context.start(WriteSpeechActivity::class.java, StudentSpeechIntentInit(holder))
    }
}
