package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.extension.start
import com.pelsafen.qichen.ui.tutoring.WriteSpeechActivity

@Suppress("UNCHECKED_CAST")
internal object StudentSpeechOnClick : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val holder = viewHolder
        val _this = holder.context
        // Opens WriteSpeechActivity from the row's context, with the intent filled from this
        // holder's model.
        _this.start(WriteSpeechActivity::class.java, StudentSpeechIntentInit(holder))
    }
}
