package com.pelsafen.qichen.adapter

import com.drake.brv.BindingAdapter
import com.pelsafen.qichen.api.TSpeechUpdateBean
import com.pelsafen.qichen.databinding.ItemStudentSpeechBinding

@Suppress("UNCHECKED_CAST")
internal object StudentSpeechOnBind : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Fills one speech row. The model must be TSpeechUpdateBean, or the cast throws
     * ClassCastException.
     */
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder) {
        val holder = viewHolder
        val model = holder.model as TSpeechUpdateBean
        val _this = holder.binding as ItemStudentSpeechBinding
        _this.content.text = model.file
        _this.time.text = model.success_time
    }
}
